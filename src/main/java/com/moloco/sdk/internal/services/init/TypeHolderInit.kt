/*
 * Pairs an InitBase with the ServiceType it was built for.
 */
package com.moloco.sdk.internal.services.init

internal class TypeHolderInit(val type: ServiceType) : InitBase()
