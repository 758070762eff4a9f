/*
 * Loads public benefit advertising content with no input and delivers it to the view set by
 * setPublicBenefitAdvertisingView. public_benefit_advertising executes a use case built from the
 * shared repository and executor singletons, using an anonymous Observer. The response goes to the
 * success callback, and an error-derived message goes either to relogin or to the failure
 * callback. No progress indicator is shown here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PublicBenefitAdvertisingUseCase;
import com.weldeto.app.android.rxjava.view.PublicBenefitAdvertisingView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublicBenefitAdvertisingPresenter implements presenter {

    private PublicBenefitAdvertisingView publicBenefitAdvertisingView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public PublicBenefitAdvertisingPresenter() {
    }

    /**
     * Relies on the repository and executor fields above being assigned first; field initializers
     * run in textual order.
     */
    private final PublicBenefitAdvertisingUseCase publicBenefitAdvertisingUseCase = new PublicBenefitAdvertisingUseCase(repository, threadExecutor, postExecutionThread);

    public void setPublicBenefitAdvertisingView(PublicBenefitAdvertisingView publicBenefitAdvertisingView) {
        this.publicBenefitAdvertisingView = publicBenefitAdvertisingView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void public_benefit_advertising() {
        // There is no setter step, so each call executes the use case directly; the view is
        // dereferenced only inside the callbacks.
        publicBenefitAdvertisingUseCase.execute(new Observer<PublicBenefitAdvertisingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PublicBenefitAdvertisingResponse response) {
                publicBenefitAdvertisingView.PublicBenefitAdvertisingSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to standard error before the message is mapped, so the raw
                // error is still printed even when the view shows only the mapped text.
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Exact match only: the not-logged-in text gives relogin, and null or anything
                // else gives PublicBenefitAdvertisingFailed.
                if("未登录".equals(message))
                    publicBenefitAdvertisingView.relogin();
                else
                    publicBenefitAdvertisingView.PublicBenefitAdvertisingFailed(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
