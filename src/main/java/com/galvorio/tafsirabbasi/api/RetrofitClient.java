package com.galvorio.tafsirabbasi.api;

import com.galvorio.tafsirabbasi.global.GlobalVariable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Built on each call, so a change to GlobalVariable.WEBSITE_URL applies to the next request.
     */
    public static ApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(GlobalVariable.WEBSITE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
