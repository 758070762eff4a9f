/*
 * Loads a benefit list through BenefitListUseCase and delivers it to a BenefitListView along with
 * a caller-chosen type. The use case is created once per presenter from the shared DataRepository,
 * JobExecutor and UIThread instances. setBenefitListView has to be called before benefit_list,
 * because the callbacks use the view without a null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.BenefitListUseCase;
import com.weldeto.app.android.rxjava.view.BenefitListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BenefitListPresenter implements presenter {
    private BenefitListView benefitListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private final BenefitListUseCase benefitListUseCase=new BenefitListUseCase(repository,threadExecutor,postExecutionThread);

    public void setBenefitListView(BenefitListView benefitListView) {
        this.benefitListView = benefitListView;
    }

    public void benefit_list(final BenefitListRequest benefitListRequest, final int type){

        // The request is handed over first, then execute starts the call.
        benefitListUseCase.setBenefitListRequest(benefitListRequest);
        benefitListUseCase.execute(new Observer<BenefitListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // When ErrorUtils.timeout_exception returns exactly 未登录 the view is asked to
                // relogin; otherwise that text, even null, goes to BenefitListFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    benefitListView.relogin();
                } else {
                    benefitListView.BenefitListFailed(error);
                }
            }

            @Override
            public void onNext(BenefitListResponse benefitListResponse) {

                // type is never sent to the use case; it is carried only in this captured
                // parameter so the view can match a response to its call, so a call with type 1
                // ends in BenefitListSuccess(response, 1).
                benefitListView.BenefitListSuccess(benefitListResponse,type);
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
