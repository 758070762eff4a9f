/*
 * Implements the live room presenter by turning each action into one HttpRequests call that
 * carries the token from UserInfoUtil. The reply's retcode is then mapped onto View methods.
 * attachView must run first, because every callback uses the view field without a null check. A
 * retcode of 0 means success, and the payload's data field is handed to the View. Other codes log
 * and, in many methods, show retmsg as a toast. Many requests open the loading dialog before
 * sending and close it in the callback; endLive uses the close-room dialog instead.
 */
package com.weldeto.android.newliveroom;

import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.liteav.basic.log.TXCLog;
import com.weldeto.android.newliveroom.bean.LoginInfo;
import com.weldeto.android.newliveroom.network.HttpRequests;
import com.weldeto.android.newliveroom.network.HttpResponse;
import com.weldeto.android.newliveroom.util.UserInfoUtil;

/**
 * Feature: 直播间业务实现
 */

public class LiveRoomPresenter implements LiveRoomContract.Presenter {

    /**
     * Tag for android.util.Log output; the TXCLog calls below pass their own per-method tags.
     */
    private static final String TAG = "LiveRoomPresenter";

    /**
     * Set only by attachView and null until then; callbacks read it when they fire, not when the
     * request was sent.
     */
    LiveRoomContract.View view;

    /**
     * Must be called before any request. Because callbacks read the field on arrival, replacing
     * the view also redirects replies that are still pending.
     */
    @Override
    public void attachView(LiveRoomContract.View view) {
        this.view = view;
    }

