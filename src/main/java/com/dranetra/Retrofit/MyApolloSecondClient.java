/*
 * Each call to getSecondMyApolloClient builds a fresh OkHttp stack and Apollo client, so the token
 * is read and captured when the client is built, and a client kept across a login change still
 * sends the old token.
 */
package com.dranetra.Retrofit;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.dranetra.Preference.MySharedPreference;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The client for the signed-in endpoint: every request carries the token saved at login.
 */
public class MyApolloSecondClient {

    private static final long CONNECTION_TIMEOUT = 30000;
    /**
     * Resolved once when the class loads: the backend.url system property, or the fallback when it
     * is unset, followed by the fixed path.
     */
    private static final String BASE_URL = System.getProperty("backend.url", "https://graphql.example") + "/graphql/tokenuser";

    private final Context context;

    public MyApolloSecondClient(Context context) {
        this.context = context;
    }

    public ApolloClient getSecondMyApolloClient() {
        final String token = new MySharedPreference(context).getValueString("token");
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order added, so the logger sees each request before the
        // Authorization header is set; the two-minute callTimeout bounds a whole call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logger)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS).build();
        return ApolloClient.builder().serverUrl(BASE_URL).okHttpClient(okHttpClient).build();
    }
}
