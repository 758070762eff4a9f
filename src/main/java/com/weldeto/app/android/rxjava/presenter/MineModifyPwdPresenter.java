/*
 * Submits a password change for the user's own account through a MineModifyPwdUseCase, showing
 * progress on a MineModifyPwdView while it runs. setMineModifyPwdView must come first, because
 * mine_modify_pwd calls the view immediately. The request is stored on the use case and execute
 * gets an observer. Its onNext reports success and its onError reports relogin or failure. Both
 * callbacks then hide progress, so the indicator shown at the start is cleared on either outcome.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MineModifyPwdUseCase;
import com.weldeto.app.android.rxjava.view.MineModifyPwdView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineModifyPwdPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MineModifyPwdView mineModifyPwdView;

    public void setMineModifyPwdView(MineModifyPwdView mineModifyPwdView) {
        this.mineModifyPwdView = mineModifyPwdView;
    }

    /**
     * Relies on the fields above being initialised first, so it must stay declared after them.
     */
    private final MineModifyPwdUseCase mineModifyPwdUseCase = new MineModifyPwdUseCase(repository, threadExecutor, postExecutionThread);

    public void mine_modify_pwd(MineModifyPwdRequest mineModifyPwdRequest) {
        // Runs before the request is sent, so a missing view throws NullPointerException here,
        // before anything is executed.
        mineModifyPwdView.showProgress();
        mineModifyPwdUseCase.setMineModifyPwdRequest(mineModifyPwdRequest);
        mineModifyPwdUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                mineModifyPwdView.MineModifyPwdSuccess(baseResponse);
                // Progress is hidden after the success callback, so the view handles the result
                // while the indicator is still shown.
                mineModifyPwdView.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact 未登录 message leads to relogin; null or any other text goes to
                // MineModifyPwdFailed.
                if("未登录".equals(error)){
                    mineModifyPwdView.relogin();
                }else {
                    mineModifyPwdView.MineModifyPwdFailed(error);
                }
                // Sits outside the if/else, so the indicator is hidden after relogin as well as
                // after a failure message.
                mineModifyPwdView.hideProgress();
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
