/*
 * Shows one WebView screen with either an asset page named by the launching intent or the content
 * URL held in a string resource, plus an action-bar menu whose refresh item reloads the page.
 * onCreate sets up the action bar, then the WebView's clients and settings, and only then picks
 * what to load, so the first page already has every setting. Lifecycle callbacks forward to
 * ActivityLifecycleHelper and pause or resume both the WebView and cookie syncing. The back key
 * walks the WebView history before reaching the activity. The WebView's history is saved into the
 * instance bundle and restored only when the intent names no page.
 */
package com.telbelor.apocalipsis;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage313474 extends SherlockActivity {
    private static IconResolver iconResolver = new IconResolver();

    int navigationMode = -1;
    private int pageIndex = -1;

    boolean navigationEnabled = true;
    boolean progressOnMenu = false;
    /**
     * Read only once in onCreate before the first load, so changing it later leaves this WebView's
     * geolocation setting as it was.
     */
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    WebView webView;
    private MenuItem refreshItem;

    private static boolean isInsideAssets(String url) {
        String decodedPath = Uri.parse(url).getPath();
        if (decodedPath == null)
            return false;
        for (String segment : decodedPath.split("[/\\\\]")) {
            if ("..".equals(segment))
                return false;
        }
        return true;
    }

    /**
     * Resolves a public no-argument WebView method by name at run time and calls it on webView. A
     * missing method or a failing call is swallowed, and a null webView makes the whole call a
     * no-op.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                // Invoke the method if found, no parameters are expected
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Ignore the exception since it might mean that the WebView class does not contain that method
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * refreshItem stays null until the options menu exists. onCreateOptionsMenu replays the
     * spinner if progressOnMenu is already true.
     */
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
        // The helper runs first because the default onBackPressed finishes the activity.
        ActivityLifecycleHelper.onBackPressed(this);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage313474);

        // -1 means no navigation mode was chosen yet, so a value set before onCreate is kept.
        if (navigationMode == -1)
            navigationMode = ActionBarHelper.getNavigationMode(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, iconResolver.getIcon(this, "list"));

            ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
        }

        // Must run before onPause and onResume call CookieSyncManager.getInstance, which throws if
        // no instance was created.
        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);

        webView.setWebChromeClient(new Page313474ChromeClient(this));

        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new Page313474WebViewClient(this));

        // Every setting from here on is applied before the loadUrl or restoreState calls below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        // Enable local storage database support
        webView.getSettings().setDatabaseEnabled(true);
        // Example: package "a.b" gives the directory "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        // Enable HTML5 DOM storage support
        webView.getSettings().setDomStorageEnabled(true);

        // Plugin state is set only on API levels above ECLAIR_MR1 (7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // All four zoom and viewport settings follow the one zoomEnabled flag, so they switch
        // together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Page313474DownloadListener(this));

        String navigationPage = "";

        Intent intent = getIntent();

        if (intent != null) {
            navigationPage = intent.getStringExtra("com.telbelor.apocalipsis.NAVIGATION_PAGE");
        }

        if (navigationPage != null && !navigationPage.equals("")) {
            // Load the page that is specified in the intent object
            String path = "file:///android_asset/" + "Custompage313474" + navigationPage;
            // A path with a ".." segment is not loaded; the resource content URL is shown instead.
            if (isInsideAssets(path))
                webView.loadUrl(path);
            else
                webView.loadUrl(getString(R.string.Custompage313474_webview_content));
        } else {
            // Saved state is used only when the intent names no page; an intent page always loads
            // fresh and the saved history is not applied.
            if (savedInstanceState != null) {
                // Restore the state of the web view
                webView.restoreState(savedInstanceState);
            } else {
                // Load the web site content that is specified as a resource string into the web view
                webView.loadUrl(getString(R.string.Custompage313474_webview_content));
            }
        }

        ActivityLifecycleHelper.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);

        ActivityTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Dialog id 0 is built by DialogFactory; every other id goes to the base class.
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();

        menuInflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.addOptionalItems(menuInflater, menu);

        // Kept so showProgress and hideProgress can swap its action view. If the inflated menus
        // have no refresh item, findItem gives null and both methods do nothing.
        refreshItem = menu.findItem(R.id.refresh);

        if (progressOnMenu)
            showProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        // With history, goBack consumes the key and true keeps it from the base class. On the
        // first page canGoBack is false, so the base class gets the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Navigate to the previous page in the web view if the user clicks on the hardware back button
            webView.goBack();

            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so a refresh press counts as handled even with a null webView. Other items
        // reach the base class only when ActionBarHelper returns false.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null)
                    webView.reload();
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item))
                    handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onPause(this);

        super.onPause();

        // The WebView is paused after ActivityLifecycleHelper and the base class. onResume mirrors this
        // order.
        invokeWebViewMethod("onPause");

        // Cookie syncing stops while paused; onResume restarts it after resuming the WebView.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written into the same bundle that onCreate later hands to restoreState.
        super.onSaveInstanceState(outState);
        // Save the state of the web view
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActivityLifecycleHelper.onStart(this);

        // Runs on every start, so navigationMode is reapplied after the helper's onStart whenever
        // the activity becomes visible again.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();

        ActivityLifecycleHelper.onStop(this);
    }
    
}
