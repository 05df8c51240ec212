package classifier;

/**
 * What an ad check response tells the SDK to do: 0 not to show the ad, 1 suppressed, 2 load the
 * parsed items.
 */
public final class ResponseClassifier {
    private ResponseClassifier() {
    }

    public static int classify(String type) {
        if ("suppressed".equals(type)) {
            return 1;
        }
        if ("load".equals(type)) {
            return 2;
        }
        return 0;
    }
}
