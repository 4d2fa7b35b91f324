/*
 * Dispatches on the runtime type of the caller: a Context or a Fragment starts the intent itself,
 * and anything else throws IllegalArgumentException.
 */
package app.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/** Starts an activity from whatever the caller holds: a Context or a Fragment. */
object ActivityLauncher {
    fun launch(context: Any, intent: Intent) {
        when (context) {
            is Context -> context.startActivity(intent)
            is Fragment -> context.startActivity(intent)
            else -> throw IllegalArgumentException("no Context or Fragment: $context")
        }
    }
}
