/*
 * Continuation for PlayerCallback.dispatch. Each resume stores the result, marks resumeFlags and
 * calls dispatch again, passing this object as the last argument and null for the other four.
 */
package app.ads.callbacks

class SuspendStateMachine(completion: HIIIHHHIHI.HHHHI_2<Any?>) : IIIHHH.IIHIHIIH_2(completion) {
    /**
     * ORing in Int.MIN_VALUE keeps the low bits, so 0 becomes -2147483648, and nothing here clears
     * the bit.
     */
    @JvmField
    var resumeFlags: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var onComplete: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    @JvmField
    var onError: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    @JvmField
    var sink: IHIIIHIIH.IIHIHIIH_2<*>? = null
    @JvmField
    var handler: IHIIHHH.IHIIIHIHHIIIH_2? = null
    @JvmField
    var tag: String? = null
    @JvmField
    var dismissed: Boolean = false
    @JvmField
    var continuationBlock: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    @JvmField
    var adRequest: HHHIHIIIIIHI.IIIHIIHHHI_2? = null
    @JvmField
    var scope: IIIIHHIIHHH.IHIHIIIIHI_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed, not started.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return PlayerCallback.dispatch(null, null, null, null, this)
    }
}
