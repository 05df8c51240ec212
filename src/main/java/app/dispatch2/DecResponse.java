package app.dispatch2;

/**
 * The response that an element is applied for.
 */
public final class DecResponse {
}
