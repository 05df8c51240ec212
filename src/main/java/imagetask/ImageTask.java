package imagetask;

/**
 * An image load; result holds its outcome once it has one.
 */
public final class ImageTask {
    public volatile Object result;
}
