/*
 * Keeps at most one open ProgressDialog per key, so show and dismiss only need to share the key.
 */
package dialog

import android.app.Activity
import android.app.ProgressDialog

/**
 * Plain progress dialogs, kept by key, so that the code that ends a piece of work closes the
 * dialog its start opened.
 */
@Suppress("DEPRECATION")
object LoadingDialog {
    private val dialogs = HashMap<String, ProgressDialog>()

    /**
     * Shows a spinner with [message] over [activity], in dialog theme [theme] (an
     * AlertDialog.THEME_* value, e.g. 4 = device default dark). A dialog shown earlier under [key]
     * is closed first. It cannot be cancelled by the user.
     */
    @JvmStatic
    fun show(activity: Activity, key: String, theme: Int, message: String) {
        // Without this, a second show under the same key would overwrite the entry and leave the
        // first dialog open and unreachable.
        dismiss(key)
        dialogs[key] = ProgressDialog(activity, theme).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    /** Closes the dialog shown under [key], if any. */
    @JvmStatic
    fun dismiss(key: String) {
        // remove gives null for an unknown key, so repeated calls do nothing.
        dialogs.remove(key)?.dismiss()
    }
}
