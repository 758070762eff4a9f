/*
 * Wraps a single shared OkHttp client to call the live-room backend: each public method builds a
 * request carrying the caller's x-auth-token header and hands it to request(), which runs it
 * asynchronously and turns the JSON reply into an HttpResponse subclass for an OnResponseCallback.
 * Two steps must come before any call: init() builds the static client, and setDomain() sets the
 * static base URL that every path is appended to. Transport failures, empty bodies and malformed
 * JSON all reach the callback as code -1 with a fixed message and null data. Otherwise the
 * callback gets the server's own code, message and parsed object.
 */
package com.weldeto.live_room.network;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    private static final String TAG = HttpRequests.class.getSimpleName();

    /**
     * Content type for every POST body, including the literal "{}" bodies sent by endpoints that
     * take no parameters.
     */
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Only stored by setHeartBeatCallback; no request path in this class reads it.
     */
    private HeartBeatCallback heartBeatCallback = null;

    /**
     * Must run before any request method, because okHttpClient is assigned only here. Since the
     * field is static, calling init again replaces the client for every later call.
     */
    public void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpInteraptorLog());
        // BASIC level writes only the request and response lines of every call to logcat.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // If any of these timeouts expires, the call ends in Callback.onFailure, so the caller
        // sees code -1.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two racing threads from each creating one.
     */
    public static HttpRequests getInstance() {
        if (mInstance == null) {
            synchronized (HttpRequests.class) {
                if (mInstance == null) {
                    mInstance = new HttpRequests();
                }
            }
        }
        return mInstance;
    }

    /**
     * These three fields are static, so every instance shares one client and one base URL.
     */
    private static HttpRequests mInstance;
    private static OkHttpClient okHttpClient;
    private static String domain;

    /**
     * Takes effect for requests built after this call. Building a request while domain is still
     * null throws NullPointerException from concat.
     */
    public static void setDomain(String domain) {
        HttpRequests.domain = domain;
    }

    /**
     * code is -1 for local or transport failures, otherwise the server's code. data is null
     * whenever code is -1.
     */
    public static interface OnResponseCallback<T> {
        void onResponse(int code, @Nullable String error, @Nullable T data);
    }

    public void setHeartBeatCallback(HeartBeatCallback heartBeatCallback) {
        this.heartBeatCallback = heartBeatCallback;
    }

    /**
     * Appends the path with no separator, so a domain ending in the host plus "/tencent/live/42"
     * yields host/tencent/live/42. Each path therefore starts with "/".
     */
    private String getRequestUrl(String cgi) {
        return domain.concat(cgi);
    }

    /**
     * Cancels every queued and running call on the shared dispatcher. OkHttp reports a cancelled
     * call through onFailure, so pending callbacks still fire with code -1.
     */
    public void cancelAllRequests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                okHttpClient.dispatcher().cancelAll();
            }
        }).start();
    }

    /**
     * Every endpoint funnels through here. OkHttp runs the callback on its own worker thread, so
     * callers must switch threads before touching UI.
     */
    private <R extends HttpResponse> void request(Request request, final Class<R> rClass, final OnResponseCallback<R> callback) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: ", e);
                if (null != callback) {
                    // A single fixed message is used for every failure kind: timeout,
                    // cancellation, empty body or bad JSON.
                    callback.onResponse(-1, "网络请求超时，请检查网络", null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is never checked, so a non-2xx reply is still parsed and its
                // outcome comes only from the JSON code field.
                String result = response.body().string();
                Log.e("http", "onResponse: " + result);
                Gson gson = new Gson();
                try {

                    // Gson returns null for an empty body, and that case is sent to onFailure
                    // rather than delivered as data.
                    R data = gson.fromJson(result, rClass);
                    if (data == null) {
                        onFailure(call, new IOException("empty response body"));
                        return;
                    }

                    // Worked cases: code 0 with message "ok" gives error "ok". Code 1003 with
                    // message "denied" gives "denied[err=1003]". A null message with code 1003
                    // gives "null[err=1003]".
                    String error = data.message;
                    if (data.code != 0) {
                        error = error + "[err=" + data.code + "]";
                    }
                    if (null != callback) {
                        callback.onResponse(data.code, error, data);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is converted into the same failure path, so the callback gets
                    // -1 and null data.
                    onFailure(call, new IOException(e.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the logging interceptor's lines to logcat at info level under the tag "HttpRequest".
     */
    private class HttpInteraptorLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.i("HttpRequest", message);
        }
    }

    /********************************** 云直播相关接口 ********************************************/
    public void startLive(String token, String room, final OnResponseCallback<HttpResponse.PushUrlData> callback) {
        // GET whose reply carries the push URL for the room as a PushUrl.
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/live/" + room))
                .get()
                .build();
        request(request, HttpResponse.PushUrlData.class, callback);
    }

    public void endLive(String token, String room, final OnResponseCallback<HttpResponse> callback) {
        // The endpoint needs a POST, and OkHttp requires a body for POST, so an empty JSON object
        // is sent.
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/live/" + room + "/end"))
                .post(RequestBody.create(MEDIA_JSON, "{}"))
                .build();
        request(request, HttpResponse.class, callback);
    }

    /**
     * The room id goes out under the JSON key "sharonId" and the duration under "last".
     */
    public void enableTalk(String token, String roomId, String userId, Integer timeLong, final OnResponseCallback<HttpResponse> callback) {
        String body;
        try {
            // timeLong has no Integer overload, so it is unboxed to call put(String, int). A null
            // timeLong therefore throws NullPointerException here, which this catch does not
            // handle.
            body = new JsonBuilder()
                    .put("userId", userId)
                    .put("sharonId", roomId)
                    .put("last", timeLong)
                    .build();
        } catch (JSONException e) {
            // A JSON build failure is reported to the callback as -1 and no request is sent.
            callback.onResponse(-1, e.getMessage(), null);
            return;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/group/forbidden"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.class, callback);
    }

    /**
     * room and userName are concatenated into the path without URL encoding, so they must already
     * be URL-safe.
     */
    public void getPersonPushUrl(String token, String room, String userName, final OnResponseCallback<HttpResponse.PushUrlData> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/live/personal/" + room + "/" + userName))
                .get()
                .build();
        request(request, HttpResponse.PushUrlData.class, callback);
    }

    public void getPullUrl(String token, String room, final OnResponseCallback<HttpResponse.PullUrl> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/pull/" + room))
                .get()
                .build();
        request(request, HttpResponse.PullUrl.class, callback);
    }

    public void getAudienceList(String token, String roomId, final OnResponseCallback<HttpResponse.AudienceList> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/sharon/getOnlineList/" + roomId))
                .get()
                .build();
        request(request, HttpResponse.AudienceList.class, callback);
    }

    /**
     * Same "/tencent/pull/" prefix as getPullUrl with a "/rtmp" suffix, but the reply is parsed as
     * a list of anchors.
     */
    public void getPushers(String token, String roomId, final OnResponseCallback<HttpResponse.PusherList> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/pull/" + roomId + "/rtmp"))
                .get()
                .build();
        request(request, HttpResponse.PusherList.class, callback);
    }

    public void getChatMessageList(String token, String roomId, Integer seq, Integer pageSize, final OnResponseCallback<HttpResponse.ChatMessageList> callback) {
        // The query always carries pageSize=20 and chatType=1. For example, seq 57 adds "&seq=57",
        // while a null seq omits it.
        String reqPath = "/message/sharonChatHistory/" + roomId + "?pageSize=20&chatType=1";
        if (seq != null) {
            reqPath += "&seq=" + seq;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl(reqPath))
                .get()
                .build();
        request(request, HttpResponse.ChatMessageList.class, callback);
    }

    /**
     * Sends the same body shape as delPusher; the two methods differ only in the endpoint path.
     */
    public void addPusher(String token, String roomId, String userId, final OnResponseCallback<HttpResponse> callback) {
        String body;
        try {
            body = new JsonBuilder()
                    .put("userId", userId)
                    .put("sharonId", roomId)
                    .build();
        } catch (JSONException e) {
            callback.onResponse(-1, e.getMessage(), null);
            return;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/liveUrl/addUser"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.class, callback);
    }

    public void delPusher(String token, String roomId, String userId, final OnResponseCallback<HttpResponse> callback) {
        String body;
        try {
            body = new JsonBuilder()
                    .put("userId", userId)
                    .put("sharonId", roomId)
                    .build();
        } catch (JSONException e) {
            callback.onResponse(-1, e.getMessage(), null);
            return;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/liveUrl/deleteUser"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.class, callback);
    }

    /**
     * The body holds only the room id under "sharonId". delAudience sends the same body to
     * "/sharon/exit".
     */
    public void addAudience(String token, String roomId, final OnResponseCallback<HttpResponse> callback) {
        String body;
        try {
            body = new JsonBuilder()
                    .put("sharonId", roomId)
                    .build();
        } catch (JSONException e) {
            callback.onResponse(-1, e.getMessage(), null);
            return;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/sharon/enter"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.class, callback);
    }

    public void delAudience(String token, String roomId, final OnResponseCallback<HttpResponse> callback) {
        String body;
        try {
            body = new JsonBuilder()
                    .put("sharonId", roomId)
                    .build();
        } catch (JSONException e) {
            callback.onResponse(-1, e.getMessage(), null);
            return;
        }
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/sharon/exit"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.class, callback);
    }

    /**
     * mergeParams is sent exactly as the caller built it. An explicit Content-Type header is added
     * on top of the body's media type, and the body is logged at error level.
     */
    public void mergeStream(String token, JSONObject mergeParams, final OnResponseCallback<HttpResponse.MergeStream> callback) {
        String body = mergeParams.toString();
        Log.e("body", body);
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .addHeader("Content-Type", "application/json")
                .url(getRequestUrl("/tencent/liveUrl/mix"))
                .post(RequestBody.create(MEDIA_JSON, body))
                .build();
        request(request, HttpResponse.MergeStream.class, callback);
    }

    /**
     * Calls domain.concat directly, which gives the same URL as getRequestUrl.
     */
    public void login(String token, final OnResponseCallback<HttpResponse.LoginResponse> callback){
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(domain.concat("/tencent/userSig"))
                .get()
                .build();
        request(request, HttpResponse.LoginResponse.class, callback);
    }

    public void getRoomInfo(String token, String AddressId, final OnResponseCallback<HttpResponse.RoomInfoResponse> callback){
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(domain.concat("/sharon/" + AddressId + "/infoForLive"))
                .get()
                .build();
        request(request, HttpResponse.RoomInfoResponse.class, callback);
    }

    /**
     * Starts recording for the room with an empty JSON body. endRecord mirrors it with "/end/".
     */
    public void startRecord(String token, String room, final OnResponseCallback<HttpResponse> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/record/start/" + room))
                .post(RequestBody.create(MEDIA_JSON, "{}"))
                .build();
        request(request, HttpResponse.class, callback);
    }

    public void endRecord(String token, String room, final OnResponseCallback<HttpResponse> callback) {
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(getRequestUrl("/tencent/record/end/" + room))
                .post(RequestBody.create(MEDIA_JSON, "{}"))
                .build();
        request(request, HttpResponse.class, callback);
    }

    /**
     * Fetches a file-upload token; the reply's data field holds the token string.
     */
    public void getQiniuToken(String token, final OnResponseCallback<HttpResponse.GetQiniuToken> callback){
        Request request = new Request.Builder()
                .addHeader("x-auth-token", token)
                .url(domain.concat("/file/qiNiuUploadToken"))
                .get()
                .build();
        request(request, HttpResponse.GetQiniuToken.class, callback);
    }

    /**
     * Chainable wrapper over JSONObject. Every put returns the same builder so fields can be added
     * in one expression, and build() serializes the accumulated object.
     */
    private class JsonBuilder {
        private JSONObject obj;

        public JsonBuilder() {
            obj = new JSONObject();
        }

        public JsonBuilder put(String key, int val) throws JSONException {
            obj.put(key, val);
            return this;
        }

        public JsonBuilder put(String key, long val) throws JSONException {
            obj.put(key, val);
            return this;
        }

        public JsonBuilder put(String key, double val) throws JSONException {
            obj.put(key, val);
            return this;
        }

        public JsonBuilder put(String key, String val) throws JSONException {
            obj.put(key, val);
            return this;
        }

        public JsonBuilder put(String key, JSONObject val) throws JSONException {
            obj.put(key, val);
            return this;
        }

        public String build() {
            return obj.toString();
        }
    }


    /**
     * An implementation is held through setHeartBeatCallback and receives a raw response string.
     */
    public interface HeartBeatCallback {
        void onHeartBeatResponse(String response);
    }
}
