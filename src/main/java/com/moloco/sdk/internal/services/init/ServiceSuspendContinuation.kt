/*
 * Keeps the state of a suspended InitService.start call so that the call can continue later. When
 * it is resumed, invokeSuspend stores the incoming result, flags label and calls start again,
 * passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.services.init

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ServiceSuspendContinuation(
    val owner: InitService,
    callerContext: Continuation<Any?>?
) : ContinuationImpl(callerContext) {
    /** Value passed in when this continuation is resumed. */
    var result: Result<Any?> = Result.success(null)

    var completion: Ref.ObjectRef<Any?>? = null

    var callerContext: Ref.ObjectRef<Any?>? = null

    /** Suspension point to resume at; the sign bit marks a resumed call. */
    var label: Int = 0

    var started: Boolean = false

    var savedFirstArg: Any? = null

    var savedSecondArg: Any? = null

    var savedThirdArg: Any? = null

    var savedFourthArg: Any? = null

    var savedIndex: Int = 0

    var savedCount: Int = 0

    var savedFlags: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Using or keeps the low bits, so label 2 becomes Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        // Every other argument is null or false, so only this object carries state into start.
        return owner.start(null, null, null, false, this)
    }
}
