/*
 * Two shared AnalyticsParam instances: horizontal is built on RegionConfig.INSTANCE and vertical
 * on DBUtil.INSTANCE.
 */
package app.ui.layout;

public abstract class Orientations {


    public static final AnalyticsParam horizontal = new AnalyticsParam(RegionConfig.INSTANCE);

    public static final AnalyticsParam vertical = new AnalyticsParam(DBUtil.INSTANCE);
}
