package adload

/** Marks the options of one ad load request. */
interface AdLoadOptions
