/*
 * Keeps app state on the device in two SPUtils stores: "WXT_APP" holds login data, cached profile
 * objects, a counter, URL maps and a draft map, while "WXT_APP_login" holds the dialog and guide
 * flags and the reservation boolean. Objects are written as Gson JSON strings and read back
 * through GsonSerializer, and a missing or empty string gives null or an empty map instead.
 * Map-valued entries are updated by reading the stored JSON, changing one key and writing the
 * whole map back. Callers reach it through the shared instance from getInstence().
 */
package com.weldeto.app.android.manager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrezo.lib.gson.GsonSerializer;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class SpManager {

    private static SpManager mInstance;
    /**
     * Main store; clear() empties only this one.
     */
    private SPUtils spUtils = new SPUtils("WXT_APP");

    /**
     * Second store, which clear() does not touch, so the dialog and guide flags and RESERVIE
     * survive a clear().
     */
    private SPUtils sp = new SPUtils("WXT_APP_login");

    private final String KEY_USER_INFO = "user_info";
    private final String KEY_SHARON_REVIEW = "sharon_review";
    private final String KEY_BRIDGE_COUNT = "bridge_count";
    private final String KEY_USER_Basic_Info = "user_basic_info";
    private final String KEY_USER_INFO_DETAILS = "user_info_details";
    private final String KEY_USER_INFO_DIALOG = "user_info_dialog";
    private final String KEY_USER_INFO_GUIDE = "user_info_guide";
    private final String KEY_USER_ORIGIN = "user_info_origin";

    private final String KEY_USER_Release_Sharon = "user_release_sharon";
    private final String KEY_USER_Release_Square = "user_release_square";

    private final String KEY_USER_Word = "user_word";

    private final String KEY_USER_COACH_Word = "user_coach_word";

    private final String KEY_DRAFT_MAP = "KEY_DRAFT_MAP";
    private final String KEY_MINEINFO = "key_mineinfo";


    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static SpManager getInstence() {
        if (mInstance == null) {
            synchronized (SpManager.class) {
                if (mInstance == null) {
                    mInstance = new SpManager();
                }
            }
        }
        return mInstance;
    }

    public void clear() {
        spUtils.clear();
    }

    public void setString(String value) {
        spUtils.putString("i", value);
    }

    public String getString() {
        return spUtils.getString("i");
    }

    public void setLoginInfo(String userinfo) {
        spUtils.putString(KEY_USER_INFO, userinfo);
    }

    public void setSharonReview(String userinfo) {
        spUtils.putString(KEY_SHARON_REVIEW, userinfo);
    }

    public void setBridgeCount(int Count) {
        spUtils.putInt(KEY_BRIDGE_COUNT, Count);
    }

    public int getBridgeCount() {
        // Returns 0 until a count has been stored.
        return spUtils.getInt(KEY_BRIDGE_COUNT, 0);
    }

    public void setGetPersonalBasicInfoResponse(String userinfo) {
        spUtils.putString(KEY_USER_Basic_Info, userinfo);
    }

    /**
     * The stored "1" is only a marker, because isDialogShow() checks for a non-empty value, not
     * for what the value is.
     */
    public void setUserDialog() {
        sp.putString(KEY_USER_INFO_DIALOG, "1");
    }

    public void setUserGuide() {
        sp.putString(KEY_USER_INFO_GUIDE, "1");
    }

    public void setIsReservie(Boolean isReservie) {
        sp.putBoolean("RESERVIE", isReservie);
    }

    public Boolean getIsReservie() {
        return sp.getBoolean("RESERVIE");
    }

    public boolean isDialogShow() {
        String json = sp.getString(KEY_USER_INFO_DIALOG, "");
        return !StringUtils.isEmpty(json);
    }

    public boolean isGuideShow() {
        String json = sp.getString(KEY_USER_INFO_GUIDE, "");
        return !StringUtils.isEmpty(json);
    }

    /**
     * Returns null when nothing was stored under KEY_USER_ORIGIN; otherwise it parses the JSON
     * written by setOrigins.
     */
    public MainClassifyResponse.DataBean.OriginsBean getOrigins() {
        String json = spUtils.getString(KEY_USER_ORIGIN, "");
        MainClassifyResponse.DataBean.OriginsBean originsBean = null;
        if (!StringUtils.isEmpty(json)) {
            originsBean = GsonSerializer.getInstance().fromJsonSafe(json, MainClassifyResponse.DataBean.OriginsBean.class);
        }
        return originsBean;

    }

    public void setOrigins(MainClassifyResponse.DataBean.OriginsBean originsBean) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(originsBean);
        spUtils.putString(KEY_USER_ORIGIN, jsonStr);
    }

    /**
     * Stores only the data part of the response, through the String overload of the same name, and
     * stores it before the IM login runs with the token from that data.
     */
    public void setLoginInfo(LoginResponse loginResponse) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(loginResponse.getData());
        SpManager.getInstence().setLoginInfo(jsonStr);
        // Every login screen stores its answer here; the IM session joins with the token
        MainApplication.im.login(loginResponse.getData().getToken());
    }

    /**
     * The map is serialized whole, so each call replaces all previously stored entries rather than
     * merging with them.
     */
    public void setSharonReview(Map<String, Integer> liveReviewTime) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(liveReviewTime);
        SpManager.getInstence().setSharonReview(jsonStr);
    }

    /**
     * Returns an empty HashMap when nothing is stored; the TypeToken keeps the parsed values typed
     * as Integer, e.g. stored {"42":3} gives key "42" with value 3.
     */
    public Map<String, Integer> getSharonReview() {
        String json = spUtils.getString(KEY_SHARON_REVIEW, "");
        Gson gson = new Gson();
        Map<String, Integer> map = new HashMap<>();
        if (!json.isEmpty()) {
            map = gson.fromJson(json, new TypeToken<Map<String, Integer>>() {
            }.getType());
        }
        return map;
    }

    /**
     * Unlike setLoginInfo, this stores the whole response object, not just its data.
     */
    public void setPersonalBasicInfo(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(getPersonalBasicInfoResponse);
        SpManager.getInstence().setGetPersonalBasicInfoResponse(jsonStr);
    }

    /**
     * Parses the JSON written by setLoginInfo; returns null when no login is stored.
     */
    public LoginResponse.DataBean getUserInfo() {
        String json = spUtils.getString(KEY_USER_INFO, "");
        LoginResponse.DataBean userBean = null;
        if (!StringUtils.isEmpty(json)) {
            userBean = GsonSerializer.getInstance().fromJsonSafe(json, LoginResponse.DataBean.class);
        }
        return userBean;
    }

    public GetPersonalBasicInfoResponse getPersonalBasicInfoResponse() {
        String json = spUtils.getString(KEY_USER_Basic_Info, "");
        GetPersonalBasicInfoResponse userBean = null;
        if (!StringUtils.isEmpty(json)) {
            userBean = GsonSerializer.getInstance().fromJsonSafe(json, GetPersonalBasicInfoResponse.class);
        }
        return userBean;
    }

    /**
     * Builds a query string from the stored login data, but only when profile details are also
     * cached; otherwise it returns "". Example: token "abc", isCoach false, userId "7", userName
     * "u1" give "token=abc&isCoach=false&userId=7&userName=u1".
     */
    public String getBaseParamet() {
        String url = "";
        if (getUserInfoDetails() != null) {
            String token = SpManager.getInstence().getUserInfo().getToken();
            boolean isCoach = SpManager.getInstence().getUserInfo().isIsCoach();
            String userId = SpManager.getInstence().getUserInfo().getUserId();
            String userName = SpManager.getInstence().getUserInfo().getUserName();
            url = "token=" + token + "&isCoach=" + isCoach + "&userId=" + userId + "&userName=" + userName;
        }
        return url;
    }

    /**
     * Any stored login JSON counts as logged in; the content is not parsed.
     */
    public boolean isLogined() {
        String json = spUtils.getString(KEY_USER_INFO, "");
        return !StringUtils.isEmpty(json);
    }

    /**
     * Cached profile details; getBaseParamet uses their presence as its gate.
     */
    public void setUserInfoDetails(MineInfoResponse.DataBean details) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(details);
        spUtils.putString(KEY_USER_INFO_DETAILS, jsonStr);
    }

    public MineInfoResponse.DataBean getUserInfoDetails() {
        String json = spUtils.getString(KEY_USER_INFO_DETAILS, "");
        MineInfoResponse.DataBean userBean = null;
        if (!StringUtils.isEmpty(json)) {
            userBean = GsonSerializer.getInstance().fromJsonSafe(json, MineInfoResponse.DataBean.class);
        }
        return userBean;
    }

    public void setUserReleaseSharon(String id) {
        spUtils.putString(KEY_USER_Release_Sharon, id);
    }

    public void setUserReleaseSquare(String id) {
        spUtils.putString(KEY_USER_Release_Square, id);
    }

    /**
     * Returns "" when no id was stored.
     */
    public String getUserInfoSharonDetails() {
        String json = spUtils.getString(KEY_USER_Release_Sharon, "");
        return json;
    }

    public String getUserInfoSquare() {
        String json = spUtils.getString(KEY_USER_Release_Square, "");
        return json;
    }

    /**
     * Keeps one map from id to URL under KEY_USER_Word: the stored JSON is parsed, the id is added
     * or overwritten, and the whole map is written back. An empty store or a null parse result
     * starts a new map.
     */
    public void setWordUrl(String id, String url) {
        String json = spUtils.getString(KEY_USER_Word, "");
        Map<String, String> map = null;
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(id, url);
        Gson gson = new Gson();
        spUtils.putString(KEY_USER_Word, gson.toJson(map));
    }

    /**
     * Same read-modify-write as setWordUrl but on the separate KEY_USER_COACH_Word map, so the two
     * methods differ only by letter case and never see each other's entries.
     */
    public void setWordURL(String id, String url) {
        String json = spUtils.getString(KEY_USER_COACH_Word, "");
        Map<String, String> map = null;
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(id, url);
        Gson gson = new Gson();
        spUtils.putString(KEY_USER_COACH_Word, gson.toJson(map));
    }

    /**
     * Reads the coach map; returns "" when no map is stored, but null when the map exists without
     * this id.
     */
    public String getWordURL(String id) {

        String url = "";
        String json = spUtils.getString(KEY_USER_COACH_Word, "");
        Map<String, String> map = null;
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        }
        if (map == null) {
            return url;
        }

        return map.get(id);

    }

    /**
     * Reads the map written by setWordUrl, with the same "" versus null results as getWordURL.
     */
    public String getWordUrl(String id) {

        String url = "";
        String json = spUtils.getString(KEY_USER_Word, "");
        Map<String, String> map = null;
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        }
        if (map == null) {
            return url;
        }

        return map.get(id);

    }


    // 动态多字段传值 只需要传递一个 String的键和 对应的值
    public void setDraft(String key, Object value) {
        // Each call rewrites the whole draft map with one key changed; values go through Gson, so
        // getDraft later returns what the JSON parse produces, not the object passed in here.
        Map<String, Object> map;
        String json = spUtils.getString(KEY_DRAFT_MAP, "");
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        } else {
            map = new HashMap<>();
        }
        map.put(key, value);
        Gson gson = new Gson();
        spUtils.putString(KEY_DRAFT_MAP, gson.toJson(map));
    }

    /**
     * Returns null when the key is absent, including when no draft map is stored at all.
     */
    public Object getDraft(String key) {
        Map<String, Object> map;
        String json = spUtils.getString(KEY_DRAFT_MAP, "");
        if (!StringUtils.isEmpty(json)) {
            map = GsonSerializer.getInstance().fromJsonSafe(json, Map.class);
        } else {
            map = new HashMap<>();
        }

        return map.get(key);

    }

    public void setImageUrl(String key) {
        spUtils.putString("key_image_url", key);
    }

    public String getImageUrl() {
        return spUtils.getString("key_image_url");
    }

    public void setTextName(String key) {
        spUtils.putString("key_text_name", key);
    }

    public String getTextName() {
        return spUtils.getString("key_text_name");
    }
}
