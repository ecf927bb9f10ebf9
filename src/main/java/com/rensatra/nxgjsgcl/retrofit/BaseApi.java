package com.rensatra.nxgjsgcl.retrofit;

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

    public static synchronized Retrofit getClient() {
        retrofit = ServerApi.clientFor(retrofit, AppConfig.baseURL, okHttpClient);
        return retrofit;
    }
}
