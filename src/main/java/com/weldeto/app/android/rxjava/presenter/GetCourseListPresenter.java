/*
 * Fetches a course list through GetExcellentCourseListUseCase for a GetCourseListView. The use
 * case is built once from the shared repository, job executor and UI-thread singletons.
 * get_course_list sets the request on the use case and executes it with an observer. Each response
 * goes to GetCourseListSuccess. An error is logged, mapped by ErrorUtils.timeout_exception, and
 * sent either to relogin or, with the message, to GetCourseListFailed. No progress indicator is
 * touched here, and the view must be set before the first call.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetExcellentCourseListRequest;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetExcellentCourseListUseCase;
import com.weldeto.app.android.rxjava.view.GetCourseListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCourseListPresenter implements presenter {
    private GetCourseListView getCourseListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created from the fields above, so this line must stay after them in declaration order or it
     * would receive nulls.
     */
    private final GetExcellentCourseListUseCase getExcellentCourseListUseCase = new GetExcellentCourseListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCourseListView(GetCourseListView getCourseListView){
        this.getCourseListView = getCourseListView;
    }

    public void get_course_list(GetExcellentCourseListRequest getExcellentCourseListRequest){
        // The request is set on the one shared use case on every call, replacing the previous
        // call's request before execute.
        getExcellentCourseListUseCase.setGetExcellentCourseListRequest(getExcellentCourseListRequest);
        getExcellentCourseListUseCase.execute(new Observer<GetCourseListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCourseListResponse getCourseListResponse) {
                getCourseListView.GetCourseListSuccess(getCourseListResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCourseListView.relogin();
                } else{
                    getCourseListView.GetCourseListFailed(error);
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

    /**
     * These lifecycle hooks do no work, and no Disposable is held, so nothing here cancels a
     * request still in flight.
     */
    @Override
    public void onDestroy() {

    }
}
