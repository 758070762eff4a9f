/*
 * Requests the banner list through GetBannerListUseCase and passes either the response or an error
 * message to a GetBannerListView. Once the view is set, get_banner_list executes the use case with
 * an anonymous Observer. The Observer forwards each onNext response directly and turns onError
 * into a call to relogin or GetBannerListFailed. No request object is passed and no progress
 * indicator is shown, so the method takes no parameters.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetBannerListUseCase;
import com.weldeto.app.android.rxjava.view.GetBannerListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取轮播图列表的数据粘合层
 */
public class GetBannerListPresenter implements presenter {
    private GetBannerListView getBannerListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetBannerListUseCase getBannerListUseCase = new GetBannerListUseCase(repository, threadExecutor, postExecutionThread);

    public GetBannerListPresenter(){
    }

    public void setGetBannerListView(GetBannerListView getBannerListView){
        this.getBannerListView = getBannerListView;
    }


    /**
     * The view must be set beforehand; both the onNext and onError callbacks call it without a
     * null check.
     */
    public void get_banner_list() {
        getBannerListUseCase.execute(new Observer<GetBannerListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                // Only when the text from ErrorUtils equals this fixed string does the view get
                // relogin; every other text, including an empty one, is passed on as the failure
                // reason.
                if("\u672a\u767b\u5f55".equals(error)){
                    getBannerListView.relogin();
                }else{
                    getBannerListView.GetBannerListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetBannerListResponse getBannerListResponse) {
                getBannerListView.GetBannerListSuccess(getBannerListResponse);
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
