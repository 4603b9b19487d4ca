/*
 * Displays a page in a WebView hosted by an ActionBarSherlock activity, passing action bar, dialog
 * and lifecycle work to shared helper classes. During onCreate the view is configured and the
 * content is chosen: an asset named by an intent extra, the saved back history, or a URL from a
 * string resource. The refresh item stored by onCreateOptionsMenu is where showProgress and
 * hideProgress put and remove a spinner. Pause and resume are forwarded to the WebView by
 * reflection and switch cookie syncing, and the WebView history is saved so that it survives
 * recreation.
 */
package com.telbelor.apocalipsis;

import android.app.Dialog;
import android.content.Intent;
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

public class Custompage314555 extends SherlockActivity {

    /**
     * One shared instance for the class; onCreate uses it to get the "list" icon for the action
     * bar.
     */
    private static IconResolver iconLoader = new IconResolver();
    WebView webView;
    /**
     * Holds -1 until onCreate fetches a mode from ActionBarHelper; onStart applies the mode to the
     * bar on every start.
     */
    int actionBarMode = -1;
    private int savedState = -1;
    boolean navigationEnabled = true;
    /**
     * Null before the options menu is built, which makes the progress methods do nothing until
     * then.
     */
    private MenuItem refreshItem;
    /**
     * When true at menu creation, the refresh item is shown with the spinner straight away.
     */
    boolean progressOnMenu = false;
    boolean geolocationEnabled = false;
    /**
     * Sets zoom controls, zoom support, overview mode and wide viewport in onCreate, all to the
     * same value.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name; failures are ignored.
    private void invokeWebViewMethod(String methodName) {
        // A run-time lookup means a missing WebView method only raises a caught exception; the
        // null check handles calls made before the view is assigned.
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            // Swaps the refresh icon for an indeterminate progress layout; hideProgress reverses
            // this by passing null.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the helper react before the default handling, which may finish the activity.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage314555);
        // Only the unset value -1 causes a lookup, so a mode assigned earlier is left alone.
        if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.setupActionBar(bar, false, iconLoader.getIcon(this, "list"));
            ActionBarHelper.setupNavigation(this, bar, actionBarMode);
        }
        // Needed before onResume and onPause call CookieSyncManager.getInstance.
        CookieSyncManager.createInstance(this);
        // Assumes the layout has a WebView with this id; the calls that follow depend on it.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient314555(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient314555(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        
            webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        
        
            webView.getSettings().setDomStorageEnabled(true);
        
        // ECLAIR_MR1 is API 7, so plugin state is set only on API 8 or newer, where the setting
        // exists.
        if (Build.VERSION_CODES.ECLAIR_MR1 < Build.VERSION.SDK_INT) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new PageDownloadListener314555(this));
        // getStringExtra gives null for a missing extra, so null and the empty string both go on
        // to the later branches.
        String pageToLoad = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            pageToLoad = intent.getStringExtra("com.telbelor.apocalipsis.NAVIGATION_PAGE");
        }
        // The extra beats saved state, so recreating an activity that was opened with an extra
        // reloads that asset rather than its history.
        if (pageToLoad != null && !pageToLoad.equals("")) {
            String url = "file:///android_asset/Custompage314555" + pageToLoad;
            webView.loadUrl(url);
        }
        else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        else {
            webView.loadUrl(getString(R.string.Custompage314555_webview_content));
        }
        ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);
        ActivityTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        // DialogFactory builds id 0; any other id goes to the platform default, which returns null
        // for ids it does not know.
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
        MenuInflater mi = getSupportMenuInflater();
        mi.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addOptionalItems(mi, menu);
        // Saved for the progress methods; it is null when the inflated menus have no refresh
        // entry.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; once that history is empty, the key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so refresh and items the helper handles are consumed; it is set false only
        // if both the helper and the base class decline the item.
        boolean consumed = true;
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;
        default:
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                if (!super.onOptionsItemSelected(item)) {
                    consumed = false;
                }
            }
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        // The helper runs first, then the platform, then the WebView pauses and cookie syncing
        // stops; onResume notifies the helper last.
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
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
        super.onSaveInstanceState(outState);
        // The base class state and the WebView history are stored here. onCreate restores the
        // history only when no page extra was given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Applied on every start rather than only in onCreate, so the saved mode returns each time
        // the activity comes to the front.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
