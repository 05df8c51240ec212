/*
 * Holds one shared integer constant equal to zero.
 */
package ads.core2;

public abstract class Constants
{
    public static final int ZERO = 0;
}
