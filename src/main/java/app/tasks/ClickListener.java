package app.tasks;

/** Picks requests, for example those with a given tag. */
public interface ClickListener {
    boolean apply(Request request);
}
