/*
 * Shows one post, picked by the "id" intent extra, with its paged comment list, and lets the user
 * like the post, follow its author, comment or reply, delete the post or single comments, and
 * share a generated poster. initView creates every presenter and sends the first detail and
 * comment requests. Each presenter then calls back into this activity through the view interface
 * it implements, and those callbacks update the widgets and the shared state held in
 * groundInfoResponse, listBeans, page, sortType and replyId. Changes to likes, comment counts and
 * deletion are broadcast as GroundResultEvent inside a BaseEvent with code 65293, tagged with the
 * list position from the "pos" extra. The bottom action bar and the input row swap places as the
 * soft keyboard opens and closes.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.GroundCommentListAdapter;
import com.weldeto.app.android.adapter.GroundImage2ViewAdapter;
import com.weldeto.app.android.adapter.GroundImage4ViewAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.entity.event.GroundResultEvent;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPosterGroundPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentAddPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentLikePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundDetailsDetelePresenter;
import com.weldeto.app.android.rxjava.presenter.GroundInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GroundLikePresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentRequest;
import com.weldeto.app.android.rxjava.request.GroundInfoRequest;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.GetPosterGroundView;
import com.weldeto.app.android.rxjava.view.GroundCommentAddView;
import com.weldeto.app.android.rxjava.view.GroundCommentDeleteView;
import com.weldeto.app.android.rxjava.view.GroundCommentLikeView;
import com.weldeto.app.android.rxjava.view.GroundCommentView;
import com.weldeto.app.android.rxjava.view.GroundDetailsDeleteView;
import com.weldeto.app.android.rxjava.view.GroundInfoView;
import com.weldeto.app.android.rxjava.view.GroundLikeView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the callback target for all nine presenter views and for the refresh layout's
 * refresh and load-more listeners, so every presenter result arrives in one of the Success or
 * Failed methods below on this same instance.
 */
