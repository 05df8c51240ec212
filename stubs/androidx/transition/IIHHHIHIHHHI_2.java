// Stand-in for AndroidX Transition's Transition under the made-up name that the app's merged classes name;
// it opens cancel(), which the real class keeps protected. Called members only.
package androidx.transition;

/** A transition that its cancellation signal may cancel. */
public abstract class IIHHHIHIHHHI_2 extends Transition {
    @Override
    public void cancel() {
        super.cancel();
    }
}
