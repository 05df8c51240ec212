package model;

/** Whether an ad is in use by a controller. */
public final class AdStatus {
    public boolean inUse;
}
