package com.weldeto.android.newliveroom.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The default RecyclerView item animator without the change (cross-fade) animation, so a row
 * updated by notifyItemChanged or notifyDataSetChanged does not flicker. Adds, removes and moves
 * still animate.
 */
public class MyDefaultItemAnimator extends DefaultItemAnimator {

    public MyDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
