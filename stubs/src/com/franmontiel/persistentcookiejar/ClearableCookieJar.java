// Stand-in for PersistentCookieJar's ClearableCookieJar (com.franmontiel.persistentcookiejar).
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /** Drops the cookies that last only for the session. */
    void clearSession();

    /** Drops every cookie, kept or not. */
    void clear();
}
