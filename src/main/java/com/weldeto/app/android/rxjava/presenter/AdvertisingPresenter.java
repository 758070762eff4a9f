/*
 * Loads advertising data through AdvertisingUseCase and passes the outcome to an AdvertisingView.
 * The use case is created once per presenter from the shared DataRepository, JobExecutor and
 * UIThread instances. It takes no request object, so advertising only triggers execute.
 * setAdvertisingView must be called first, because the callbacks use the view without a null
 * check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.AdvertisingUseCase;
import com.weldeto.app.android.rxjava.view.AdvertisingView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AdvertisingPresenter implements presenter {
    private AdvertisingView advertisingView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

   private final AdvertisingUseCase advertisingUseCase=new AdvertisingUseCase(repository,threadExecutor,postExecutionThread);

    public void setAdvertisingView(AdvertisingView advertisingView) {
        this.advertisingView = advertisingView;
    }

    public void advertising(){

        // Only onNext and onError reach the view; subscription and completion do nothing here.
        advertisingUseCase.execute(new Observer<AdvertisingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error text of exactly 未登录 leads to relogin; any other result of
                // ErrorUtils.timeout_exception, including null, goes to AdvertisingFailed.
                String error= ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    advertisingView.relogin();
                } else {
                    advertisingView.AdvertisingFailed(error);
                }
            }

            @Override
            public void onNext(AdvertisingResponse baseResponse) {

                // The response is passed on unchanged, and each onNext emission reaches the view.
                advertisingView.AdvertisingSuccess(baseResponse);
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
