/*
 * Shows a paged, pull-to-refresh list of comment entries held by MessageCommentViewModel.
 * onCreateView obtains the view model and binding, wires up the list in initList, then asks the
 * view model to load the first page. Scrolling to the bottom asks for the next page. The view
 * model's loading flag drives the refresh spinner, and its list drives the adapter and the switch
 * between the list and the empty placeholder.
 */
package com.weldeto.app.android.fragment.message

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.databinding.MessageCommentFragmentBinding
import com.weldeto.app.android.fragment.message.view.MessageCommentAdapter
import com.weldeto.app.android.ui.recyclerView.FullWidthLinearLayoutManager
import com.weldeto.app.android.util.RecyclerViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageCommentFragment : Fragment() {

    companion object

    private lateinit var binding: MessageCommentFragmentBinding

    internal lateinit var viewModel: MessageCommentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(MessageCommentViewModel::class.java)
        binding = MessageCommentFragmentBinding.inflate(inflater, container, false)

        initList()
        viewModel.initList()
        return binding.root


    }


    private fun initList() {
        val adapter = MessageCommentAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = FullWidthLinearLayoutManager(requireContext())
        binding.swipeList.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
        // A pull clears the adapter straight away, then the view model resets its page, list and
        // more-pages flag and reloads from page 1.
        binding.swipeList.setOnRefreshListener {
            CoroutineScope(Dispatchers.Main).launch {
                adapter.submitList(arrayListOf())
                viewModel.initList()
            }
        }
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This can fire on every scroll event at the bottom; getNextList ignores calls
                // while a load is running or when no pages remain, so only one request is made at
                // a time.
                if (RecyclerViewUtil.isAtBottom(recyclerView)) {
                    viewModel.getNextList()
                }
            }
        })

        // The spinner follows the view model's loading flag, so it also shows while later pages
        // load, not only after a pull.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeList.isRefreshing = it
        }

        viewModel.dataList.observe(viewLifecycleOwner) {
            // An empty list, which includes the reset at the start of a refresh, hides the list
            // and shows clNone; INVISIBLE keeps the space both views take in the layout.
            if (it.size > 0) {
                binding.swipeList.visibility = View.VISIBLE
                binding.clNone.visibility = View.INVISIBLE
            } else {
                binding.swipeList.visibility = View.INVISIBLE
                binding.clNone.visibility = View.VISIBLE
            }
            adapter.submitList(it)
        }
    }
}
