package com.rensatra.nxgjsgcl.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.rensatra.nxgjsgcl.Utills.AppConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the trading server, AppConfig.serverURL. That URL comes from the settings reply
 * and changes between real and virtual trading, so the client is rebuilt when it differs.
 */
public class ServerApi {

    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient() {
        retrofit = clientFor(retrofit, AppConfig.serverURL, okHttpClient);
        return retrofit;
    }

    /**
     * The given client while it still points at url, else a new one for url. Callbacks run on the
     * main thread, where the callers update their views.
     */
    static Retrofit clientFor(Retrofit current, String url, OkHttpClient okHttpClient) {
        if (current != null && current.baseUrl().equals(HttpUrl.get(url))) {
            return current;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
