package ad.controller;

/** The one SDK host of the process. */
public final class AdHost {
    private static AdSlotConfig instance;

    private AdHost() {}

    public static synchronized AdSlotConfig getInstance() {
        if (instance == null) {
            instance = new AdSlotConfig();
        }
        return instance;
    }
}
