/*
 * Submits a reward order through a SharonRewardUseCase and passes the resulting PayOrderResponse
 * to a SharonRewardView. sharon_reward sets the request on the shared use case and executes it.
 * The observer returns each response together with the caller's AudienceInfo list and turns errors
 * into a relogin or a failure message. The view must be set beforehand because the callbacks read
 * it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonRewardUseCase;
import com.weldeto.app.android.rxjava.view.SharonRewardView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SharonRewardPresenter implements presenter {

    private SharonRewardView sharonRewardView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonRewardUseCase sharonRewardUseCase = new SharonRewardUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonRewardView(SharonRewardView sharonRewardView) {
        this.sharonRewardView = sharonRewardView;
    }


    /**
     * audienceInfos is captured by the observer and returned with the response; it is the same
     * list reference the caller passed, so changes made to that list before the response arrives
     * are visible to the view.
     */
    public void sharon_reward(SharonRewardRequest sharonRewardRequest, final List<AudienceInfo> audienceInfos) {
        // The use case is final and shared, so the request set here replaces any earlier one
        // before execute runs.
        sharonRewardUseCase.setSharonRewardRequest(sharonRewardRequest);
        sharonRewardUseCase.execute(new Observer<PayOrderResponse>() {
                                     @Override
                                     public void onSubscribe(Disposable d) {

                                     }

                                     @Override
                                     public void onNext(PayOrderResponse payOrderResponse) {
                                         sharonRewardView.SharonRewardSuccess(payOrderResponse,audienceInfos);
                                     }

                                     @Override
                                     public void onError(Throwable e) {
                                         e.printStackTrace();
                                         String msg = ErrorUtils.timeout_exception(e);
                                         // Only an exact match of the marker text leads to
                                         // relogin; any other message, null included, goes to
                                         // SharonRewardFailed.
                                         if ("未登录".equals(msg)){
                                             sharonRewardView.relogin();
                                         }else {
                                             sharonRewardView.SharonRewardFailed(msg);
                                         }
                                     }

                                     // No completion handling; the view hears only from onNext and
                                     // onError.
                                     @Override
                                     public void onComplete() {

                                     }
                                 }
        );
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

}
