package keyboard

import android.view.View
import android.view.WindowInsetsController

/** The soft keyboard's controller from API 30: it works through the view's window insets controller. */
class KeyboardControllerApi30(@JvmField var view: View?, @JvmField val kind: Int) {
    @JvmField
    var insetsController: WindowInsetsController? = null
}
