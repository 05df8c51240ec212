/*
 * Holds a tag with an optional string value; equality is by reference.
 */
package ads.mediation

class PreferenceTag(val tag: String, val value:String?)
