/*
 * Fetches public benefit info through PublicBenefitInfoUseCase and passes the outcome to an
 * attached PublicBenefitInfoView. The caller first supplies the view with setPublicBenefitInfoView
 * and then calls public_benefit_info. Each emitted response goes to the view's success callback.
 * An error is turned into a message by ErrorUtils.timeout_exception, and that message decides
 * between relogin and the failure callback. No progress indicator is shown for this request.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PublicBenefitInfoUseCase;
import com.weldeto.app.android.rxjava.view.PublicBenefitInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublicBenefitInfoPresenter implements presenter {

    /**
     * Assigned only through the setter. Every observer callback calls it directly, so it must be
     * non-null before the first result or error arrives.
     */
    private PublicBenefitInfoView publicBenefitInfoView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built once per presenter from the three fields above. Field initializers run in declaration
     * order, so those fields are already assigned here.
     */
    private final PublicBenefitInfoUseCase publicBenefitInfoUseCase =
            new PublicBenefitInfoUseCase(repository, threadExecutor, postExecutionThread);

    public void setPublicBenefitInfoView(PublicBenefitInfoView publicBenefitInfoView) {
        this.publicBenefitInfoView = publicBenefitInfoView;
    }

    public void public_benefit_info(){
        publicBenefitInfoUseCase.execute(new Observer<PublicBenefitInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PublicBenefitInfoResponse publicBenefitInfoResponse) {
                publicBenefitInfoView.PublicBenefitInfoSuccess(publicBenefitInfoResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Calling equals on the literal keeps a null message from throwing. A null message
                // then goes to the failure branch.
                if("未登录".equals(error)){
                    publicBenefitInfoView.relogin();
                }else {
                    publicBenefitInfoView.PublicBenefitInfoFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks required by presenter are empty, so the view reference stays set until
     * the setter replaces it.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
