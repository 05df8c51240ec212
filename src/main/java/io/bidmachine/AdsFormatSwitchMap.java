/*
 * Maps each AdsFormat constant, by its ordinal, to a fixed int case number from 1 to 11 so that
 * switches can branch on plain ints; slots left unassigned stay 0.
 */
package io.bidmachine;

public abstract class AdsFormatSwitchMap {

    /**
     * Sized to the enum's constant count when the class loads; look up an entry with
     * format.ordinal().
     */
    public static final int[] MAP = new int[AdsFormat.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves the
        // other entries filled; for example Banner_300x250 maps to 3.
        try {
            MAP[AdsFormat.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Banner_320x50.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Banner_300x250.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Banner_728x90.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Interstitial.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.InterstitialStatic.ordinal()] = 6;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.InterstitialVideo.ordinal()] = 7;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Rewarded.ordinal()] = 8;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.RewardedStatic.ordinal()] = 9;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.RewardedVideo.ordinal()] = 10;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            MAP[AdsFormat.Native.ordinal()] = 11;
        } catch (NoSuchFieldError ignore) {
        }
    }
}
