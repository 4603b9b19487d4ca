/*
 * Shows one bundled web page in a WebView under an action bar, and keeps the page, cookies and
 * action bar in step with the activity lifecycle. onCreate configures the WebView and attaches the
 * nested chrome client, view client and download listener. It then picks what to load: the asset
 * page named by the intent extra, else the saved WebView state, else the default content string.
 * The view client decides for each link whether the WebView loads it or an outside app receives
 * it, while the chrome client drives the window progress bar and the refresh item's spinner. Each
 * lifecycle callback also forwards to ActivityLifecycleHelper.
 */
package com.telbelor.apocalipsis;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Custompage313489 extends SherlockActivity
{
	/**
	 * Static, so one resolver serves every instance; onCreate asks it for the "list" icon passed
	 * to the action bar setup.
	 */
	private static IconResolver iconResolver = new IconResolver();
	private int pendingState = -1;
	/**
	 * -1 means not yet resolved. onCreate replaces it with ActionBarHelper's navigation mode, and
	 * onStart reapplies whatever value it holds.
	 */
	int navigationMode = -1;
	WebView webView;
	/**
	 * When false, shouldOverrideUrlLoading hands http and https links to an outside app instead of
	 * loading them in the WebView.
	 */
	boolean navigationEnabled = true;
	/**
	 * When true, onProgressChanged swaps the refresh item for a spinner until a page reaches 100,
	 * and onCreateOptionsMenu starts with the spinner shown.
	 */
	boolean showProgress = false;
	/**
	 * Gates both the WebView geolocation setting in onCreate and the grant in
	 * onGeolocationPermissionsShowPrompt; while false, prompts are never answered.
	 */
	boolean geolocationEnabled = false;
  /**
   * One switch drives all four zoom-related WebView settings applied in onCreate.
   */
  private boolean zoomEnabled = true;
	/**
	 * Assigned in onCreateOptionsMenu and null until then, so progress calls made before the menu
	 * exists change nothing.
	 */
	private MenuItem refreshItem;
	
	// Tells whether a page URL stays inside the application's asset folder
	private static boolean isAssetPageUrl(String url)
  {
    List<String> segments = Uri.parse(url).getPathSegments();
    // The path must start with the android_asset segment; an empty path or any other root fails at
    // once.
    if (segments.isEmpty() || !"android_asset".equals(segments.get(0)))
      return false;
    for (String segment : segments)
    {
      if (segment.equals("..") || segment.indexOf('/') >= 0 || segment.indexOf('\\') >= 0)
        return false;
    }
    return true;
  }
	
	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String methodName)
  {
    if (webView != null)
    {
      try
      {
        // Looking the method up by name means a WebView without onPause or onResume ends in the
        // empty catch, and the call is skipped instead of crashing.
        Method webViewMethod = WebView.class.getMethod(methodName);
        webViewMethod.invoke(webView);
      }
      catch (NoSuchMethodException e)
      {
      }
      catch (IllegalAccessException e)
      {
      }
      catch (InvocationTargetException e)
      {
      }
    }
  }
	
	/**
	 * Replaces the refresh item's icon with the spinner layout; called by the chrome client and
	 * onCreateOptionsMenu.
	 */
	protected final void showIndeterminateProgress()
	{
		if (refreshItem != null)
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	/**
	 * Clearing the action view brings back the refresh item's own icon.
	 */
	protected final void hideIndeterminateProgress()
	{
  	if (refreshItem != null)
      refreshItem.setActionView(null);
	}
	
	@Override
  public void onBackPressed()
  {
    // The helper is told before the default handling, which may finish the activity.
    ActivityLifecycleHelper.onBackPressed(this);
    super.onBackPressed();
  }
	
	@Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage313489);
    if (navigationMode == -1)
    	navigationMode = ActionBarHelper.getNavigationMode(this);
    ActionBar actionBar = this.getSupportActionBar();
    // Both setup calls need an action bar, so they are skipped when getSupportActionBar returns
    // null.
    if (actionBar != null)
    {
    	ActionBarHelper.setupActionBar(actionBar, false, iconResolver.getIcon(this, "list"));
    	ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
    }
    
    // createInstance must run before the CookieSyncManager.getInstance calls in onPause and
    // onResume, which fail without it.
    CookieSyncManager.createInstance(this);
    webView = (WebView)findViewById(R.id.webView1);
    webView.setWebChromeClient(new Custompage313489.PageChromeClientA());
    // With the flag false, the setting keeps the WebView default.
    if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
    webView.setWebViewClient(new Custompage313489.PageViewClientA());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true); 
    webView.getSettings().setDatabaseEnabled(true);
    // Web SQL databases are kept under the app's own data directory, built from the package name.
    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/"); 
    webView.getSettings().setDomStorageEnabled(true);
    // setPluginState exists only above API level 7, so older platforms skip this call.
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    webView.setDownloadListener(new Custompage313489.PageDownloadListenerA());
    
    String navigationPage = "";
    Intent dataIntent = getIntent();
    // getStringExtra returns null when the extra is absent, and the next test treats null like an
    // empty string.
    if (dataIntent != null)
      navigationPage = dataIntent.getStringExtra("com.telbelor.apocalipsis.NAVIGATION_PAGE");
    
    // A recreated activity gets the same intent, so a page named by the extra is loaded again and
    // saved WebView history is used only when no extra is present.
    if ((navigationPage != null) && (!navigationPage.equals("")))
    {
    	String url = "file:///android_asset/" + "Custompage313489" + navigationPage;
      if (isAssetPageUrl(url))
        webView.loadUrl(url);
      else
        webView.loadUrl(getString(R.string.Custompage313489_webview_content));
    }
    else if (savedInstanceState != null)
      webView.restoreState(savedInstanceState);
    else
      webView.loadUrl(getString(R.string.Custompage313489_webview_content));
    
    // Helper registration and tracking come last, after the WebView is configured and loading.
    ActivityLifecycleHelper.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);
    ActivityTracker.track(this);
  }
	
	@Override
  protected void onSaveInstanceState(Bundle outState)
  {
  	super.onSaveInstanceState(outState);
  	// Written into the same bundle that onCreate hands to restoreState when no page extra is
  	// given.
  	webView.saveState(outState);
  }
  
  
	@Override
  protected void onDestroy()
  {
    ActivityLifecycleHelper.onDestroy(this);
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    ActivityLifecycleHelper.onPause(this);
    super.onPause();
    // The WebView pauses after the activity and cookie sync stops last; onResume runs the matching
    // steps in reverse order.
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    // The helper hears of the resume only after the WebView and cookie sync are running again.
    ActivityLifecycleHelper.onResume(this);
  }
	
	@Override
  protected void onStart()
  {
    super.onStart();
    ActivityLifecycleHelper.onStart(this);
    // Runs on every start, so the action bar gets the mode from navigationMode again after each
    // stop.
    ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    ActivityLifecycleHelper.onStop(this);
  }
  
  private class PageChromeClientA extends WebChromeClient
  {
    public void onProgressChanged(WebView view, int progress)
    {
      if (showProgress)
      {
        // The spinner shows for every value below 100 and is removed at exactly 100.
        if (progress == 100)
          hideIndeterminateProgress();
        else
          showIndeterminateProgress();
      }
      // WebView reports 0 to 100 but the window progress scale ends at 10000, so 45 becomes 4500
      // and 100 fills the bar; this runs whether or not showProgress is set.
      Custompage313489.this.setSupportProgress(progress * 100);
    }
    
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) 
		{
			if (geolocationEnabled) 
			{
				// Allows the origin without retaining the grant, so the next request prompts this
				// callback again.
				callback.invoke(origin, true, false);
			}
		}

		public void onGeolocationPermissionsHidePrompt() 
		{
		}
  }
  
  private class PageViewClientA extends WebViewClient
  {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // False lets the WebView load the URL itself; true means the link was handed to another app
      // or dropped.
      boolean override = false;
      // This prefix test matches both http and https. The app's own asset pages load inside too;
      // every other scheme goes to an outside app, and is dropped when no installed app takes it.
      if (url.startsWith("http"))
      {
        if (!navigationEnabled)
        {
          try
          {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          }
          catch (ActivityNotFoundException e)
          {
          }
          // Set even when no app could open the link, so the WebView never loads it.
          override = true;
        }
      }
      else if (!url.startsWith("file:///android_asset/"))
      {
        try
        {
          view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (ActivityNotFoundException e)
        {
        }
        override = true;
      }
      return override;
    }
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
    {
    	// The error description and code are placed into a generated page that replaces the failed
    	// one.
    	String htmlErrorPage = "<html><body><h1>Web Page Load Error</h1><p>The HTML page was not loaded because of the following error:</p><p>Error: " + description + " / Code: " + errorCode + "</p></body></html>";
    	// The asset folder serves as base URL, so relative references in the generated page
    	// resolve against the bundled assets.
    	webView.loadDataWithBaseURL("file:///android_asset/", htmlErrorPage, "text/html", "UTF-8", "");
    }
  }
  
  class PageDownloadListenerA implements DownloadListener 
  {
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
		{
			// Nothing is saved here; the URL goes to whichever app handles ACTION_VIEW, and
			// nothing happens if none does.
			Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try
			{
				startActivity(downloadIntent);
			}
			catch (ActivityNotFoundException e)
			{
			}
		}
	}
	
	@Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Stays true for the refresh item and for any item the helper or the superclass handles.
    boolean result = true;
    switch (item.getItemId())
    {
    	case R.id.refresh:
         if(webView!=null)
         {
         	webView.reload();
         }
         break;
      default:
      {
      	// Other items go first to ActionBarHelper, then to the superclass; false is returned only
      	// when neither takes the item.
      	if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
	      	result = false;
      }
    }
    return result;
  }
	
	@Override
  protected void onPrepareDialog(int id, Dialog dialog)
  {
    super.onPrepareDialog(id, dialog);
  }
  
	@Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog dialog;
    switch (id)
    {
      // Dialog id 0 is built by DialogFactory; every other id gets the superclass result.
      case 0:
        dialog = DialogFactory.createDialog(this);
        break;
      default:
        dialog = super.onCreateDialog(id);
    }
    return dialog;
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater menuInflater = this.getSupportMenuInflater();
    menuInflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.addOptionalItems(menuInflater, menu);
    // Kept so the progress methods can swap its action view later.
    refreshItem = menu.findItem(R.id.refresh);
    // With showProgress on, the menu starts with the spinner shown; the next progress report of
    // 100 removes it.
    if (showProgress) this.showIndeterminateProgress();
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean result = false;
  	// Back steps through WebView history first, and default key handling runs only when no history
  	// is left; webView is used without a null check, so onCreate must have set it.
  	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
    {
      webView.goBack();
      result = true;
    }
    else
    	result = super.onKeyDown(keyCode, event);
    return result;
  }
}
