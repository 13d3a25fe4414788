/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo); this app only ever asks for no cache. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo defines several other cache modes.
     */
    NO_CACHE
}
