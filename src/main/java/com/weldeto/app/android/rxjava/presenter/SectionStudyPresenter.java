/*
 * Sends a section study request and reports the result. The request is stored on the use case, and
 * execute runs it with an Observer. The response reaches the view together with the is_auto_next
 * flag from the call, while errors become a failure message or a relogin request. No progress
 * indicator is handled, and the view must be set before section_study.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SectionStudyUseCase;
import com.weldeto.app.android.rxjava.view.SectionStudyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SectionStudyPresenter implements presenter {

    private SectionStudyView sectionStudyView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Created at field initialization after repository, threadExecutor and postExecutionThread,
     * and receives their values.
     */
    private final SectionStudyUseCase sectionStudyUseCase = new SectionStudyUseCase(repository, threadExecutor, postExecutionThread);

    public void setSectionStudyView(SectionStudyView sectionStudyView) {
        this.sectionStudyView = sectionStudyView;
    }

    /**
     * is_auto_next is not sent to the use case. The anonymous observer captures it and hands it
     * back unchanged, so a call with true yields SectionStudySuccess(response, true).
     */
    public void section_study(SectionStudyRequest sectionStudyRequest, boolean is_auto_next) {

        sectionStudyUseCase.setSectionStudyRequest(sectionStudyRequest);

        sectionStudyUseCase.execute(new Observer<SectionStudyResponse>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SectionStudyResponse baseResponse) {
                sectionStudyView.SectionStudySuccess(baseResponse, is_auto_next);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with the fixed marker calls relogin(). Other messages go to
                // SectionStudyFailed without the flag.
                if ("未登录".equals(error)) {
                    sectionStudyView.relogin();
                }else {
                    sectionStudyView.SectionStudyFailed(error);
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
