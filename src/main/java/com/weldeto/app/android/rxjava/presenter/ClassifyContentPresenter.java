/*
 * Loads classified content through ClassifyContentUseCase and delivers it to a
 * ClassifyContentView. After setClassifyContentView, classify_content stores the request on the
 * use case and starts it; the observer sends the response plus the caller's type to
 * ClassifyContentSuccess. Errors are printed, mapped to a message by ErrorUtils.timeout_exception
 * and sent to relogin when the message matches the compared literal, otherwise to
 * ClassifyContentFailed. The lifecycle hooks are empty, and no progress indicator is touched here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ClassifyContentRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ClassifyContentUseCase;
import com.weldeto.app.android.rxjava.view.ClassifyContentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClassifyContentPresenter implements presenter {

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor= JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread= UIThread.getInstance();

    /**
     * Built from the three fields declared above it; moving it higher would construct the use case
     * with null dependencies.
     */
    private final ClassifyContentUseCase classifyContentUseCase=new ClassifyContentUseCase(repository,threadExecutor,postExecutionThread);

    private ClassifyContentView classifyContentView;

    public void setClassifyContentView(ClassifyContentView classifyContentView) {
        this.classifyContentView = classifyContentView;
    }

    /**
     * type is kept out of the request and only echoed to ClassifyContentSuccess, so the view can
     * tell calls apart; for example type 1 comes back as ClassifyContentSuccess(response, 1).
     */
    public void classify_content(ClassifyContentRequest classifyContentRequest, final int type){
        // Set before execute because the use case holds the request itself; a second call replaces
        // the first request on the same instance.
        classifyContentUseCase.setClassifyContentRequest(classifyContentRequest);
        classifyContentUseCase.execute(new Observer<ClassifyContentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClassifyContentResponse classifyContentResponse) {
                classifyContentView.ClassifyContentSuccess(classifyContentResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is the receiver of equals, so a null message is handled and goes to
                // ClassifyContentFailed.
                if ("未登录".equals(error)) {
                    classifyContentView.relogin();
                } else {
                    classifyContentView.ClassifyContentFailed(error);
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
