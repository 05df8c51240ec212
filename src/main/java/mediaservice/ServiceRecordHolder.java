package mediaservice;

/**
 * A media browser client's callbacks.
 */
public interface ServiceRecordHolder {
}
