/*
 * Submits a password change through a ModifyPwdUseCase with progress shown on a ModifyPwdView. The
 * view must be attached before modify_pwd, because that method calls it immediately and the
 * callbacks call it again. After showProgress, the request is stored on the use case and execute
 * gets an anonymous observer. onNext reports success, and onError reports relogin or failure. Each
 * callback then hides the indicator.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ModifyPwdUseCase;
import com.weldeto.app.android.rxjava.view.ModifyPwdView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyPwdPresenter implements presenter  {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ModifyPwdView modifyPwdView;

    public void setModifyPwdView(ModifyPwdView modifyPwdView) {
        this.modifyPwdView = modifyPwdView;
    }

    /**
     * Needs repository and both executors initialised first, which holds because they are declared
     * above it.
     */
    private final ModifyPwdUseCase modifyPwdUseCase = new ModifyPwdUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The request is passed to the use case's setModifyPwdRequest.
     */
    public void modify_pwd(ModifyPwdRequest modifyPwdRequest) {
        // Throws NullPointerException if setModifyPwdView was not called, before anything reaches
        // the use case.
        modifyPwdView.showProgress();
        modifyPwdUseCase.setModifyPwdRequest(modifyPwdRequest);
        modifyPwdUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                modifyPwdView.ModifyPwdSuccess(baseResponse);
                // The indicator stays visible until the view has handled the response.
                modifyPwdView.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact 未登录 message sends the view to relogin; null or any other text is
                // passed to ModifyPwdFailed.
                if("未登录".equals(error)){
                    modifyPwdView.relogin();
                }else {
                    modifyPwdView.ModifyPwdFailed(error);
                }
                // Outside the if/else, so progress is hidden on relogin as well as on a failure
                // message.
                modifyPwdView.hideProgress();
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
