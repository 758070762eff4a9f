/*
 * One tab page of the announce popup that loads either announcement templates or the user's own
 * announcements into PopLiveAnnounceAdapter. getData runs at most one load at a time in the
 * fragment's lifecycle scope. Templates arrive in a single call that ends loading. Own
 * announcements are fetched in pages of 20 on each load-more callback until the server's total is
 * reached. resetData cancels any load and starts over from page 1, and every load appends to the
 * shared list and then resubmits it.
 */
package com.weldeto.app.android.fragment.liveRoom.announce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.weldeto.app.android.databinding.FragmentPopLiveAnnounceBinding
import com.weldeto.app.android.network.NetworkApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PopLiveAnnounceFragment(private val type: Type) : Fragment() {

    enum class Type {
        TEMPLATE, MINE
    }

    private lateinit var binding: FragmentPopLiveAnnounceBinding
    private lateinit var adapter: PopLiveAnnounceAdapter

    /**
     * Once false, getData does nothing until resetData sets it back.
     */
    private var hasMore = true
    /**
     * Next page to request; advanced only when a response has code 0.
     */
    private var current = 1
    private val pageSize = 20
    /**
     * Holds every page loaded so far; the same instance is submitted on each load.
     */
    private val list = ArrayList<String>()
    /**
     * Lets getData skip calls while a request runs, and lets resetData cancel it.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopLiveAnnounceBinding.inflate(inflater)
        adapter = PopLiveAnnounceAdapter()

        binding.crvList.run {
            setAdapter(AlphaInAnimationAdapter(this@PopLiveAnnounceFragment.adapter))
        }

        binding.crvList.setLoadMoreListener {
            getData()
        }

        getData()

        return binding.root
    }

    fun resetData() {
        // Cancelling first stops a pending response from appending an old page to the list cleared
        // below.
        loadJob?.cancel()
        hasMore = true
        current = 1
        list.clear()
        getData()
    }

    private fun getData() {
        if (!hasMore || loadJob?.isActive == true) return
        loadJob = lifecycleScope.launch {
            try {
                // Templates arrive as one complete list; own announcements are paged.
                if (type == Type.TEMPLATE) {
                    val vo = NetworkApi.common.getLiveAnnounceTemplate()
                    if (vo.code == 0) {
                        list.addAll(vo.data!!)
                        hasMore = false
                    }
                } else {
                    val vo = NetworkApi.common.getLiveAnnounceMine(current, pageSize)
                    if (vo.code == 0) {
                        current++
                        vo.data?.let {
                            list.addAll(it.items)
                            // E.g. total 45: the list grows 20, 40, 45, so hasMore is true, true,
                            // then false.
                            hasMore = it.total > list.size
                        }
                    }
                }
                binding.crvList.loadMoreFinish(list.isEmpty(), hasMore)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after success or failure; the list instance never changes, so
            // notifyDataSetChanged is what redraws the rows.
            adapter.submitList(list)
            adapter.notifyDataSetChanged()
        }
    }

}
