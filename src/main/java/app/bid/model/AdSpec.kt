package app.bid.model

/** The request of one ad (network, unit id, type): the same as [AdRequest2]. */
typealias AdSpec = AdRequest2
