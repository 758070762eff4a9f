/*
 * Drives the square rank master info screen by pairing a SquareRankMasterInfoView with a
 * SquareRankMasterInfoUseCase. The use case is created once, in the constructor, from singleton
 * repository and executor instances. square_rank_master_info first stores the caller's request on
 * the use case and then executes it. Its observer sends a response to the view's success method.
 * It converts an error through ErrorUtils and routes the result to relogin or to the failure
 * method.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareRankMasterInfoUseCase;
import com.weldeto.app.android.rxjava.view.SquareRankMasterInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareRankMasterInfoPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * A single use case lives for the whole presenter, so a second request overwrites the request
     * kept by the first.
     */
    private final SquareRankMasterInfoUseCase squareRankMasterInfoUseCase;
    /**
     * Must be set through setSquareRankMasterInfoView before results come back, because onNext and
     * onError call it directly.
     */
    private SquareRankMasterInfoView squareRankMasterInfoView;

    public SquareRankMasterInfoPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        // The use case receives the three shared collaborators, and the presenter keeps its own
        // references to them as fields.
        squareRankMasterInfoUseCase = new SquareRankMasterInfoUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setSquareRankMasterInfoView(SquareRankMasterInfoView squareRankMasterInfoView) {
        this.squareRankMasterInfoView = squareRankMasterInfoView;
    }

    public void square_rank_master_info(SquareRankMasterInfoRequest squareRankMasterInfoRequest) {
        // The request is handed over by setter rather than by argument to execute, so this line
        // has to come first.
        squareRankMasterInfoUseCase.setSquareRankMasterInfoRequest(squareRankMasterInfoRequest);
        squareRankMasterInfoUseCase.execute(new Observer<SquareRankMasterInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquareRankMasterInfoResponse baseResponse) {
                // The response object is forwarded untouched to the view.
                squareRankMasterInfoView.SquareRankMasterInfoSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils reduces the throwable to one string, which serves both as the shown
                // message and as the login check below.
                String errorString = ErrorUtils.timeout_exception(e);
                // equals is called on the literal, so a null result from ErrorUtils falls to the
                // failure branch instead of raising an exception.
                if ("未登录".equals(errorString)) {
                    // A matching string sends the user to relogin, and the failure callback is not
                    // called in that case.
                    squareRankMasterInfoView.relogin();
                } else {
                    squareRankMasterInfoView.SquareRankMasterInfoFailed(errorString);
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
