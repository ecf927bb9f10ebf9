package com.rensatra.nxgjsgcl.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.rensatra.nxgjsgcl.Utills.AppConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the fixed start URL, AppConfig.baseURL: the settings request and the login
 * screen's index feed, made before the settings reply names the trading server.
 */
public class BaseApi {

    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static Retrofit retrofit = null;
    private static String clientURL = null;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !AppConfig.baseURL.equals(clientURL)) {
            clientURL = AppConfig.baseURL;
            // Callbacks run on the main thread, where the callers update their views.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(clientURL)
                    .client(okHttpClient)
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
