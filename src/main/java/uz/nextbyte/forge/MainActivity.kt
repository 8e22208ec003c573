/*
 * Shows the Capacitor WebView inside a native toolbar and bottom navigation bar, added after the
 * bridge has created its WebView. onCreate holds the splash screen and then posts
 * attachNativeChrome to the decor view. That method moves the WebView into the inflated layout's
 * container, sets up insets, the toolbar menu and the tab listener, and then injects a JavaScript
 * object and a stylesheet. Tab taps steer the web app through its location hash. The keepSplash
 * flag is shared by the splash condition and the setup code, which clears it.
 */
package uz.nextbyte.forge

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.getcapacitor.BridgeActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Capacitor bridge activity wrapped in native Material 3 chrome.
 * Inflates R.layout.activity_forge around the bridged WebView.
 *
 * The WebView hosts the hash-router UI; native chrome (top bar with
 * publisher subtitle, 5-tab bottom navigation: Home • Lessons • Tasks •
 * Files • Mentor) and the native-bridge injection live here in Kotlin.
 */
class MainActivity : BridgeActivity() {

  private var webContainer: FrameLayout? = null
  private var toolbar: MaterialToolbar? = null
  private var bottomNav: BottomNavigationView? = null
  /**
   * The splash stays up while this is true; it is cleared at the end of attachNativeChrome and
   * again by the delayed re-injection.
   */
  private var keepSplash = true
  /**
   * Stops a second call from detaching and re-parenting the WebView again.
   */
  private var chromeAttached = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // Installed before super.onCreate, as the splash library requires.
    installSplashScreen().setKeepOnScreenCondition { keepSplash }
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
      navigationBarStyle = SystemBarStyle.dark(0xFF121218.toInt()),
    )
    // The posted attachNativeChrome relies on bridge.webView existing after this call.
    super.onCreate(savedInstanceState)

    // Attach native chrome once the decor view has been posted to.
    window.decorView.post { attachNativeChrome() }
  }

  private fun attachNativeChrome() {
    // Returns with no change if the chrome is already attached, if there is no WebView yet, or if
    // the WebView has no ViewGroup parent.
    if (chromeAttached) return
    val bridgeView = bridge?.webView ?: return
    val parent = bridgeView.parent as? ViewGroup ?: return
    // Set before the views move, so a repeat call cannot move the WebView twice.
    chromeAttached = true

    // A view can have only one parent, so the WebView is detached here before being added to the
    // container below.
    parent.removeView(bridgeView)
    val root = layoutInflater.inflate(R.layout.activity_forge, parent, false)
    parent.addView(root, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    ))

    webContainer = root.findViewById(R.id.webview_container)
    toolbar = root.findViewById(R.id.top_bar)
    bottomNav = root.findViewById(R.id.bottom_nav)
    webContainer?.addView(bridgeView, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT,
    ))

    // Edge-to-edge insets — top bar pads status, bottom nav pads nav
    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
      val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      // The root gets no padding of its own; only the toolbar takes the top inset and only the
      // bottom nav takes the bottom inset, so the WebView between them is not padded.
      v.updatePadding(top = 0, bottom = 0)
      toolbar?.updatePadding(top = bars.top)
      bottomNav?.updatePadding(bottom = bars.bottom)
      // The insets are returned unconsumed.
      insets
    }

    toolbar?.subtitle = PublisherInfo.line()
    toolbar?.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.action_about -> { showAbout(); true }
        else -> false
      }
    }

    // Each tab maps to a hash route, for example nav_lessons to "/lessons"; an unknown id returns
    // false, so that tab is not selected.
    bottomNav?.setOnItemSelectedListener { item ->
      val route = when (item.itemId) {
        R.id.nav_home -> "/"
        R.id.nav_lessons -> "/lessons"
        R.id.nav_tasks -> "/tasks"
        R.id.nav_files -> "/files"
        R.id.nav_mentor -> "/mentor"
        else -> return@setOnItemSelectedListener false
      }
      navigateHash(route)
      true
    }
    bottomNav?.selectedItemId = R.id.nav_home

    injectNativeBridge(bridgeView)
    keepSplash = false
  }

  private fun navigateHash(route: String) {
    // For "/tasks" the script targets '#/tasks'; if the hash already matches, assigning it would
    // fire no hashchange, so one is dispatched by hand and the router reacts to a repeated tap;
    // script errors are swallowed.
    val js = """
      (function(){
        try {
          var hash = '#${route}';
          if (location.hash !== hash) {
            location.hash = hash;
          } else if (window.dispatchEvent) {
            window.dispatchEvent(new HashChangeEvent('hashchange'));
          }
        } catch (e) {}
      })();
    """.trimIndent()
    bridge?.webView?.evaluateJavascript(js, null)
  }

  /**
   * Inject native Android tokens into the WebView so the web shell
   * can detect Android and adapt (e.g. tabbar visibility).
   */
  private fun injectNativeBridge(webView: WebView) {
    // The window.forgeNative object and the forge-native class let the page detect the native
    // shell; the CSS hides the web tab bar and rail, which the native bottom nav replaces.
    val js = """
      (function(){
        window.forgeNative = {
          platform: 'android',
          shell: 'kotlin-material3',
          publisher: 'Example Studio',
          developer: 'Jane Doe',
          contact: '+000000000000',
          version: '2.0.0'
        };
        document.documentElement.classList.add('forge-native');
        var style = document.getElementById('forge-native-style');
        if (!style) {
          style = document.createElement('style');
          style.id = 'forge-native-style';
          style.textContent = '.forge-native .mobile-tabbar,.forge-native .rail{display:none!important}.forge-native .app-shell.mobile{grid-template-columns:1fr;grid-template-rows:1fr}.forge-native .main{padding-bottom:8px}';
          document.head.appendChild(style);
        }
      })();
    """.trimIndent()
    // Running the script twice does no harm: the object is reassigned, classList.add ignores a
    // class already present, and the id check skips an existing style tag.
    webView.evaluateJavascript(js, null)
    // Re-inject after a short delay.
    webView.postDelayed({
      webView.evaluateJavascript(js, null)
      // Hide splash
      keepSplash = false
    }, 400)
  }

  private fun showAbout() {
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.about_title)
      .setMessage(R.string.about_body)
      .setPositiveButton(android.R.string.ok, null)
      .show()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    val wv = bridge?.webView
    if (wv != null && wv.canGoBack()) {
      wv.goBack()
    } else {
      super.onBackPressed()
    }
  }
}
