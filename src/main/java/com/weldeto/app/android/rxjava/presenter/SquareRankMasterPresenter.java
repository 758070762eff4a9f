/*
 * Runs the square rank master request for a SquareRankMasterView and hands back the result tagged
 * with a caller-chosen type. The constructor creates one SquareRankMasterUseCase from singleton
 * repository and executor instances. square_rank_master stores the request on that use case and
 * executes it. The int type is captured by the observer, so the view can tell which call a
 * response belongs to.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareRankMasterUseCase;
import com.weldeto.app.android.rxjava.view.SquareRankMasterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareRankMasterPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Reused across calls, so each call to square_rank_master replaces the request the use case
     * holds.
     */
    private final SquareRankMasterUseCase squareRankMasterUseCase;
    /**
     * Set by setSquareRankMasterView; the observer dereferences it without a null check, so attach
     * the view before results arrive.
     */
    private SquareRankMasterView squareRankMasterView;

    public SquareRankMasterPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        squareRankMasterUseCase = new SquareRankMasterUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setSquareRankMasterView(SquareRankMasterView squareRankMasterView) {
        this.squareRankMasterView = squareRankMasterView;
    }

    /**
     * type is final so the anonymous Observer can capture it, and each call keeps its own value
     * even though the use case is shared.
     */
    public void square_rank_master(SquareRankMasterRequest squareRankMasterRequest, final int type) {
        // Must precede execute, since the request reaches the use case only through this setter.
        squareRankMasterUseCase.setSquareRankMasterRequest(squareRankMasterRequest);
        squareRankMasterUseCase.execute(new Observer<SquareRankMasterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquareRankMasterResponse baseResponse) {
                // type is echoed back unchanged; for example, a call made with type 2 produces
                // SquareRankMasterSuccess(response, 2).
                squareRankMasterView.SquareRankMasterSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The ErrorUtils string becomes the failure message and is also checked for the
                // login marker.
                String errorString = ErrorUtils.timeout_exception(e);
                // A null errorString is safe here because equals is invoked on the constant.
                if ("未登录".equals(errorString)) {
                    squareRankMasterView.relogin();
                } else {
                    // Unlike success, the failure callback receives no type, so the view cannot
                    // tell which call failed.
                    squareRankMasterView.SquareRankMasterFailed(errorString);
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
