package adcheck

/** Where an ad check's ids come from. */
interface AdCheckSource
