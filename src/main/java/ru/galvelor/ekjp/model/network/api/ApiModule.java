/*
 * Creates Retrofit service proxies over OkHttp, all with Gson parsing and RxJava Observable
 * adaptation. The app's ApiInterface is built lazily once and reused, with the shared cookie jar
 * and, when configured, basic authentication. External APIs get a new client without cookies on
 * every call. Both paths start from newClientBuilder, which adds body logging when it is enabled.
 */
package ru.galvelor.ekjp.model.network.api;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import okhttp3.CookieJar;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.ServerConfig;

/**
 * Builds the Retrofit clients. The app's own API shares one cookie jar (the session cookie lives
 * there) that is kept in SharedPreferences.
 */
public class ApiModule {

    /**
     * Both singletons are created on first use inside synchronized getters, so concurrent first
     * calls still build only one of each.
     */
    private static DobrodelPersistentCookieJar cookieJar;
    private static ApiInterface apiInterface;

    /**
     * DobrodelApplication.getInstance() must already return the application on the first call,
     * because the persistor is built from it.
     */
    public static synchronized CookieJar getCookieJar() {
        if (cookieJar == null) {
            cookieJar = new DobrodelPersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(DobrodelApplication.getInstance()));
        }
        return cookieJar;
    }

    /**
     * The cookie jar is attached before build, so a session cookie set by one response is stored
     * and sent again on later calls through this interface.
     */
    public static synchronized ApiInterface getApiInterface() {
        if (apiInterface == null) {
            OkHttpClient.Builder client = newClientBuilder().cookieJar(getCookieJar());
            if (ServerConfig.ENABLE_BASIC_AUTHENTICATION) {
                String credentials = Credentials.basic(Constants.BASE_AUTH_LOGIN, Constants.BASE_AUTH_PASSWORD);
                // header() replaces any Authorization header already on the request, so every call
                // carries the same basic credentials.
                client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", credentials).build()));
            }
            apiInterface = createApi(ServerConfig.BASE_URL, client.build(), ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * Client for an outside service (geocoder, address suggestions, housing tariffs): no cookies.
     */
    public static <T> T createExternalApi(String baseUrl, Class<T> api) {
        // Builds a new OkHttpClient on each call. ApiExternalImpl and ApiHousingServicesImpl keep
        // the result in static fields, so for them this runs once per service.
        return createApi(baseUrl, newClientBuilder().build(), api);
    }

    private static OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (ServerConfig.ENABLE_API_LOG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder;
    }

    /**
     * Gson converts JSON bodies, and the RxJava adapter lets interface methods return Observable.
     */
    private static <T> T createApi(String baseUrl, OkHttpClient client, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }
}
