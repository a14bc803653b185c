/*
 * Stand-in for com.mlsdev.animatedrv.AnimatedRecyclerView, a UI library that no registry serves: a RecyclerView that
 * lays its rows out in a list; the project only calls RecyclerView's own members on it.
 */
package com.mlsdev.animatedrv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView with a vertical list layout unless one is set.
 */
public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
