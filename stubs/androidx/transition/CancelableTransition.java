// Stand-in for AndroidX Transition's Transition as the app's merged classes cancel it: it opens cancel(),
// which the real class keeps protected. Called members only.
package androidx.transition;

/** A transition that its cancellation signal may cancel. */
public abstract class CancelableTransition extends Transition {
    @Override
    public void cancel() {
        super.cancel();
    }
}
