/*
 * Shows a live room's demo feed and lets the room creator post text, files and reports and delete
 * entries. On creation it reads the live id and owner flag from its arguments and loads the newest
 * page. Pull-to-refresh then prepends older pages. Server changes travel through BusUtils tags:
 * local actions call the server and post "Send" tags, while entries arriving under the "Receive"
 * tags edit dataList. dataList is the one source for the list, and every change ends in
 * refreshList, which submits a copy of it to the adapter.
 */
package com.weldeto.app.android.fragment.liveRoom.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentLiveRoomDemoBinding
import com.weldeto.app.android.fragment.liveRoom.demo.pop.PopDemoFile
import com.weldeto.app.android.fragment.liveRoom.demo.pop.PopDemoInput
import com.weldeto.app.android.fragment.liveRoom.demo.pop.PopLiveDemoShowWordView
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.LiveDemoData
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.vo.live.LiveDemoVo
import com.weldeto.app.android.vo.live.LiveDialogVo
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import kotlinx.coroutines.launch

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val IS_OWNER = "isOwner"
private const val LIVE_ID = "liveId"

class LiveRoomDemoFragment : Fragment() {
    private var isCreator = false

    /**
     * Server-reported entry count, taken from the latest successful reverse page.
     */
    private var total = 0L

    private lateinit var liveId: String

    /**
     * Kept oldest first. Index 0 holds the oldest loaded entry, whose seq is the cursor for
     * fetching older pages.
     */
    private val dataList = mutableListOf<LiveDemoVo>()

    private lateinit var adapter: LiveDemoAdapter

    private lateinit var binding: FragmentLiveRoomDemoBinding

    private lateinit var popFile: PopDemoFile

