package ads.core;

import java.util.Map;

public abstract class ConfigSource {

    // Returns a map of all entries
    public abstract Map getParams();

    public abstract Object loadConfig(BitmapConfigs bitmapConfigs);

}
