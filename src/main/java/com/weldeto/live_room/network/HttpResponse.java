/*
 * Gson target types for the backend's replies: the base class holds the common code and message
 * fields, and each nested subclass adds one payload field named to match its JSON key. request()
 * in HttpRequests reads code and message from any subclass to decide success and to build the
 * error text.
 */
package com.weldeto.live_room.network;

import com.weldeto.live_room.bean.AnchorInfo;
import com.weldeto.live_room.bean.AudienceInfo;
import com.weldeto.live_room.bean.ChatMessage;
import com.weldeto.live_room.bean.PushUrl;
import com.weldeto.live_room.bean.RoomInfo;

import java.util.List;

public class HttpResponse {
    /**
     * The -1 default survives when the reply has no "code" key, because Gson runs this initializer
     * through the implicit no-arg constructor. request() then treats that reply as an error ending
     * in "[err=-1]".
     */
    public int code = -1;
    public String message;

    public static class LoginResponse extends HttpResponse {
        public LoginData data;

        /**
         * Credentials returned by the userSig endpoint.
         */
        public static class LoginData {
            public int sdkAppId;
            public long timestamp;
            public String userId;
            public String userImageUrl;
            public String userName;
            public String userSig;
        }
    }

    public static class RoomInfoResponse extends HttpResponse {
        public RoomInfo data;
    }

    public static class RoomList extends HttpResponse {
        public List<RoomInfo> rooms;
    }

    public static class PusherList extends HttpResponse{
        public List<AnchorInfo> data;
    }

    public static class AudienceList extends HttpResponse{
        public List<AudienceInfo> data;
    }

    public static class ChatMessageList extends HttpResponse{

        public List<ChatMessage> data;

    }

    public static class CreateRoom extends HttpResponse {
        public String roomID;
    }

    public static class GetCustomInfoResponse extends HttpResponse {
        public String custom;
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

    public static class MergeStream extends HttpResponse {
        /**
         * A nested result with its own message and code, separate from the outer ones. code is an
         * Integer, so it stays null when absent.
         */
        public static class MergeStreamData {
            public String message;
            public Integer code;
        }

        public MergeStreamData data;
    }

    /**
     * Gson skips static and transient fields, so this is never read from or written to JSON. Its
     * value 0 matches the success test in request().
     */
    public static transient int CODE_OK = 0;
}
