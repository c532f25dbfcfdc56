// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the base of its native ads,
// holding the context c, the request setting d_3 and the offer g_3 served for it.
package com.anythink.basead.g;

import android.content.Context;

import com.anythink.core.common.d.i;
import com.anythink.core.common.d.j;

import java.util.Map;

public abstract class c {
    protected Context c;
    protected i d_3;
    protected j g_3;

    public c(Context context, i setting, String value, boolean flag) {
        this.c = context;
        this.d_3 = setting;
        this.g_3 = setting.e;
    }

    public abstract void a(Map<String, Object> map);
}
