/*
 * Keeps a list of translation segments and shows them in a list. Text frames from the websocket
 * are parsed into beans and timed against the live start. Each bean gets its speaker from the
 * communication list, then is merged into msgList by segmentId. freshData snapshots msgList under
 * its lock and submits the copy to the adapter on the main thread. Bus events for the
 * communication list and calls to updateLiveStart rewrite every stored segment and refresh the
 * list the same way.
 */
package com.weldeto.app.android.fragment.liveRoom.translate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.BusUtils
import com.koushikdutta.async.callback.DataCallback
import com.koushikdutta.async.future.Future
import com.koushikdutta.async.http.AsyncHttpClient
import com.koushikdutta.async.http.WebSocket
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.weldeto.app.android.bean.liveRoom.LiveRoomTranslateBean
import com.weldeto.app.android.databinding.LiveTranslateFragmentBinding
import com.weldeto.app.android.vo.UserVo
import java.io.StringReader
import timber.log.Timber

/**
 * Shows live translation segments streamed over a websocket. The connection starts when the
 * fragment object is constructed with its url, before its view exists; the url and the live start
 * are kept in its arguments, so a fragment the system restores connects again when it is created.
 */
class LiveTranslateFragment() : Fragment() {

    constructor(socketUrl: String, liveStart: Long) : this() {
        arguments = Bundle().apply {
            putString("socketUrl", socketUrl)
            putLong("liveStart", liveStart)
        }
        // Set directly as well, since onCreate has not run yet and frames may arrive before it.
        this.liveStart = liveStart
        // Reading the lazy property starts the connection; it reads the url from arguments, so it
        // must come after they are set.
        webSocket
    }

    /**
     * Shared between the socket thread and the main thread; every access locks on the list itself.
     */
    private val msgList = mutableListOf<LiveRoomTranslateBean>()

    /**
     * Replaced as a whole by updateCommunications, never changed in place.
     */
    private var communicationList: List<UserVo> = listOf()

    private var liveStart: Long = 0

    private val webSocket: Future<WebSocket> by lazy {
        AsyncHttpClient.getDefaultInstance()
        .websocket(requireArguments().getString("socketUrl"), "live-translate-protocol", AsyncHttpClient.WebSocketConnectCallback { ex, webSocket ->
            if (ex != null) {
                // A failed connection is only logged; the lazy future stays as it is and nothing
                // reconnects.
                ex.printStackTrace()
                return@WebSocketConnectCallback
            }

            webSocket.send("a string")
            webSocket.send(ByteArray(10))

            webSocket.stringCallback = WebSocket.StringCallback {
                Timber.d("webSocket get str: %s", it)
                val ktx = Klaxon()
                val bean = try {
                    // Malformed text or a top-level value that is not a JSON object throws, and
                    // the catch turns it into null.
                    val jsonObject = ktx.parser(LiveRoomTranslateBean::class).parse(StringReader(it)) as JsonObject
                    ktx.fromJsonObject(jsonObject, LiveRoomTranslateBean::class.java, LiveRoomTranslateBean::class) as LiveRoomTranslateBean?
                } catch (e: Exception) {
                    Timber.w(e, "webSocket frame not parsed")
                    null
                }

                bean ?: return@StringCallback

                // `this` inside the callback is the fragment, so the live start current at arrival
                // is used.
                bean.setFromLiveStart(this.liveStart)

                bean.convertSpeaker(communicationList)

                synchronized(msgList) {
                    // A new id is appended; a known id only gets its text replaced, keeping the
                    // stored speaker and time. Frames "Hel" then "Hello" for id 7 leave one entry
                    // reading "Hello".
                    msgList.find { it.segmentId == bean.segmentId }.let { find ->
                        if (find == null) {
                            msgList.add(bean)
                        } else {
                            find.segmentText = bean.segmentText
                        }
                    }
                }

                freshData()
            }

            // Binary frames are logged and their buffer recycled; the bytes are not read.
            webSocket.dataCallback = DataCallback { _, bb ->
                Timber.d("webSocket get byte")
                bb.recycle()
            }
        })
    }

    private lateinit var binding: LiveTranslateFragmentBinding

    /**
     * Created with the fragment, so it outlives a recreated view and its list.
     */
    private val adapter = LiveTranslateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restored fragment this is the only place liveStart is set before the connection
        // starts.
        liveStart = requireArguments().getLong("liveStart")
        webSocket
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveTranslateFragmentBinding.inflate(inflater, container, false)

        binding.crvList.setAdapter(AlphaInAnimationAdapter(adapter))
        // Shows segments received before the view existed.
        freshData()
        // Registered only while the view exists; the event is sticky, so the last posted
        // communication list arrives on registration.
        BusUtils.register(this)

        return binding.root
    }

    override fun onDestroyView() {
        BusUtils.unregister(this)
        super.onDestroyView()
    }

    @BusUtils.Bus(tag = "LiveCommunicationChange", sticky = true)
    fun updateCommunications(users: List<UserVo>) {
        // Copies the list, so later changes by the poster do not reach this fragment.
        communicationList = users.toList()

        synchronized(msgList) {
            msgList.forEach {
                it.convertSpeaker(communicationList)
            }
        }

        freshData()
    }

    fun updateLiveStart(start: Long) {
        liveStart = start
        // Stored in arguments too, so a restored fragment times its segments from the new start.
        requireArguments().putLong("liveStart", start)

        synchronized(msgList) {
            msgList.forEach {
                it.setFromLiveStart(liveStart)
            }
        }

        freshData()
    }

    // The socket's callbacks run on its own thread: the list is shown on the main thread, from a
    // copy of each segment, so an updated text differs from the shown one.
    private fun freshData() {
        val list = synchronized(msgList) { msgList.map { it.copy() } }
        Handler(Looper.getMainLooper()).post {
            // Frames can arrive before onCreateView; the update is dropped then, and onCreateView
            // submits the list itself.
            if (!this::binding.isInitialized) return@post
            adapter.submitList(list)
            binding.crvList.loadMoreFinish(false, true)
        }
    }
}
