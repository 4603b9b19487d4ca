/*
 * Shows one web page in an activity with an action bar. At creation it picks one of three sources:
 * an asset page named by the starting intent, history saved by a previous instance, or the default
 * URL from a string resource. onCreate configures the WebView and attaches this page's chrome,
 * view and download handlers. The lifecycle callbacks then pause and resume the WebView and cookie
 * sync with the activity, and pass each stage to ActivityLifecycleHelper. The refreshItem found
 * when the menu is built is shared with the progress methods, which swap a spinner into it.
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

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class Custompage310288 extends SherlockActivity {
	private static IconResolver iconResolver = new IconResolver();

	/**
	 * Null until onCreateOptionsMenu runs, and stays null if the menu has no refresh item; both
	 * progress methods check for that.
	 */
	private MenuItem refreshItem;

  /**
   * -1 means no mode chosen yet, so onCreate asks ActionBarHelper for one; onStart reapplies
   * whatever value is held.
   */
  int navigationMode = -1;
  private int savedIndex = -1;
  boolean navigationEnabled = true;
	boolean showProgress = false;
	/**
	 * Starts false, so onCreate leaves geolocation at the WebView default unless this is set
	 * before configuration.
	 */
	boolean geolocationEnabled = false;
	/**
	 * One flag drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	WebView webView;
	
	// calls a no-argument WebView method by reflection, ignoring any failure
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// The method is looked up at run time, so if WebView has no public no-argument
				// method of that name the call does nothing; exceptions thrown by the method are
				// dropped too.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException nsme) {
			} catch (IllegalAccessException iae) {
			} catch (InvocationTargetException ite) {
			}
		}
	}
	
	// checks that a page URL still points inside the given base location
	private static boolean isInsideBase(String baseUrl, String url) {
		// Only the path parts are compared, e.g. "/android_asset/Custompage310288" for the base; a
		// URL without a path fails the check.
		String basePath = Uri.parse(baseUrl).getPath();
		String path = Uri.parse(url).getPath();
		if (basePath == null || path == null) {
			return false;
		}
		try {
			// Backslashes become slashes and canonicalizing folds "." and ".." segments before the
			// prefix test, so "/android_asset/Custompage310288/a.html" passes while
			// "/android_asset/Custompage310288/../b.html" becomes "/android_asset/b.html" and
			// fails; an I/O error also yields false.
			String canonical = new File(path.replace('\\', '/')).getCanonicalPath();
			return canonical.startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
	
	protected final void showActionProgress() {
		if (refreshItem != null) {
			// hideActionProgress undoes this by setting the action view back to null.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	  }
	}
	
	protected final void hideActionProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
	  }
	}
	
	@Override
	public void onBackPressed() {
	    ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Create the page */
		setContentView(R.layout.custompage310288);
		
		/* set up the action bar */
		if (navigationMode == -1) {
			navigationMode = ActionBarHelper.getNavigationMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Without an action bar, both the icon setup and the navigation setup are skipped.
			ActionBarHelper.setupActionBar(actionBar, false, iconResolver.getIcon(this, "list"));
			ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
		}

		// Needed to initialize the cookie manager
		CookieSyncManager.createInstance(this);
	
		// The layout must contain a WebView with id webView1, since the calls below use it
		// directly.
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage310288ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage310288WebViewClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLightTouchEnabled(true);
  		settings.setDatabaseEnabled(true);
  		settings.setDatabasePath("/data/data/" + getPackageName() + "/databases/");
  		settings.setDomStorageEnabled(true);
		
		// setPluginState is only called from API level 8, the first level above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			settings.setPluginState(WebSettings.PluginState.ON);
		}
		/* set up zoom control support and some options related to panning */
		settings.setBuiltInZoomControls(zoomEnabled);
		settings.setSupportZoom(zoomEnabled);
		settings.setLoadWithOverviewMode(zoomEnabled);
		settings.setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Custompage310288DownloadListener(this));
  		
		String initialPageContent = "";
	    // If the starting intent names a page, load that asset page;
	    // otherwise restore the saved state or load the default content
	    Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra gives null when the extra is absent, which the check below treats
			// like an empty name.
			initialPageContent = intent.getStringExtra("com.telbelor.apocalipsis.NAVIGATION_PAGE");
		}			
		if (initialPageContent != null && !initialPageContent.equals("")
				&& isInsideBase("file:///android_asset/Custompage310288", "file:///android_asset/Custompage310288" + initialPageContent)) {
			String resolvedUrl = "file:///android_asset/Custompage310288" + initialPageContent;			
			webView.loadUrl(resolvedUrl);
		}
		else
		{
			// The intent extra survives recreation, so a valid requested page is reloaded in
			// preference to saved history.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			}
			else
			{
				webView.loadUrl(getString(R.string.Custompage310288_webview_content));			
			}
		}
	    LinearLayout page = (LinearLayout) findViewById(R.id.contentLayout);
	    ActivityLifecycleHelper.onCreate(this, page, ContentMode.NONE);
		ActivityTracker.track(this);
	}
	
	@Override
    protected Dialog onCreateDialog(int id) {                
		Dialog dialog;		
        switch(id) {
			case 0:
				// Only id 0 is built here; any other id gets the base Activity result.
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
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        
        // add optional items
        ActionBarHelper.addOptionalItems(inflater, menu);
		
		// hook onto the refresh option, if present, to show progress
		refreshItem = menu.findItem(R.id.refresh);
		// The menu may be built after progress was requested, so the stored flag is applied now.
		if (showProgress) {
			showActionProgress();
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
		// Back walks the WebView's history first and consumes the key, so the activity's own back
		// handling runs only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;
		default:
			// let the shared handler try first; if it does not handle the item,
			// fall back to the default implementation
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				handled = super.onOptionsItemSelected(item);
			}
			else {
				handled = true;
			}
			break;
		}
		
		return handled;
	}

	@Override
	protected void onPause() {
    	ActivityLifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		
		// getInstance relies on the createInstance call in onCreate; sync stops here and restarts
		// in onResume.
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onPause's steps in reverse: the activity resumes, then the WebView, cookie sync and the
		// helper.
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
    	ActivityLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView's history goes into the same bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);

		// The mode chosen in onCreate is reapplied on every start.
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
