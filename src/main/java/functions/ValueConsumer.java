package functions;

/**
 * Takes one value.
 */
public interface ValueConsumer {
    void accept(Object value);
}
