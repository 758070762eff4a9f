/*
 * Asks GetCouponNumUseCase for a coupon count and reports it to a GetCouponNumView, along with the
 * object id and type the caller supplied. The use case is built once at construction from the
 * repository, job executor and UI-thread singletons. Each call sets the request on the use case
 * before execute. Unlike the list presenters, the error path has no failure callback: it may call
 * relogin and then always hides progress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCouponNumUseCase;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCouponNumPresenter implements presenter {
    private GetCouponNumView getCouponNumView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetCouponNumUseCase getCouponNumUseCase = new GetCouponNumUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCouponNumView(GetCouponNumView getCouponNumView){
        this.getCouponNumView = getCouponNumView;
    }

    /**
     * objectId and objectType are final so the observer can capture them. They are not given to
     * the use case; they are returned unchanged to GetCouponNumSuccess, which pairs the count with
     * the object it was asked for.
     */
    public void get_coupon_num(GetCouponNumRequest getCouponNumRequest, final String objectId, final String objectType){
        getCouponNumUseCase.setGetCouponNumRequest(getCouponNumRequest);
        getCouponNumUseCase.execute(new Observer<GetCouponNumResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCouponNumResponse baseResponse) {
                getCouponNumView.GetCouponNumSuccess(baseResponse,objectId, objectType);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // There is no else branch, so after relogin control still reaches hideProgress.
                // Progress is therefore hidden on every error, whatever the mapped message is.
                if ("未登录".equals(error)){
                    getCouponNumView.relogin();
                }
                getCouponNumView.hideProgress();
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
