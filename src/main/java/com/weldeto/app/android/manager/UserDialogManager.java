/*
 * Fetches a ranked square master's info by id and shows it in a user-info dialog, or shows a toast
 * with the failure message. showUserDialog is static and builds a fresh request and presenter on
 * each call, so the holder-based singleton is not needed to use it. The view callbacks are
 * attached to the presenter before the request is sent.
 */
package com.weldeto.app.android.manager;

import android.app.Dialog;
import android.content.Context;

import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.view.SquareRankMasterInfoView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

public class UserDialogManager {

    /**
     * Holder class: the instance is created when the holder is first loaded, which happens on the
     * first getInstance() call.
     */
    public static class ActivityManagerHolder {

        public static UserDialogManager mInstance = new UserDialogManager();
    }

    private UserDialogManager() {
    }

    public static UserDialogManager getInstance() {

        return ActivityManagerHolder.mInstance;
    }


    public static void showUserDialog(Context context, String id) {
        SquareRankMasterInfoRequest squareRankMasterInfoRequest = new SquareRankMasterInfoRequest();
        squareRankMasterInfoRequest.setId(id);

        SquareRankMasterInfoPresenter squareRankMasterInfoPresenter = new SquareRankMasterInfoPresenter();
        // The progress and relogin callbacks do nothing, so no loading state appears and a relogin
        // signal is ignored.
        squareRankMasterInfoPresenter.setSquareRankMasterInfoView(new SquareRankMasterInfoView() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void SquareRankMasterInfoSuccess(SquareRankMasterInfoResponse squareRankMasterInfoResponse) {

                // The dialog's positive, negative and attention listeners are empty, so its
                // buttons trigger no action from here.
                DialogUI.getInstance().show_user_info(context, new DialogUI.ShowUserListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onAttentionListener(Dialog dialog, String phone) {

                    }
                }, squareRankMasterInfoResponse).show();

            }

            @Override
            public void SquareRankMasterInfoFailed(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void relogin() {

            }
        });

        // Sent only after the view is set, so the success or failure callback has a target.
        squareRankMasterInfoPresenter.square_rank_master_info(squareRankMasterInfoRequest);

    }
}
