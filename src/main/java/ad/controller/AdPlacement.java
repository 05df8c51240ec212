package ad.controller;

/** Takes the result of an activity that an ad placement started. */
public interface AdPlacement {
    void onActivityResult(Object result);
}