    /**
     * The parameter is sent as the room id. The dialog is hidden in both branches, so it never
     * stays open after a reply.
     */
    @Override
    public void getRoomInfo(String roomId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().getRoomInfo(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse.RoomInfoResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.RoomInfoResponse data) {
                if (retcode == 0) {
                    // On retcode 0 the code assumes data is non-null and dereferences it directly.
                    Log.d(TAG, "getRoomInfo success: " + data.data);
                    view.hideLoadingDialog();
                    view.getRoomInfoSuccess(data.data);
                } else {
                    Log.i(TAG, "getRoomInfo error: " + retmsg);
                    view.hideLoadingDialog();
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Exchanges the stored token for IM credentials by copying seven response fields into a new
     * LoginInfo and saving it, then signals getUserSigSuccess.
     */
    @Override
    public void login() {
        view.showLoadingDialog();
        HttpRequests.getInstance().login(UserInfoUtil.getToken(), new HttpRequests.OnResponseCallback<HttpResponse.LoginResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.LoginResponse data) {
                if (retcode == 0) {
                    view.hideLoadingDialog();
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.setUserId(data.data.userId);
                    loginInfo.setSdkAppId(data.data.sdkAppId);
                    loginInfo.setTimestamp(data.data.timestamp);
                    loginInfo.setUserImageUrl(data.data.userImageUrl);
                    loginInfo.setUserName(data.data.userName);
                    loginInfo.setUserSig(data.data.userSig);
                    loginInfo.setImSignature(data.data.imSignature);
                    // Saved before the View is notified, so the credentials are already stored
                    // when getUserSigSuccess runs.
                    UserInfoUtil.setUserInfo(loginInfo);
                    view.getUserSigSuccess();
                } else {
                    Log.i(TAG, "login error: " + retmsg);
                    view.hideLoadingDialog();
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Requests a push URL for the room; the PushUrl payload goes to getPushUrlSuccess.
     */
    @Override
    public void startLive(String roomId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().startLive(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse.PushUrlData>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.PushUrlData data) {
                // Closed before the branch, so both outcomes dismiss the dialog.
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.getPushUrlSuccess(data.data);
                } else {
                    Log.i(TAG, "startLive error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * needLoading decides only whether showLoading is called before sending. The reply always
     * calls hideLoadingDialog, and on success the list in data.data goes to setChatMessage.
     */
    @Override
    public void sharonChatHistory(boolean needLoading, String roomId, Integer seq, int limit, int loadType) {
        if (needLoading) {
            view.showLoading();
        }
        // seq and limit are forwarded exactly as given; seq may be null because it is a boxed
        // Integer.
        HttpRequests.getInstance().getChatMessageList(UserInfoUtil.getToken(), roomId, seq, limit, new HttpRequests.OnResponseCallback<HttpResponse.ChatMessageList>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.ChatMessageList data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.setChatMessage(data.data);
                } else {
                    Log.i(TAG, "sharonChatHistory error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Fetches the online audience for the room and hands the list to setAudienceList, or shows
     * retmsg on failure.
     */
    @Override
    public void getOnlineList(String roomId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().getAudienceList(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse.AudienceList>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.AudienceList data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.setAudienceList(data.data);
                } else {
                    Log.i(TAG, "getOnlineList error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Sends the talk-toggle request with last passed through unchanged. The response body is not
     * read; success only tells the View to refresh its adapter.
     */
    @Override
    public void forbidden(String roomId, String room, String userId, int last) {
        view.showLoadingDialog();
        HttpRequests.getInstance().enableTalk(UserInfoUtil.getToken(), roomId, room, userId, last, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.refreshAdapter();
                } else {
                    Log.i(TAG, "forbidden error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Requests the pull URL for the room; the string in data.data goes to getPullUrlSuccess.
     */
    @Override
    public void pull(String roomId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().getPullUrl(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse.PullUrl>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.PullUrl data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.getPullUrlSuccess(data.data);
                } else {
                    Log.i(TAG, "pull error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Registers the caller as audience without opening a dialog. Both outcomes are only logged, so
     * the user sees nothing either way.
     */
    @Override
    public void enter(String roomId) {
        HttpRequests.getInstance().addAudience(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                // Runs on every reply, closing any loading dialog that happens to be open.
                view.hideLoadingDialog();
                if (retcode == 0) {
                    Log.i(TAG, "enter success");
                } else {
                    Log.i(TAG, "pull error: " + retmsg);
                }
            }
        });
    }

    /**
     * Requests a personal push URL for userId in the room; the result goes to getPersonUrlSuccess.
     */
    @Override
    public void getPersonalUrl(String roomId, String userId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().getPersonPushUrl(UserInfoUtil.getToken(), roomId, userId, new HttpRequests.OnResponseCallback<HttpResponse.PushUrlData>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.PushUrlData data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.hideLoadingDialog();
                    view.getPersonUrlSuccess(data.data);
                } else {
                    Log.i(TAG, "getPersonalUrl error: " + retmsg);
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Adds userId as a pusher in the room. The outcome goes only to the TXCLog debug log, and the
     * View receives no success or failure callback.
     */
    @Override
    public void addUser(String roomId, String userId) {
        HttpRequests.getInstance().addPusher(UserInfoUtil.getToken(), roomId, userId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("addUser","[LiveRoom] add pusher 成功");
                } else {
                    TXCLog.d("addUser","[LiveRoom] add pusher 失败");
                }
            }
        });
    }

    /**
     * Removes userId as a pusher in the room. As with addUser, the outcome is only logged through
     * TXCLog.
     */
    @Override
    public void deleteUser(String roomId, String userId) {
        HttpRequests.getInstance().delPusher(UserInfoUtil.getToken(), roomId, userId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("deleteUser","[LiveRoom] add pusher 成功");
                } else {
                    TXCLog.d("deleteUser","[LiveRoom] add pusher 失败");
                }
            }
        });
    }

    /**
     * No dialog is opened before sending. On success the View's delNotice removes the notice; on
     * failure retmsg is shown.
     */
    @Override
    public void deleteNotice(String sharonId) {
        HttpRequests.getInstance().delNotice(UserInfoUtil.getToken(), sharonId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {

                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.delNotice();
                } else {
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Posts content as a question for sharonId; the AddQuestionInfo in data.data goes to
     * addQuestionsSuccess.
     */
    @Override
    public void addQuestions(String sharonId, String content) {
        HttpRequests.getInstance().addQuestion(UserInfoUtil.getToken(), sharonId, content, new HttpRequests.OnResponseCallback<HttpResponse.AddQuestionsResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.AddQuestionsResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    view.addQuestionsSuccess(data.data);
                } else {
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Uses the close-room dialog rather than the loading one, and hides it in the callback
     * whatever the result.
     */
    @Override
    public void endLive(String roomId) {
        view.showCloseRoomDialog();
        HttpRequests.getInstance().endLive(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideCloseRoomDialog();
                if (retcode == 0) {
                    TXCLog.d("endLive", "[LiveRoom] endLive 成功");
                    view.endLiveSuccess();
                } else {
                    TXCLog.d("endLive", "[LiveRoom] endLive 失败");
                    // A fixed message is shown here instead of the server's retmsg.
                    view.showToastMsg("退出直播间失败");
                }
            }
        });
    }

    /**
     * Removes the caller from the room's audience; exitRoomSuccess fires only when retcode is 0.
     */
    @Override
    public void exitRoom(String roomId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().delAudience(UserInfoUtil.getToken(), roomId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("exit","[LiveRoom] exit 成功");
                    view.exitRoomSuccess();
                } else {
                    TXCLog.d("exit","[LiveRoom] exit 失败");
                    view.showToastMsg(retmsg);
                }
            }
        });
    }

    /**
     * Starts recording for userId in the room. A failure is only logged, so the View hears nothing
     * beyond the closed dialog.
     */
    @Override
    public void startRecord(String roomId, String userId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().startRecord(UserInfoUtil.getToken(), roomId, userId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("startRecord","[LiveRoom] startRecord 成功");
                    view.startRecordSuccess();
                } else {
                    TXCLog.d("startRecord","[LiveRoom] startRecord 失败");
                }
            }
        });
    }

    /**
     * Stops recording through the endRecord request. As with startRecord, a failure only logs
     * after the dialog closes.
     */
    @Override
    public void stopRecord(String roomId, String userId) {
        view.showLoadingDialog();
        HttpRequests.getInstance().endRecord(UserInfoUtil.getToken(), roomId, userId, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("stopRecord","[LiveRoom] stopRecord 成功");
                    view.stopRecordSuccess();
                } else {
                    TXCLog.d("stopRecord","[LiveRoom] stopRecord 失败");
                }
            }
        });
    }

    /**
     * Fetches an upload token. The string in data.data is passed to the View's getQiniuToken, and
     * a failure is only logged.
     */
    @Override
    public void getQiniuToken() {
        view.showLoadingDialog();
        HttpRequests.getInstance().getQiniuToken(UserInfoUtil.getToken(), new HttpRequests.OnResponseCallback<HttpResponse.GetQiniuToken>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.GetQiniuToken data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("qiniu", "[LiveRoom] qiniu 成功");
                    view.getQiniuToken(data.data);
                } else {
                    TXCLog.d("qiniu", "[LiveRoom] qiniu 失败");
                }
            }
        });
    }

    /**
     * Sends the token, poster id and userHeader; the poster address string goes to the View's
     * getSharonPoster, and a failure only logs.
     */
    @Override
    public void getSharonPoster(String sharonid, String userHeader) {
        view.showLoadingDialog();
        HttpRequests.getInstance().getSharonPoster(UserInfoUtil.getToken(),sharonid,userHeader,new HttpRequests.OnResponseCallback<HttpResponse.SharonPosterData>() {

            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.SharonPosterData data) {
                view.hideLoadingDialog();
                if (retcode == 0) {
                    TXCLog.d("qiniu", "[LiveRoom] qiniu 成功");
                    view.getSharonPoster(data.data);
                } else {
                    TXCLog.d("qiniu", "[LiveRoom] qiniu 失败");
                }
            }
        });
    }
}
