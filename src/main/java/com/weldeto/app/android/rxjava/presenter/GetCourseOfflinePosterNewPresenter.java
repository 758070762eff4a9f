/*
 * Requests course poster data through GetCourseOfflinePosterCustomizationUseCase and hands it to a
 * GetCourseOfflinePosterNewView, showing progress while the request runs.
 * get_course_offline_poster_new shows progress, gives the use case a
 * GetSharonPosterTwoCodeRequest, and executes it with an observer typed to
 * GetPosterCustomizationResponse. On success the response goes to the view and progress is hidden.
 * On error, ErrorUtils.timeout_exception maps the throwable to a message that either triggers
 * relogin or is reported as a failure, and progress is hidden either way. The view must be set
 * before the call, because showProgress runs first.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCourseOfflinePosterCustomizationUseCase;
import com.weldeto.app.android.rxjava.view.GetCourseOfflinePosterNewView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCourseOfflinePosterNewPresenter implements presenter {
    private GetCourseOfflinePosterNewView getCourseOfflinePosterNewView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetCourseOfflinePosterCustomizationUseCase getCourseOfflinePosterCustomizationUseCase = new GetCourseOfflinePosterCustomizationUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCourseOfflinePosterNewView(GetCourseOfflinePosterNewView getCourseOfflinePosterNewView){
        this.getCourseOfflinePosterNewView = getCourseOfflinePosterNewView;
    }

    public void get_course_offline_poster_new(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest){
        // Shown before the use case is touched, so the indicator covers both setting the request
        // and executing it.
        getCourseOfflinePosterNewView.showProgress();
        // The use case is a single final instance, so each call's request replaces the last one
        // before execute.
        getCourseOfflinePosterCustomizationUseCase.setGetSharonPosterTwoCodeResquest(getSharonPosterTwoCodeRequest);
        getCourseOfflinePosterCustomizationUseCase.execute(new Observer<GetPosterCustomizationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPosterCustomizationResponse getPosterTwoCodeResponse) {
                getCourseOfflinePosterNewView.GetCourseOfflinePosterNewSuccess(getPosterTwoCodeResponse);
                // Hidden only after the success callback, so the view has the poster data before
                // the indicator disappears.
                getCourseOfflinePosterNewView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCourseOfflinePosterNewView.relogin();
                } else{
                    getCourseOfflinePosterNewView.GetCourseOfflinePosterNewFailed(error);
                }
                // Placed after the if/else, so relogin and a reported failure both leave the
                // indicator hidden.
                getCourseOfflinePosterNewView.hideProgress();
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

    /**
     * These lifecycle hooks are empty. The Disposable from onSubscribe is not stored, so
     * destroying the presenter does not stop a pending poster request.
     */
    @Override
    public void onDestroy() {

    }
}
