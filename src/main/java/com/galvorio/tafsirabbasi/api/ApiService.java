package com.galvorio.tafsirabbasi.api;

import com.galvorio.tafsirabbasi.models.wp_post.WpPostDataResponseModelDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The WordPress REST API of the publisher's site.
 */
public interface ApiService {
    /**
     * id is the post's numeric id. The path is resolved against WEBSITE_URL.
     */
    @GET("wp-json/wp/v2/posts/{id}")
    Call<WpPostDataResponseModelDTO> getPost(@Path("id") int id);
}
