/*
 * Builds the Apollo client for the user GraphQL endpoint. Its base address comes from the
 * backend.url system property, or a built-in default when that property is unset, followed by a
 * fixed path suffix.
 */
package com.dranetra.Retrofit

import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object MyApolloClient {

      private const val CONNECTION_TIMEOUT:Long = 30000
      private val BASE_URL:String=System.getProperty("backend.url", "https://graphql.example") + "/graphql/user"

    private lateinit var myApolloClient: ApolloClient

    fun getMyApolloClient(): ApolloClient {

        val logger:HttpLoggingInterceptor  =HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // The second setLevel replaces the first, so full request and response bodies are logged.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        val okHttpClient =
            OkHttpClient.Builder().addInterceptor(logger).callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS).build();

            // Every call builds a new OkHttpClient and ApolloClient and overwrites the field, so
            // separate calls never share an instance.
            myApolloClient = ApolloClient.builder().serverUrl(BASE_URL)
                .okHttpClient(okHttpClient).build();

        return myApolloClient

    }




}
