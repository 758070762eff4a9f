/*
 * Wraps the live room's backend calls: each public method builds a path and either a GET or a JSON
 * POST, and request() enqueues it on the shared OkHttpClient and parses the reply into an
 * HttpResponse subclass. getRequestUrl() picks the base from the system property, then the static
 * domain, then the app's configured URL. The client and domain are static, so init() and
 * setDomain() affect every caller. A null callback just drops the result.
 */
package com.weldeto.android.newliveroom.network;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldeto.app.android.config.HttpUrlConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The live room's HTTP client: one OkHttpClient, every call with the x-auth-token header, each
 * result reported through OnResponseCallback on OkHttp's thread.
 * <p>
 * Paths are joined to the domain set by setDomain(); the backend base URL setting
 * (system property weldeto.baseUrl, as the app's other clients read it) takes its place when set.
 */
public class HttpRequests {
    private static final String TAG = HttpRequests.class.getSimpleName();

    /**
     * Content type of every POST body; the JSON text is encoded as UTF-8.
     */
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpRequests mInstance;
    /**
     * Shared by every instance and replaced by each init() call; null until init() runs, which
     * request() checks.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Null until setDomain() runs, in which case getRequestUrl() falls back to the configured URL.
     */
    private static String domain;

    /**
     * code is -1 for transport errors, unreadable replies and local JSON errors; otherwise the
     * server's code, 0 meaning success.
     */
    public interface OnResponseCallback<T> {
        void onResponse(int code, @Nullable String error, @Nullable T data);
    }

    /**
     * Creates the one instance on first use; the second null check inside the lock stops a thread
     * that waited on it from creating another.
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
     * Takes effect for every later request, but only while the base URL system property is unset.
     */
    public static void setDomain(String domain) {
        HttpRequests.domain = domain;
    }

    /** Builds the client; runs before the first request (LiveRoomView does it on entry). */
    public void init() {
        // At BASIC level only request and response lines are logged, not headers or bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.i("HttpRequest", message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Timeouts: 10 s to connect and to write, 20 s to read a reply; exceeding any of them ends
        // in onFailure.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /** "h/app/" + "/sharon/enter" gives "h/app/sharon/enter". */
    private String getRequestUrl(String cgi) {
        // The property wins over domain: getProperty returns domain only when the property is
        // absent.
        String base = System.getProperty(HttpUrlConfig.BASE_URL_PROPERTY, domain);
        if (base == null) {
            // Reached only when neither the property nor setDomain() gave a base.
            base = HttpUrlConfig.INSTANCE.getConfig().getUrl();
        }
        // Only a doubled slash is collapsed; a base without a trailing slash is joined as is,
        // which works because every path here starts with "/".
        if (base.endsWith("/") && cgi.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + cgi;
    }

    private <R extends HttpResponse> void request(Request request, final Class<R> rClass, final OnResponseCallback<R> callback) {
        // Lets a request made before init() still work by building the client on the spot.
        if (okHttpClient == null) {
            init();
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: ", e);
                // Every transport failure, timeout or not, reaches the caller as code -1 with the
                // same timeout text; the cause only goes to the log.
                if (callback != null) {
                    callback.onResponse(-1, "网络请求超时，请检查网络", null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the JSON code decides success, not the HTTP status.
                String result = response.body().string();
                R data;
                try {
                    data = new Gson().fromJson(result, rClass);
                } catch (JsonParseException e) {
                    // Routed through onFailure, so the caller sees -1 and the network text rather
                    // than the parse error.
                    onFailure(call, new IOException(e.getMessage()));
                    return;
                }
                // Gson returns null for an empty body rather than throwing.
                if (data == null) {
                    onFailure(call, new IOException("empty response"));
                    return;
                }
                // A failure's message is tagged with its code, e.g. "bad[err=1001]".
                String error = data.message;
                if (data.code != 0) {
                    error = error + "[err=" + data.code + "]";
                }
                // The whole envelope is passed back even on failure, so a caller can still read
                // data the server sends with a non-zero code.
                if (callback != null) {
                    callback.onResponse(data.code, error, data);
                }
            }
        });
    }

    /**
     * A null token still sends the header, with an empty value.
     */
    private Request.Builder builder(String token, String cgi) {
        return new Request.Builder()
                .addHeader("x-auth-token", token == null ? "" : token)
                .url(getRequestUrl(cgi));
    }

    private <R extends HttpResponse> void get(String token, String cgi, Class<R> rClass, OnResponseCallback<R> callback) {
        request(builder(token, cgi).get().build(), rClass, callback);
    }

    private <R extends HttpResponse> void post(String token, String cgi, String body, Class<R> rClass, OnResponseCallback<R> callback) {
        request(builder(token, cgi).post(RequestBody.create(MEDIA_JSON, body)).build(), rClass, callback);
    }

    /** Posts a JSON object of the key/value pairs given, e.g. ("sharonId", "12"). */
    private void postJson(String token, String cgi, OnResponseCallback<HttpResponse> callback, Object... pairs) {
        // Fixes the result type to the bare HttpResponse envelope.
        postJson(token, cgi, HttpResponse.class, callback, pairs);
    }

    private <R extends HttpResponse> void postJson(String token, String cgi, Class<R> rClass, OnResponseCallback<R> callback, Object... pairs) {
        JSONObject obj = new JSONObject();
        try {
            // Pairs are read two at a time, key then value; an odd last item has no value and is
            // left out. A null value leaves its key out of the body, e.g. a null userId.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                obj.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // A put that fails sends nothing and reports -1 with the JSON error's own message.
            if (callback != null) {
                callback.onResponse(-1, e.getMessage(), null);
            }
            return;
        }
        post(token, cgi, obj.toString(), rClass, callback);
    }

    /********************************** 直播间接口 ********************************************/

    /** The user's IM/TRTC signature. */
    public void login(String token, OnResponseCallback<HttpResponse.LoginResponse> callback) {
        get(token, "/tencent/userSig", HttpResponse.LoginResponse.class, callback);
    }

    public void getRoomInfo(String token, String roomId, OnResponseCallback<HttpResponse.RoomInfoResponse> callback) {
        get(token, "/sharon/" + roomId + "/infoForLive", HttpResponse.RoomInfoResponse.class, callback);
    }

    public void startLive(String token, String room, OnResponseCallback<HttpResponse.PushUrlData> callback) {
        get(token, "/tencent/live/" + room, HttpResponse.PushUrlData.class, callback);
    }

    public void endLive(String token, String room, OnResponseCallback<HttpResponse> callback) {
        // Posts an empty JSON object; the room goes only in the path.
        post(token, "/tencent/live/" + room + "/end", "{}", HttpResponse.class, callback);
    }

    public void getPullUrl(String token, String room, OnResponseCallback<HttpResponse.PullUrl> callback) {
        get(token, "/tencent/pull/" + room, HttpResponse.PullUrl.class, callback);
    }

    public void getPersonPushUrl(String token, String room, String userId, OnResponseCallback<HttpResponse.PushUrlData> callback) {
        get(token, "/tencent/live/personal/" + room + "/" + userId, HttpResponse.PushUrlData.class, callback);
    }

    /** Mutes userId in the room's chat for last seconds (0 lifts it). */
    public void enableTalk(String token, String sharonId, String room, String userId, int last, OnResponseCallback<HttpResponse> callback) {
        // Example: userId "u1", sharonId "12", roomId "r1" and last 600 give a JSON object with
        // those four keys, last as a number.
        postJson(token, "/tencent/group/forbidden", callback,
                "userId", userId, "sharonId", sharonId, "roomId", room, "last", last);
    }

    public void getAudienceList(String token, String sharonId, OnResponseCallback<HttpResponse.AudienceList> callback) {
        get(token, "/sharon/getOnlineList/" + sharonId, HttpResponse.AudienceList.class, callback);
    }

    /** A page of chat history before seq (the newest page when seq is null). */
    public void getChatMessageList(String token, String sharonId, Integer seq, int pageSize, OnResponseCallback<HttpResponse.ChatMessageList> callback) {
        // With sharonId "12" and pageSize 20 this is
        // "/message/sharonChatHistory/12?pageSize=20&chatType=1"; seq 300 appends "&seq=300".
        String path = "/message/sharonChatHistory/" + sharonId + "?pageSize=" + pageSize + "&chatType=1";
        if (seq != null) {
            path += "&seq=" + seq;
        }
        get(token, path, HttpResponse.ChatMessageList.class, callback);
    }

    public void addPusher(String token, String sharonId, String userId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/tencent/liveUrl/addUser", callback, "userId", userId, "sharonId", sharonId);
    }

    public void delPusher(String token, String sharonId, String userId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/tencent/liveUrl/deleteUser", callback, "userId", userId, "sharonId", sharonId);
    }

    public void addAudience(String token, String sharonId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/sharon/enter", callback, "sharonId", sharonId);
    }

    public void delAudience(String token, String sharonId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/sharon/exit", callback, "sharonId", sharonId);
    }

    /** Starts recording userId's stream in the room. */
    public void startRecord(String token, String room, String userId, OnResponseCallback<HttpResponse> callback) {
        // The room goes in the path and only userId in the body.
        postJson(token, "/tencent/record/start/" + room, callback, "userId", userId);
    }

    public void endRecord(String token, String room, String userId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/tencent/record/end/" + room, callback, "userId", userId);
    }

    public void getQiniuToken(String token, OnResponseCallback<HttpResponse.GetQiniuToken> callback) {
        get(token, "/file/qiNiuUploadToken", HttpResponse.GetQiniuToken.class, callback);
    }

    /** Deletes the salon's notice. */
    public void delNotice(String token, String sharonId, OnResponseCallback<HttpResponse> callback) {
        postJson(token, "/sharon/announce/delete", callback, "sharonId", sharonId);
    }

    /** Asks a question in the salon. */
    public void addQuestion(String token, String sharonId, String content, OnResponseCallback<HttpResponse.AddQuestionsResponse> callback) {
        postJson(token, "/sharon/v2/question/add", HttpResponse.AddQuestionsResponse.class, callback,
                "sharonId", sharonId, "content", content);
    }

    /** The salon's share poster for the user with avatar userHeader. */
    public void getSharonPoster(String token, String sharonId, String userHeader, OnResponseCallback<HttpResponse.SharonPosterData> callback) {
        // Parsed into an HttpUrl so userHeader can be added as a percent-encoded query value; the
        // other requests join their values as raw text.
        HttpUrl url = HttpUrl.parse(getRequestUrl("/sharon/" + sharonId + "/poster"));
        // parse gives null when the base is not an http or https URL; the caller then gets -1 with
        // the network text and no request is made.
        if (url == null) {
            if (callback != null) {
                callback.onResponse(-1, "网络请求超时，请检查网络", null);
            }
            return;
        }
        url = url.newBuilder().addQueryParameter("userHeader", userHeader).build();
        // Built by hand because builder() only takes a path string; the header matches the one
        // builder() adds.
        request(new Request.Builder().addHeader("x-auth-token", token == null ? "" : token).url(url).get().build(),
                HttpResponse.SharonPosterData.class, callback);
    }
}
