/*
 * Empty final class that declares no fields or methods.
 */
package ads;

public final class AdInfo {

}
