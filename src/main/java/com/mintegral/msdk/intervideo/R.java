package com.mintegral.msdk.intervideo;

public final class R {

  private R() {
  }

  public static final class color {

    public static final int mintegral_video_common_alertview_bg = 0x7f04005b;
    public static final int mintegral_video_common_alertview_cancel_button_bg_default = 0x7f04005c;
    public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 0x7f04005d;
    public static final int mintegral_video_common_alertview_cancel_button_textcolor = 0x7f04005e;
    public static final int mintegral_video_common_alertview_confirm_button_bg_default = 0x7f04005f;
    public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 0x7f040060;
    public static final int mintegral_video_common_alertview_confirm_button_textcolor = 0x7f040061;
    public static final int mintegral_video_common_alertview_content_textcolor = 0x7f040062;
    public static final int mintegral_video_common_alertview_title_textcolor = 0x7f040063;

    private color() {
    }
  }

  public static final class dimen {

    public static final int mintegral_video_common_alertview_bg_padding = 0x7f050060;
    public static final int mintegral_video_common_alertview_button_height = 0x7f050061;
    public static final int mintegral_video_common_alertview_button_margintop = 0x7f050062;
    public static final int mintegral_video_common_alertview_button_radius = 0x7f050063;
    public static final int mintegral_video_common_alertview_button_textsize = 0x7f050064;
    public static final int mintegral_video_common_alertview_button_width = 0x7f050065;
    public static final int mintegral_video_common_alertview_content_margintop = 0x7f050066;
    public static final int mintegral_video_common_alertview_content_size = 0x7f050067;
    public static final int mintegral_video_common_alertview_contentview_maxwidth = 0x7f050068;
    public static final int mintegral_video_common_alertview_contentview_minwidth = 0x7f050069;
    public static final int mintegral_video_common_alertview_title_size = 0x7f05006a;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int mintegral_cm_alertview_bg = 0x7f060092;
    public static final int mintegral_cm_alertview_cancel_bg = 0x7f060093;
    public static final int mintegral_cm_alertview_cancel_bg_nor = 0x7f060094;
    public static final int mintegral_cm_alertview_cancel_bg_pressed = 0x7f060095;
    public static final int mintegral_cm_alertview_confirm_bg = 0x7f060096;
    public static final int mintegral_cm_alertview_confirm_bg_nor = 0x7f060097;
    public static final int mintegral_cm_alertview_confirm_bg_pressed = 0x7f060098;
    public static final int mintegral_cm_backward = 0x7f060099;
    public static final int mintegral_cm_backward_disabled = 0x7f06009a;
    public static final int mintegral_cm_backward_nor = 0x7f06009b;
    public static final int mintegral_cm_backward_selected = 0x7f06009c;
    public static final int mintegral_cm_end_animation = 0x7f06009d;
    public static final int mintegral_cm_exits = 0x7f06009e;
    public static final int mintegral_cm_exits_nor = 0x7f06009f;
    public static final int mintegral_cm_exits_selected = 0x7f0600a0;
    public static final int mintegral_cm_forward = 0x7f0600a1;
    public static final int mintegral_cm_forward_disabled = 0x7f0600a2;
    public static final int mintegral_cm_forward_nor = 0x7f0600a3;
    public static final int mintegral_cm_forward_selected = 0x7f0600a4;
    public static final int mintegral_cm_head = 0x7f0600a5;
    public static final int mintegral_cm_highlight = 0x7f0600a6;
    public static final int mintegral_cm_progress = 0x7f0600a7;
    public static final int mintegral_cm_refresh = 0x7f0600a8;
    public static final int mintegral_cm_refresh_nor = 0x7f0600a9;
    public static final int mintegral_cm_refresh_selected = 0x7f0600aa;
    public static final int mintegral_cm_tail = 0x7f0600ab;

    private drawable() {
    }
  }

  public static final class id {

    public static final int mintegral_video_common_alertview_cancel_button = 0x7f070117;
    public static final int mintegral_video_common_alertview_confirm_button = 0x7f070118;
    public static final int mintegral_video_common_alertview_contentview = 0x7f070119;
    public static final int mintegral_video_common_alertview_titleview = 0x7f07011a;

    private id() {
    }
  }

  public static final class layout {

    public static final int mintegral_cm_alertview = 0x7f0a0032;

    private layout() {
    }
  }

  public static final class style {

    public static final int AppBaseTheme = 0x7f0c0006;

    public static final int MintegralAppTheme = 0x7f0c00a3;

    private style() {
    }
  }

  public static final class xml {

    public static final int mtg_provider_paths = 0x7f0e0000;

    private xml() {
    }
  }
}
