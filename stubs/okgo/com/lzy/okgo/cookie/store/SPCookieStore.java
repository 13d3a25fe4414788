/* Stand-in for OkGo's SharedPreferences cookie store (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps each host's cookies as their header strings, so they outlive the process. */
public class SPCookieStore {
    private final SharedPreferences preferences;

    public SPCookieStore(Context context) {
        preferences = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Set<String> saved = new HashSet<>(preferences.getStringSet(url.host(), new HashSet<>()));
        for (Cookie cookie : cookies) {
            saved.removeIf(text -> Cookie.parse(url, text).name().equals(cookie.name()));
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                // Cookies are kept as header text, where OkGo's store writes an encoded form.
                saved.add(cookie.toString());
            }
        }
        preferences.edit().putStringSet(url.host(), saved).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : preferences.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
