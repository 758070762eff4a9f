/*
 * Requests info data through a use case and hands the typed response to a view. After the view is
 * set, square_info stores the request on the use case and executes it with an anonymous observer.
 * A response goes to the success callback. A throwable is turned into a message that decides
 * between relogin and failure. The lifecycle hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareInfoUseCase;
import com.weldeto.app.android.rxjava.view.SquareInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareInfoPresenter implements presenter {
    private SquareInfoView squareInfoView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be set before square_info results arrive; the callbacks do not check for null.
     */
    public void setSquareInfoView(SquareInfoView squareInfoView) {
        this.squareInfoView = squareInfoView;
    }

    /**
     * Field order matters: repository and executors are declared and initialized first, so this
     * constructor gets them non-null.
     */
    private final SquareInfoUseCase squareInfoUseCase = new SquareInfoUseCase(repository,threadExecutor,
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

    public void square_info(SquareInfoRequest squareInfoRequest){
        // Stored on the use case before execute so the run uses this request.
        squareInfoUseCase.setSquareInfoRequest(squareInfoRequest);
        squareInfoUseCase.execute(new Observer<SquareInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SquareInfoResponse squareInfoResponse) {
                squareInfoView.SquareInfoSuccess(squareInfoResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // Only "未登录" leads to relogin; null or any other message goes to SquareInfoFailed.
                if("未登录".equals(retMsg)){
                    squareInfoView.relogin();
                }else{
                    squareInfoView.SquareInfoFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
