/*
 * Shows the live room's questions in a list fed by the view model's newQuestionList, and opens a
 * bottom input popup to ask or edit a question. Question changes from the group arrive as
 * ImMsgQuestionEvent over EventBus and are applied to the view model's list. startSearch may run
 * before onCreate; it is then held in pendingSearch and run as soon as the view model exists. The
 * input view and its popup are built in onCreateView, so createQuestion and the edit observer need
 * the view to have been created first.
 */
package com.weldeto.app.android.fragment.liveRoom.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.event.ImMsgQuestionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle key under which newInstance stores the creator flag.
 */
private const val IS_CREATOR = "isCreator"

/**
 * 直播间问题页
 * Lists the room's questions; a question is asked or edited in LiveRoomQuestionInputView.
 */
class LiveRoomQuestionFragment : Fragment() {

    /**
     * Scoped to this fragment and created in onCreate; earlier calls must go through
     * pendingSearch.
     */
    private lateinit var viewModel: LiveRoomQuestionViewModel

    private lateinit var inputView: LiveRoomQuestionInputView
    /**
     * Popup that wraps inputView; openInput shows it only when it is not already showing.
     */
    private lateinit var popInput: BasePopupView

    // The live room starts the search right after creating this fragment, before it is attached;
    // the call is kept until the view model exists.
    private var pendingSearch: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LiveRoomQuestionViewModel::class.java)
        // Runs a search queued before onCreate, then clears it so it cannot run a second time.
        pendingSearch?.invoke()
        pendingSearch = null
        // Registration is paired with onDestroy, so events are handled for the fragment's whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 群里的提问变化（其他人新增、编辑、删除问题） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImMsgQuestionEvent) {
        // Any other action value is ignored.
        when (event.action) {
            ImCustomMsgBean.TYPE_QUESTION_ADD -> viewModel.addNewToList(event.data)
            ImCustomMsgBean.TYPE_QUESTION_UPDATE -> viewModel.modifyToList(event.data)
            ImCustomMsgBean.TYPE_QUESTION_DELETE -> viewModel.deleteToList(event.data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.live_room_question_fragment, container, false)
        val list = root.findViewById<RecyclerView>(R.id.question_list)
        val refresh = root.findViewById<SwipeRefreshLayout>(R.id.srl_list)
        // The adapter gets the view model so each row's edit and delete buttons can call into it.
        val adapter = LiveRoomQuestionListAdapter(viewModel)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // 下拉刷新：重新获取全部问题
        refresh.setOnRefreshListener {
            // The spinner is turned off only from the success callback of the reload.
            viewModel.resetSearch(object : SuccessInterface {
                override fun onSuccess() {
                    refresh.isRefreshing = false
                }
            })
        }

        viewModel.newQuestionList.observe(viewLifecycleOwner) {
            // Scrolling happens in the commit callback, after the adapter holds the new list; with
            // 5 questions it scrolls to position 4, and the empty check avoids position -1.
            adapter.submitList(it) {
                if (viewModel.moveToNew && it.isNotEmpty()) {
                    list.scrollToPosition(it.size - 1)
                }
            }
        }

        // 编辑问题
        viewModel.modifyData.observe(viewLifecycleOwner) {
            // Shows the popup, then fills it with the question's id and text so sending updates
            // that question.
            openInput()
            inputView.modifyQuestion(it.id, it.content)
        }

        // createQuestion and the edit observer use inputView, so they need this to have run first.
        inputView = LiveRoomQuestionInputView(requireContext(), viewModel)
        popInput = XPopup.Builder(requireContext())
            .autoOpenSoftInput(true)
            .asCustom(inputView)
        return root
    }

    /** 搜索本直播间的问题；censor 为 true 时可处理所有人的问题 */
    fun startSearch(liveID: String, groupID: String, user: UserInfo, censor: Boolean) {
        val search = { viewModel.startSearch(liveID, groupID, user, censor) }
        // If the view model is not created yet, the call is stored; each early call replaces the
        // previous one, so only the latest runs.
        if (this::viewModel.isInitialized) search() else pendingSearch = search
    }

    /** 以 str 为内容新建问题（例如把一条聊天消息设为问题） */
    fun createQuestion(str: String) {
        // newQuestion drops any edit id, so the text is sent as a new question.
        openInput()
        inputView.newQuestion(str)
    }

    private fun openInput() {
        if (!popInput.isShow) {
            popInput.show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isCreator: Boolean): LiveRoomQuestionFragment {
            return LiveRoomQuestionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CREATOR, isCreator)
                }
            }
        }
    }
}
