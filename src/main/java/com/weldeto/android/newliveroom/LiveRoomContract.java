/*
 * Declares the paired View and Presenter interfaces for the live room screen. The Presenter takes
 * actions as server requests and reports each outcome back through View callbacks. Most View
 * methods receive one Presenter request's result, such as getRoomInfoSuccess for getRoomInfo or
 * setAudienceList for getOnlineList. The View also offers loading and close-room dialog toggles
 * plus showToastMsg, which the presenter places around requests and uses for error text.
 */
package com.weldeto.android.newliveroom;

import com.weldeto.android.newliveroom.base.BasePresenter;
import com.weldeto.android.newliveroom.base.BaseView;
import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.PushUrl;
import com.weldeto.android.newliveroom.bean.RoomInfo;

import java.util.List;

/**
 * Feature: 直播间View和Presenter
 */

public class LiveRoomContract {

    public interface View extends BaseView {
        void getPushUrlSuccess(PushUrl pushUrl);             //创建直播间成功
        /**
         * Receives the pull URL string produced by the pull request.
         */
        void getPullUrlSuccess(String result);
        void getRoomInfoSuccess(RoomInfo roomInfo);          //直播间信息
        void setAudienceList(List<AudienceInfo> audienceInfo);  //在线用户
        void finishRefresh();                               //关闭刷新加载
        void getPersonUrlSuccess(PushUrl pushUrl);          //joinRoom返回
        /**
         * Receives one page of history produced by sharonChatHistory.
         */
        void setChatMessage(List<ChatNewMessage> chatMessages);
        void refreshAdapter();                              //刷新adapter
        void addQuestionsSuccess(AddQuestionInfo result);   //添加疑问成功
        void getQiniuToken(String token);                    //获取七牛上传token
        void getSharonPoster(String result);                    //获取海报地址
        void delNotice();                    //删除公告
        void showCloseRoomDialog();
        void hideCloseRoomDialog();
        void showLoadingDialog();
        void hideLoadingDialog();
        void endLiveSuccess();
        void exitRoomSuccess();
        void startRecordSuccess();
        void stopRecordSuccess();
        void showToastMsg(String msg);
        /**
         * Takes no arguments because login has already saved the credentials through UserInfoUtil
         * before this fires.
         */
        void getUserSigSuccess();

    }

    public interface Presenter extends BasePresenter<View> {
        void getRoomInfo(String sharonId);                  //获取直播间信息
        void login();                                       //login
        void startLive(String sharonId);                    //创建直播间
        /**
         * seq is a boxed Integer, so it may be null; seq and limit are passed on to the message
         * list request, and needLoading only decides whether a loading indicator is shown first.
         */
        void sharonChatHistory                              //直播间聊天历史
                (
                        boolean needLoading,
                        String roomId,
                        Integer seq,
                        int limit,
                        int loadType
                );
        void getOnlineList(String roomId);                  //在线用户
        /**
         * last is forwarded unchanged to the talk-toggle request; success only triggers
         * refreshAdapter.
         */
        void forbidden(String roomId, String room, String userId, int last);      //禁言
        void getPersonalUrl(String roomId, String userId);    //join
        void addUser(String roomId, String userId);           //添加分享员
        void deleteUser(String roomId, String userId);        //删除分享员
        void pull(String roomId);
        /**
         * Registers the current user as audience; no View callback reports the result.
         */
        void enter(String roomId);
        void deleteNotice(String sharonid);     //删除公告
        void addQuestions(String sharonId, String content);     //添加疑问
        void endLive(String roomId);
        void exitRoom(String roomId);
        void startRecord(String roomId, String userId);
        void stopRecord(String roomId, String userId);
        void getQiniuToken();
        //获取海报链接
        void getSharonPoster(String sharonId, String userHeader);
    }
}
