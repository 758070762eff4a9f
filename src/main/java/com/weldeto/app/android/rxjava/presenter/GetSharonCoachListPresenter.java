/*
 * Requests a list through GetSharonCoachListUseCase for a request object and a coach id, and gives
 * the GetSharonCoachResponse to a GetSharonCoachListView along with a caller-chosen int. Both
 * request values go to the single use case through one setter before execute. An anonymous
 * Observer then forwards the result, or turns the error into a relogin call or a failure message.
 * No progress indicator is shown or hidden, and the view must be set before the callbacks run.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonCoachListRequest;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonCoachListUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonCoachListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonCoachListPresenter implements presenter {

    private GetSharonCoachListView getSharonCoachListView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetSharonCoachListUseCase getSharonCoachListUseCase = new GetSharonCoachListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonCoachListView(GetSharonCoachListView getSharonCoachListView){
        this.getSharonCoachListView = getSharonCoachListView;
    }


    /**
     * coach_id is passed to the use case with the request, while type stays in this method and is
     * captured by the Observer; for example, a type of 2 comes back as the second argument of
     * GetSharonCoachListSuccess, and is dropped on error.
     */
    public void get_sharon_coach_list(GetSharonCoachListRequest getSharonCoachListRequest,String coach_id,final int type) {
        getSharonCoachListUseCase.setGetSharonCoachListRequest(getSharonCoachListRequest,coach_id);
        getSharonCoachListUseCase.execute(new Observer<GetSharonCoachResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetSharonCoachResponse baseResponse) {
                getSharonCoachListView.GetSharonCoachListSuccess(baseResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Same fixed-marker check as the other presenters: relogin on a match,
                // GetSharonCoachListFailed otherwise, including for a null message.
                if("\u672a\u767b\u5f55".equals(error)){
                    getSharonCoachListView.relogin();
                }else {
                    getSharonCoachListView.GetSharonCoachListFailed(error);
                }
            }

            @Override
            public void onComplete() {
            }
        });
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
