/*
 * Runs one poster request and reports its outcome to a view. A caller first sets the view, then
 * calls get_course_poster_new with a request. That method shows progress, gives the request to a
 * use case built with the presenter, and starts it with an RxJava Observer. The observer passes a
 * response to the view's success method. On an error it turns the throwable into a message and
 * either asks the view to re-login or reports the failure. Progress is hidden on both paths.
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
import com.weldeto.app.android.rxjava.usecase.GetCoursePosterCustomizationUseCase;
import com.weldeto.app.android.rxjava.view.GetCoursePosterNewView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetCoursePosterNewPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Java runs field initializers in declaration order, so the three fields above are already set
     * when this use case is built. This one instance serves every call made on the presenter.
     */
    private final GetCoursePosterCustomizationUseCase getCoursePosterCustomizationUseCase = new GetCoursePosterCustomizationUseCase(repository, threadExecutor, postExecutionThread);
    /**
     * Stays null until setGetCoursePosterNewView is called. Every callback below reads it when it
     * fires, not when the request starts.
     */
    private GetCoursePosterNewView getCoursePosterNewView;

    public void setGetCoursePosterNewView(GetCoursePosterNewView view) {
        this.getCoursePosterNewView = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The view must be set first. With no view, showProgress throws NullPointerException before
     * any request is made.
     */
    public void get_course_poster_new(GetSharonPosterTwoCodeRequest request) {
        getCoursePosterNewView.showProgress();
        // Handed to the shared use case before execute starts it, so a second call supplies its
        // own request to the same instance.
        getCoursePosterCustomizationUseCase.setGetSharonPosterTwoCodeResquest(request);
        getCoursePosterCustomizationUseCase.execute(new Observer<GetPosterCustomizationResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetPosterCustomizationResponse getPosterTwoCodeResponse) {
                // The response reaches the view before progress is hidden, so the success handler
                // runs while the indicator is still showing.
                getCoursePosterNewView.GetCoursePosterNewSuccess(getPosterTwoCodeResponse);
                getCoursePosterNewView.hideProgress();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal side means a null message never throws. Only an exact
                // match routes to relogin; any other text goes to the failure method.
                if ("未登录".equals(error)) {
                    getCoursePosterNewView.relogin();
                } else {
                    getCoursePosterNewView.GetCoursePosterNewFailed(error);
                }
                getCoursePosterNewView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
