package app.ads.reward;

/** The ad platforms that a mediation request can go to. */
public enum AdNetwork2 {
    ADMOB,
    TOPON,
    INHOUSE,
    PANGLE,
    ADMOS_SDK,
    BID_MACHINE,
    LEVEL_PLAY,
    MAX,
    SUPERAWESOME
}
