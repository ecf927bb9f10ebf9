package com.rensatra.nxgjsgcl.retrofit;

import com.rensatra.nxgjsgcl.Utills.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Retrofit for the company-data service at AppConfig.houseURL (getaccesstoken and the
 * api/Company calls). Each call carries the token that getaccesstoken gave (AppConfig.dataToken)
 * as a bearer token; a call refused for want of it makes the caller fetch a new token.
 */
public class RetrofitClient {

    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                if (AppConfig.dataToken != null && !AppConfig.dataToken.isEmpty()
                        && request.header("Authorization") == null) {
                    request = request.newBuilder()
                            .header("Authorization", "Bearer " + AppConfig.dataToken)
                            .build();
                }
                return chain.proceed(request);
            })
            .build();
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient() {
        retrofit = ServerApi.clientFor(retrofit, AppConfig.houseURL, okHttpClient);
        return retrofit;
    }
}
