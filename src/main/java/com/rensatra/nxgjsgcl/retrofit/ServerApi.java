package com.rensatra.nxgjsgcl.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.rensatra.nxgjsgcl.Utills.AppConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the trading server, AppConfig.serverURL. That URL comes from the settings reply
 * and changes between real and virtual trading, so the client is rebuilt when it differs.
 */
public class ServerApi {

    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static Retrofit retrofit = null;
    private static String clientURL = null;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !AppConfig.serverURL.equals(clientURL)) {
            clientURL = AppConfig.serverURL;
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
