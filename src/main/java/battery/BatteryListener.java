package battery;

import android.content.Intent;

/**
 * Told of each battery change broadcast.
 */
public interface BatteryListener {
    void onBatteryChanged(Intent intent);
}
