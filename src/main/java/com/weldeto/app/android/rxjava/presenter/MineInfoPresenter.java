/*
 * Fetches a MineInfoResponse for a token string and delivers it to a MineInfoView. Call
 * setMineInfoView before get_mine_info, since the observer's callbacks call the view. The token is
 * stored on a use case, which is built from getInstance results when the presenter is built.
 * execute then runs with an observer that passes the response on, or maps the throwable through
 * ErrorUtils to a relogin or a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MineInfoUseCase;
import com.weldeto.app.android.rxjava.view.MineInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineInfoPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MineInfoView mineInfoView;

    public void setMineInfoView(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
    }

    /**
     * Placed after repository and both executors so that they already hold their getInstance
     * values when this initialiser runs.
     */
    private final MineInfoUseCase mineInfoUseCase = new MineInfoUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The token is stored on the use case before execute is called. Nothing here checks it for
     * null or empty, so such values reach the use case unchanged.
     */
    public void get_mine_info(String token) {
        mineInfoUseCase.setToken(token);
        mineInfoUseCase.execute(new Observer<MineInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineInfoResponse mineInfoResponse) {
                mineInfoView.MineInfoSuccess(mineInfoResponse);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Exact string match only; any other message, including null, goes to
                // MineInfoFailed.
                if("未登录".equals(error)){
                    mineInfoView.relogin();
                }else {
                    mineInfoView.MineInfoFailed(error);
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
