/*
 * Follow result: success carries a UserFollowResponse and an int position passed back with it;
 * failure carries a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;

public interface UserFollowView extends BaseMvpView {
    void UserFollowSuccess(UserFollowResponse response, int position);

    void UserFollowFailed(String failed);
}
