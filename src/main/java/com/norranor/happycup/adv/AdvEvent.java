/*
 * Bridges a Unity game to an ad SDK: it owns one banner view, one interstitial and four
 * rewarded-video placements, and routes string event ids from the game to them. initAdvSdk must
 * run first, because every other path uses the stored activity and player. distributeEvent moves
 * each request onto the UI thread before it dispatches. Load, show and close callbacks bump static
 * counters on MyApplication, and closed ads are reloaded so the next show can succeed. A rewarded
 * video stores its Unity callback target in static fields, and the play-end callback later reads
 * those fields.
 */
package com.norranor.happycup.adv;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norranor.happycup.MyApplication;
import com.norranor.happycup.utils.PGSoulUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class AdvEvent {
    public static final String TAG = "---AdvEvent";
    /**
     * Eager singleton. The instance exists at class load, but it is usable only after initAdvSdk
     * sets the activity and player.
     */
    private static AdvEvent _instance = new AdvEvent();
    private Activity mActivity;
    private UnityPlayer unityPlayer;
    /**
     * Replaced by a new view whenever loadBanner finds the current one detached.
     */
    ATBannerView mBannerView;
    ATInterstitial mInterstitialAd;
    /**
     * Keys 1 to 4 are the numeric videoType values that showRewardVideo parses from eventData.
     */
    Map<Integer, ATRewardVideoAd> rewardVideoAdMap = new HashMap<>();

    /**
     * Static and shared by all four placements. The most recent showRewardVideo call decides where
     * any play-end message goes.
     */
    static String gameObject = "";// 广告回调的gameObject
    static String method = "";// 广告回调的函数
    static String videoType = "1";// 现在看的是哪个视频
    /**
     * Time in milliseconds of the last click that preventQuickClick accepted. It starts at 0, so
     * the first call passes.
     */
    long lastTime;

    /**
     * True while mBannerView is attached to the player. Once it is false, the next loadBanner
     * builds and attaches a fresh view.
     */
    boolean hasAddBannerView = false;
    public static boolean isHoliday = false;// 是否是节假日
    // 接收的事件id
    private String[] eventIdArray = {"banner", "closeBanner", "interstitial", "rewardVideo"};

    private AdvEvent() {
    }

    public static AdvEvent getInstance() {
        return _instance;
    }

    /**
     * Call this once, before any other method. Later paths dereference mActivity and unityPlayer,
     * and distributeEvent needs mActivity to reach the UI thread.
     */
    public void initAdvSdk(Activity activity, UnityPlayer player) {
        mActivity = activity;
        unityPlayer = player;
        initBanner();
        initInterstitial();
        initRewardVideo();
    }


    /**
     * 测试按钮
     */
    private void testButton() {
        // Builds a horizontal row of four buttons that call the interstitial, banner load, banner
        // close and video paths directly, and adds the row over the player.
        LinearLayout layout = new LinearLayout(mActivity);
        Button insertAdvButton = new Button(mActivity);
        LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myLayoutParams.gravity = Gravity.BOTTOM;
        insertAdvButton.setLayoutParams(myLayoutParams);
        insertAdvButton.setText("展示插屏");
        insertAdvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitial();
            }
        });
        layout.addView(insertAdvButton);

        Button bannerAdvButton = new Button(mActivity);
        LinearLayout.LayoutParams myLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myLayoutParams2.gravity = Gravity.BOTTOM;
        bannerAdvButton.setLayoutParams(myLayoutParams2);
        bannerAdvButton.setText("展示banner");
        bannerAdvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBanner();
            }
        });
        layout.addView(bannerAdvButton);

        Button bannerAdvButton2 = new Button(mActivity);
        LinearLayout.LayoutParams myLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myLayoutParams3.gravity = Gravity.BOTTOM;
        bannerAdvButton2.setLayoutParams(myLayoutParams3);
        bannerAdvButton2.setText("关闭banner");
        bannerAdvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeBanner();
            }
        });
        layout.addView(bannerAdvButton2);

        Button videoAdvButton = new Button(mActivity);
        LinearLayout.LayoutParams myLayoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myLayoutParams4.gravity = Gravity.BOTTOM;
        videoAdvButton.setLayoutParams(myLayoutParams4);
        videoAdvButton.setText("展示视频");
        videoAdvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardVideo("ADStrategy,VideoAdvPlayResult");
            }
        });
        layout.addView(videoAdvButton);
        unityPlayer.addView(layout);
    }

    /**
     * 判断事件是否合法
     *
     * @param eventId 事件id
     * @return true：合法，false：非法
     */
    public boolean hasEventId(String eventId) {
        // The match is exact and case-sensitive against the four ids that distributeEvent handles.
        // A null eventId returns false.
        for (String s : eventIdArray) {
            if (s.equals(eventId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 分发广告事件
     */
    public void distributeEvent(final String eventId, final String eventData) {
        PGSoulUtil.loge("distributeEvent: " + "eventId=" + eventId);
        // View changes such as adding and removing the banner must run on the UI thread. The
        // caller may be on the game's thread, so the switch is posted there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (eventId) {
                    case "banner":
                        loadBanner();
                        break;
                    case "closeBanner":
                        closeBanner();
                        break;
                    case "interstitial":
                        showInterstitial();
                        break;
                    case "rewardVideo":
                        // eventData is only read for rewarded video. Other ids ignore it.
                        showRewardVideo(eventData);
                        break;
                    default:
                        PGSoulUtil.loge("distributeEvent: eventId not exist");
                        break;
                }
            }
        });
    }

    /**
     * 初始化banner
     */
    public void initBanner() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display size, including system bar areas, so the banner
        // width spans the whole screen.
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int widthPixel = dm.widthPixels;
        int heightPixel = dm.heightPixels;
        Log.e(TAG, "widthPixel=" + widthPixel + ", heightPixel=" + heightPixel);
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setPlacementId("BANNER_PLACEMENT_ID");
        // The banner height keeps a 6.4:1 ratio to the screen width. For example, 1080 px wide
        // gives (int)(1080 / 6.4f) = 168 px, because the cast truncates 168.75.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(widthPixel, (int) (widthPixel / 6.4f)));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , (int) (widthPixel / 6.4f));
        // The banner is pinned to the bottom centre of the player's layout.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        unityPlayer.addView(mBannerView, params); // 向player添加banner

        hasAddBannerView = true;
        // Each new view needs its own listener. Views built by a later initBanner call get it here
        // too.
        setBannerCallback();
    }

    /**
     * 设置banner的回调
     */
    private void setBannerCallback() {
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded");
                // The MyApplication counters are static and are only ever incremented in this
                // class.
                MyApplication.bannerLoadSuccessCounts++;
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                MyApplication.bannerLoadFailCounts++;
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e(TAG, "onBannerClicked\n" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e(TAG, "onBannerShow\n" + entity.toString());
                MyApplication.bannerShowSuccessCounts++;
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.e(TAG, "onBannerClose\n" + entity.toString());
                // When the SDK reports a close, the view is detached and the flag is cleared. The
                // next loadBanner then rebuilds it.
                if (mBannerView != null) {
                    if (mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                        hasAddBannerView = false;
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e(TAG, "onBannerAutoRefreshed\n" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }

        });

    }

    /**
     * 加载banner
     */
    public void loadBanner() {
        Log.e(TAG, "loadBanner 加载banner");
        if (mBannerView == null) {
            Log.e(TAG, "mBannerView==null");
            return;
        } else {
            // A banner detached by closeBanner or by its close callback is rebuilt and re-added
            // here before loading. An attached banner just loads again in place.
            if (!hasAddBannerView) {
                initBanner();
            }
            mBannerView.loadAd();
        }
    }

    /**
     * 关闭banner
     */
    public void closeBanner() {
        Log.e(TAG, "closeBanner 关闭banner");
        if (mBannerView != null) {
            // A view that is already detached is left alone. Repeated close calls are harmless and
            // leave the flag false.
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                hasAddBannerView = false;
            }
        }
    }

    /**
     * 初始化插屏
     */
    public void initInterstitial() {
        mInterstitialAd = new ATInterstitial(mActivity, "INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded");
                MyApplication.interstitialLoadSuccessCounts++;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                MyApplication.interstitialLoadFailCounts++;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdShow:\n" + entity.toString());
                MyApplication.interstitialShowSuccessCounts++;
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClose:\n" + entity.toString());
                // Starts the next load as soon as one interstitial closes, so a later show request
                // can find it ready.
                loadInterstitial();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                MyApplication.interstitialShowFailCounts++;
            }
        });

        // Preloads once at start-up. Without this, the first showInterstitial would only trigger a
        // load and show nothing.
        loadInterstitial();
    }

    /**
     * 展示插屏
     */
    public void showInterstitial() {
        Log.e(TAG, "showInterstitial");
        if (mInterstitialAd == null) {
            Log.e(TAG, "mInterstitialAd==null");
            return;
        }
        // If no ad is ready, nothing is shown on this call. It only starts a load, and the game
        // must ask again later.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(mActivity);
        } else {
            loadInterstitial();
        }
    }

    /**
     * 加载插屏
     */
    private void loadInterstitial() {
        Log.e(TAG, "loadInterstitial");
        if (mInterstitialAd != null) {
            mInterstitialAd.load();
        }
    }

    /**
     * 初始化视频
     */
    public void initRewardVideo() {
        // Each numbered key is bound to its own placement id. The numbers must match the third
        // field that the game sends in showRewardVideo.
        rewardVideoAdMap.put(1, new ATRewardVideoAd(mActivity, "REWARD_VIDEO_PLACEMENT_ID_1"));
        rewardVideoAdMap.put(2, new ATRewardVideoAd(mActivity, "REWARD_VIDEO_PLACEMENT_ID_2"));
        rewardVideoAdMap.put(3, new ATRewardVideoAd(mActivity, "REWARD_VIDEO_PLACEMENT_ID_3"));
        rewardVideoAdMap.put(4, new ATRewardVideoAd(mActivity, "REWARD_VIDEO_PLACEMENT_ID_4"));

        // key and rewardVideoAd are captured per listener, so each placement's callbacks count
        // against and reload its own slot.
        for (final Integer key : rewardVideoAdMap.keySet()) {
            final ATRewardVideoAd rewardVideoAd = rewardVideoAdMap.get(key);
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {

                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e(TAG, "onRewardedVideoAdLoaded");
                    addRewardVideoLoadSuccessCount(key);
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    addRewardVideoLoadFailCount(key);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayStart\n" + entity.toString());
                    addRewardVideoShowSuccessCount(key);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    // This reads the shared statics set by the latest showRewardVideo, not values
                    // tied to this placement. Unity gets "success" only when that request's type
                    // was "1", and the message is sent at play end rather than in onReward.
                    if ("1".equals(videoType)) {
                        UnityPlayer.UnitySendMessage(gameObject, method, "success");
                    }
                    Log.e(TAG, "onRewardedVideoAdPlayEnd\n" + entity.toString());
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                        addRewardVideoShowFailCount(key);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdClosed\n" + entity.toString());
                    // Reloads the same placement after it closes, so it can be shown again.
                    loadRewardVideo(rewardVideoAd);
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    Log.e(TAG, "onReward\n" + entity.toString());
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayClicked\n" + entity.toString());
                }
            });
            // Each placement starts loading right after its listener is set, so its load results
            // reach the counters.
            loadRewardVideo(rewardVideoAd);
        }
    }

    /**
     * 展示视频
     */
    public void showRewardVideo(String eventData) {
        // eventData has the form "gameObject,method,videoType". For example,
        // "ADStrategy,VideoAdvPlayResult,2" stores the Unity target and method, then picks
        // placement 2. Fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] event = eventData.split(",");
        gameObject = event[0];
        method = event[1];
        videoType = event[2];
        Log.e(TAG, "showRewardVideo: gameObject=" + gameObject + "; method=" + method + "; videoType=" + videoType);
        // A non-numeric type throws NumberFormatException. A number outside 1 to 4 finds no map
        // entry and reaches readyToShow as null.
        int type = Integer.parseInt(videoType);
        readyToShow(rewardVideoAdMap.get(type));
    }

    /**
     * 展示视频
     *
     * @param videoAd 要展示的视频对象
     */
    private void readyToShow(ATRewardVideoAd videoAd) {
        // A null ad covers video types that have no placement. It is logged and nothing else
        // happens.
        if (videoAd == null) {
            Log.e(TAG, "videoAd==null");
            return;
        }
        // Like the interstitial, an ad that is not ready only starts a load on this call, and
        // nothing is shown.
        if (videoAd.isAdReady()) {
            videoAd.show(mActivity);
        } else {
            loadRewardVideo(videoAd);
        }
    }

    /**
     * 加载视频
     */
    public void loadRewardVideo(ATRewardVideoAd videoAd) {
        Log.e(TAG, "loadRewardVideo");
        if (videoAd != null) {
            videoAd.load();
        }
    }

    /**
     * 防快速点击
     *
     * @param duration 计时第，点两次之间都少时间
     * @return true:可以点，false:点太快了
     */
    public boolean preventQuickClick(long duration) {
        // Accepts a click only when strictly more than duration milliseconds have passed since the
        // last accepted one. With duration 1000 and the last accepted click at 5000, a call at
        // 5800 or 6000 returns false and keeps lastTime, while a call at 6001 returns true and
        // records 6001.
        long now = System.currentTimeMillis();
        if (now - lastTime > duration) {
            lastTime = now;
            return true;
        }
        return false;
    }

    /**
     * 增加视频加载成功次数
     */
    private void addRewardVideoLoadSuccessCount(int key) {
        // Keys outside 1 to 4 fall through to default and count nothing. The same holds for the
        // three sibling counter methods.
        switch (key) {
            case 1:
                MyApplication.rewardVideoLoadSuccessCounts_1++;
                break;
            case 2:
                MyApplication.rewardVideoLoadSuccessCounts_2++;
                break;
            case 3:
                MyApplication.rewardVideoLoadSuccessCounts_3++;
                break;
            case 4:
                MyApplication.rewardVideoLoadSuccessCounts_4++;
                break;
            default:
                break;
        }
    }

    /**
     * 增加视频加载失败次数
     */
    private void addRewardVideoLoadFailCount(int key) {
        switch (key) {
            case 1:
                MyApplication.rewardVideoLoadFailCounts_1++;
                break;
            case 2:
                MyApplication.rewardVideoLoadFailCounts_2++;
                break;
            case 3:
                MyApplication.rewardVideoLoadFailCounts_3++;
                break;
            case 4:
                MyApplication.rewardVideoLoadFailCounts_4++;
                break;
            default:
                break;
        }
    }

    /**
     * 增加视频展示成功次数
     */
    private void addRewardVideoShowSuccessCount(int key) {
        switch (key) {
            case 1:
                MyApplication.rewardVideoShowSuccessCounts_1++;
                break;
            case 2:
                MyApplication.rewardVideoShowSuccessCounts_2++;
                break;
            case 3:
                MyApplication.rewardVideoShowSuccessCounts_3++;
                break;
            case 4:
                MyApplication.rewardVideoShowSuccessCounts_4++;
                break;
            default:
                break;
        }
    }

    /**
     * 增加视频展示失败次数
     */
    private void addRewardVideoShowFailCount(int key) {
        switch (key) {
            case 1:
                MyApplication.rewardVideoShowFailCounts_1++;
                break;
            case 2:
                MyApplication.rewardVideoShowFailCounts_2++;
                break;
            case 3:
                MyApplication.rewardVideoShowFailCounts_3++;
                break;
            case 4:
                MyApplication.rewardVideoShowFailCounts_4++;
                break;
            default:
                break;
        }
    }

}
