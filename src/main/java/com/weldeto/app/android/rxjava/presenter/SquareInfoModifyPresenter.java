/*
 * Submits a modification request through a use case and returns the typed response to a view
 * together with a caller-supplied flag. square_info_modify stores the request on the use case,
 * runs it with an anonymous observer, and passes the flag unchanged to the success callback.
 * Errors are mapped to a message that selects relogin or failure. The lifecycle hooks are empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareInfoModifyRequest;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareInfoModifyUseCase;
import com.weldeto.app.android.rxjava.view.SquareInfoModifyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareInfoModifyPresenter implements presenter {
    private SquareInfoModifyView squareInfoModifyView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Required before square_info_modify completes, since both callbacks dereference the view
     * directly.
     */
    public void setSquareInfoModifyView(SquareInfoModifyView squareInfoModifyView) {
        this.squareInfoModifyView = squareInfoModifyView;
    }

    /**
     * Relies on instance fields initializing in declaration order; the repository and executors
     * are assigned before this line runs.
     */
    private final SquareInfoModifyUseCase squareInfoModifyUseCase = new SquareInfoModifyUseCase(repository, threadExecutor,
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
     * bool is a boxed Boolean captured by the observer and handed back as is, so a null argument
     * reaches the view as null.
     */
    public void square_info_modify(SquareInfoModifyRequest squareInfoModifyRequest,final Boolean bool){
        squareInfoModifyUseCase.setSquareInfoModifyRequest(squareInfoModifyRequest);
        squareInfoModifyUseCase.execute(new Observer<SquareInfoModifyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SquareInfoModifyResponse squareInfoModifyResponse) {
                squareInfoModifyView.SquareInfoModifySuccess(squareInfoModifyResponse,bool);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // The exact text "未登录" triggers relogin; any other message, null included, goes to
                // the failure callback, and the flag is not passed there.
                if("未登录".equals(retMsg)){
                    squareInfoModifyView.relogin();
                }else{
                    squareInfoModifyView.SquareInfoModifyFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
