/*
 * Loads every label through GetSharonLablesUseCase and reports the result to a GetAllLabelsView,
 * with a progress indicator shown while the request runs. get_all_labels_list takes no request
 * object. It calls showProgress, then executes the use case with an anonymous Observer. That
 * Observer calls either the success or the failure path and hides the progress afterwards. Errors
 * are turned into text by ErrorUtils before they reach the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonLablesUseCase;
import com.weldeto.app.android.rxjava.view.GetAllLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取所有标签的数据粘合层
 */
public class GetAllLabelsListPresenter implements presenter {
    private GetAllLabelsView getAllLabelsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the three fields above it, so it receives their assigned values; the same use
     * case instance serves every call of get_all_labels_list.
     */
    private final GetSharonLablesUseCase getSharonLablesUseCase = new GetSharonLablesUseCase(repository, threadExecutor, postExecutionThread);

    public GetAllLabelsListPresenter(){
    }

    public void setGetAllLabelsView(GetAllLabelsView getAllLabelsView){
        this.getAllLabelsView = getAllLabelsView;
    }


    public void get_all_labels_list() {
        // Progress is shown before execute so it covers the whole request; the view must already
        // be set, or this line throws a NullPointerException.
        getAllLabelsView.showProgress();
        getSharonLablesUseCase.execute(new Observer<GetClassifyListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getAllLabelsView.relogin();
                }else{
                    getAllLabelsView.GetAllLabelsFailed(error);
                }
                // Runs after either branch, so the indicator is cleared on relogin as well as on
                // failure; onComplete does not touch it, so hiding depends on onNext or onError
                // having run.
                getAllLabelsView.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetClassifyListResponse checkCellphoneResponse) {
                getAllLabelsView.GetAllLabelsSuccess(checkCellphoneResponse);
                getAllLabelsView.hideProgress();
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
