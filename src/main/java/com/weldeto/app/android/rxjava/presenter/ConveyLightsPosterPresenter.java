/*
 * Sends a light-poster request through a use case and reports the outcome to a view, with a
 * progress indicator around the call. setConveyLightsPosterView must run before
 * convey_light_poster, because the first step calls showProgress on the view field. The use case
 * is built once per presenter from the repository, job executor and UI thread singletons. Each
 * call stores its request on that use case and then calls execute with an observer. The observer
 * sends errors either to relogin or to the failure callback, and both the error and the success
 * path end with hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ConveyLightsPosterUseCase;
import com.weldeto.app.android.rxjava.view.ConveyLightsPosterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * convey_light_poster 传递光能海报
 */
public class ConveyLightsPosterPresenter implements presenter {

    private ConveyLightsPosterView conveyLightsPosterView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Java runs field initializers in textual order, so the repository, executor and
     * post-execution thread above are already assigned when this use case is constructed; moving
     * this line above them would pass nulls.
     */
    private final ConveyLightsPosterUseCase conveyLightsPosterUseCase = new ConveyLightsPosterUseCase(repository, threadExecutor, postExecutionThread);

    public void setConveyLightsPosterView(ConveyLightsPosterView conveyLightsPosterView){
        this.conveyLightsPosterView = conveyLightsPosterView;
    }

    /**
     * Progress is shown before the request is stored and executed, so each terminal path must hide
     * it again: onNext hides it after reporting success and onError after reporting failure or
     * relogin.
     */
    public void convey_light_poster(ConveyLightsPosterRequest conveyLightsPosterRequest){
        conveyLightsPosterView.showProgress();
        conveyLightsPosterUseCase.setConveyLightsPosterRequest(conveyLightsPosterRequest);
        conveyLightsPosterUseCase.execute(new Observer<ConveyLightsPosterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The message comes from ErrorUtils.timeout_exception; because the literal is on
                // the left of equals, a null message does not throw and falls through to
                // ConveyLightsPosterFailed.
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with this fixed marker string sends the user to relogin; any
                // other message goes to the failure callback.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    conveyLightsPosterView.relogin();
                } else {
                    conveyLightsPosterView.ConveyLightsPosterFailed(error);
                }
                conveyLightsPosterView.hideProgress();
            }

            @Override
            public void onNext(ConveyLightsPosterResponse conveyLightsPosterResponse) {
                conveyLightsPosterView.ConveyLightsPosterSuccess(conveyLightsPosterResponse);
                conveyLightsPosterView.hideProgress();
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
     * Left empty: the presenter keeps no subscription or other resource that would need releasing
     * here.
     */
    @Override
    public void onDestroy() {

    }
}
