/*
 * Loads page data through a MinePageUseCase and shows the result on a MinePageView. The view must
 * be attached with setMinePageView before mine_page, because the observer calls it. mine_page
 * stores the request on the use case, then starts execute with an observer. The observer forwards
 * the response, or maps the error through ErrorUtils to a relogin or a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MinePageUseCase;
import com.weldeto.app.android.rxjava.view.MinePageView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinePagePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MinePageView minePageView;

    public void setMinePageView(MinePageView minePageView) {
        this.minePageView = minePageView;
    }

    /**
     * Declared after repository and the executors so that their initialisers have already run when
     * this constructor reads them.
     */
    private final MinePageUseCase minePageUseCase = new MinePageUseCase(repository, threadExecutor, postExecutionThread);

    public void mine_page(MinePageRequest minePageRequest) {
        minePageUseCase.setMinePageRequest(minePageRequest);
        minePageUseCase.execute(new Observer<MinePageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MinePageResponse minePageResponse) {
                // Dereferences the view at callback time, so the view has to be set before this
                // point.
                minePageView.MinePageSuccess(minePageResponse);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact 未登录 message triggers relogin; null or any other text goes to
                // MinePageFailed.
                if("未登录".equals(error)){
                    minePageView.relogin();
                }else {
                    minePageView.MinePageFailed(error);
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
