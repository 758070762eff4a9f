/*
 * Loads a CoachStudioV2Page result for a given request and reports it to a CoachStudioV2PageView,
 * tagged with the caller's type value. Each call to coach_studio_v2_page stores the request on the
 * one use-case instance and starts it with a fresh Observer. Overlapping calls therefore share
 * that use case, while each Observer keeps its own type. A failure becomes either a relogin prompt
 * or a failure message, depending on the string ErrorUtils.timeout_exception returns.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachStudioV2PageRequest;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachStudioV2PageUseCase;
import com.weldeto.app.android.rxjava.view.CoachStudioV2PageView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachStudioV2PagePresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachStudioV2PageView coachStudioV2PageView;
    /**
     * Final and created once per presenter, from the repository and executor fields initialized
     * just above it.
     */
    private final CoachStudioV2PageUseCase coachStudioV2PageUseCase = new CoachStudioV2PageUseCase(repository, threadExecutor, postExecutionThread);

    public CoachStudioV2PagePresenter() {

    }

    /**
     * Must precede coach_studio_v2_page, since the Observer dereferences this field without a null
     * check.
     */
    public void setCoachStudioV2PageView(CoachStudioV2PageView coachStudioV2PageView) {
        this.coachStudioV2PageView = coachStudioV2PageView;
    }

    /**
     * type is not inspected here; it only travels back to the view with the response.
     */
    public void coach_studio_v2_page(CoachStudioV2PageRequest coachStudioV2PageRequest,final int type) {
        coachStudioV2PageUseCase.setCoachStudioV2PageRequest(coachStudioV2PageRequest);
        coachStudioV2PageUseCase.execute(new Observer<CoachStudioV2PageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachStudioV2PageResponse response) {
                coachStudioV2PageView.CoachStudioV2PageSuccess(response,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Converts the Throwable to a message string; the comparison below decides which
                // view method receives it.
                String error= ErrorUtils.timeout_exception(e);
                // Calling equals on the literal keeps a null message from throwing; null goes to
                // CoachStudioV2PageFailed.
                if("未登录".equals(error)) {
                    coachStudioV2PageView.relogin();
                }else{
                    coachStudioV2PageView.CoachStudioV2PageFailed(error);
                }
            }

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


    /**
     * Empty, so destroying the presenter neither clears the view nor stops a running request.
     */
    @Override
    public void onDestroy() {

    }

}
