/*
 * Abstract base with a no-argument constructor and a static final shared Companion instance.
 */
package app.ads.reward;

import org.jetbrains.annotations.NotNull;

/**
 * 激励广告管理器
 */
public abstract class RewardAdBase {

    public RewardAdBase() {
    }

    @NotNull
    public static final Companion Companion = new Companion();
}
