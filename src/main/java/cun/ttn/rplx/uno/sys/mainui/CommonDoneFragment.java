/*
 * Builds the completion screen shown after a tool finishes. onCreate reads a title, a description
 * and a mode number from the arguments, and onCreateView must run after it. onCreateView fills a
 * vertical container in a fixed order: an overlay-permission card, an ad layout, and suggestion
 * cards for the other tools whose checks have not run recently. Tapping a card opens that tool's
 * activity and finishes the host activity. onResume re-checks the overlay permission, and the
 * static getters hand the container, description and root view to the listener classes created
 * here.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import app.adconfig.AdUnitLists;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.battery.BattOptimActivity;
import cun.ttn.rplx.uno.sys.cooler.CleanCPUCoolActivity;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterActivity;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

import app.mainui.actions.DoneSharedElementCallback;
import app.mainui.actions.PaddingLayoutListener;
import app.mainui.actions.FlowWindowClickListener;
import app.mainui.actions.DoneAdCardListener;

import app.common.expandable.model.BoostInfo;
import app.system.AppHelper;

import ads.display.AdContainer;
import ads.display.AdUnit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonDoneFragment extends AbsBaseFragment
{
	/**
	 * Receives children in insertion order: permission card, ad layout, then one row per
	 * suggestion card.
	 */
	public LinearLayout container;
	public String description;
	public String title;
	public View rootView;
	/**
	 * Only assigned when currentAct is 101, so it stays null for every other mode.
	 */
	public Handler countdownHandler;
	/**
	 * Stays 0 when the argument is missing, because getInt falls back to 0.
	 */
	public int currentAct;

	/**
	 * Holds the description view weakly so a pending delayed message does not keep a destroyed
	 * view alive.
	 */
	static class CountdownHandler extends Handler
	{
		/**
		 * Decremented before display, so the first tick shows 44 and the 45th tick, at zero, shows
		 * the finished text instead of a number.
		 */
		public int remainingSeconds = 45;
		public WeakReference<TextView> textRef;

		public CountdownHandler(TextView t) {
			textRef = new WeakReference<>(t);
		}

		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 111)
			{
				TextView textView = textRef.get();
				// If the view has been collected, nothing is reposted and the countdown chain ends
				// silently.
				if (textView != null)
				{
					remainingSeconds--;
					if (remainingSeconds > 0) {
						textView.setText(String.format(textView.getContext().getString(R.string.cpu_cool_done_temperature), remainingSeconds));
						sendEmptyMessageDelayed(111, 1000L);
					} else {
						textView.setText(R.string.cpu_cool_done_all_done);
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_common_done, container, false);
		this.container = (LinearLayout) rootView.findViewById(R.id.common_done_container);
		TextView titleView = (TextView) rootView.findViewById(R.id.common_done_title);
		// A null or empty argument falls back to the default title resource.
		if (title != null && !TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setText(R.string.common_done_before_title);
		}
		TextView describeView = (TextView) rootView.findViewById(R.id.common_done_describe);
		if (description != null && !TextUtils.isEmpty(description)) {
			describeView.setText(description);
		} else {
			describeView.setVisibility(View.GONE);
		}
		// 101 is the done fragment
		if (currentAct == 101)
		{
			countdownHandler = new CountdownHandler(describeView);
			countdownHandler.sendEmptyMessageDelayed(111, 1000L);
		}

		// Inflated without a parent, so it must be added explicitly on the next line. Its
		// draw-over card is visible only while overlay permission is missing.
		View permissionView = this.getLayoutInflater().inflate(R.layout.layout_done_permission,null);
		permissionView.findViewById(R.id.cardview_draw_over).setVisibility(!AppHelper.canDrawOverlays()? View.VISIBLE : View.GONE);
		this.container.addView(permissionView);
		// With a non-null root and no attach flag, inflate attaches the layout and returns the
		// container itself, so the lookup below searches the whole container.
		View adView = getLayoutInflater().inflate(R.layout.layout_guanggao_main,this.container);
		final LinearLayout layout = (LinearLayout) adView.findViewById(R.id.advert_content_wrapper);
		adView.getViewTreeObserver().addOnGlobalLayoutListener(
				new PaddingLayoutListener(this,layout,adView));
		Context applicationContext = getContext().getApplicationContext();
		List<BoostInfo> infos = new ArrayList<>();
		Resources res = applicationContext.getResources();
		// These locals shadow the title and description fields. The loop is bounded by the
		// description array, so the button and title arrays must be at least as long.
		String[] description = res.getStringArray(R.array.common_item_down_description);
		String[] button = res.getStringArray(R.array.common_item_down_button);
		String[] title = res.getStringArray(R.array.common_sports);
		for (int i = 0; i < description.length; i++) {
			BoostInfo info = new BoostInfo();
			info.buttonName = button[i];
			info.describe = description[i];
			info.title = title[i];
			// The position in the resource arrays decides the icon, and the icon later acts as the
			// card's type key: 0 memory, 1 CPU, 2 battery, 3 clean.
			switch (i) {
				case 0:
					info.drawableRes = R.drawable.common_done_rocekt;
					break;
				case 1:
					info.drawableRes = R.drawable.common_done_cpu;
					break;
				case 2:
					info.drawableRes = R.drawable.common_done_battery;
					break;
				case 3:
					info.drawableRes = R.drawable.common_done_clean;
					break;
			}
			infos.add(info);
		}
		List<BoostInfo> result = new ArrayList<>();
		// A card is kept only when its related check has not run recently.
		for (BoostInfo boostInfo : infos) {
			switch (boostInfo.drawableRes) {
				case R.drawable.common_done_battery:
					if (CommonUtils.wasBatteryCheckedRecently()) {
						break;
					}
					result.add(boostInfo);
					break;
				case R.drawable.common_done_clean:
					if (CommonUtils.wasCleanedRecently()) {
						break;
					}
					result.add(boostInfo);
					break;
				case R.drawable.common_done_cpu:
					if (CommonUtils.wasCpuCheckedRecently()) {
						break;
					}
					result.add(boostInfo);
					break;
				// If memory was cleaned recently, the card still shows when the other three are
				// all hidden. With four entries, this keeps at least one card in the list.
				case R.drawable.common_done_rocekt:
					if (!CommonUtils.wasMemoryCleanedRecently()) {
						result.add(boostInfo);
						break;
					}
					// every other card is hidden: still offer the memory card
					if (CommonUtils.wasCpuCheckedRecently() && CommonUtils.wasBatteryCheckedRecently() && CommonUtils.wasCleanedRecently()) {
						result.add(boostInfo);
						// Back-dates the stored memory clean time to 900000 ms before now.
						CommonUtils.setMemoryCleanTime(System.currentTimeMillis() - 900000L);
						break;
					} else {
						break;
					}
				default:
					break;
			}
		}
		infos.clear();
		for (final BoostInfo info : result) {
			if (info != null) {
				// attachToRoot is false, so the row is returned unattached and is added only after
				// its click listener is set.
				View item = getLayoutInflater().inflate(R.layout.item_common_done, this.container, false);
				TextView itemTitle = (TextView) item.findViewById(R.id.common_item_done_name);
				TextView itemDescription = (TextView) item.findViewById(R.id.common_item_done_description);
				TextView itemButton = (TextView) item.findViewById(R.id.common_item_done_button);
				ImageView image = (ImageView) item.findViewById(R.id.common_item_done_image_view);
				itemTitle.setText(info.title);
				itemDescription.setText(info.describe);
				itemButton.setText(info.buttonName);
				image.setImageResource(info.drawableRes);
				item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						Intent intent;
						// Dispatches on the icon resource, matching the filter switch above, to
						// choose the activity to start.
						switch (info.drawableRes) {
							case R.drawable.common_done_battery:
								CommonUtils.logFlurryEvent("DONE VIEW >>>", "BatteryOptimize");
								intent = new Intent(getActivity(), BattOptimActivity.class);
								startActivity(intent);
								break;
							case R.drawable.common_done_clean:
								CommonUtils.logFlurryEvent("DONE VIEW >>>", "RubbishClean");
								intent = new Intent(getActivity(), MyJunkCleanActivity.class);
								startActivity(intent);
								break;
							case R.drawable.common_done_cpu:
								CommonUtils.logFlurryEvent("DONE VIEW >>>", "CPUCool");
								intent = new Intent(getActivity(), CleanCPUCoolActivity.class);
								startActivity(intent);
								break;
							case R.drawable.common_done_rocekt:
								CommonUtils.logFlurryEvent("DONE VIEW >>>", "MemoryFaster");
								intent = new Intent(getActivity(), Memory0FasterActivity.class);
								startActivity(intent);
								break;
							default:
								break;
						}
						// Runs after every tap, including the default case, closing the host
						// activity behind the new one.
						getActivity().finish();
					}
				});
				this.container.addView(item);
			}
		}
		// Ads are placed inside rootView, and DoneAdCardListener receives the container's
		// callbacks for this fragment.
		AdContainer adSource = new AdContainer(rootView,new DoneAdCardListener(this));
		List<AdUnit> units = new ArrayList<>();
		units.add(new AdUnit("facebook", "NOTY_CLN", "YOUR_FACEBOOK_PLACEMENT_ID"));
		units.add(new AdUnit("admob", "NOTY_CLN", "YOUR_ADMOB_AD_UNIT_ID"));
		// The same list is passed along with a third network entry before buildSourceList reads
		// it.
		AdUnitLists.addUnit("mobivista", "NOTY_CLN", "YOUR_MOBVISTA_UNIT_ID", units);
		adSource.buildSourceList(units);
		// autoRefill is turned off before the first refill.
		adSource.autoRefill = false;
		adSource.refill();
		// Supplies the title and description views to the entering shared-element transition.
		setEnterSharedElementCallback(new DoneSharedElementCallback(this,titleView,describeView));

		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Looked up through rootView because the permission card lives inside the container. The
		// null check covers a layout where it is absent.
		View drawer = rootView.findViewById(R.id.cardview_draw_over);
		if (drawer != null) {
			if (!AppHelper.canDrawOverlays()) {
				drawer.setVisibility(View.VISIBLE);
				// The click listener is set again on each resume while permission is still
				// missing.
				drawer.setOnClickListener(new FlowWindowClickListener(this));
			}
			else {
				drawer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void applyWindowBackground() {
		getActivity().getWindow().setBackgroundDrawableResource(R.drawable.common_background);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without arguments, the fields keep their defaults, giving the default title, a hidden
		// description and no countdown.
		if (getArguments() != null)
		{
			title = getArguments().getString("common_done_title");
			description = getArguments().getString("common_done_describe");
			currentAct = getArguments().getInt("common_done_current_act");
		}
	}

	/**
	 * These static accessors let helper listeners reach fields without holding extra references.
	 */
	public static LinearLayout getContainer(CommonDoneFragment fragment)
	{
		return fragment.container;
	}

	public static String getDescription(CommonDoneFragment fragment)
	{
		return fragment.description;
	}

	public static View getRootView(CommonDoneFragment fragment)
	{
		return fragment.rootView;
	}
}
