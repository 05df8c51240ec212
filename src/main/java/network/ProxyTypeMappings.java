package network;

import java.net.Proxy;

public abstract class ProxyTypeMappings {

    /**
     * Only DIRECT and HTTP get cases 1 and 2. SOCKS stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Maps each proxy type's ordinal to its case number in a switch
    static {
        int[] mapping = new int[Proxy.Type.values().length];
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
