/*
 * Empty type whose only shown use is the AdDisplayParams Companion instance.
 */
package ads.core2;

public final class AnalyticsTracker
{
}
