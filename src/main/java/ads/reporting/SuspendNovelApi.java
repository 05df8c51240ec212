/*
 * Declares one suspend-style Retrofit POST: callers pass a body map and a Continuation, and the
 * Object returned is the decoded response or the suspension marker.
 */
package ads.reporting;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuspendNovelApi {
    @POST("scotsman/figaro/papaw")
    @Nullable
    Object request(@Body @NotNull Map<String, Object> map, @NotNull Continuation<Object> continuation);
}
