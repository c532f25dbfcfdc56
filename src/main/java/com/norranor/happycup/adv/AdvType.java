/*
 * Names four ad formats, each with a getValue string. Banner, interstitial and rewardVideo match
 * ids that distributeEvent handles.
 */
package com.norranor.happycup.adv;

public enum AdvType {
    BANNER("banner"),
    SPLASH("splash"), // 开屏广告
    INTERSTITIAL("interstitial"), // 插屏广告
    REWARD_VIDEO("rewardVideo"); // 激励视频广告
    private String value;

    public String getValue() {
        return value;
    }

    AdvType(String value) {
        this.value = value;
    }
}
