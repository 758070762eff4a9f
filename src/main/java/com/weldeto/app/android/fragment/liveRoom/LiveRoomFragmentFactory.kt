/*
 * Builds LiveRoomFragment through newInstance with the live id and owner flag, so recreation keeps
 * them; other class names use FragmentFactory's default creation.
 */
package com.weldeto.app.android.fragment.liveRoom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class LiveRoomFragmentFactory(private val liveId: String, private val isOwner: Boolean) : FragmentFactory(){
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        if (className == LiveRoomFragment::class.java.name) {
            return LiveRoomFragment.newInstance(liveId, isOwner)
        }
        return super.instantiate(classLoader, className)
    }
}
