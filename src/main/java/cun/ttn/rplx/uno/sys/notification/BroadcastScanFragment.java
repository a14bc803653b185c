/*
 * Plays an intro animation in which four card images rise by different multiples of 48 dp while
 * narrowing, then fades in a summary card whose title shows a highlighted 15. An
 * AnimatorEndListener built with this fragment is attached to the whole sequence, and clicks on
 * the action button go to a NotificationSwitchClickListener. Each resume with the notification
 * listener permission granted posts a BroadcastScanStartTask. The static getters expose the
 * inherited listener field.
 */
package cun.ttn.rplx.uno.sys.notification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import app.mainui.actions.ResultCallback;
import app.notification.actions.AnimatorEndListener;
import app.notification.actions.BroadcastScanStartTask;
import app.notification.actions.NotificationSwitchClickListener;

import java.util.Locale;

public class BroadcastScanFragment extends AbsBaseFragment {

    // 背景
    public ImageView cardTwoView;
    public ImageView cardThreeView;
    public ImageView cardFourView;
    public ImageView cardFiveView;

    // 清理文本
    public TextView titleView;

    // 总结图标
    public FrameLayout summaryCard;

    public View actionButton;

    public AnimatorSet animatorSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadcast_scan, container, false);

        // 背景
        cardTwoView = (ImageView) view.findViewById(R.id.nc_intro_iv_card_two);
        cardThreeView = (ImageView) view.findViewById(R.id.nc_intro_iv_card_three);
        cardFourView = (ImageView) view.findViewById(R.id.nc_intro_iv_card_four);
        cardFiveView = (ImageView) view.findViewById(R.id.nc_intro_iv_card_five);
        ImageView cardOneView = (ImageView) view.findViewById(R.id.nc_intro_iv_card_one);

        // 总结图标
        summaryCard = (FrameLayout) view.findViewById(R.id.nc_intro_sum_card);

        // 清理文本
        titleView = (TextView) view.findViewById(R.id.nc_intro_sum_title);

        actionButton = view.findViewById(R.id.broadcast_scan_button);

        // The number is wrapped in a font tag so that Html.fromHtml colors it apart from the rest
        // of the title.
        titleView.setText(Html.fromHtml(String.format(Locale.US, getString(R.string.broadcast_scan_tell), "<font color='#FC4366'>15</font>")));

        // Negative so that translationY moves the cards up; at density 2.0 dpToPx returns 96, so
        // distance is -96 px.
        int distance = -dpToPx(getContext(), 48);

        // Starts invisible so that it appears only through the fade run by animator5.
        summaryCard.setAlpha(0);

        // cardFiveView travels furthest, 4 × distance (-384 px at density 2.0); the sets built
        // below use 3, 2 and 1 times distance.
        ObjectAnimator animator00 = ObjectAnimator.ofFloat(cardFiveView, "translationY", 0, 4 * distance);
        ObjectAnimator animator01 = ObjectAnimator.ofFloat(cardFiveView, "scaleX", 1.0f, 0.9f);

        AnimatorSet animatorSet0 = new AnimatorSet();
        animatorSet0.playTogether(animator00, animator01);
        animatorSet0.setInterpolator(new AccelerateDecelerateInterpolator());
        // A duration set on an AnimatorSet overrides its children's durations, so both animators
        // run 600 ms; the later sets take 1000, 1400 and 1800 ms, so the card with the shortest
        // trip is the slowest.
        animatorSet0.setDuration(600);

        ObjectAnimator animator10 = ObjectAnimator.ofFloat(cardFourView, "translationY", 0, 3 * distance);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(cardFourView, "scaleX", 1.0f, 0.9f);

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(animator10, animator11);
        animatorSet1.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet1.setDuration(1000);

        ObjectAnimator animator20 = ObjectAnimator.ofFloat(cardThreeView, "translationY", 0, 2 * distance);
        ObjectAnimator animator21 = ObjectAnimator.ofFloat(cardThreeView, "scaleX", 1.0f, 0.9f);

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(animator20, animator21);
        animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet2.setDuration(1400);

        ObjectAnimator animator30 = ObjectAnimator.ofFloat(cardTwoView, "translationY", 0, 1 * distance);
        ObjectAnimator animator31 = ObjectAnimator.ofFloat(cardTwoView, "scaleX", 1.0f, 0.9f);
        ObjectAnimator animator32 = ObjectAnimator.ofFloat(cardTwoView, "alpha", 1.0f, 1.0f);

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(animator30, animator31, animator32);
        animatorSet3.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet3.setDuration(1800);

        AnimatorSet animatorSet4 = new AnimatorSet();
        // All four card sets start together, so this set ends when the 1800 ms set ends.
        animatorSet4.playTogether(animatorSet0, animatorSet1, animatorSet2, animatorSet3);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(summaryCard, "alpha", 0, 1.0f);
        animator5.setDuration(300);
        // Because it plays after animatorSet4, the fade starts about 1900 ms in and ends near 2200
        // ms.
        animator5.setStartDelay(100);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSet4, animator5);

        // Attached to the outer sequence, so it hears the end only once, after the fade-in.
        animatorSet.addListener(new AnimatorEndListener(this));
        animatorSet.start();

        actionButton.setOnClickListener(new NotificationSwitchClickListener(this));

        return view;
    }

    @Override
    public void applyWindowBackground() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a permission granted while the fragment was paused is acted
        // on when it returns.
        if (CommonUtils.isNotificationListenerEnabled()) {
            // onResume runs on the main thread, so this Handler posts there; the task runs after
            // the current callback finishes.
            new Handler().post(new BroadcastScanStartTask(this));
        }
    }

    public static ResultCallback getResultCallback(BroadcastScanFragment fragment) {
        return fragment.listener;
    }

    public static ResultCallback fetchResultCallback(BroadcastScanFragment fragment) {
        return fragment.listener;
    }

    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 1.75 is 17.5, which becomes 18.
        return (int) (dp * scale + 0.5f);
    }
}
