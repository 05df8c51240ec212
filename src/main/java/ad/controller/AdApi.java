package ad.controller;

/** What a native ad offers its app once loaded. */
public interface AdApi {
    String getSlotId();
}
