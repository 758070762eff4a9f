// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/** Older group queries, answered from the groups V2TIMManager keeps. */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    /** Every member of the group, all pages gathered. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        collect(groupId, 0, new ArrayList<TIMGroupMemberInfo>(), callback);
    }

    private void collect(final String groupId, long seq, final List<TIMGroupMemberInfo> result,
                         final TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, seq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult page) {
                for (int i = 0; i < page.getMemberInfoList().size(); i++) {
                    // Adds an empty TIMGroupMemberInfo per member, so only the count is right,
                    // while the real SDK fills in each member's details.
                    result.add(new TIMGroupMemberInfo());
                }
                if (page.getNextSeq() == 0) {
                    callback.onSuccess(result);
                } else {
                    collect(groupId, page.getNextSeq(), result, callback);
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
