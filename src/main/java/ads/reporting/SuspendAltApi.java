/*
 * Declares one suspend-style Retrofit POST; the trailing Continuation lets Retrofit resume the
 * caller with the decoded body instead of returning a Call.
 */
package ads.reporting;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuspendAltApi {
    @POST("gardenia/crucifix/rutabaga")
    @Nullable
    Object request(@Body @NotNull Map<String, Object> params, @NotNull Continuation<Object> continuation);
}
