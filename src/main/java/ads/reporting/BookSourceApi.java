/*
 * Retrofit declarations for book-source endpoints; each method returns a Call of the raw
 * ResponseBody, so callers parse the body themselves and choose to execute or enqueue it. Paths
 * start with a slash, so Retrofit resolves them from the host root.
 */
package ads.reporting;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BookSourceApi {

    /**
     * A List query parameter makes Retrofit repeat the mwar key once per id; an empty list adds no
     * mwar key at all.
     */
    @GET("/api/rcou/cpeo/lspeec")
    @Nullable
    Call<ResponseBody> fetchRecommendations(@Query("mwar") @NotNull List<String> ids, @Query("lcon") @NotNull String language);

    @GET("/api/sbrow/gcode")
    @Nullable
    Call<ResponseBody> fetchCode(@Query("dope") @NotNull String code, @Query("gbro") boolean flag);

    /**
     * The RequestBody is sent as given, with its own content type and no converter step.
     */
    @POST("/api/aperfo/lspee")
    @Nullable
    Call<ResponseBody> submitBookQuery(@Body @NotNull RequestBody requestBody);

    /**
     * A null cursor leaves the sclic parameter out of the URL, because Retrofit skips null query
     * values.
     */
    @GET("/api/pbunc/cpeo/lspee")
    @Nullable
    Call<ResponseBody> fetchPage(@Query("lcon") @NotNull String language, @Query("sclic") @Nullable Long cursor);

    /**
     * Ints and booleans are sent as strings, so page 2 with refresh true gives preso=2 and
     * gsal=true.
     */
    @GET("/api/sbrow/pjoi")
    @Nullable
    Call<ResponseBody> fetchJoinedList(@Query("lcon") @NotNull String language, @Query("preso") int page, @Query("pcra") int pageSize, @Query("gsal") boolean refresh);
}
