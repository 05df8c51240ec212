package app.retry

import app.request.OutgoingRequest

/** A retry of [request]; [attempt] counts from 1. */
class ReceiverScope(@JvmField val request: OutgoingRequest, @JvmField val attempt: Int)
