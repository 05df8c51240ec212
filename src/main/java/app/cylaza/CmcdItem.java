/*
 * Abstract type with no members, usable only through subclasses.
 */
package app.cylaza;

public abstract class CmcdItem {
	 
}
