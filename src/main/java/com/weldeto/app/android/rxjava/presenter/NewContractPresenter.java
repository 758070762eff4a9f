/*
 * Creates or edits a contract for one NewContractView, using two use cases that share the
 * repository, job executor and UI-thread singletons. newContract feeds a NewContentractRequest to
 * NewContractCase. editNewContract feeds an EditNewContentractRequest to EditNewContractCase. Both
 * flows return the same response type and report to the same view field. On error, each flow maps
 * the Throwable through ErrorUtils, picks relogin or its own failure callback, and then hides
 * progress. Neither flow prints the stack trace.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.EditNewContractCase;
import com.weldeto.app.android.rxjava.usecase.NewContractCase;
import com.weldeto.app.android.rxjava.view.NewContractView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewContractPresenter implements presenter {

    /**
     * Shared by both flows: a success or failure from either use case lands on whichever view was
     * set last.
     */
    private NewContractView newContractView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Both use cases live as long as the presenter, so repeated calls reuse them with the most
     * recently set request.
     */
    private NewContractCase newContractCase = new NewContractCase(repository, threadExecutor, postExecutionThread);
    private EditNewContractCase editNewContractCase = new EditNewContractCase(repository, threadExecutor, postExecutionThread);


    /**
     * Sets the request before execute. This method does not show progress, but the error path
     * hides it, so the view handles showing it.
     */
    public void newContract(NewContentractRequest request) {
        newContractCase.setRequest(request);
        newContractCase.execute(new Observer<NewContentractResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewContentractResponse o) {
                // The success path leaves the progress indicator alone; only onError calls
                // hideProgress.
                newContractView.NewContractSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                String s = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(s)) {
                    newContractView.relogin();
                } else {
                    newContractView.NetContractFalied(s);
                }
                // Runs after either branch, so the indicator is hidden on relogin as well as on an
                // ordinary failure.
                newContractView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setNewContractView(NewContractView newContractView) {
        this.newContractView = newContractView;
    }

    /**
     * Writes the same field as setNewContractView; calling both just keeps the later view.
     */
    public void setEditNewContractView(NewContractView newContractView) {
        this.newContractView = newContractView;
    }

    /**
     * Mirrors newContract, but uses EditNewContractCase and the Edit-prefixed view callbacks. The
     * request goes in through setRequestedit before execute.
     */
    public void editNewContract(EditNewContentractRequest request) {
        editNewContractCase.setRequestedit(request);
        editNewContractCase.execute(new Observer<NewContentractResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewContentractResponse o) {
                newContractView.EditNewContractSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                String s = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(s)) {
                    newContractView.relogin();
                } else {
                    newContractView.EditNetContractFalied(s);
                }
                // Hides progress after relogin or EditNetContractFalied, in the same way as the
                // create flow.
                newContractView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * None of the lifecycle hooks do any work, so the field and use cases persist until the
     * presenter is dropped.
     */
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
