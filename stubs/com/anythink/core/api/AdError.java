// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): why a load or a show failed.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return desc;
    }
}