    private lateinit var popInput: PopDemoInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must be set, as newInstance does. Otherwise liveId is never assigned and
            // the first page request reads it uninitialized.
            liveId = it.getString(LIVE_ID, "")
            isCreator = it.getBoolean(IS_OWNER)
        }
        adapter = LiveDemoAdapter(isCreator)
        initList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveRoomDemoBinding.inflate(inflater,container,false)
        // The pull-to-refresh gesture loads older entries rather than reloading the list.
        binding.crvList.setAdapter(AlphaInAnimationAdapter(adapter))
        binding.crvList.setRefreshListener {
            getReversePage()
        }
        if(isCreator){
            binding.clInput.visibility = View.VISIBLE
            // popInput is assigned just below. The listener only runs on a tap, which comes after
            // that assignment.
            binding.clInputContent.setOnClickListener {
                popInput.showNow()
            }
            popInput = PopDemoInput(requireContext())
            popInput.initInfo(liveId,object : PopDemoInput.Callback{
                override fun postMsg(data: ImCustomMsgBean, callback: SuccessInterface) {
                    sendMsg(data,callback)
                }
            })

            binding.clFile.setOnClickListener {
                popFile.showNow()
            }
            popFile = PopDemoFile(requireContext())
            popFile.initInfo(liveId,object : PopDemoFile.Callback{
                override fun postMsg(data: ImCustomMsgBean, callback: SuccessInterface) {
                    sendMsg(data,callback)
                }
            })
        }
        // Registered once the view exists and unregistered in onDestroy. Bus handlers touch
        // binding, so they depend on onCreateView having run.
        BusUtils.register(this)
        return binding.root
    }

    /**
     * Empties both the adapter and dataList, then loads the newest page with move2End set so the
     * list opens at its end.
     */
    private fun initList(){
        adapter.submitList(mutableListOf())
        dataList.clear()
        getReversePage(true)
    }


    /**
     * Pages forward from the start in pages of 20, using the last item's seq as the next cursor,
     * and stops on any non-zero code.
     */
    private fun getPage(){
        lifecycleScope.launch {
            var cursor:Long? = null
            var it = LiveInfoApi.retrofitService.getDemoPage(liveId,cursor,20)
            // keep fetching forward until a page is empty or everything is loaded
            while (it.code == 0){
                dataList.addAll(it.data!!.items)
                // Example with total 45: pages of 20, 20 and 5 bring dataList to 45, which stops
                // the loop. Entries already in dataList also count toward total.
                if (it.data!!.items.isEmpty() || dataList.size >= it.data!!.total) break
                cursor = it.data!!.items[it.data!!.items.size - 1].seq
                it = LiveInfoApi.retrofitService.getDemoPage(liveId,cursor,20)
            }
            refreshList(true)
        }
    }

    /**
     * A null cursor asks for the newest page. Otherwise it asks for entries before the oldest
     * loaded one. The page is reversed and inserted at index 0, which keeps dataList in
     * oldest-first order.
     */
    private fun getReversePage(move2End:Boolean = false){
        lifecycleScope.launch {
            val cursor:Long? = if(dataList.size > 0){
                dataList[0].seq
            }else{
                null
            }
            val it = LiveInfoApi.retrofitService.getDemoPageReverse(liveId,cursor,20)
            if (it.code == 0){
                dataList.addAll(0,it.data!!.items.reversed())
                total = it.data!!.total
            }
            // Runs even when code is non-zero, so a failed pull still ends the refresh spinner.
            refreshList(move2End)
        }
    }

    /**
     * Only the server call happens here. The entry leaves dataList later, when the
     * "LiveDemoDeleteReceive" handler runs.
     */
    @BusUtils.Bus(tag = "LiveDemoDelete")
    fun deleteDemoSharon(vo:LiveDemoVo){
        lifecycleScope.launch {
            val re = LiveInfoApi.participation.deleteDemo(IdData(vo.id))
            if (re.code == 0){
                BusUtils.post("LiveDemoDeleteSend",vo)
            }
        }
    }

    /**
     * Sends a session report as a file message of type "word" and closes popFile's choosing dialog
     * once the server accepts it. popFile is only created for creators.
     */
    @BusUtils.Bus(tag = "LiveDemoSharon")
    fun sendDemoSharon(vo:LiveDialogVo){
        sendMsg(ImCustomMsgBean(
            messageType = ImCustomMsgBean.TYPE_FILE,
            file = ImCustomMsgBean.FileDTO("", vo.info.name, vo.reportUrl, null, "word")
        ),object : SuccessInterface{
            override fun onSuccess() {
                popFile.dismissSharonDialog()
            }
        })
    }

    /**
     * On success, the server's entry is posted as "LiveDemoAddSend". It is appended to the list
     * only when "LiveDemoAddReceive" delivers it. The callback fires only for code 0.
     */
    private fun sendMsg(data: ImCustomMsgBean,callback: SuccessInterface){
        lifecycleScope.launch {
            val re = LiveInfoApi.participation.addDemo(LiveDemoData(liveId,data))
            if(re.code == 0){
                BusUtils.post("LiveDemoAddSend",re.data!!)
                callback.onSuccess()
            }
        }
    }

    @BusUtils.Bus(tag = "LiveDemoDeleteReceive")
    fun deleteDemo(vo: LiveDemoVo){
        // Removes every entry with that id, and does nothing if none match.
        dataList.removeAll { it.id == vo.id }
        refreshList()
    }

    @BusUtils.Bus(tag = "LiveDemoAddReceive")
    fun addDemo(vo: LiveDemoVo){
        // Appended at the end without a duplicate check, so an entry delivered twice is listed
        // twice.
        dataList.add(vo)
        refreshList(true)
    }

    @BusUtils.Bus(tag = "LiveDemoWord")
    fun openWord(url:String){
        // The popup ignores outside touches, back and drag, and it is destroyed on dismiss, so
        // each open builds a new view. The URL is loaded after show().
        val popWordShow = PopLiveDemoShowWordView(requireContext())
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(popWordShow).show()
        popWordShow.showNow(url)
    }

    @BusUtils.Bus(tag = "LiveDemoMediaStart")
    fun liveDemoMediaStart(){
        binding.ivLoading.visibility = View.VISIBLE
        // Loading indicator driven by the media start and end tags. INVISIBLE on end keeps its
        // layout space.
        binding.ivLoading.load(R.drawable.loading){}
    }
    @BusUtils.Bus(tag = "LiveDemoMediaEnd")
    fun liveDemoMediaEnd(){
        binding.ivLoading.visibility = View.INVISIBLE
    }

    private fun refreshList(move2End:Boolean = false){
        // Read before submitting, because the new list can move the scroll position. Example: a
        // viewer scrolled up to older entries is not jumped to a new entry, but the creator always
        // is.
        val atBottom = binding.crvList.isAtBottom()
        adapter.submitList(dataList.toList()){
            if(move2End && (atBottom || isCreator)){
                // Runs in the commit callback, so itemCount already reflects the new list.
                binding.crvList.moveTo(adapter.itemCount - 1)
            }
        }
        binding.crvList.onRefreshing(false)
        binding.crvList.loadMoreFinish(dataList.isEmpty(), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView.
        BusUtils.unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(_liveId:String,_isOwner: Boolean) =
            LiveRoomDemoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_OWNER,_isOwner)
                    putString(LIVE_ID,_liveId)
                }
            }
    }
}
