/*
 * Shows a completion screen: a done mark, a title and a description, revealed through a chain of
 * animations. onCreate reads an optional title and description from the arguments and blocks back.
 * onCreateView fills the texts, using a default title when none is given. onResume scales the done
 * background from 0 to 1.2 with FragmentAnimEndListener attached. scaleDoneBg settles that
 * background back to 1, and animateTitle and animateDescribe fade each text in while sliding it up
 * 40 dp. Each step registers a listener class that receives this fragment and can reach the next
 * step through the static run* and get* helpers.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.mainui.actions.FragmentAnimEndListener;
import app.mainui.actions.FragmentAnimListener;
import app.mainui.actions.FragmentFirstAnimListener;
import app.mainui.actions.ScanAnimListener;
import app.system.DeviceUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.custom.DoneView;

import satine.milk.retina.OApplication;

public class MySuccessPrevFragment extends AbsBaseFragment {

    public DoneView doneView;
    public TextView titleView;
    public View doneBg;
    public TextView describeView;
    public String title;
    public String describe;
    public Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_common_done_before,
                container, false);
        doneView = (DoneView) view.findViewById(R.id.common_done_before_dv);
        // Both colors given to DoneView are white.
        doneView.setColor(OApplication.context.getResources().getColor(R.color.white), OApplication.context.getResources().getColor(R.color.white));
        doneBg = view.findViewById(R.id.common_done_before_done_bg);
        titleView = (TextView) view.findViewById(R.id.common_done_before_tv);
        // A null or empty title falls back to the default string resource. An empty description
        // leaves whatever text the layout already holds.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.common_done_before_title);
        }
        describeView = (TextView) view.findViewById(R.id.common_done_before_describe);
        if (!TextUtils.isEmpty(describe)) {
            describeView.setText(describe);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Scales around the view's centre (0.5 of its own size) from nothing to 120%. setFillAfter
        // keeps the 1.2 scale after the animation ends, until scaleDoneBg replaces it.
        ScaleAnimation doneBgScaleAni = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        doneBgScaleAni.setDuration(300);
        doneBgScaleAni.setFillAfter(true);
        doneBgScaleAni.setAnimationListener(new FragmentAnimEndListener(this));
        doneBg.startAnimation(doneBgScaleAni);
    }



    /**
     * Takes the background from the held 1.2 scale down to 1 over 100 ms, giving an
     * overshoot-then-settle effect.
     */
    public final void scaleDoneBg() {
        ScaleAnimation revertScaleAni = new ScaleAnimation(1.2f, 1, 1.2f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        revertScaleAni.setDuration(100);
        revertScaleAni.setFillAfter(true);
        revertScaleAni.setAnimationListener(new FragmentAnimListener(this));
        doneBg.startAnimation(revertScaleAni);
    }

    public final void animateTitle() {
        // With false, each child keeps its own interpolator. The 400 ms duration set on the whole
        // set applies to both the fade and the slide.
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation alphaAni = new AlphaAnimation(0, 1);
        // Moves the text from dpToPixels(40) pixels below its place up to its place. The ABSOLUTE
        // type means that value is read as pixels, not as a fraction.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, DeviceUtils.dpToPixels(40),
                Animation.ABSOLUTE, 0);
        set.addAnimation(alphaAni);
        set.addAnimation(translateAnimation);
        set.setDuration(400);
        set.setFillAfter(true);
        set.setAnimationListener(new FragmentFirstAnimListener(this));
        titleView.startAnimation(set);
    }

    public final void animateDescribe() {
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation alphaAni = new AlphaAnimation(0, 1);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, DeviceUtils.dpToPixels(40),
                Animation.ABSOLUTE, 0);
        set.addAnimation(alphaAni);
        set.addAnimation(translateAnimation);
        set.setDuration(400);
        set.setFillAfter(true);
        describeView.startAnimation(set);
        set.setAnimationListener(new ScanAnimListener(this));
    }


    @Override
    public void applyWindowBackground() {
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.common_background);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and describe stay null and the defaults in onCreateView apply.
        if (getArguments() != null) {
            arguments = getArguments();
            title = arguments.getString("common_done_before_title");
            describe = arguments.getString("common_done_before_describe");
        }

        // The inherited back-blocking flag is set from creation, and this class never clears it.
        backBlocked = true;
    }

    public static void runScaleDoneBg(MySuccessPrevFragment fragment) {
        fragment.scaleDoneBg();
    }

    public static DoneView getDoneView(MySuccessPrevFragment fragment) {
        return fragment.doneView;
    }

    public static void runAnimateTitle(MySuccessPrevFragment fragment) {
        fragment.animateTitle();
    }

    public static String getDescribe(MySuccessPrevFragment fragment) {
        return fragment.describe;
    }

    public static void runAnimateDescribe(MySuccessPrevFragment fragment) {
        fragment.animateDescribe();
    }

    public static Bundle getArgumentsBundle(MySuccessPrevFragment fragment) {
        return fragment.arguments;
    }

}
