/*
 * Supplies LiveRoomViewModel to ViewModelProvider with the live id, DAO, application, fragment and
 * four video slots, each slot being a TXCloudVideoView plus two ConstraintLayouts. Any other
 * requested class throws IllegalArgumentException.
 */
package com.weldeto.app.android.fragment.liveRoom

import android.app.Application

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tencent.rtmp.ui.TXCloudVideoView
import com.weldeto.app.android.database.LocalDatabaseDao

class LiveRoomViewModelFactory(
    private val liveId: String,
    private val dataSource: LocalDatabaseDao,
    private val application: Application,
    private val fragment: LiveRoomFragment,
    private val view0: TXCloudVideoView,
    private val viewId0: ConstraintLayout,
    private val layout0: ConstraintLayout,
    private val view1: TXCloudVideoView,
    private val viewId1: ConstraintLayout,
    private val layout1: ConstraintLayout,
    private val view2: TXCloudVideoView,
    private val viewId2: ConstraintLayout,
    private val layout2: ConstraintLayout,
    private val view3: TXCloudVideoView,
    private val viewId3: ConstraintLayout,
    private val layout3: ConstraintLayout
    ) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, but the isAssignableFrom test ensures the caller asked for
     * LiveRoomViewModel or one of its supertypes.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LiveRoomViewModel::class.java)) {
            // Arguments must stay in constructor order, slots 0 to 3, each as view, viewId,
            // layout; swapping two ConstraintLayouts would still compile.
            return LiveRoomViewModel(
                liveId,
                dataSource,
                application,
                fragment,
                view0,
                viewId0,
                layout0,
                view1,
                viewId1,
                layout1,
                view2,
                viewId2,
                layout2,
                view3,
                viewId3,
                layout3
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
