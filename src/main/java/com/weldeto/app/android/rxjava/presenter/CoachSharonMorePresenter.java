/*
 * Sends a CoachSharonMoreRequest through a use case and routes the outcome to a
 * CoachSharonMoreView. The caller sets the view and then calls coach_sharon_more. The use case
 * runs with the shared repository and executors. The anonymous Observer turns the response into a
 * success callback, or turns an error into either a relogin prompt or a failure message. The type
 * argument is not read here and only travels back to the view with the response.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachSharonMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachSharonMoreUseCase;
import com.weldeto.app.android.rxjava.view.CoachSharonMoreView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachSharonMorePresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachSharonMoreView coachSharonMoreView;
    /**
     * Field initializers run top to bottom, so the three fields above are already set when the use
     * case is built from them; placing this line above them would hand it nulls.
     */
    private final CoachSharonMoreUseCase coachSharonMoreUseCase = new CoachSharonMoreUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * Empty, since all wiring happens in the field initializers.
     */
    public CoachSharonMorePresenter() {

    }

    /**
     * Until this runs the view is null, so any callback from the Observer would throw
     * NullPointerException.
     */
    public void setCoachSharonMoreView(CoachSharonMoreView coachSharonMoreView) {
        this.coachSharonMoreView = coachSharonMoreView;
    }

    public void coach_sharon_more(CoachSharonMoreRequest coachSharonMoreRequest, final int type) {
        // Stores the request on this presenter's single use-case instance ahead of execute; a
        // later call replaces it.
        coachSharonMoreUseCase.setCoachSharonMoreRequest(coachSharonMoreRequest);
        coachSharonMoreUseCase.execute(new Observer<CoachSharonMoreResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachSharonMoreResponse response) {
                // type is final so the anonymous Observer can capture it, and it is handed back
                // unchanged with the response.
                coachSharonMoreView.CoachSharonMoreSuccess(response,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // The literal is on the left, so a null error message skips relogin and is passed
                // to the failure callback.
                if("未登录".equals(error)) {
                    coachSharonMoreView.relogin();
                }else{
                    coachSharonMoreView.CoachSharonMoreFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Empty implementation of the presenter lifecycle; nothing is started, resumed or released
     * here.
     */
    @Override
    public void onStart() {

    }



    @Override
    public void onResume() {

    }


    @Override
    public void onDestroy() {

    }

}
