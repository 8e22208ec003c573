/*
 * Robolectric tests that build MainActivity once per test in start() and then check its visible
 * behaviour through the WebView shadow and the view tree. The bridge's WebView, the top bar, the
 * bottom navigation and the shadow's last evaluated script are read through getters, so each test
 * sees the current activity. The tests check that tab changes become hash scripts, that the about
 * item opens a dialog, that window insets go to the bars, and that back presses walk the WebView
 * history before the activity finishes.
 */
package uz.nextbyte.forge

import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private lateinit var activity: MainActivity
  private val webView get() = activity.bridge.webView
  private val toolbar get() = activity.requireViewById<MaterialToolbar>(R.id.top_bar)
  private val bottomNav get() = activity.requireViewById<BottomNavigationView>(R.id.bottom_nav)
  private val lastScript get() = shadowOf(webView).lastEvaluatedJavascript

  @Before
  fun start() {
    // Gives the shadow a current WebView package, so code that asks for the installed WebView
    // version gets one.
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
      packageName = "com.google.android.webview"
      versionName = "120.0"
    })
    // setup() runs the lifecycle through resume; idling then runs any posts queued during it.
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
  }

  @Test
  fun startAttachesChromeAndInjectsTheNativeBridge() {
    assertTrue(activity.application is ForgeApp)
    assertSame(activity.requireViewById<FrameLayout>(R.id.webview_container), webView.parent)
    assertEquals(PublisherInfo.line(), toolbar.subtitle)
    assertEquals(R.id.nav_home, bottomNav.selectedItemId)
    // Advances the main looper clock by 400 ms so delayed posts run before the injected bridge
    // script is checked.
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    assertTrue(lastScript.contains("window.forgeNative = {\n    platform: 'android',"))
  }

  @Test
  fun tabsRouteTheWebViewHash() {
    for ((tab, route) in listOf(R.id.nav_lessons to "/lessons", R.id.nav_tasks to "/tasks",
        R.id.nav_files to "/files", R.id.nav_mentor to "/mentor", R.id.nav_home to "/")) {
      bottomNav.selectedItemId = tab
      // The route is the assertion message, so a failure names which tab broke; each selection
      // must leave a script setting that hash.
      assertTrue(route, lastScript.contains("var hash = '#$route';"))
    }
  }

  @Test
  fun aboutOpensTheAboutDialog() {
    toolbar.menu.performIdentifierAction(R.id.action_about, 0)
    val dialog = ShadowDialog.getLatestDialog()
    assertEquals(activity.getString(R.string.about_title),
      dialog.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    assertEquals(activity.getString(R.string.about_body),
      dialog.requireViewById<TextView>(android.R.id.message).text.toString())
  }

  @Test
  fun insetsPadTheBarsAndNotTheRoot() {
    // Nonzero root padding of 5 on both ends makes the expected zeros prove that the insets
    // listener clears root padding.
    val root = webView.parent.parent as View
    root.setPadding(0, 5, 0, 5)
    val bars = Insets.of(0, 24, 0, 48)
    ViewCompat.dispatchApplyWindowInsets(root,
      WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), bars).build())
    // Expected order is toolbar top, nav bottom, root top, root bottom: the 24 top inset goes to
    // the toolbar and the 48 bottom inset to the navigation bar.
    assertEquals(listOf(24, 48, 0, 0),
      listOf(toolbar.paddingTop, bottomNav.paddingBottom, root.paddingTop, root.paddingBottom))
  }

  @Test
  fun backStepsThroughWebViewHistoryThenLeaves() {
    // Two entries let the shadow go back once; after that there is nothing left, so the second
    // press must finish the activity and not call goBack again.
    shadowOf(webView).pushEntryToHistory("https://localhost/#/")
    shadowOf(webView).pushEntryToHistory("https://localhost/#/lessons")
    pressBack()
    assertEquals(1, shadowOf(webView).goBackInvocations)
    assertFalse(activity.isFinishing)
    pressBack()
    assertEquals(1, shadowOf(webView).goBackInvocations)
    assertTrue(activity.isFinishing)
  }

  /**
   * Sends a down and an up event, as a real key press would, so handlers that act on either one
   * are reached.
   */
  private fun pressBack() {
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
  }
}
