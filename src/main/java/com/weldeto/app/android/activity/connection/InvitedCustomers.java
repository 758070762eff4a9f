package com.weldeto.app.android.activity.connection;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.InviteCustomersAcceptPresenter;
import com.weldeto.app.android.rxjava.presenter.InviteCustomersPresenter;
import com.weldeto.app.android.rxjava.presenter.InviteCustomersRefusePresenter;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.view.GetInviteCustOmersAcceptView;
import com.weldeto.app.android.rxjava.view.GetInviteCustOmersView;
import com.weldeto.app.android.rxjava.view.GetInviteCustomersRefuseView;
import com.weldeto.app.android.utils.ToastUtils;

/**
 * Shows one invitation looked up by the "invited" intent extra and lets the user accept or refuse
 * it.
 */
public class InvitedCustomers extends BaseActivity implements GetInviteCustOmersView, GetInviteCustOmersAcceptView, GetInviteCustomersRefuseView {

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @BindView(R.id.Linear_lose_efficacy)
    LinearLayout Linear_lose_efficacy;
    @BindView(R.id.Linear_refuse)
    LinearLayout Linear_refuse;
    @BindView(R.id.Linear_success)
    LinearLayout Linear_success;
    @BindView(R.id.card_accept)
    CardView card_accept;
    @BindView(R.id.cardview_refuse)
    CardView cardview_refuse;
    @BindView(R.id.imageView_background)
    ImageView imageView_background;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.text_name_view)
    TextView text_name_view;
    @BindView(R.id.text_summarized_account)
    TextView text_summarized_account;
    @BindView(R.id.text_accept_view)
    TextView text_accept_view;
    @BindView(R.id.text_refuse_view)
    TextView text_refuse_view;
    private InvitedCustomersResponse invitedCustomersResponse;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, View rootView) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invited_customers;
    }

    @Override
    public void initView() {
        // A missing extra leaves invited null, and the "" + invited concatenation below then sends
        // the text "null" as the key.
        invited = getIntent().getStringExtra("invited");
        inviteCustomersPresenter = new InviteCustomersPresenter();
        inviteCustomersPresenter.setGetInviteCustOmersView(this);
        InvitedCustomersRequest invitedCustomersRequest = new InvitedCustomersRequest();
        invitedCustomersRequest.setkey("" + invited);
        inviteCustomersPresenter.getInviteCustomer(invitedCustomersRequest);

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void GetInviteCustOmersSuccess(InvitedCustomersResponse billResponse) {
        invitedCustomersResponse = billResponse;
        // Assumes data and user are both present in a successful response; a null at either level
        // throws here.
        imageView.setImageURI(Uri.parse(billResponse.getData().getUser().getImageUrl()));
        text_name_view.setText(billResponse.getData().getUser().getName());
        // Only the accept codes -1, 0, 1 and 9 change visibility; any other value leaves every
        // panel at its layout default.
        switch (billResponse.getData().getAccept()) {
            // With -1 both the accept and refuse cards are shown.
            case -1:
                card_accept.setVisibility(View.VISIBLE);
                cardview_refuse.setVisibility(View.VISIBLE);
                break;
            case 0:
                Linear_refuse.setVisibility(View.VISIBLE);
                break;
            case 1:
                Linear_success.setVisibility(View.VISIBLE);
                break;
            case 9:
                Linear_lose_efficacy.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void GetInviteCustOmersFailed(String message) {
        ToastUtils.showToast(message);
    }

    private InviteCustomersPresenter inviteCustomersPresenter;
    String invited;

    /**
     * Each click builds a new presenter and sends a new request, so repeated taps send repeated
     * requests.
     */
    @OnClick(R.id.text_accept_view)
    public void setText_accept_view() {

        InviteCustomersAcceptPresenter inviteCustomersAcceptPresenter = new InviteCustomersAcceptPresenter();
        inviteCustomersAcceptPresenter.setGetInviteCustOmersAcceptView(this);
        InvitedCustomersRequest invitedCustomersRequest = new InvitedCustomersRequest();
        invitedCustomersRequest.setkey("" + invited);
        inviteCustomersAcceptPresenter.getInvitedCustomersAcceptCase(invitedCustomersRequest);
    }

    @OnClick(R.id.text_refuse_view)
    public void setText_refuse_view() {
        InviteCustomersRefusePresenter inviteCustomersRefusePresenter = new InviteCustomersRefusePresenter();
        inviteCustomersRefusePresenter.setInviteCustomersRefuseView(this);
        InvitedCustomersRequest invitedCustomersRequest = new InvitedCustomersRequest();
        invitedCustomersRequest.setkey("" + invited);
        inviteCustomersRefusePresenter.getInviteCustomersRefuse(invitedCustomersRequest);
    }

    /**
     * Receives the accept result. The UI changes only when the code is 0 and the message is
     * exactly "成功"; any other reply is ignored without a message.
     */
    @Override
    public void GetDataBillPageSuccess(InvitedResponse invitedResponse) {
        if (invitedResponse.getCode() == 0 && invitedResponse.getMessage().equals("成功")) {
            Linear_success.setVisibility(View.VISIBLE);
            card_accept.setVisibility(View.GONE);
            cardview_refuse.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetDataBillPageFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Receives the refuse result. It hides both action cards and shows the refused panel, under
     * the same code and message check as accept.
     */
    @Override
    public void GetInviteCustomersRefuseSuccess(InvitedResponse response) {
        if (response.getCode() == 0 && response.getMessage().equals("成功")) {
            card_accept.setVisibility(View.GONE);
            cardview_refuse.setVisibility(View.GONE);
            Linear_refuse.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void GetInviteCustomersRefuseFiled(String message) {
        ToastUtils.showToast(message);
    }
}
