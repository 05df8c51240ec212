/*
 * An abstract base that combines AdDispatcher with TaskHandler and adds nothing.
 */
package app.tasks3;

import coroutines.AdDispatcher;
import coroutines.TaskHandler;

public abstract class CloudDbHelper extends AdDispatcher implements TaskHandler {
}
