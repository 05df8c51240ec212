/*
 * Retrofit POST declarations for account endpoints; each method sends its parameter map as the
 * request body, serialized by the Retrofit instance's converter, and returns a Call whose result
 * the same converter decodes into a typed response.
 */
package ads.reporting;

import com.example.syvanix.bean.subscribe.GoogleLoginOffRes;
import com.example.syvanix.bean.subscribe.GoogleUserRes;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoogleAccountApi {

    /**
     * Only this call decodes into GoogleLoginOffRes; the other three methods all decode into
     * GoogleUserRes but post to different paths.
     */
    @POST("/dat/law/pon/king/prot")
    @Nullable
    Call<GoogleLoginOffRes> googleLoginOff(@Body @NotNull Map<String, Object> params);

    @POST("/dat/law/pon/sav/rav/genu")
    @Nullable
    Call<GoogleUserRes> fetchGoogleUser(@Body @NotNull Map<String, Object> params);

    @POST("/dat/law/pon/king/bee")
    @Nullable
    Call<GoogleUserRes> fetchGoogleUserBee(@Body @NotNull Map<String, Object> params);

    @POST("/dat/law/pon/king/jad")
    @Nullable
    Call<GoogleUserRes> fetchGoogleUserJad(@Body @NotNull Map<String, Object> params);
}
