/*
 * Holds a string key paired with an optional Long value; equality compares both.
 */
package ads.mediation

/**
 * A null value is allowed.
 */
data class Preference(val key:String, val value:Long?)
