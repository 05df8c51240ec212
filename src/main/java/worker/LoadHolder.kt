package worker

import futures.ResultFuture

/** A load that follows its [owner]: when the owner is cancelled, the load's own future is too. */
class LoadHolder(@JvmField val owner: ResultFuture)
