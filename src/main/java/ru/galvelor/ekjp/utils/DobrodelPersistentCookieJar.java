/*
 * An OkHttp cookie jar that keeps all response cookies in an in-memory cache and writes persistent
 * ones, plus JSESSIONID, to a persistor so they outlast the process. Each request reads the cache,
 * removes expired cookies from both stores, and returns the ones matching the URL. clearSession
 * removes the stored JSESSIONID and rebuilds the cache from what remains, while clear wipes both
 * stores. Static helpers convert between cookie lists and header strings and copy cookies into the
 * WebView.
 */
package ru.galvelor.ekjp.utils;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DobrodelPersistentCookieJar implements ClearableCookieJar {

    public static final String COOKIE_NAME_JSESSIONID = "JSESSIONID";

    private CookieCache cache;
    private CookiePersistor persistor;

    public DobrodelPersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;

        // Seeds the cache from storage so cookies saved in an earlier run are sent from the first
        // request on.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        // The cache gets every cookie but the persistor only the filtered ones, so non-persistent
        // cookies other than JSESSIONID live only until the cache is cleared or the process ends.
        persistor.saveAll(filterPersistentCookies(cookies));
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expiredCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();

        // Expired cookies leave the cache through the iterator whether or not they match this URL,
        // and then leave the persistor in one batch.
        Iterator<Cookie> it = cache.iterator();
        while(it.hasNext()) {
            Cookie currentCookie = it.next();
            if(isCookieExpired(currentCookie)) {
                expiredCookies.add(currentCookie);
                it.remove();
            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie);
            }
        }

        persistor.removeAll(expiredCookies);
        return validCookies;
    }

    @Override
    public synchronized void clearSession() {
        // Clearing the cache first and reloading it from the persistor afterwards drops cookies
        // that were only cached, while keeping the persisted ones except JSESSIONID.
        cache.clear();
        Cookie jsessionCookie = null;
        List<Cookie> persistentCookies = persistor.loadAll();
        for (Cookie cookie:
                persistentCookies) {
            // If several stored cookies are named JSESSIONID, only the last one in the loaded list
            // is removed.
            if(COOKIE_NAME_JSESSIONID.equals(cookie.name())) {
                jsessionCookie = cookie;
            }
        }

        if(jsessionCookie != null) {
            List<Cookie> sessionCookieToRemove = new ArrayList<>(Collections.singletonList(jsessionCookie));
            persistor.removeAll(sessionCookieToRemove);
        }

        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }

    /**
     * Joins cookies as "name=value" pairs separated by "; ", so [a=1, b=2] gives "a=1; b=2".
     * Attributes such as domain or expiry are left out, and null or empty input gives "".
     */
    public static String cookiesToString(List<Cookie> cookies) {
        if(cookies == null || cookies.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i=0; i< cookies.size(); i++) {
            if(i != 0) {
                sb.append("; ");
            }

            Cookie cookie = cookies.get(i);
            sb.append(cookie.name());
            sb.append("=");
            sb.append(cookie.value());
        }

        return sb.toString();
    }

    /**
     * Hands the cookies to the WebView for url one per call, as CookieManager.setCookie stores a
     * single cookie per call.
     */
    public static void setWebViewCookies(String url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Only name=value is passed, so the WebView gets no domain, path or expiry for the
            // cookie.
            android.webkit.CookieManager.getInstance().setCookie(url, cookiesToString(Collections.singletonList(cookie)));
        }
    }

    public static List<Cookie> cookiesToList(String url, String cookieHeader) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            return cookiesToList(httpUrl, cookieHeader);
        }

        return Collections.emptyList();
    }

    /**
     * Splits the header into one string per cookie and parses each one against the URL; strings
     * that Cookie.parse rejects with null are skipped.
     */
    public static List<Cookie> cookiesToList(HttpUrl url, String cookieHeader) {
        if(TextUtils.isEmpty(cookieHeader)) {
            return Collections.emptyList();
        }

        List<Cookie> cookies = new ArrayList<>();
        List<String> substringCookies = separateOnSubstringCookies(cookieHeader);
        for (String cookieSubstring:
                substringCookies) {
            Cookie cookie = Cookie.parse(url, cookieSubstring);
            if(cookie != null) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }

    /**
     * Regroups the ';'-separated parts so each cookie keeps its attributes: "a=1; Path=/; b=2;
     * Max-Age=60" becomes "a=1; Path=/" and "b=2; Max-Age=60".
     */
    private static List<String> separateOnSubstringCookies(String cookieHeader) {
        List<String> substringCookies = new ArrayList<>();
        if(TextUtils.isEmpty(cookieHeader)) {
            return substringCookies;
        }

        // split drops trailing empty strings, so a header made only of semicolons gives an empty
        // list here.
        List<String> cookiesSubstringsTemp = new ArrayList<>(Arrays.asList(cookieHeader.split(";")));
        if(cookiesSubstringsTemp.isEmpty()) {
            return substringCookies;
        }

        StringBuilder cookieBuilder = new StringBuilder();
        try {
            for (String cookiesSubstringTemp:
                    cookiesSubstringsTemp) {

                if(TextUtils.isEmpty(cookiesSubstringTemp)) {
                    continue;
                }

                String cookiesSubstringTempTrimmed = cookiesSubstringTemp.trim();
                String lowerCase = cookiesSubstringTempTrimmed.toLowerCase();
                // A part counts as an attribute when its lowercased text starts with one of these
                // names; any other part starts a new cookie.
                boolean isAttribute = lowerCase.startsWith("expires")
                        || lowerCase.startsWith("max-age")
                        || lowerCase.startsWith("domain")
                        || lowerCase.startsWith("path")
                        || lowerCase.startsWith("secure")
                        || lowerCase.startsWith("httponly");

                if(cookieBuilder.length() > 0) {
                    if(isAttribute) {
                        cookieBuilder.append("; ");
                        cookieBuilder.append(cookiesSubstringTempTrimmed);
                    } else {
                        substringCookies.add(cookieBuilder.toString());
                        cookieBuilder = new StringBuilder();
                        cookieBuilder.append(cookiesSubstringTempTrimmed);
                    }
                } else if(!isAttribute){
                    cookieBuilder.append(cookiesSubstringTempTrimmed);
                }
            }

            // Emits the last cookie, since no later part would close it.
            if(cookieBuilder.length() > 0) {
                substringCookies.add(cookieBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return substringCookies;
    }

    private static List<Cookie> filterPersistentCookies(List<Cookie> cookies) {
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie: cookies) {
            // JSESSIONID is written to storage even when it is a non-persistent cookie, so it
            // survives a restart until clearSession or clear removes it.
            if(cookie.persistent() || COOKIE_NAME_JSESSIONID.equals(cookie.name())) {
                persistentCookies.add(cookie);
            }
        }

        return persistentCookies;
    }

    private static boolean isCookieExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
