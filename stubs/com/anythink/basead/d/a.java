// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the impression callback.
package com.anythink.basead.d;

public interface a {
    void a();
}
