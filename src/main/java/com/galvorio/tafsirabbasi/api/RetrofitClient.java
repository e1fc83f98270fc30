package com.galvorio.tafsirabbasi.api;

import android.os.Handler;
import android.os.Looper;

import com.galvorio.tafsirabbasi.global.GlobalVariable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Built on each call, so a change to GlobalVariable.WEBSITE_URL applies to the next request.
     * Callbacks run on the main thread, since the callers update views in them.
     */
    public static ApiService getApiService() {
        // baseUrl throws IllegalArgumentException unless WEBSITE_URL is an http or https URL
        // ending in "/".
        return new Retrofit.Builder()
                .baseUrl(GlobalVariable.WEBSITE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
