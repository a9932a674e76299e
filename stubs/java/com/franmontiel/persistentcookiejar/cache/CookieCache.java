// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry here
// serves: only what this app needs. An in-memory cookie store.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, replacing any cached cookie with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
