/*
 * Checks a secret key through CheckSecretKeyUseCase and reports to a CheckSecretKeyView set
 * earlier with setCheckSecretKeyView. check_secret_key stores the request on the use case and
 * starts it; the observer passes a BaseResponse and the caller's Dialog to CheckSecretKeySuccess.
 * On error the throwable is printed and mapped by ErrorUtils.timeout_exception, then routed to
 * relogin for one specific message or to CheckSecretKeyFailed otherwise. The presenter lifecycle
 * hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import android.app.Dialog;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CheckSecretKeyUseCase;
import com.weldeto.app.android.rxjava.view.CheckSecretKeyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckSecretPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Placed after the fields it reads, because Java runs field initializers in the order they are
     * declared.
     */
    private final CheckSecretKeyUseCase checkSecretKeyUseCase=new CheckSecretKeyUseCase(repository,threadExecutor,postExecutionThread);

    private CheckSecretKeyView checkSecretKeyView;

    public void setCheckSecretKeyView(CheckSecretKeyView checkSecretKeyView) {
        this.checkSecretKeyView = checkSecretKeyView;
    }

    /**
     * The Dialog is only captured for the success path and forwarded to CheckSecretKeySuccess;
     * relogin and CheckSecretKeyFailed do not receive it.
     */
    public void check_secret_key(CheckSecretKeyRequest checkSecretKeyRequest, final Dialog dialog){
        // The request is kept on the use case, so it is set first and each call overwrites the
        // previous one.
        checkSecretKeyUseCase.setCheckSecretKeyRequest(checkSecretKeyRequest);
        checkSecretKeyUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                checkSecretKeyView.CheckSecretKeySuccess(baseResponse,dialog);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal keeps a null message from throwing; such a message
                // ends in CheckSecretKeyFailed.
                if ("未登录".equals(error)) {
                    checkSecretKeyView.relogin();
                } else {
                    checkSecretKeyView.CheckSecretKeyFailed(error);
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
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
