package cun.ttn.rplx.uno.sys.mainui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.util.CommonUtils;

import app.ads2.AdRequestSession;

import cun.ttn.rplx.uno.sys.PowerfulApplication;
import cun.ttn.rplx.uno.sys.R;

import app.mainui.actions.ResultCallback;
import app.mainui.actions.BackClickListener;
import app.database.AssetDatabaseOpener;
import app.prefs.AppPreferences;

import ads.display.AdCache;
import ads.display.AdContainer;
import ads.display.AdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import satine.milk.retina.ui.IActivity;

public
abstract class BasicBussinessActivity extends IActivity implements ResultCallback
{
	public Toolbar toolbar;
	/**
	 * Maps a fragment id to its instance. onCreate registers 100 and 101, and subclasses add their
	 * own in initFragmentContainer().
	 */
	public HashMap<Integer,AbsBaseFragment> mFragments = new HashMap<>();
	/**
	 * -1 means no fragment has been shown yet.
	 */
	public int currentFragmentId = -1;
	public int fragmentContainerId = -1;
	public boolean backPressed;

	public abstract void initFragmentContainer();

	@Override
	public void onResultReady(Bundle bundle, int resId, List<View> sharedElements)
	{
		// Asking for the fragment already on screen does nothing, so the same instance is never
		// replaced by itself.
		if (currentFragmentId == resId)
		{
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		AbsBaseFragment f = mFragments.get(resId);

		// A null bundle leaves the fragment's earlier arguments in place.
		if (bundle != null)
		{
			f.setArguments(bundle);
		}

		if (sharedElements != null && sharedElements.size() > 0)
		{
			for (View v : sharedElements)
			{
				String transitionName = ViewCompat.getTransitionName(v);
				transaction.addSharedElement(v, transitionName);
			}
		}

		transaction.replace(fragmentContainerId, f);
		// The id is updated even when the commit below is skipped because the activity is
		// finishing.
		currentFragmentId = resId;

		if (!isFinishing()) {
			// Allowing state loss lets the swap run after onSaveInstanceState instead of throwing.
			transaction.commitAllowingStateLoss();
		}
		// 101 is the done fragment
		if (currentFragmentId == 101)
		{
			CommonUtils.getAdChannel().setCallback(null);
		}
	}

	public void initToolbar()
	{
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new BackClickListener(BasicBussinessActivity.this));
	}
	/**
	 * @return true if {@link MyMainActivity} may be started when this activity
	 * finishes after a back press.
	 */
	public boolean shouldLaunchMain()
	{
		return true;
	}

	public void exitToMain()
	{
		// MyMainActivity is started only outside the main process, and only when finishing after a
		// back press.
		if (!PowerfulApplication.mainProcess) {
			if (backPressed && shouldLaunchMain())
			{
				// apply() updates the in-memory value at once, so the activity started next can
				// read it.
				AppPreferences.Holder.INSTANCE.prefs.edit().putInt("launch_state", 1002).apply();
				Intent intent = new Intent(this, MyMainActivity.class);
				startActivity(intent);
			}
		}
		// Must call super.finish(), because finish() is overridden to call this method and would
		// recurse.
		super.finish();
	}

	@Override
	public void finish() {
		exitToMain();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mFragments.put(100, new MySuccessPrevFragment());
		mFragments.put(101, new CommonDoneFragment());
		// initFragmentContainer() runs after 100 and 101 are registered, so a subclass can add
		// entries or replace them.
		initFragmentContainer();
		List<AdUnit> units = new ArrayList<>();
		units.add(new AdUnit("facebook", "NOTY_CLN", "YOUR_FACEBOOK_PLACEMENT_ID"));
		// Ads are preloaded only when not launched with first_junk_scan and nothing is cached yet
		// for these units.
		if (!getIntent().getBooleanExtra("first_junk_scan",false))
		{
			if (!AdCache.instance.hasCachedSource(units)) {
				AdContainer adSource = new AdRequestSession();
				adSource.buildSourceList(units);
				adSource.refill();
			}
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		AssetDatabaseOpener databaseOpener = AssetDatabaseOpener.instance;
		if (databaseOpener != null) {
			// Closes every non-null database held by the shared opener, then empties its map.
			for (SQLiteDatabase database : databaseOpener.databases.values()) {
				if (database != null) {
					database.close();
				}
			}
			databaseOpener.databases.clear();
		}
		System.gc();
		System.runFinalization();
	}

	@Override
	public void onBackPressed()
	{
		if (currentFragmentId == 101) {
			CommonUtils.logFlurryEvent("DONE VIEW >>>", "BackPressed");
		}
		AbsBaseFragment fragment = mFragments.get(currentFragmentId);
		// A fragment with backBlocked set swallows the press; with no fragment shown back goes
		// through. backPressed is set only when back goes through, and exitToMain reads it.
		if (fragment == null || !fragment.backBlocked)
		{
			backPressed = true;
			super.onBackPressed();
		}
	}
}
