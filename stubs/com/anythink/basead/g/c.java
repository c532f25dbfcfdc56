// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the base of its native ads,
// holding the context c, the request setting d and the offer g served for it.
package com.anythink.basead.g;

import android.content.Context;

import com.anythink.core.common.d.i;
import com.anythink.core.common.d.j;

import java.util.Map;

public abstract class c {
    protected Context c;
    protected i d;
    protected j g;

    public c(Context context, i setting, String value, boolean flag) {
        this.c = context;
        this.d = setting;
        this.g = setting.e;
    }

    public abstract void a(Map<String, Object> map);
}
