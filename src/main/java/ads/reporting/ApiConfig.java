/*
 * Abstract holder of two shared constants, a base address for list requests and a single
 * ApiCompanion instance, both created at class load.
 */
package ads.reporting;

import org.jetbrains.annotations.NotNull;

public abstract class ApiConfig {

    @NotNull
    public static final String baseListUrl = "https://novels.example/";

    @NotNull
    public static final ApiCompanion Companion = new ApiCompanion();
}
