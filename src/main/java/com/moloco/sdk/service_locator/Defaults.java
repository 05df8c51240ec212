/*
 * A singleton with no behaviour, holding only INSTANCE and a VERSION constant of 0.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

public final class Defaults {

    public static final int VERSION = 0;

    @NotNull
    public static final Defaults INSTANCE = new Defaults();

}
