/*
 * Declares an empty final subclass of AdPlacement that adds no members.
 */
package views;

import app.dispatch2.AdPlacement;

public final class VungleBannerAdapter extends AdPlacement {
}
