/*
 * Names four ad event kinds. Each is paired with the lowercase string that getValue returns.
 */
package com.norranor.happycup.adv;

public enum AdvEventType {
    REQUEST("request"), // 请求
    SHOW("show"), // 展示
    CLICK("click"), // 点击
    COMPLETE("complete"); // 播放完
    private String value;

    public String getValue() {
        return value;
    }

    AdvEventType(String value) {
        this.value = value;
    }
}
