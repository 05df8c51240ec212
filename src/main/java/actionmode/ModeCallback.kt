/*
 * Calls an action mode makes, each given the mode; creating and preparing also receive its menu.
 */
package actionmode

import android.view.Menu
import android.view.MenuItem

/** The callbacks of an action mode. */
interface ModeCallback {
    fun onCreateMode(mode: Mode, menu: Menu): Boolean
    fun onPrepareMode(mode: Mode, menu: Menu): Boolean
    fun onActionItemClicked(mode: Mode, item: MenuItem): Boolean
    fun onDestroyMode(mode: Mode)
}
