package com.weldeto.android.newliveroom.network;

import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.PushUrl;
import com.weldeto.android.newliveroom.bean.RoomInfo;

import java.util.List;

/**
 * Envelope of every live-room reply: code 0 is success, message the server's text. Each subclass
 * adds the data field of its endpoint. code defaults to -1, so a reply without a "code" counts as
 * a failure.
 */
public class HttpResponse {
    public int code = -1;
    public String message;

    public static class LoginResponse extends HttpResponse {
        public LoginData data;

        public static class LoginData {
            public String userId;
            public int sdkAppId;
            public long timestamp;
            public String userImageUrl;
            public String userName;
            public String userSig;
            public String imSignature;
        }
    }

    public static class RoomInfoResponse extends HttpResponse {
        public RoomInfo data;
    }

    public static class AudienceList extends HttpResponse {
        public List<AudienceInfo> data;
    }

    public static class ChatMessageList extends HttpResponse {
        public List<ChatNewMessage> data;
    }

    public static class PushUrlData extends HttpResponse {
        public PushUrl data;
    }

    public static class PullUrl extends HttpResponse {
        public String data;
    }

    public static class GetQiniuToken extends HttpResponse {
        public String data;
    }

    public static class AddQuestionsResponse extends HttpResponse {
        public AddQuestionInfo data;
    }

    /** data is the poster's image address. */
    public static class SharonPosterData extends HttpResponse {
        public String data;
    }
}
