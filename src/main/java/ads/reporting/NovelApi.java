/*
 * Retrofit POST declarations for chapter lists, chapter content and book lists, each taking a
 * parameter map as the request body and returning a typed Call.
 */
package ads.reporting;

import com.example.syvanix.bean.novel.BookListRes;
import com.example.syvanix.bean.novel.NovelResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NovelApi {
    /**
     * These paths have no leading slash, so Retrofit appends them beneath the base URL's own path
     * instead of resolving them from the host root.
     */
    @POST("api/r/v1/ch_l/")
    @Nullable
    Call<NovelResponse.NovelZjListRes> fetchChapterList(@Body @NotNull Map<String, Object> params);

    @POST("api/r/v1/ch_d/")
    @Nullable
    Call<NovelResponse.NovelZjContentBeanRes> fetchChapterContent(@Body @NotNull Map<String, Object> params);

    @POST("api/r/v1/s/")
    @Nullable
    Call<BookListRes> fetchBookList(@Body @NotNull Map<String, Object> params);
}
