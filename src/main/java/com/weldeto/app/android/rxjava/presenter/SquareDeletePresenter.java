/*
 * Deletes an item through a use case and tells a view which list position the result belongs to.
 * square_delete stores the request on the use case, runs it with an anonymous observer, and hands
 * the captured position back with the response on success. Errors become a message that leads
 * either to relogin or to the failure callback. The lifecycle methods do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareDeleteUseCase;
import com.weldeto.app.android.rxjava.view.SquareDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareDeletePresenter implements presenter {
    private SquareDeleteView squareDeleteView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Set this before square_delete; the callbacks call the view without a null check.
     */
    public void setSquareDeleteView(SquareDeleteView squareDeleteView) {
        this.squareDeleteView = squareDeleteView;
    }

    /**
     * Declared after its dependencies so field initialization order has already filled them in.
     */
    private final SquareDeleteUseCase squareDeleteUseCase = new SquareDeleteUseCase(repository,threadExecutor,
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

    /**
     * position is final so the anonymous observer can capture it. For example, deleting row 3
     * reports 3 back with the response.
     */
    public void square_delete(SquareDeleteRequest squareDeleteRequest,final int position){
        squareDeleteUseCase.setSquareDeleteRequest(squareDeleteRequest);
        squareDeleteUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                squareDeleteView.SquareDeleteSuccess(baseResponse,position);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // An exact "未登录" asks the view to relogin; other messages, null among them, go to
                // SquareDeleteFailed without the position.
                if("未登录".equals(retMsg)){
                    squareDeleteView.relogin();
                }else{
                    squareDeleteView.SquareDeleteFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
