/*
 * Requests RankGenreMineResponse data through RankGenreMineUseCase without any request object and
 * hands the result to a RankGenreMineView. rank_genre_mine executes the use case with an observer
 * that forwards each response to the success callback. Errors are converted by
 * ErrorUtils.timeout_exception and sent either to relogin or to the failure callback. Nothing is
 * stored on the use case before execute, and no progress indicator is shown.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.RankGenreMineUseCase;
import com.weldeto.app.android.rxjava.view.RankGenreMineView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RankGenreMinePresenter implements presenter {

    /**
     * Must be set through setRankGenreMineView before a response or error arrives, since each
     * callback calls it directly.
     */
    private RankGenreMineView rankGenreMineView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final RankGenreMineUseCase rankGenreMineUseCase =
            new RankGenreMineUseCase(repository, threadExecutor, postExecutionThread);

    public void setRankGenreMineView(RankGenreMineView rankGenreMineView) {
        this.rankGenreMineView = rankGenreMineView;
    }

    public void rank_genre_mine(){
        rankGenreMineUseCase.execute(new Observer<RankGenreMineResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RankGenreMineResponse rankGenreMineResponse) {
                // Called once for each emitted response. onComplete does nothing, so completion
                // itself is never reported to the view.
                rankGenreMineView.RankGenreMineSuccess(rankGenreMineResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message makes equals return false and reaches RankGenreMineFailed as
                // null.
                if("未登录".equals(error)){
                    rankGenreMineView.relogin();
                }else {
                    rankGenreMineView.RankGenreMineFailed(error);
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
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
