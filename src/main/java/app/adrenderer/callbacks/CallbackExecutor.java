/*
 * Marker type for an Executor that runs callbacks; it adds no methods.
 */
package app.adrenderer.callbacks;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
