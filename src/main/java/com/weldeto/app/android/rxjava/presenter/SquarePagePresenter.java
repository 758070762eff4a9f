/*
 * Loads square pages through two use cases, one taking a SquarePageRequest and one taking a
 * SquarePageSingleRequest, and delivers results to one shared SquarePageView. Both use cases are
 * built in the constructor over the same repository and executor singletons. Each method stores
 * its request on its use case, then executes it. The caller's int type is carried back to the view
 * with a successful result. The view has to be set with setSquarePagePresenter's setter,
 * setSquarePageView, before either method is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquarePageSingleUseCase;
import com.weldeto.app.android.rxjava.usecase.SquarePageUseCase;
import com.weldeto.app.android.rxjava.view.SquarePageView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场类
 */

public class SquarePagePresenter implements  presenter{

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * One view serves both methods, so page and single-page results and failures all arrive on the
     * same object through different callbacks.
     */
    private SquarePageView squarePageView;
    private final SquarePageUseCase squarePageUseCase;
    /**
     * Kept separate from squarePageUseCase, so each keeps its own request and a single-page call
     * does not replace the page request.
     */
    private final SquarePageSingleUseCase squarePageSingleUseCase;

    public SquarePagePresenter() {
        squarePageUseCase = new SquarePageUseCase(repository,threadExecutor,postExecutionThread);
        squarePageSingleUseCase = new SquarePageSingleUseCase(repository,threadExecutor,postExecutionThread);
    }

    public void setSquarePageView(SquarePageView squarePageView){
        this.squarePageView = squarePageView;
    }
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * type is not sent with the request; the observer captures it and returns it with the
     * response, e.g. square_page(req, 2) ends in SquarePageSuccess(response, 2), letting the view
     * tell which call a result belongs to.
     */
    public void square_page(SquarePageRequest squarePageRequest,int type){
        squarePageUseCase.setSquarePageRequest(squarePageRequest);
        squarePageUseCase.execute(new Observer<SquarePageResponse>() {
            // The Disposable is discarded, so two overlapping calls both deliver their results,
            // each with its own captured type.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquarePageResponse baseResponse) {
                squarePageView.SquarePageSuccess(baseResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failure callbacks get no type, so the view cannot tell from them which request
                // failed; a message equal to "未登录" calls relogin instead.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squarePageView.relogin();
                } else {
                    squarePageView.SquarePageFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as square_page on the single-page use case; success goes to
     * SquarePageSingleSuccess with the captured type.
     */
    public void square_page_single(SquarePageSingleRequest squarePageSingleRequest,int type){
        squarePageSingleUseCase.setSquarePageSingleRequest(squarePageSingleRequest);
        squarePageSingleUseCase.execute(new Observer<SquarePageSingleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquarePageSingleResponse baseResponse) {
                squarePageView.SquarePageSingleSuccess(baseResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A message of exactly "未登录" goes to relogin; any other message, null included,
                // goes to SquarePageSingleFailed, again without the type.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squarePageView.relogin();
                } else {
                    squarePageView.SquarePageSingleFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

}
