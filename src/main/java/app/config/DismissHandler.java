/*
 * Dismiss listener for the evaluate manager's dialogs, with its behaviour picked by kind. Kind 0
 * closes the manager's closeable only when no evaluation was recorded, then clears the evaluated
 * flag so the next dialog starts fresh. Kind 1 always closes. Any other kind closes only when
 * nothing was evaluated and leaves the flag set.
 */
package app.config;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Fixed at construction; selects the branch in onDismiss: 0, 1 or anything else.
     */
    public final int kind;
    public final AppEvaluateManager manager;

    public DismissHandler(AppEvaluateManager appEvaluateManager, int i) {
        this.kind = i;
        this.manager = appEvaluateManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                // Closes unless an evaluation was made, then resets the flag
                AppEvaluateManager evaluateManager = manager;
                if (!evaluateManager.evaluated) {
                    CloseableResource closeable = evaluateManager.closeable;
                    // The closeable may be unset; a null one is skipped.
                    if (closeable != null) {
                        closeable.close();
                    }
                }
                evaluateManager.evaluated = false;
                break;
            }
            case 1: {
                CloseableResource closeable = manager.closeable;
                if (closeable != null) {
                    closeable.close();
                }
                break;
            }
            default: {
                AppEvaluateManager evaluateManager = manager;
                if (!evaluateManager.evaluated) {
                    CloseableResource closeable2 = evaluateManager.closeable;
                    if (closeable2 != null) {
                        closeable2.close();
                    }
                }
                break;
            }
        }
    }
}
