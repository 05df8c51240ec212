package app.adhost

/** The host that a successful ad setup hands to its listener. */
class AdHost
