/*
 * Declares a Retrofit service interface with one GET call to users/{id}, where the int id fills
 * the path.
 */
package com.example.syvanix.bean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class Test {

    public interface ApiService222 {
        @GET("users/{id}")
        Call<String> getUse22r(@Path("id") int userId);
    }
}
