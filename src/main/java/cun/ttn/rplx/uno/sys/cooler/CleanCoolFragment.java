/*
 * Plays the CPU-cooling animation: it reads a list of app icons from the arguments, spins the
 * center view and posts a CoolIconsRunnable that runs once the layout has been measured. addIcon
 * puts each icon on a circle around the center view, and the static helpers give that outside code
 * the icon counters, target coordinates, handler, container and animation list, all passing the
 * fragment as an argument. The handler, iconCount and animationSets are the state that this work
 * shares, and onDestroy clears it. openDonePage builds the result bundle and hands it to the
 * inherited listener.
 */
package cun.ttn.rplx.uno.sys.cooler;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import app.cleaner.core.ui.feature.cooler.CoolIconsRunnable;
import app.cleaner.core.ui.feature.cooler.IconLayoutListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class CleanCoolFragment extends AbsBaseFragment {
    public ConstraintLayout mContainer;
    public View rootView;
    public View centerView;
    public Animation rotateAnimation;
    /**
     * Starts as the number of icons and is lowered through decrementIconCount.
     */
    public int iconCount;
    /**
     * Index of the last icon, or -1 when the list is empty.
     */
    public int lastIndex;
    public ArrayList<Drawable> iconList;
    public Handler handler;
    public Random random;
    /**
     * Collects the animation sets that onDestroy cancels; nothing is added here, so outside code
     * fills it through getAnimationSets.
     */
    public ArrayList<AnimationSet> animationSets;
    public int targetX;
    public int targetY;
    public int radius;
    public int iconSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.fragment_cpu_cool_done,container,false);
        centerView=rootView.findViewById(R.id.center);
        // Requires an "iconList" argument holding an ArrayList of Drawable. A missing bundle
        // throws here.
        iconList= (ArrayList<Drawable>) getArguments().getSerializable("iconList");
        // Drawables can't be written into the saved state, so they leave the arguments once read;
        // a screen rebuilt from that state has no icons.
        getArguments().remove("iconList");
        if (iconList == null) {
            iconList = new ArrayList<>();
        }
        iconCount=iconList.size();
        lastIndex=iconCount-1;
        rotateAnimation= AnimationUtils.loadAnimation(getContext(), R.anim.circle_anim_cpu);
        centerView.startAnimation(rotateAnimation);
        mContainer=(ConstraintLayout)rootView.findViewById(R.id.container);
        handler=new Handler();
        random=new Random();
        float density=getResources().getDisplayMetrics().density;
        // Converts 50dp to pixels, rounding to nearest: a density of 2.75 gives 137.5 + 0.5 = 138
        // px.
        iconSize=(int)(density*50+0.5);
        // The circle radius is half the screen height, so each icon is placed about that far from
        // the center view.
        radius=getResources().getDisplayMetrics().heightPixels/2;
        animationSets=new ArrayList<>();
        // Posting to the view runs the runnable after the current layout pass, once the center
        // view has been given a size and position.
        centerView.post(new CoolIconsRunnable(this));
        backBlocked=true;
        return rootView;
    }

    public static void animateBackground(CleanCoolFragment fragment) {
        // Animates the window's decor view from an orange to a blue background over 1.6 seconds.
        // ArgbEvaluator blends each color channel separately; plain int steps would carry bits
        // between channels and flash unrelated colors.
        ObjectAnimator colorAnimator=ObjectAnimator.ofInt(fragment.getActivity().getWindow().getDecorView(),
                "backgroundColor",0xFFFFB265,0xFF2F8BFF);
        colorAnimator.setDuration(1600);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.start();
    }

    public final void openDonePage() {
        Bundle bundle=new Bundle();
        bundle.putString("common_done_before_title",getString(R.string.cpu_cool_before_done_title));
        DecimalFormat decimalFormat=new DecimalFormat("#.0");
        // Gives a random drop in [2.5, 7.5). With "#.0" a value of 4.36 is shown as "4.4".
        double temperature=5*Math.random()+2.5;
        bundle.putString("common_done_before_describe",String.format(getString(R.string.cpu_cool_before_done),decimalFormat.format(temperature)));
        // The same formatted number is used in both texts, so the "before" text and the title
        // always agree; the title gets a leading minus sign.
        bundle.putString("common_done_title","-"+String.format(getString(R.string.cpu_cool_done),decimalFormat.format(temperature)));
        bundle.putString("common_done_describe",String.format(getString(R.string.cpu_cool_done_temperature),45));
        bundle.putInt("common_done_current_act", 101);
        listener.onResultReady(bundle,100,null);
    }

    // Places the icon at a random angle on a circle around the center view
    public static void addIcon(CleanCoolFragment fragment, Drawable icon){
        int rotate=fragment.random.nextInt(360);
        ImageView iconImg=new ImageView(fragment.getActivity());
        iconImg.setImageDrawable(icon);
        // Each icon is a square, iconSize pixels wide and high.
        ConstraintLayout.LayoutParams params=new ConstraintLayout.LayoutParams(fragment.iconSize,fragment.iconSize);
        params.circleConstraint=R.id.center;
        params.circleAngle=rotate;
        params.circleRadius=fragment.radius;
        iconImg.setLayoutParams(params);
        // Stays hidden when first added; IconLayoutListener receives the view once it has been
        // laid out.
        iconImg.setVisibility(View.INVISIBLE);
        fragment.mContainer.addView(iconImg);
        iconImg.getViewTreeObserver().addOnGlobalLayoutListener(new IconLayoutListener(fragment, iconImg));
    }

    public static int getTargetX(CleanCoolFragment fragment) {
        return fragment.targetX;
    }

    public static int setTargetX(CleanCoolFragment fragment, int targetX) {
        fragment.targetX = targetX;
        return targetX;
    }

    public static int setTargetY(CleanCoolFragment fragment, int targetY) {
        fragment.targetY = targetY;
        return targetY;
    }

    public static View getCenterView(CleanCoolFragment fragment) {
        return fragment.centerView;
    }

    public static ArrayList getAnimationSets(CleanCoolFragment fragment) {
        return fragment.animationSets;
    }

    public static void showDonePage(CleanCoolFragment fragment) {
        fragment.openDonePage();
    }

    public static int getTargetY(CleanCoolFragment fragment) {
        return fragment.targetY;
    }

    public static int getIconCount(CleanCoolFragment fragment) {
        return fragment.iconCount;
    }

    public static int decrementIconCount(CleanCoolFragment fragment) {
        // Returns the count before it is lowered: with 3 icons it returns 3 and leaves 2.
        return fragment.iconCount--;
    }

    public static ArrayList getIconList(CleanCoolFragment fragment) {
        return fragment.iconList;
    }

    public static Handler getHandler(CleanCoolFragment fragment) {
        return fragment.handler;
    }

    public static int getLastIndex(CleanCoolFragment fragment) {
        return fragment.lastIndex;
    }

    public static ConstraintLayout getContainer(CleanCoolFragment fragment) {
        return fragment.mContainer;
    }

    @Override
    public void applyWindowBackground() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every icon animation so none keeps running after the fragment is destroyed, and
        // drops the icons still waiting to be added.
        handler.removeCallbacksAndMessages(null);
        // The loop would also do nothing on an empty list.
        if(!animationSets.isEmpty()){
            for (AnimationSet animationSet : animationSets) {
                animationSet.cancel();
            }
        }
    }
}
