/*
 * Submits a new phone number through a ModifyNewCellphoneUseCase while a ModifyNewCellphoneView
 * shows progress. setModifyNewCellphoneView must run before modify_new_cellphone, since the view
 * is used before execute as well as inside the callbacks. The request is stored on the use case
 * and execute is given an observer. onNext reports success and then hides progress. onError
 * reports relogin or failure and then hides progress, so both outcomes clear the indicator.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ModifyNewCellphoneUseCase;
import com.weldeto.app.android.rxjava.view.ModifyNewCellphoneView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyNewCellphonePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ModifyNewCellphoneView modifyNewCellphoneView;

    public void setModifyNewCellphoneView(ModifyNewCellphoneView modifyNewCellphoneView) {
        this.modifyNewCellphoneView = modifyNewCellphoneView;
    }

    /**
     * Must remain after the fields it reads, since instance fields are initialised in source order
     * and earlier placement would pass nulls.
     */
    private final ModifyNewCellphoneUseCase modifyNewCellphoneUseCase = new ModifyNewCellphoneUseCase(repository, threadExecutor, postExecutionThread);

    public void modify_new_cellphone(ModifyNewCellphoneRequest modifyNewCellphoneRequest) {
        // Called on the calling thread before the request is set, so without a view this line
        // throws NullPointerException and nothing is executed.
        modifyNewCellphoneView.showProgress();
        modifyNewCellphoneUseCase.setModifyNewCellphoneRequest(modifyNewCellphoneRequest);
        modifyNewCellphoneUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                modifyNewCellphoneView.ModifyNewCellphoneSuccess(baseResponse);
                // Hidden after the success callback, so the view handles the response while the
                // indicator is still shown.
                modifyNewCellphoneView.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Relogin is chosen only on an exact 未登录 match; null or other text goes to
                // ModifyNewCellphoneFailed.
                if("未登录".equals(error)){
                    modifyNewCellphoneView.relogin();
                }else {
                    modifyNewCellphoneView.ModifyNewCellphoneFailed(error);
                }
                // Runs after whichever branch was taken, so the indicator is hidden after relogin
                // too.
                modifyNewCellphoneView.hideProgress();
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }


}
