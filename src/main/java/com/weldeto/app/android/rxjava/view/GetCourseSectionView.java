/*
 * MVP view contract whose success callback returns a GetCourseSectionResponse with several values
 * beside it, while the failure callback gets only a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.bean.VideoChildBean;
import com.weldeto.app.android.bean.VideoGroupBean;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;

public interface GetCourseSectionView extends BaseMvpView {

    /**
     * Besides the response, the implementer receives the VideoGroupBean, VideoChildBean, a more
     * flag, a position and the id and courseSectionId strings.
     */
    void GetCourseSectionSuccess(VideoGroupBean videoGroupBean, VideoChildBean videoChildBean,
                                 GetCourseSectionResponse response, boolean more, int position, String id, String courseSectionId);

    void GetCourseSectionFailed(String message);

}