public class GroundDetailsActivity extends BaseActivity implements GroundInfoView, OnLoadMoreListener, OnRefreshListener, GroundLikeView, UserFollowView, GroundCommentView, GroundCommentLikeView, GroundCommentAddView, GroundDetailsDeleteView, GroundCommentDeleteView, GetPosterGroundView {
    /**
     * Next comment page to request. Every successful comment load increments it, so after a
     * refresh that asked for page 1 it holds 2 and the next load-more asks for page 2. Refresh, a
     * sort change and a posted comment or reply reset it to 1 before building their request.
     */
    private int page = 1;
    /**
     * Sent as a string with every comment request. GroundCommentSuccess compares the returned page
     * size against the literal 10, so changing this value alone puts that check out of step with
     * the requests.
     */
    private String pageSize = "10";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to ground_comment and handed back to GroundCommentSuccess as its type. 0 appends the
     * page to listBeans; any other value, including this 1 and the literal 1 used by the sort
     * buttons and after posting, replaces the list.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.bottom_layout)
    CardView bottom_layout;
    @BindView(R.id.send_layout)
    LinearLayout send_layout;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.send_btn)
    TextView send_btn;
    //热
    @BindView(R.id.hot_btn)
    TextView hot_btn;
    //最新
    @BindView(R.id.new_btn)
    TextView new_btn;
    @BindView(R.id.delete_btn)
    TextView delete_btn;

    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.coach_icon)
    ImageView coachIcon;
    @BindView(R.id.probation_icon)
    ImageView probationIcon;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.att_tv)
    TextView att_tv;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.attention_btn)
    LinearLayout attention_btn;
    @BindView(R.id.like_tv)
    TextView like_tv;
    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.like_icon)
    ImageView like_icon;
    @BindView(R.id.comment_tv)
    TextView comment_tv;
    @BindView(R.id.comment1_tv)
    TextView comment1_tv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.comment_rv)
    RecyclerView comment_rv;
    /**
     * Post id from the intent, used for the detail, comment-list, like, delete and poster requests
     * and as the target of new top-level comments.
     */
    String id;
    /**
     * Built in initView; its callback interface sends comment likes, reply starts, avatar taps and
     * reply deletions back into this activity by row position.
     */
    GroundCommentListAdapter groundCommentListAdapter;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ground_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load more starts disabled; GroundCommentSuccess enables it only once a page with at
        // least 10 comments arrives.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Must run before the requests below, because each request goes through a presenter field
        // that initPresenter assigns.
        initPresenter();
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        id = getIntent().getStringExtra("id");
        // pos stays -1 when the extra is absent, and the like, unlike and post-delete callbacks
        // check for -1 before broadcasting. A non-numeric extra makes Integer.parseInt throw
        // NumberFormatException.
        if (getIntent().getStringExtra("pos") != null){
            pos = Integer.parseInt(getIntent().getStringExtra("pos"));
        }


        // First load of the post header; the result arrives in GroundInfoSuccess.
        GroundInfoRequest groundInfoRequest = new GroundInfoRequest();
        groundInfoRequest.setId(id);
        groundInfoPresenter.ground_info(groundInfoRequest);



        groundCommentListAdapter = new GroundCommentListAdapter(listBeans, GroundDetailsActivity.this, new GroundCommentListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id, int position) {
                // Chooses dislike or like from the row's current isLike flag. The position travels
                // with the request so GroundCommentLikeSuccess or GroundCommentDislikeSuccess can
                // update that same row afterwards.
                GroundCommentLikeRequest groundCommentLikeRequest = new GroundCommentLikeRequest();
                groundCommentLikeRequest.setId(listBeans.get(position).getId());
                if (listBeans.get(position).isIsLike()){
                    groundCommentLikePresenter.ground_comment_dislike(groundCommentLikeRequest,position);
                }else {
                    groundCommentLikePresenter.ground_comment_like(groundCommentLikeRequest,position);
                }
            }

            @Override
            public void reply_listener(String id, int position) {
                // showSoft resets the hint to the default prompt, so it has to run before the
                // reply hint is set below, or that hint would be overwritten. Setting replyId
                // makes the next send a reply to this comment instead of a top-level comment.
                showSoft();
                replyId = id;
                input_et.setHint("回复"+listBeans.get(position).getUser().getName()+":");
            }

            @Override
            public void img_onclick(String id) {
                // Opens the tapped user's profile screen, passing the user id as the "id" extra.
                Intent intent = new Intent();
                intent.putExtra("id",id);
                startActivity(MineCenterActivtity.class,intent);
            }

            @Override
            public void delete_child_click(String id, int pos,int child_pos) {
                DialogUI.getInstance().DeleteSharonDialog(GroundDetailsActivity.this, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    // The delete runs from the dialog's negative-button callback; the positive
                    // callback is empty.
                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        // The reply id is looked up at child_pos under comment pos, and both
                        // indexes go to the presenter so GroundCommentDeleteSuccess removes only
                        // that reply and lowers the count by one.
                        GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                        groundCommentDeleteRequest.setId(listBeans.get(pos).getReplies().get(child_pos).getId());
                        groundCommentDeletePresenter.ground_comment_delete(groundCommentDeleteRequest,null,pos,child_pos);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Deletes a whole top-level comment from the row's delete button. A child_pos of -1 tells
        // GroundCommentDeleteSuccess to remove the row and subtract both the comment and its
        // replies from the count.
        groundCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_btn) {
               DialogUI.getInstance().DeleteSharonDialog(GroundDetailsActivity.this, new DialogUI.DialogListener() {
                   @Override
                   public void onPositiveListener(Dialog dialog) {

                   }

                   @Override
                   public void onNagtiveListener(Dialog dialog) {
                       GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                       groundCommentDeleteRequest.setId(listBeans.get(position).getId());
                       groundCommentDeletePresenter.ground_comment_delete(groundCommentDeleteRequest,null,position,-1);
                       dialog.dismiss();
                   }
               }).show();
            }
        });
        // Placeholder shown when the list has no rows; it is inflated against comment_rv's parent
        // for layout parameters but not attached there.
        View empty = LayoutInflater.from(GroundDetailsActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) comment_rv.getParent(), false);
        groundCommentListAdapter.setEmptyView(empty);
        comment_rv.setLayoutManager(new LinearLayoutManager(GroundDetailsActivity.this, RecyclerView.VERTICAL, false));
        comment_rv.setAdapter(groundCommentListAdapter);
        comment_rv.setNestedScrollingEnabled(false);
        // First comment page, using the default sortType 2, the same value the hot button sets.
        page = 1;
        GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
        groundCommentRequest.setSortType(sortType+"");
        groundCommentRequest.setDynamicId(id);
        groundCommentRequest.setPage(page+"");
        groundCommentRequest.setPageSize(pageSize+"");
        groundCommentPresenter.ground_comment(groundCommentRequest,LOAD_TYPE_REFRESH);
        // listBeans gets an empty list here; the first refresh result in GroundCommentSuccess
        // swaps in the response list and passes it to the adapter with setNewData.
        listBeans = new ArrayList<>();
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Log.d("onSoftInputChanged",height+"");
                // A keyboard height of 0 means the keyboard is closed, so the bottom action bar
                // comes back. Any other height means it is open, so the input row with the send
                // button replaces the bar.
                if (height == 0) {
                    bottom_layout.setVisibility(View.VISIBLE);
                    send_layout.setVisibility(View.GONE);
                }else {
                    bottom_layout.setVisibility(View.GONE);
                    send_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while the input holds text. Whitespace-only text
                // still shows it, which is why the send handler trims and rejects blank input.
                if (input_et.getText().toString().isEmpty()){
                    send_btn.setVisibility(View.GONE);
                }else {
                    send_btn.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Position of this post in the list that opened the screen, or -1 when the intent had no "pos"
     * extra.
     */
    int pos = -1;
    /**
     * Pairs each presenter with this activity as its view. It is called once from initView, before
     * any request is sent.
     */
    private void initPresenter() {
        groundInfoPresenter = new GroundInfoPresenter();
        groundInfoPresenter.setGroundInfoView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
        groundCommentPresenter = new GroundCommentPresenter();
        groundCommentPresenter.setGroundCommentView(this);
        groundCommentLikePresenter = new GroundCommentLikePresenter();
        groundCommentLikePresenter.setGroundCommentLikeView(this);
        groundLikePresenter = new GroundLikePresenter();
        groundLikePresenter.setGroundLikeView(this);
        groundCommentAddPresenter = new GroundCommentAddPresenter();
        groundCommentAddPresenter.setGroundCommentAddView(this);
        groundDetailsDetelePresenter = new GroundDetailsDetelePresenter();
        groundDetailsDetelePresenter.setGroundDetailsDeleteView(this);
        groundCommentDeletePresenter = new GroundCommentDeletePresenter();
        groundCommentDeletePresenter.setGroundCommentDeleteView(this);
        getPosterGroundPresenter = new GetPosterGroundPresenter();
        getPosterGroundPresenter.setGetPosterGroundView(this);
    }

    /**
     * Focuses the input, resets its hint to the default prompt and opens the keyboard. Callers
     * that need a different hint set it afterwards.
     */
    public void showSoft(){
        input_et.requestFocus();
        input_et.setHint("说点什么吧");
        KeyboardUtils.showSoftInput(input_et);
    }
    public void hideSoft(){
        KeyboardUtils.hideSoftInput(input_et);
    }
    /**
     * true shows the followed style: orange background, the followed label in orange and the
     * attention_paid icon. false shows the follow label in white with the plus icon. Called from
     * GroundInfoSuccess and UserFollowSuccess.
     */
    public void setAttention_btn(Boolean flag){
        if (flag) {
            attention_btn.setBackground(getResources().getDrawable(R.drawable.orange_15radius));
            att_tv.setText("已关注");
            att_tv.setTextColor(Color.parseColor("#FE6522"));
            icon.setImageDrawable(getResources().getDrawable(R.mipmap.attention_paid));
        }else {
            attention_btn.setBackground(getResources().getDrawable(R.drawable.yellow_15radius));
            att_tv.setText("关注");
            att_tv.setTextColor(Color.parseColor("#FFFFFF"));
            icon.setImageDrawable(getResources().getDrawable(R.mipmap.plus));
        }
    }
    @Override
    public boolean showTitleBar() {
        return false;
    }
    /**
     * Last post details from GroundInfoSuccess. It is null until the first load succeeds, which is
     * why the avatar, follow and like handlers check it. The like and follow callbacks edit it in
     * place so the next tap reads the current state.
     */
    GroundInfoResponse groundInfoResponse;
    GroundInfoPresenter groundInfoPresenter;
    UserFollowPresenter userFollowPresenter;
    GroundCommentPresenter groundCommentPresenter;
    GroundCommentLikePresenter groundCommentLikePresenter;
    GroundLikePresenter groundLikePresenter;
    GroundCommentAddPresenter groundCommentAddPresenter;
    GroundDetailsDetelePresenter groundDetailsDetelePresenter;
    GroundCommentDeletePresenter groundCommentDeletePresenter;
    GetPosterGroundPresenter getPosterGroundPresenter;
    @OnClick(R.id.head_img)
    public void head_img(){
        // Ignored until the details have arrived; then it opens the author's profile.
        if (groundInfoResponse != null){
            Intent intent = new Intent();
            intent.putExtra("id",groundInfoResponse.getData().getUser().getId());
            startActivity(MineCenterActivtity.class,intent);
        }
    }
    @Override
    public void GroundInfoSuccess(GroundInfoResponse groundInfoResponse) {
        this.groundInfoResponse = groundInfoResponse;
        // The post author's id is handed to the comment adapter through setSharon_id.
        groundCommentListAdapter.setSharon_id(groundInfoResponse.getData().getUser().getId());
        // A coach with coachLevel 1 shows only probationIcon, a coach at any other level shows
        // only coachIcon, and a non-coach shows neither.
        if (groundInfoResponse.getData().getUser().isIsCoach()){
            if (groundInfoResponse.getData().getUser().getCoachLevel() == 1){
                coachIcon.setVisibility(View.GONE);
                probationIcon.setVisibility(View.VISIBLE);
            }else {
                coachIcon.setVisibility(View.VISIBLE);
                probationIcon.setVisibility(View.GONE);
            }
        }else {
            coachIcon.setVisibility(View.GONE);
            probationIcon.setVisibility(View.GONE);
        }
        if (groundInfoResponse.getData().isIsLike()){
            like_tv.setTextColor(Color.parseColor("#FF6622"));
            like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_pre_icon));
        }else {
            like_tv.setTextColor(Color.parseColor("#828282"));
            like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_icon));
        }

        // A zero count shows a fixed word label instead of "0"; for example, 5 likes show "5". The
        // share count works the same way.
        like_tv.setText(groundInfoResponse.getData().getLikeNum() == 0?"赞":groundInfoResponse.getData().getLikeNum()+"");
        share_tv.setText(groundInfoResponse.getData().getShareNum() == 0?"分享":groundInfoResponse.getData().getShareNum()+"");
        // comment_tv always gets the bare number, even 0, because GroundCommentDeleteSuccess
        // parses this text back with Integer.parseInt. comment1_tv gets the word label at zero
        // instead.
        comment_tv.setText(groundInfoResponse.getData().getCommentNum()+"");
        // Every successful load, including the reloads after posting a comment or reply,
        // broadcasts a type 4 event carrying the current comment count and pos, even when pos is
        // -1.
        GroundResultEvent groundResultEvent = new GroundResultEvent(4);
        groundResultEvent.setPos(pos);
        groundResultEvent.setComment_count(groundInfoResponse.getData().getCommentNum());

        //发送GroudEvent
        EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
        comment1_tv.setText(groundInfoResponse.getData().getCommentNum() == 0?"评论":groundInfoResponse.getData().getCommentNum()+"");


        content.setText(groundInfoResponse.getData().getContent());
        // An empty content string hides the text view, so posts made only of images show no blank
        // text block.
        if (groundInfoResponse.getData().getContent().isEmpty()){
            content.setVisibility(View.GONE);
        }else {
            content.setVisibility(View.VISIBLE);
        }
        // The author id is compared with the stored user's id. On your own post the delete button
        // shows and the follow button hides; otherwise follow shows, styled from the author's
        // isFollow flag.
        if (groundInfoResponse.getData().getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            delete_btn.setVisibility(View.VISIBLE);
            attention_btn.setVisibility(View.GONE);
        }else {
            delete_btn.setVisibility(View.GONE);
            attention_btn.setVisibility(View.VISIBLE);
            setAttention_btn(groundInfoResponse.getData().getUser().isIsFollow());
        }

        // Glide loads the author avatar into the round image view using the application context.
        Glide.with(getApplicationContext()).load(groundInfoResponse.getData().getUser().getImageUrl()).into(headImg);
        // The tag text comes from DateManager.getAcc applied to the user's attach value.
        tag.setText(DateManager.getInstance().getAcc(groundInfoResponse.getData().getUser().getAttach()));
        time.setText(groundInfoResponse.getData().getCreateAt());
        name.setText(groundInfoResponse.getData().getUser().getName());
        // Layout by image count: 0 hides the grid, and 1 uses one column with
        // GroundImage2ViewAdapter. 2 or 4 use two columns, so 4 form a 2x2 grid. 3, and 5 or more,
        // use three columns; for example, 5 images fill one row of 3 and one of 2. Each load
        // builds a new adapter and layout manager, so a refresh rebuilds the grid.
        if (groundInfoResponse.getData().getResources().size() == 0) {
            imgRv.setVisibility(View.GONE);
        }else if (groundInfoResponse.getData().getResources().size() == 1){
            imgRv.setVisibility(View.VISIBLE);
            imgRv.setLayoutManager(new GridLayoutManager(this, 1));
            GroundImage2ViewAdapter groundImageViewAdapter = new GroundImage2ViewAdapter(groundInfoResponse.getData().getResources(),this);
            imgRv.setAdapter(groundImageViewAdapter);
        }else if (groundInfoResponse.getData().getResources().size() == 4||groundInfoResponse.getData().getResources().size() == 2){
            imgRv.setVisibility(View.VISIBLE);
            imgRv.setLayoutManager(new GridLayoutManager(this, 2));
            GroundImage4ViewAdapter groundImageViewAdapter = new GroundImage4ViewAdapter(groundInfoResponse.getData().getResources(),this);
            imgRv.setAdapter(groundImageViewAdapter);
        }else{
            imgRv.setVisibility(View.VISIBLE);
            imgRv.setLayoutManager(new GridLayoutManager(this, 3));
            GroundImage4ViewAdapter groundImageViewAdapter = new GroundImage4ViewAdapter(groundInfoResponse.getData().getResources(),this);
            imgRv.setAdapter(groundImageViewAdapter);
        }
        imgRv.setNestedScrollingEnabled(false);
    }

    public void onResume() {
        super.onResume();
        // When the intent carries a non-empty "type" extra, the keyboard opens every time the
        // screen resumes; otherwise it is hidden.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").isEmpty()){

            showSoft();
        }else {
            hideSoft();
        }
    }

    @Override
    public void GroundInfoFailed(String message) {
        // A failed detail load shows the message and calls finished(), so the screen does not stay
        // open without a post.
        ToastUtils.showToast(message);
        finished();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        GroundInfoRequest groundInfoRequest = new GroundInfoRequest();
        groundInfoRequest.setId(id);
        groundInfoPresenter.ground_info(groundInfoRequest);
        page = 1;
        GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
        groundCommentRequest.setSortType(sortType+"");
        groundCommentRequest.setDynamicId(id);
        groundCommentRequest.setPage(page+"");
        groundCommentRequest.setPageSize(pageSize+"");
        groundCommentPresenter.ground_comment(groundCommentRequest,LOAD_TYPE_REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
        groundCommentRequest.setSortType(sortType+"");
        groundCommentRequest.setDynamicId(id);
        groundCommentRequest.setPage(page+"");
        groundCommentRequest.setPageSize(pageSize+"");
        groundCommentPresenter.ground_comment(groundCommentRequest,LOAD_TYPE_MORE);
    }

    @Override
    public void GroundLikeSuccess(BaseResponse baseResponse, int pos, View view) {
        like_tv.setTextColor(Color.parseColor("#FF6622"));
        like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_pre_icon));
        like_tv.setText(groundInfoResponse.getData().getLikeNum()+1 == 0?"赞":(groundInfoResponse.getData().getLikeNum()+1)+"");
        groundInfoResponse.getData().setIsLike(true);
        groundInfoResponse.getData().setLikeNum(groundInfoResponse.getData().getLikeNum()+1);
        if (this.pos != -1){
            GroundResultEvent groundResultEvent = new GroundResultEvent(2);
            groundResultEvent.setPos(this.pos);
            EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
        }
    }

    @Override
    public void GroundLikeSuccess(BaseResponse baseResponse, int pos, View view, RecyclerView groundLikeAdapter, RelativeLayout httpErrorLayout) {

    }

    @Override
    public void GroundLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GroundCancelLikeSuccess(BaseResponse baseResponse, int pos, View view) {


        like_tv.setTextColor(Color.parseColor("#828282"));
        like_icon.setBackground(getResources().getDrawable(R.mipmap.ground_like_icon));
        like_tv.setText(groundInfoResponse.getData().getLikeNum()-1 == 0?"赞":(groundInfoResponse.getData().getLikeNum()-1)+"");
        groundInfoResponse.getData().setIsLike(false);
        groundInfoResponse.getData().setLikeNum(groundInfoResponse.getData().getLikeNum()-1);
        if (this.pos != -1){
            GroundResultEvent groundResultEvent = new GroundResultEvent(3);
            groundResultEvent.setPos(this.pos);
            EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
        }
    }

    @Override
    public void GroundCancelLikeSuccess(BaseResponse baseResponse, int pos, View view, RecyclerView groundLikeAdapter, RelativeLayout httpErrorLayout) {

    }

    @Override
    public void GroundCancelLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        if (userFollowResponse.data != 0){
            setAttention_btn(true);
            groundInfoResponse.getData().getUser().setIsFollow(true);
        } else {
            setAttention_btn(false);
            groundInfoResponse.getData().getUser().setIsFollow(false);
        }
    }


    @OnClick({R.id.attention_btn, R.id.back, R.id.bottom_btn, R.id.bottom_layout, R.id.comment_layout, R.id.delete_btn, R.id.hot_btn, R.id.like_layout, R.id.new_btn, R.id.send_btn, R.id.share, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention_btn:
                // When already following, the unfollow request is sent from the confirm dialog's
                // onNagtiveListener, while onPositiveListener only dismisses it. When not
                // following, the follow request goes out at once. Both paths send the same request
                // with position 0.
                if (groundInfoResponse != null) {
                    if (groundInfoResponse.getData().getUser().isIsFollow()) {
                        DialogUI.getInstance().DeletePromptDialog(this, "您确定要取消关注吗？", new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                UserFollowRequest userFollowRequest = new UserFollowRequest();
                                userFollowRequest.setUserId(groundInfoResponse.getData().getUser().getId());
                                userFollowPresenter.user_follow(userFollowRequest, 0);
                                dialog.dismiss();
                            }
                        }).show();
                    }else {
                        UserFollowRequest userFollowRequest = new UserFollowRequest();
                        userFollowRequest.setUserId(groundInfoResponse.getData().getUser().getId());
                        userFollowPresenter.user_follow(userFollowRequest, 0);
                    }
                }
                break;
            case R.id.back:
                finished();
                break;
            // Both entry points start a top-level comment: clearing replyId makes the send branch
            // post to this post rather than reply.
            case R.id.bottom_btn:
            case R.id.comment_layout:
                replyId = "";
                showSoft();
                break;
            // Deleting the post sends a GroundCommentDeleteRequest holding the post id to
            // ground_details_delete from the dialog's negative callback; the result arrives in
            // GroundDetailsDeleteSuccess.
            case R.id.delete_btn:
                DialogUI.getInstance().DeleteSharonDialog(this, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        GroundCommentDeleteRequest groundCommentDeleteRequest = new GroundCommentDeleteRequest();
                        groundCommentDeleteRequest.setId(id);
                        groundDetailsDetelePresenter.ground_details_delete(groundCommentDeleteRequest);
                        dialog.dismiss();
                    }
                }).show();
                break;
            // The hot sort sets sortType 2, restarts at page 1, highlights the hot label and greys
            // the newest label. The literal 1 equals LOAD_TYPE_REFRESH, so the list is replaced
            // rather than appended.
            case R.id.hot_btn:
                sortType = 2;
                page = 1;
                hot_btn.setTextColor(Color.parseColor("#ff333333"));
                new_btn.setTextColor(Color.parseColor("#989898"));
                GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
                groundCommentRequest.setSortType(sortType+"");
                groundCommentRequest.setDynamicId(id);
                groundCommentRequest.setPage(page+"");
                groundCommentRequest.setPageSize(pageSize+"");
                groundCommentPresenter.ground_comment(groundCommentRequest,1);
                break;
            case R.id.like_layout:
                // Toggles from the cached isLike flag, passing -1 and null as the position and
                // view.
                if (groundInfoResponse != null) {
                    if (groundInfoResponse.getData().isIsLike()){
                        GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                        groundLikeRequest.setId(id);
                        groundLikePresenter.ground_cancel_like(groundLikeRequest,-1,null);
                    }else {
                        GroundLikeRequest groundLikeRequest = new GroundLikeRequest();
                        groundLikeRequest.setId(id);
                        groundLikePresenter.ground_like(groundLikeRequest,-1,null);
                    }
                }
                break;
            // The newest sort sets sortType 1; otherwise it mirrors the hot case.
            case R.id.new_btn:
                sortType = 1;
                page = 1;
                hot_btn.setTextColor(Color.parseColor("#989898"));
                new_btn.setTextColor(Color.parseColor("#ff333333"));
                GroundCommentRequest groundCommentRequest1 = new GroundCommentRequest();
                groundCommentRequest1.setSortType(sortType+"");
                groundCommentRequest1.setDynamicId(id);
                groundCommentRequest1.setPage(page+"");
                groundCommentRequest1.setPageSize(pageSize+"");
                groundCommentPresenter.ground_comment(groundCommentRequest1,1);
                break;
            case R.id.send_btn:
                // Blank or whitespace-only input is cleared and rejected with a toast. Otherwise
                // the trimmed text goes out as a reply to replyId when it is set, or as a comment
                // on the post when it is empty.
                if (input_et.getText().toString().trim().isEmpty()){
                    input_et.setText("");
                    ToastUtils.showToast("请输入评论内容");
                    return;
                }
                hideSoft();
                if (replyId.isEmpty()){
                    GroundCommentAddRequest groundCommentAddRequest = new GroundCommentAddRequest();
                    groundCommentAddRequest.setContent(input_et.getText().toString().trim());
                    groundCommentAddRequest.setDynamicId(id);
                    groundCommentAddPresenter.ground_comment_add(groundCommentAddRequest);
                }else {
                    GroundCommentReplyAddRequest groundCommentAddRequest = new GroundCommentReplyAddRequest();
                    groundCommentAddRequest.setContent(input_et.getText().toString().trim());
                    groundCommentAddRequest.setParentId(replyId);
                    groundCommentAddPresenter.ground_comment_reply_add(groundCommentAddRequest);
                }
                // The input and hint are reset right after sending, before the presenter reports a
                // result.
                input_et.setText("");
                input_et.setHint("说点什么吧");
                break;
            case R.id.share:
            case R.id.share_layout:
                // Requests the poster code for this post; the flow continues in
                // GetPosterGroundSuccess.
                GetPosterGroundRequest getPosterTwoCodeRequest = new GetPosterGroundRequest();
                getPosterTwoCodeRequest.setId(id);
                getPosterGroundPresenter.get_poster_two_code(getPosterTwoCodeRequest);
                break;
        }
    }
    /**
     * Created in initView with type "1". The poster dialog callbacks fill in its bitmap and, for
     * one option, a saved image path before sharing.
     */
    ShareBean shareBean;
    PosterShareBean posterShareBean ;
    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 2 for hot, the default, and 1 for newest; sent as a string with every comment request.
     */
    int sortType = 2;
    /**
     * Id of the comment being replied to, or empty for a top-level comment. reply_listener sets
     * it, and only the bottom_btn and comment_layout taps clear it.
     */
    String replyId = "";
    /**
     * Rows shown by the comment adapter. A refresh replaces it with the response list, load-more
     * appends to it, and the like and delete callbacks edit it by position.
     */
    List<GroundCommentResponse.DataBean.ItemsBean> listBeans;
    @Override
    public void GroundCommentSuccess(GroundCommentResponse groundCommentResponse, int type) {
        // Incremented on every success of either type, so it always points at the page after the
        // last one received.
        page ++;
        if (type == LOAD_TYPE_MORE){
            listBeans.addAll(groundCommentResponse.getData().getItems());
            // The inserted range starts at the old size. For example, with 10 rows and 10 new ones
            // the size becomes 20, so the range starts at 20 - 10 = 10 and spans 10 rows.
            groundCommentListAdapter.notifyItemRangeInserted(listBeans.size() - groundCommentResponse.getData().getItems().size(), groundCommentResponse.getData().getItems().size());
        }else{
            // Refresh replaces the whole list with the response, passes it to the adapter and
            // scrolls back to the top.
            listBeans = groundCommentResponse.getData().getItems();
            groundCommentListAdapter.setNewData(listBeans);
            comment_rv.scrollToPosition(0);
            groundCommentListAdapter.notifyDataSetChanged();
        }
        // Both finish calls run whichever gesture started the load, so whichever spinner is active
        // stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A page shorter than 10 is taken as the last and turns load more off. Exactly 10 turns it
        // on, so when the total is a multiple of 10, load more stays on until a later page returns
        // fewer.
        if (groundCommentResponse.getData().getItems().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
    }
    @Override
    public void GroundCommentFailed(String message) {
        // On failure both spinners stop and page is left unchanged, so the same page is asked for
        // again next time.
        ToastUtils.showToast(message);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void GroundCommentLikeSuccess(BaseResponse baseResponse, int position) {
        // Updates the cached row, with the flag set and the count plus one, hands the same list
        // back with setNewData and redraws only that row.
        listBeans.get(position).setIsLike(true);
        listBeans.get(position).setLikeNum(listBeans.get(position).getLikeNum()+1);
        groundCommentListAdapter.setNewData(listBeans);
        groundCommentListAdapter.notifyItemChanged(position);
    }

    @Override
    public void GroundCommentLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GroundCommentDislikeSuccess(BaseResponse baseResponse, int position) {
        // Mirror of the like case: flag cleared and count minus one for that row.
        listBeans.get(position).setIsLike(false);
        listBeans.get(position).setLikeNum(listBeans.get(position).getLikeNum()-1);
        groundCommentListAdapter.setNewData(listBeans);
        groundCommentListAdapter.notifyItemChanged(position);
    }

    @Override
    public void GroundCommentDislikeFailed(String message) {
       ToastUtils.showToast(message);
    }

    @Override
    public void GroundCommentAddSuccess(BaseResponse baseResponse) {
        // After a new comment, page 1 is reloaded with the current sort and the header is
        // reloaded, so counts come from the server and GroundInfoSuccess broadcasts the new
        // comment count.
        page = 1;
        GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
        groundCommentRequest.setSortType(sortType+"");
        groundCommentRequest.setDynamicId(id);
        groundCommentRequest.setPage(page+"");
        groundCommentRequest.setPageSize(pageSize+"");
        groundCommentPresenter.ground_comment(groundCommentRequest,1);

        GroundInfoRequest groundInfoRequest = new GroundInfoRequest();
        groundInfoRequest.setId(id);
        groundInfoPresenter.ground_info(groundInfoRequest);
    }

    @Override
    public void GroundCommentAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {

    }

    @Override
    public void GroundCommentAddFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GroundCommentReplyAddSuccess(BaseResponse baseResponse) {
        // Same reloads as after a top-level comment, so the new reply shows under its parent and
        // the count refreshes.
        page = 1;
        GroundCommentRequest groundCommentRequest = new GroundCommentRequest();
        groundCommentRequest.setSortType(sortType+"");
        groundCommentRequest.setDynamicId(id);
        groundCommentRequest.setPage(page+"");
        groundCommentRequest.setPageSize(pageSize+"");
        groundCommentPresenter.ground_comment(groundCommentRequest,1);

        GroundInfoRequest groundInfoRequest = new GroundInfoRequest();
        groundInfoRequest.setId(id);
        groundInfoPresenter.ground_info(groundInfoRequest);
    }

    @Override
    public void GroundCommentReplyAddSuccess(BaseResponse baseResponse, RecyclerView recyclerView, int pos) {

    }

    @Override
    public void GroundCommentReplyAddFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GroundDetailsDeleteSuccess(BaseResponse baseResponse, int type) {
        // This overload only shows the server's message.
        ToastUtils.showToast(baseResponse.getMessage());
    }

    @Override
    public void GroundDetailsDeleteSuccess(BaseResponse baseResponse) {
        // After the post is deleted, and only when the screen was opened with a list position, a
        // type 1 event carrying pos is sent, followed by a payload-free BaseEvent with code 65294.
        // The screen then closes in every case.
        ToastUtils.showToast("删除成功");
        if (pos != -1){
            GroundResultEvent groundResultEvent = new GroundResultEvent(1);
            groundResultEvent.setPos(pos);
            //发送GroudEvent
            EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
            EventBusUtils.sendEvent(new BaseEvent<>(65294));
        }
        finished();
    }

    @Override
    public void GroundDetailsDeleteFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GroundCommentDeleteSuccess(BaseResponse baseResponse,RecyclerView recyclerView,int pos,int child_pos) {
        // A negative child_pos means a top-level comment. The current total is parsed from
        // comment_tv, and the comment and all its replies are subtracted: 12 with 3 replies gives
        // 12 - 3 - 1 = 8, and 12 with none gives 11. If the parsed total is 0, the labels and
        // event are skipped but the row is still removed.
        if (child_pos < 0){
            int count = Integer.parseInt(comment_tv.getText().toString());
            if (count > 0){
                if (listBeans.get(pos).getReplies() != null && listBeans.get(pos).getReplies().size() >0){
                    comment_tv.setText((count-listBeans.get(pos).getReplies().size()-1)+"");
                    comment1_tv.setText((count-listBeans.get(pos).getReplies().size()-1) != 0?(count-listBeans.get(pos).getReplies().size()-1)+"":"评论");
                    GroundResultEvent groundResultEvent = new GroundResultEvent(4);
                    groundResultEvent.setPos(this.pos);
                    groundResultEvent.setComment_count(count-listBeans.get(pos).getReplies().size()-1);
                    //发送GroudEvent
                    EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
                }else {
                    comment_tv.setText((count-1)+"");
                    comment1_tv.setText((count-1)  != 0?(count-1)+"":"评论");
                    GroundResultEvent groundResultEvent = new GroundResultEvent(4);
                    groundResultEvent.setPos(this.pos);
                    groundResultEvent.setComment_count(count-1);
                    //发送GroudEvent
                    EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
                }
            }
            // The row is removed only after the count is worked out, because that count reads the
            // replies of this row.
            listBeans.remove(pos);
            groundCommentListAdapter.notifyItemRemoved(pos);
        }else {
            // Deleting a reply lowers the total by one, for example 12 to 11. The reply is removed
            // from its parent's list and the parent row is redrawn. Unlike the top-level branch,
            // the event here is sent only when pos is set.
            int count = Integer.parseInt(comment_tv.getText().toString());
            comment_tv.setText((count-1)+"");
            comment1_tv.setText((count-1)  != 0?(count-1)+"":"评论");
            listBeans.get(pos).getReplies().remove(child_pos);
            groundCommentListAdapter.notifyItemChanged(pos);
            if (this.pos != -1){
                GroundResultEvent groundResultEvent = new GroundResultEvent(4);
                groundResultEvent.setPos(this.pos);
                groundResultEvent.setComment_count(count-1);
                //发送GroudEvent
                EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
            }
        }
    }

    @Override
    public void GroundCommentDeleteFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetPosterGroundSuccess(GetPosterTwoCodeResponse baseResponse) {
        // Storage read and write permissions are requested before the poster dialog opens, because
        // its save and share options write the bitmap to storage. RxPermissions emits a single
        // Boolean for the combined request, true only when all are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The poster code URL from the response is stored on posterShareBean,
                            // which the dialog receives below.
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(GroundDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    // Option 1 saves the bitmap and leaves the dialog open. Option
                                    // 2 saves it with saveToLocals, stores the bitmap and returned
                                    // path in shareBean, shares with shared(true), and closes the
                                    // dialog even if saving throws. Option 3 shares the bitmap
                                    // only with shared(false), closing the dialog first. Other
                                    // values do nothing.
                                    switch (type) {
                                        case 1:
                                            try {
                                                //保存到本地
                                                BitmapUtils.saveToLocal(bitmap, GroundDetailsActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            String url = "";
                                            try {
                                                //保存到本地
                                                url = BitmapUtils.saveToLocals(bitmap, GroundDetailsActivity.this);
                                                shareBean.setBitmap(bitmap);
                                                shareBean.setImg_url(url);
                                                new WeChatShareLink(GroundDetailsActivity.this, shareBean).shared(true);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            dialog.cancel();
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(GroundDetailsActivity.this, shareBean).shared(false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            // A refusal shows a toast pointing the user to the system settings to
                            // grant storage access.
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
                        }
                    }

                    public void onError(Throwable e) {
                    }

                    public void onComplete() {
                    }
                });
    }


    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void GetPosterGroundFailed(String message) {
        ToastUtils.showToast(message);
    }
}
