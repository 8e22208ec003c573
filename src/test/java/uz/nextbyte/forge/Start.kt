/*
 * Starts MainActivity under Robolectric, prints its top bar title and subtitle, tab names and the
 * WebView's last loaded URL, then draws the decor view into a bitmap and writes it as a PNG.
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package uz.nextbyte.forge

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** Starts the app in its host, Robolectric: `mvn -q test -Dtest=Start`. Not part of the test suite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
  @Test
  fun start() {
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
      packageName = "com.google.android.webview"
      versionName = "120.0"
    })
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val toolbar = activity.requireViewById<MaterialToolbar>(R.id.top_bar)
    println("Top bar: ${toolbar.title} | ${toolbar.subtitle}")
    val menu = activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).menu
    println("Tabs: " + (0 until menu.size()).joinToString(" • ") { menu.getItem(it).title.toString() })
    println("WebView loaded: " + shadowOf(activity.bridge.webView as WebView).lastLoadedUrl)
    val view = activity.window.decorView
    // The decor view's size is only set once setup() and the looper idle have laid it out; a zero
    // size would make createBitmap throw.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory, so the target folder must exist there; PNG is
    // lossless, so the quality value of 100 has no effect.
    File("target/forge.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screen saved to target/forge.png")
  }
}
