/*
 * Stand-in for the Mintegral SDK's shuffle app-wall fragment (com.mintegral.msdk.appwall.ShuffleFragment); only the
 * members the project calls.
 */
package com.mintegral.msdk.appwall;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.mintegral.msdk.base.fragment.BaseFragment;

/**
 * App wall that shows one offer at a time for an ad unit: its icon and image with their views, and the button that
 * asks for another offer. {@link #a(ShuffleFragment)} counts the offers asked for; the refresh button works again
 * once the next offer's icon has come.
 */
public class ShuffleFragment extends BaseFragment {
    public String unitId;
    public int requests;
    public Bitmap icon;
    public Bitmap image;
    public ImageView iconView;
    public ImageView imageView;
    public View refreshView;

    public ShuffleFragment(String unitId) {
        this.unitId = unitId;
    }

    public static void a(ShuffleFragment fragment) {
        fragment.requests++;
    }

    public static void a(ShuffleFragment fragment, Bitmap icon) {
        fragment.icon = icon;
        if (fragment.refreshView != null) {
            fragment.refreshView.setClickable(true);
        }
    }

    public static void b(ShuffleFragment fragment, Bitmap image) {
        fragment.image = image;
    }

    public static ImageView b(ShuffleFragment fragment) {
        return fragment.iconView;
    }

    public static Bitmap c(ShuffleFragment fragment) {
        return fragment.icon;
    }

    public static ImageView d(ShuffleFragment fragment) {
        return fragment.imageView;
    }

    public static Bitmap e(ShuffleFragment fragment) {
        return fragment.image;
    }

    public static View f(ShuffleFragment fragment) {
        return fragment.refreshView;
    }
}
