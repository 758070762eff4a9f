/*
 * Runs two kinds of course search, online and offline, each through its own use case, and reports
 * to one GetOriginCourseSearchView. Both methods store the request on their use case and execute
 * it. In onNext they pass a response on only if the use case still holds that very request object,
 * so when searches overlap only the latest one's answer reaches the view. The int type rides along
 * unchanged to the success callback. Errors are not filtered this way: a failure from any search
 * maps to relogin or to the matching failed callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetOriginCourseSearchUseCase;
import com.weldeto.app.android.rxjava.usecase.GetOriginOfflineCourseSearchUseCase;
import com.weldeto.app.android.rxjava.view.GetOriginCourseSearchView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetOriginCourseSearchPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private GetOriginCourseSearchView getOriginCourseSearchView;

    /**
     * The two searches use separate use cases, so an online and an offline search each keep their
     * own latest request and never discard each other's answers. Both rely on the fields above
     * being initialized first.
     */
    private final GetOriginCourseSearchUseCase getOriginCourseSearchUseCase = new GetOriginCourseSearchUseCase(repository, threadExecutor, postExecutionThread);

    private final GetOriginOfflineCourseSearchUseCase getOriginOfflineCourseSearchUseCase = new GetOriginOfflineCourseSearchUseCase(repository, threadExecutor, postExecutionThread);

    public GetOriginCourseSearchPresenter() {

    }

    public void setGetOriginCourseSearchView(GetOriginCourseSearchView getOriginCourseSearchView) {
        this.getOriginCourseSearchView = getOriginCourseSearchView;
    }

    /**
     * For example, a search runs with request A, then one with request B before A answers. The use
     * case now holds B, so A's response fails the check and is dropped, while B's reaches the
     * view.
     */
    public void get_origin_course(GetOriginCourseSearchRequest getOriginCourseSearchRequest, int type) {

        getOriginCourseSearchUseCase.setGetOriginCourseSearchRequest(getOriginCourseSearchRequest);

        getOriginCourseSearchUseCase.execute(new Observer<ClassifyContentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The check compares with ==, so only the same object counts. Two distinct request
            // objects with equal fields still replace each other, and passing one object twice
            // lets both answers through.
            @Override
            public void onNext(ClassifyContentResponse classifyContentResponse) {
                // The answer to a search that a newer one has replaced is dropped.
                if (getOriginCourseSearchRequest == getOriginCourseSearchUseCase.getGetOriginCourseSearchRequest()) {
                    getOriginCourseSearchView.GetOriginCourseSearchSuccess(classifyContentResponse, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Errors skip the identity check, so a failure from a search that a newer one has
                // replaced still reaches the view. The marker string leads to relogin; anything
                // else, including null, leads to GetOriginCourseSearchFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getOriginCourseSearchView.relogin();
                } else {
                    getOriginCourseSearchView.GetOriginCourseSearchFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * This follows the same flow as get_origin_course, with the same request type, but uses the
     * offline use case and the offline callbacks.
     */
    public void get_origin_offline_course(GetOriginCourseSearchRequest getOriginCourseSearchRequest, int type) {

        getOriginOfflineCourseSearchUseCase.setGetOriginCourseSearchRequest(getOriginCourseSearchRequest);

        getOriginOfflineCourseSearchUseCase.execute(new Observer<ClassifyContentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClassifyContentResponse classifyContentResponse) {
                // The identity check runs against the offline use case only, so a newer online
                // search does not suppress this answer.
                if (getOriginCourseSearchRequest == getOriginOfflineCourseSearchUseCase.getGetOriginCourseSearchRequest()) {
                    getOriginCourseSearchView.GetOriginOfflineCourseSearchSuccess(classifyContentResponse, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // As with the online search, errors are not checked against the latest request
                // before reaching GetOriginOfflineCourseSearchFailed or relogin.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getOriginCourseSearchView.relogin();
                } else {
                    getOriginCourseSearchView.GetOriginOfflineCourseSearchFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
