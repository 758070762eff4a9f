/*
 * Loads a daily list through a use case and hands the typed list response to a view. A caller sets
 * the view, then calls square_daily_list, which stores the request on the use case and executes it
 * with an anonymous observer. Each emitted response goes to the view's success method. Errors are
 * mapped to a message that decides between relogin and a failure report. The lifecycle methods are
 * empty.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SquareDailyListRequest;
import com.weldeto.app.android.rxjava.response.SquareDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareDailyListUseCase;
import com.weldeto.app.android.rxjava.view.SquareDailyListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareDailyListPresenter implements presenter {
    private SquareDailyListView squareDailyListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Needed before any request completes; the callbacks below call the view with no null check.
     */
    public void setSquareDailyListView(SquareDailyListView squareDailyListView) {
        this.squareDailyListView = squareDailyListView;
    }

    /**
     * Relies on textual field order: repository and executors are assigned first, so the use case
     * receives real instances rather than nulls.
     */
    private final SquareDailyListUseCase squareDailyListUseCase = new SquareDailyListUseCase(repository, threadExecutor,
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

    public void square_daily_list(SquareDailyListRequest squareDailyListRequest){
        // Stored first because execute runs the use case with whatever request it holds.
        squareDailyListUseCase.setSquareDailyListRequest(squareDailyListRequest);
        squareDailyListUseCase.execute(new Observer<SquareDailyListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SquareDailyListResponse squareDailyListResponse) {
                squareDailyListView.SquareDailyListSuccess(squareDailyListResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String retMsg = ErrorUtils.timeout_exception(e);
                // Only the exact string "未登录" triggers relogin; null or any other text reaches
                // SquareDailyListFailed.
                if("未登录".equals(retMsg)){
                    squareDailyListView.relogin();
                }else{
                    squareDailyListView.SquareDailyListFailed(retMsg);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
