/*
 * Requests CoachStudioV2 data and hands it to a CoachStudioV2View together with two
 * caller-supplied values, type and loadmore. The caller sets the view and then calls
 * coach_studio_v2. That call stores the request on the presenter's single use case, and execute
 * delivers the outcome to an anonymous Observer. Success goes to CoachStudioV2Success, while an
 * error string from ErrorUtils goes to relogin or CoachStudioV2Failed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachStudioV2Request;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachStudioV2UseCase;
import com.weldeto.app.android.rxjava.view.CoachStudioV2View;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachStudioV2Presenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachStudioV2View coachStudioV2View;
    /**
     * Declared after its three dependencies so field initialization order gives it non-null
     * arguments.
     */
    private final CoachStudioV2UseCase coachStudioV2UseCase = new CoachStudioV2UseCase(repository, threadExecutor, postExecutionThread);

    public CoachStudioV2Presenter() {

    }

    public void setCoachStudioV2View(CoachStudioV2View coachStudioV2View) {
        this.coachStudioV2View = coachStudioV2View;
    }

    /**
     * type and loadmore are final so the inner Observer can capture them; they are echoed to the
     * view, not added to the request.
     */
    public void coach_studio_v2(CoachStudioV2Request coachStudioV2Request,final int type,final boolean loadmore) {
        // Overwrites any request left from an earlier call before the new execution starts.
        coachStudioV2UseCase.setCoachStudioV2Request(coachStudioV2Request);
        coachStudioV2UseCase.execute(new Observer<CoachStudioV2Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachStudioV2Response response) {
                // Passes both captured values through unchanged; a call with loadmore true yields
                // CoachStudioV2Success(response, type, true).
                coachStudioV2View.CoachStudioV2Success(response,type,loadmore);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // Only an exact match of the returned string triggers relogin; every other string,
                // null included, reaches CoachStudioV2Failed.
                if("未登录".equals(error)) {
                    coachStudioV2View.relogin();
                }else{
                    coachStudioV2View.CoachStudioV2Failed(error);
                }
            }

            // Completion needs no handling because the result is delivered in onNext.
            @Override
            public void onComplete() {

            }
        });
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

}
