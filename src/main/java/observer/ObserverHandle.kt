package observer

/** The registration of an observer, which ends it when disposed. */
interface ObserverHandle {
    fun dispose()
}
