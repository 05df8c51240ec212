/*
 * Holds one shared theme provider, built once when the class loads from ThemeValueFactory's
 * instance.
 */
package app.compose.host;

import app.lazy.ValueProvider;
import app.lazy.ValueProviders;

import org.jetbrains.annotations.NotNull;

public final class ComposeHolder {
    public static final int $stable = 0;

    @NotNull
    public static final ComposeHolder INSTANCE = new ComposeHolder();

    public static final ValueProvider theme = ValueProviders.create(ThemeValueFactory.INSTANCE);
}
