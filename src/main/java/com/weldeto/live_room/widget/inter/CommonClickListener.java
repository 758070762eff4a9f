/*
 * Single-method callback interface that hands a clicked Android View to its implementer.
 */
package com.weldeto.live_room.widget.inter;

import android.view.View;

public interface CommonClickListener {
    void onClick(View view);
}
