/*
 * Turns on Material dynamic colors for the app's activities at startup, on devices that support
 * it.
 */
package uz.nextbyte.forge

import android.app.Application
import com.google.android.material.color.DynamicColors

class ForgeApp : Application() {
    override fun onCreate() {
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
    }
}
