// Stand-in for the banner library com.ms.banner (not served): the members this app calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page. */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
