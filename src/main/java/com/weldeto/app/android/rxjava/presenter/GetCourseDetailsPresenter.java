/*
 * Loads course details through GetCourseDetailsUseCase and shows them in a GetCourseDetailsView,
 * with the view's progress indicator around the request. get_course_details shows progress, passes
 * the request to the use case built once at construction, and executes it with an observer.
 * Success hands the response and the caller's type to the view. Errors are mapped by
 * ErrorUtils.timeout_exception to relogin or to a failure message. Both the success path and the
 * error path call hideProgress after reporting.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCourseDetailsUseCase;
import com.weldeto.app.android.rxjava.view.GetCourseDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCourseDetailsPresenter implements presenter {
    private GetCourseDetailsView getCourseDetailsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetCourseDetailsUseCase getCourseDetailsUseCase = new GetCourseDetailsUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCourseDetailsView(GetCourseDetailsView getCourseDetailsView){
        this.getCourseDetailsView = getCourseDetailsView;
    }

    public void get_course_details(GetCourseDetailsRequest getCourseDetailsRequest, final int type){
        // Progress is shown before the request is set and executed, so the indicator is visible
        // for the whole request.
        getCourseDetailsView.showProgress();
        // The use case is one final instance, so this setter replaces the previous call's request
        // each time.
        getCourseDetailsUseCase.setGetCourseDetailsRequeset(getCourseDetailsRequest);
        getCourseDetailsUseCase.execute(new Observer<GetCourseDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCourseDetailsResponse getCourseDetailsResponse) {
                getCourseDetailsView.GetCourseDetailsSuccess(getCourseDetailsResponse, type);
                // Hidden after the success callback, so the view has its new content before the
                // indicator goes away.
                getCourseDetailsView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCourseDetailsView.relogin();
                } else{
                    getCourseDetailsView.GetCourseDetailsFailed(error);
                }
                // Placed outside the if/else, so progress is hidden after relogin as well as after
                // a reported failure.
                getCourseDetailsView.hideProgress();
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
