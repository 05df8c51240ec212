package ad.controller;

/** The one SDK host of the process. */
public final class AdHost {
    private static AdSlotConfig instance;

    /** A custom layout's request: the context and slot it is for. */
    public android.content.Context context;
    public String slotId;

    private AdHost() {}

    public static synchronized AdSlotConfig getInstance() {
        if (instance == null) {
            instance = new AdSlotConfig();
        }
        return instance;
    }
}
