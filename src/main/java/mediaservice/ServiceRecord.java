package mediaservice;

import android.os.Messenger;

/**
 * A media browser client's callbacks, reached through its messenger; its binder names the client.
 */
public final class ServiceRecord implements ServiceRecordHolder {
    public final Messenger binderHolder;

    public ServiceRecord(Messenger binderHolder) {
        this.binderHolder = binderHolder;
    }
}
