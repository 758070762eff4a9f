/*
 * Runs a customer-service use case that takes no input and passes the outcome to a view.
 * customer_service starts the use case built with the presenter and subscribes an RxJava Observer.
 * A response goes straight to GetCustomerServiceSuccess. An error is printed, turned into a
 * message by ErrorUtils, and sent either to relogin or to GetCustomerServiceFailed. No progress is
 * shown or hidden here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCustomerServiceUseCase;
import com.weldeto.app.android.rxjava.view.GetCustomerServiceView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetCustomerServicePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Initialized after the three fields it uses, because Java runs field initializers in order.
     * Every call on this presenter shares it.
     */
    private final GetCustomerServiceUseCase getCustomerServiceUseCase = new GetCustomerServiceUseCase(repository, threadExecutor, postExecutionThread);
    private GetCustomerServiceView getCustomerServiceView;

    public void setGetCustomerServiceView(GetCustomerServiceView view) {
        this.getCustomerServiceView = view;
    }

    /**
     * The three lifecycle hooks are required by the presenter interface and do nothing in this
     * class.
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

    /**
     * Takes no request, so nothing is set on the use case before execute. The view must already be
     * set through setGetCustomerServiceView.
     */
    public void customer_service() {
        getCustomerServiceUseCase.execute(new Observer<GetCustomerServiceResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetCustomerServiceResponse baseResponse) {
                getCustomerServiceView.GetCustomerServiceSuccess(baseResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with the literal leads to relogin. Every other message, null
                // included, is shown through the failure method.
                if ("未登录".equals(error)) {
                    getCustomerServiceView.relogin();
                } else {
                    getCustomerServiceView.GetCustomerServiceFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
