/*
 * Requests rank genre data for a caller-supplied RankGenreRequest and returns it to a
 * RankGenreView together with an integer type tag. rank_genre stores the request on
 * RankGenreUseCase and executes it. The observer hands each response, plus the tag, to the success
 * callback. Errors go through ErrorUtils.timeout_exception and then to relogin or to the failure
 * callback. The view must be attached with setRankGenreView before results arrive.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.RankGenreUseCase;
import com.weldeto.app.android.rxjava.view.RankGenreView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RankGenrePresenter implements presenter {

    private RankGenreView rankGenreView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final RankGenreUseCase rankGenreUseCase =
            new RankGenreUseCase(repository, threadExecutor, postExecutionThread);

    public void setRankGenreView(RankGenreView rankGenreView) {
        this.rankGenreView = rankGenreView;
    }

    /**
     * type is final so the anonymous observer can capture it; it is only echoed back with the
     * response. For example, calls with type 1 and then type 2 create two observers, and each
     * returns its own tag with its response.
     */
    public void rank_genre(RankGenreRequest rankGenreRequest, final int type){
        // Overwrites any request left on the use case by an earlier call.
        rankGenreUseCase.setRankGenreRequest(rankGenreRequest);
        rankGenreUseCase.execute(new Observer<RankGenreResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RankGenreResponse rankGenreResponse) {
                rankGenreView.RankGenreSuccess(rankGenreResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Equals on the literal keeps a null message from throwing and sends it to the
                // failure branch.
                if("未登录".equals(error)){
                    rankGenreView.relogin();
                }else {
                    // The failure callback gets only the message, not the type, so it alone cannot
                    // show which call failed.
                    rankGenreView.RankGenreFailed(error);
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
