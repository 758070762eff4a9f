/*
 * Two independent success and failure pairs share ClassifyContentResponse: one for course search
 * and one for offline course search, and each success also carries an int position.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;

public interface GetOriginCourseSearchView extends BaseMvpView{
    void GetOriginCourseSearchSuccess(ClassifyContentResponse response, int position);

    void GetOriginCourseSearchFailed(String e);

    void GetOriginOfflineCourseSearchSuccess(ClassifyContentResponse response, int position);

    void GetOriginOfflineCourseSearchFailed(String e);
}
