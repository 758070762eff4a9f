/*
 * Loads a benefit application result through BenefitApplyResultUseCase and shows it on a
 * BenefitApplyResultView, with a progress indicator around the call. The use case is built once
 * per presenter from the shared DataRepository, JobExecutor and UIThread instances, and it needs
 * no request object. setBenefitApplyResultView must come first, because showProgress and every
 * callback use the view without a null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BenefitApplyResultUseCase;
import com.weldeto.app.android.rxjava.view.BenefitApplyResultView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BenefitApplyResultPresenter implements presenter {
    private BenefitApplyResultView benefitApplyResultView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final BenefitApplyResultUseCase benefitApplyResultUseCase=new BenefitApplyResultUseCase(repository,threadExecutor,postExecutionThread);

    public void setBenefitApplyResultView(BenefitApplyResultView benefitApplyResultView) {
        this.benefitApplyResultView = benefitApplyResultView;
    }

    public void benefit_apply_result(){

        // Progress is shown before execute and hidden only in onError and onNext, so a stream that
        // completes without emitting leaves it visible.
        benefitApplyResultView.showProgress();
        benefitApplyResultUseCase.execute(new Observer<BenefitApplyResultResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Exactly 未登录 from ErrorUtils.timeout_exception leads to relogin; any other text,
                // including null, goes to BenefitApplyResultFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    benefitApplyResultView.relogin();
                } else {
                    benefitApplyResultView.BenefitApplyResultFailed(error);
                }
                // This runs after either branch, so both the relogin path and the failure path end
                // with the indicator hidden.
                benefitApplyResultView.hideProgress();
            }

            @Override
            public void onNext(BenefitApplyResultResponse benefitApplyResultResponse) {
                benefitApplyResultView.BenefitApplyResultSuccess(benefitApplyResultResponse);
                // This is called after the success callback, once for each emitted response.
                benefitApplyResultView.hideProgress();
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
