/*
 * Sends a cancel-identity request through a use case and passes the outcome to a view. The view is
 * injected with a setter, and square_cancel_identity then stores the request on the use case and
 * runs it with an anonymous observer. A response is handed to the view's success callback
 * unchanged. A failure becomes a message string that either triggers relogin or is shown through
 * the failure callback. The start, resume and destroy hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareCancelIdentityUseCase;
import com.weldeto.app.android.rxjava.view.SquareCancelIdentityView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareCancelIdentityPresenter implements presenter {
    private SquareCancelIdentityView squareCancelIdentityView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Call this before square_cancel_identity, since onNext and onError dereference the view
     * directly.
     */
    public void setSquareCancelIdentityView(SquareCancelIdentityView squareCancelIdentityView) {
        this.squareCancelIdentityView = squareCancelIdentityView;
    }

    /**
     * Declared after the repository and executor fields on purpose: instance fields initialize top
     * to bottom, so those values exist when this constructor runs.
     */
    private final SquareCancelIdentityUseCase squareCancelIdentityUseCase = new SquareCancelIdentityUseCase(repository,threadExecutor,
            postExecutionThread);

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    public void square_cancel_identity(SquareCancelIdentityRequest squareCancelIdentityRequest){
        // Setting the request before execute gives the use case the data for this call.
        squareCancelIdentityUseCase.setSquareCancelIdentityRequest(squareCancelIdentityRequest);
        squareCancelIdentityUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                squareCancelIdentityView.SquareCancelIdentitySuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // A message equal to "未登录" calls relogin; every other message, null included, is
                // passed to the failure callback as is.
                if("未登录".equals(retMsg)){
                    squareCancelIdentityView.relogin();
                }else{
                    squareCancelIdentityView.SquareCancelIdentityFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
