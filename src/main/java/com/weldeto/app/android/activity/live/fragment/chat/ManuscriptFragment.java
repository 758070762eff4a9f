/*
 * Shows a running transcript in a list fed by a WebSocket. init binds JWebSocketClientService, and
 * when it connects a JWebSocketClient is made for the url from the arguments and connected on a
 * worker thread. Each incoming message is posted to the main thread and passed to setManuscript,
 * which parses it into a ManuscriptBean. It appends the bean, or replaces the last row when the
 * bean carries the same voiceId as the previous one. onDestroyView closes the socket and unbinds
 * the service.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.weldeto.android.newliveroom.bean.ManuscriptBean;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.ManuscriptAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.server.JWebSocketClientService;
import com.weldeto.app.android.server.websocket.JWebSocketClient;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ManuscriptFragment extends BaseFragment {
    @BindView(R.id.manuscript)
    RecyclerView manuscript;

    ManuscriptAdapter manuscriptAdapter;
    List<ManuscriptBean> manuscript_list;

    /**
     * WebSocket address from the arguments; URI.create in onServiceConnected throws if it is
     * missing or malformed.
     */
    private String url;
    /**
     * Last message shown; its voiceId decides whether the next message replaces the last row or
     * adds a new one.
     */
    ManuscriptBean messageBean1 = new ManuscriptBean();

    @Override
     protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        url=bundle.getString("url");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_manuscript;
    }

    @Override
    protected void init() {
        // The connection callback comes later on the main thread, so the adapter set up below
        // already exists when messages start.
        bindService();

        manuscript_list = new ArrayList<>();
        // A view made again (the tab came back) starts an empty list, so nothing is shown yet.
        messageBean1 = new ManuscriptBean();
        manuscriptAdapter = new ManuscriptAdapter(manuscript_list,getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manuscript.setLayoutManager(linearLayoutManager);
        manuscript.setItemAnimator(new MyDefaultItemAnimator());
        manuscript.setAdapter(manuscriptAdapter);
    }

    private void bindService() {
        Intent bindIntent = new Intent(getContext(), JWebSocketClientService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding lasts until
        // onDestroyView.
        getContext().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        // Nulling client while the worker is still connecting makes it see a different value and
        // close its socket itself.
        if (client != null) {
            client.close();
            client = null;
        }
        // Pairs with the bind in init.
        getContext().unbindService(serviceConnection);
        super.onDestroyView();
    }

    Handler mainHandler;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("MainActivity", " url："+url);
            // Main-looper handler, so socket callbacks arriving off the UI thread can still update
            // the list.
            mainHandler = new Handler(Looper.getMainLooper());
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            URI uri = URI.create(url);
            client = new JWebSocketClient(uri) {
                @Override
                public void onMessage(String message) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setManuscript(message);
                        }
                    });
                }
            };
            // Held in a local so the worker can later compare it with the field.
            final JWebSocketClient connecting = client;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Blocks this worker thread until the socket connects.
                        connecting.connectBlocking();
                        // The view went away while connecting, so this socket is closed too.
                        if (client != connecting) {
                            connecting.close();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }
    };

    private JWebSocketClientService jWebSClientService;
    /**
     * volatile so the worker thread sees onDestroyView setting it to null.
     */
    private volatile JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * Runs on the main thread through mainHandler. Example: the last shown voiceId is "v1"; a
     * message with "v1" removes the last row and adds the new one, updating that line in place,
     * while one with "v2" is appended. The first message, with no earlier voiceId, is appended. In
     * each case the list scrolls to the new last row only if it was already at the bottom.
     */
    public synchronized void setManuscript(String message){
        // Drops messages still queued after the view is gone and its binding cleared.
        if (manuscript == null) {
            return;
        }
        Log.e("JWebSClientService",message);
        ManuscriptBean soundMessageData = new Gson().fromJson(message, ManuscriptBean.class);
        if (messageBean1.getVoiceId() != null) {
            if (soundMessageData.getVoiceId().equals(messageBean1.getVoiceId())) {
                if (manuscript.canScrollVertically(1)) {
                    manuscriptAdapter.remove(manuscriptAdapter.getItemCount() - 1);
                    manuscriptAdapter.addData(soundMessageData);
                    manuscriptAdapter.notifyDataSetChanged();
                } else {
                    manuscriptAdapter.remove(manuscriptAdapter.getItemCount() - 1);
                    manuscriptAdapter.addData(soundMessageData);
                    manuscriptAdapter.notifyDataSetChanged();
                    manuscript.smoothScrollToPosition(manuscriptAdapter.getItemCount() - 1);
                }
                messageBean1 = soundMessageData;
            } else {
                if (manuscript.canScrollVertically(1)) {
                    manuscriptAdapter.addData(soundMessageData);
                    manuscriptAdapter.notifyDataSetChanged();
                } else {
                    manuscriptAdapter.addData(soundMessageData);
                    manuscriptAdapter.notifyDataSetChanged();
                    manuscript.smoothScrollToPosition(manuscriptAdapter.getItemCount() - 1);
                }
                messageBean1 = soundMessageData;
            }
        }else {
            if (manuscript.canScrollVertically(1)) {
                manuscriptAdapter.addData(soundMessageData);
                manuscriptAdapter.notifyDataSetChanged();
            } else {
                manuscriptAdapter.addData(soundMessageData);
                manuscriptAdapter.notifyDataSetChanged();
                manuscript.smoothScrollToPosition(manuscriptAdapter.getItemCount() - 1);
            }
            messageBean1 = soundMessageData;
        }
    }
}
