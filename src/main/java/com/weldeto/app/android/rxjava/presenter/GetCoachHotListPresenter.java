/*
 * Fetches the coach list through GetCoachHotListUseCase and hands it to a GetCoachHotListView.
 * get_coach_hot_list stores the request on the use case and executes it. The caller's level and
 * type are not given to the use case; they are captured only to label the view callbacks. Success
 * gets both level and type, failure gets only level, and relogin gets neither.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCoachHotListRequest;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoachHotListUseCase;
import com.weldeto.app.android.rxjava.view.GetCoachHotListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取教练列表的数据粘合层
 */
public class GetCoachHotListPresenter implements presenter {
    private GetCoachHotListView getCoachHotListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the repository and executor fields it depends on; Java field initializers run in
     * declaration order.
     */
    private final GetCoachHotListUseCase getCoachHotListUseCase = new GetCoachHotListUseCase(repository, threadExecutor, postExecutionThread);

    public GetCoachHotListPresenter(){
    }

    public void setGetCoachHotListView(GetCoachHotListView getCoachHotListView){
        this.getCoachHotListView = getCoachHotListView;
    }


    public void get_coach_hot_list(GetCoachHotListRequest getCoachHotListRequest, final String level, final int type) {
        // Only the request is given to the use case; level and type go no further than the
        // callbacks below.
        getCoachHotListUseCase.setGetCoachHotListRequest(getCoachHotListRequest);
        getCoachHotListUseCase.execute(new Observer<GetCoachHotListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getCoachHotListView.relogin();
                }else{
                    // level travels with the error text, so the view knows which level failed:
                    // level "B" gives GetCoachHotListFailed(text, "B"). type is not passed here.
                    getCoachHotListView.GetCoachHotListFailed(error, level);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetCoachHotListResponse getCoachHotListResponse) {
                // Both captured values come back unchanged: level "B" and type 2 arrive as
                // GetCoachHotListSuccess(response, "B", 2).
                getCoachHotListView.GetCoachHotListSuccess(getCoachHotListResponse, level, type);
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
