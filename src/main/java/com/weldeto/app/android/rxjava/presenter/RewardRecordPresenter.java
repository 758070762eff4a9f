/*
 * Requests reward records and reports the result to a RewardRecordView. reward_record puts the
 * request on one reused use case built from the repository and executor singletons and executes it
 * with an observer. A response goes to RewardRecordSuccess. An error is printed, mapped to a
 * message, and routed to relogin when it matches the literal or to RewardRecordFailed otherwise.
 * There is no progress handling, and setRewardRecordView must be called before reward_record.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.RewardRecordUseCase;
import com.weldeto.app.android.rxjava.view.RewardRecordView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RewardRecordPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private RewardRecordView rewardRecordView;
    /**
     * Must stay declared after repository and both executors, because fields initialize top to
     * bottom and this constructor reads all three.
     */
    private final RewardRecordUseCase rewardRecordUseCase = new RewardRecordUseCase(repository,threadExecutor,postExecutionThread);

    public void setRewardRecordView(RewardRecordView rewardRecordView) {
        this.rewardRecordView = rewardRecordView;
    }

    /**
     * One use case instance is reused, so each call sets its request on it immediately before
     * execute.
     */
    public void reward_record(RewardRecordRequest rewardRecordRequest){
        rewardRecordUseCase.setRewardRecordRequest(rewardRecordRequest);
        rewardRecordUseCase.execute(new Observer<RewardRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RewardRecordResponse rewardRecordResponse) {
                rewardRecordView.RewardRecordSuccess(rewardRecordResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message fails this equals check without throwing and goes to
                // RewardRecordFailed.
                if("未登录".equals(error)){
                    rewardRecordView.relogin();
                }else {
                    rewardRecordView.RewardRecordFailed(error);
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
