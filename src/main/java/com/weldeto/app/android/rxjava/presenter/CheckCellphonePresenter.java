/*
 * Checks a cellphone number through CheckCellphoneUseCase and shows progress around the call on a
 * CheckCellphoneView. check_cellphone shows progress, stores the number on the use case and starts
 * it; the observer passes a response to CheckCellphoneSuccess, or maps an error with
 * ErrorUtils.timeout_exception and sends it to relogin or CheckCellphoneFailed. Both onNext and
 * onError hide progress afterwards. The view must be set with setCheckCellphoneView before
 * check_cellphone, which uses it right away.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.CheckCellphoneResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CheckCellphoneUseCase;
import com.weldeto.app.android.rxjava.view.CheckCellphoneView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckCellphonePresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    private CheckCellphoneView checkCellphoneView;

    /**
     * Its initializer reads repository, threadExecutor and postExecutionThread, which are declared
     * above it and so already set.
     */
    private final CheckCellphoneUseCase checkCellphoneUseCase=new CheckCellphoneUseCase(repository,threadExecutor,postExecutionThread);

    public void setCheckCellphoneView(CheckCellphoneView checkCellphoneView) {
        this.checkCellphoneView = checkCellphoneView;
    }


    public void check_cellphone(String cellphone){
        // The view is used here before the request starts, so a missing setCheckCellphoneView call
        // fails immediately with a NullPointerException.
        checkCellphoneView.showProgress();
        // The number is held on the use case, so it is set before execute and replaced by the next
        // call.
        checkCellphoneUseCase.setCellphone(cellphone);
        checkCellphoneUseCase.execute(new Observer<CheckCellphoneResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckCellphoneResponse checkCellphoneResponse) {
                checkCellphoneView.CheckCellphoneSuccess(checkCellphoneResponse);
                // Runs after the success callback, so the view handles the response while progress
                // is still showing.
                checkCellphoneView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    checkCellphoneView.relogin();
                } else {
                    checkCellphoneView.CheckCellphoneFailed(error);
                }
                // Sits outside the if, so progress is hidden after a relogin as well as after a
                // failure message.
                checkCellphoneView.hideProgress();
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
