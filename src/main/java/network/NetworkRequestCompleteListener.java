package network;

/** Hears when a request in flight has its answer, so the requests waiting on the same key can go. */
public interface NetworkRequestCompleteListener {
}
