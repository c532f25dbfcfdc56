// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): a served offer, its six texts
// g() to l() and the deeplink m() that a click opens (null when it has none).
package com.anythink.core.common.d;

public class j {
    private final String deeplink;
    private final String[] texts;

    public j(String deeplink, String... texts) {
        this.deeplink = deeplink;
        this.texts = texts;
    }

    public String g() {
        return texts[0];
    }

    public String h() {
        return texts[1];
    }

    public String i() {
        return texts[2];
    }

    public String j() {
        return texts[3];
    }

    public String k() {
        return texts[4];
    }

    public String l() {
        return texts[5];
    }

    public String m() {
        return deeplink;
    }
}
