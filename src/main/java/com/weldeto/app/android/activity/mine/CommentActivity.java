/*
 * Lets the user write a comment or reply of up to 1000 characters and sends it through one of
 * several presenters, chosen by the intent's integer "type" extra (1 to 6). Intent extras carry
 * the target ids, and because the activity implements every presenter's view interface, each
 * presenter reports its result back here. On success the screen closes, and the two V2 flows first
 * post a CommentResultEvent on EventBus with code 65296. Leaving with text in the box offers to
 * keep a draft, stored in SpManager under the class's simple name and restored, then cleared, on
 * the next open.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.CommentResultEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachAddCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachCommentReplyPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2CommentAddPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2CommentReplyPresenter;
import com.weldeto.app.android.rxjava.presenter.CourseAddCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.CourseCommentReplyPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonAddCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonCommentReplyPresenter;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyView;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;
import com.weldeto.app.android.rxjava.view.CoachAddCommentView;
import com.weldeto.app.android.rxjava.view.CoachV2CommentAddView;
import com.weldeto.app.android.rxjava.view.CoachV2CommentReplyView;
import com.weldeto.app.android.rxjava.view.CourseAddCommentView;
import com.weldeto.app.android.rxjava.view.CourseCommentReplyView;
import com.weldeto.app.android.rxjava.view.SharonAddCommentView;
import com.weldeto.app.android.rxjava.view.SharonCommentReplyView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

/**
 * Implements eight view interfaces so that every presenter can call back into this single screen.
 */
public class CommentActivity extends BaseActivity implements SharonAddCommentView, CourseAddCommentView,
        SharonCommentReplyView, CourseCommentReplyView, CoachAddCommentView, CoachCommentReplyView, CoachV2CommentAddView, CoachV2CommentReplyView {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.count)
    TextView count;

    /**
     * Each presenter is created in initPresenter with this activity as its view, before any click
     * can reach comment_btn.
     */
    SharonAddCommentPresenter sharonAddCommentPresenter;
    CourseAddCommentPresenter courseAddCommentPresenter;
    SharonCommentReplyPresenter sharonCommentReplyPresenter;
    CourseCommentReplyPresenter courseCommentReplyPresenter;
    CoachAddCommentPresenter coachAddCommentPresenter;
    CoachCommentReplyPresenter coachCommentReplyPresenter;
    CoachV2CommentAddPresenter coachV2CommentAddPresenter;
    CoachV2CommentReplyPresenter coachV2CommentReplyPresenter;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initView() {
        initPresenter();
        // The watcher keeps the 1000-character limit and refreshes the remaining-count label on
        // every change.
        content.addTextChangedListener(new TextWatcher() {
            // temp holds the whole text from onTextChanged, and afterTextChanged uses its length
            // as the current text length.
            private CharSequence temp;
            // 光标开始位置
            private int editStart;
            // 光标结束位置
            private int editEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                // 显示剩余字数，超过1000个字时删除光标前的字符
                editStart = content.getSelectionStart();
                editEnd = content.getSelectionEnd();
                // The remaining count can briefly go negative, for example -3 at 1003 characters,
                // until the delete below runs the watcher again and shows 0.
                count.setText(1000 - temp.length()+"");
                if (temp.length() > 1000) {
                    // Removes the characters just before the cursor that go past the limit, so text
                    // typed past the limit is dropped wherever it was inserted. The cursor is worked
                    // out first, as the delete runs this watcher again and overwrites editStart.
                    int excess = temp.length() - 1000;
                    // Example: pasting 5 characters at the end of 998 gives 1003 with the cursor
                    // at 1003 and an excess of 3, so characters 1000 to 1003 are removed and the
                    // cursor is placed at 1000.
                    int tempSelection = editStart - excess;
                    s.delete(editStart - excess, editEnd);
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });


        // A stored draft is shown once and then set to null, so the next open starts empty unless
        // back() saves again. The key is the class name alone, so a single draft is shared by
        // every type and target id.
        if (SpManager.getInstence().getDraft(CommentActivity.class.getSimpleName())!= null){
            content.setText((String)SpManager.getInstence().getDraft(CommentActivity.class.getSimpleName()));
            SpManager.getInstence().setDraft(CommentActivity.class.getSimpleName(),null);
        }
    }
    public void initPresenter() {
        sharonAddCommentPresenter = new SharonAddCommentPresenter();
        sharonAddCommentPresenter.setSharonAddCommentView(this);
        courseAddCommentPresenter = new CourseAddCommentPresenter();
        courseAddCommentPresenter.setCourseAddCommentView(this);
        sharonCommentReplyPresenter = new SharonCommentReplyPresenter();
        sharonCommentReplyPresenter.setSharonCommentReplyView(this);
        courseCommentReplyPresenter = new CourseCommentReplyPresenter();
        courseCommentReplyPresenter.setCourseCommentReplyView(this);
        coachAddCommentPresenter = new CoachAddCommentPresenter();
        coachAddCommentPresenter.setCoachAddCommentView(this);
        coachCommentReplyPresenter = new CoachCommentReplyPresenter();
        coachCommentReplyPresenter.setCoachCommentReplyView(this);
        coachV2CommentAddPresenter = new CoachV2CommentAddPresenter();
        coachV2CommentAddPresenter.setCoachV2CommentAddView(this);
        coachV2CommentReplyPresenter = new CoachV2CommentReplyPresenter();
        coachV2CommentReplyPresenter.setCoachV2CommentReplyView(this);
    }

    /**
     * Blank or whitespace-only input only shows a toast, while the check trims and the request
     * gets the untrimmed text. A type outside 1 to 6, or a missing extra (read as 0), sends
     * nothing and leaves the screen open.
     */
    @OnClick(R.id.comment)
    public void  comment_btn(){
        if (!"".equals(content.getText().toString().trim())){
            // type 决定调用哪个发布或回复评论的接口
            if (getIntent().getIntExtra("type",0) == 1){
                SharonAddCommentRequest sharonAddCommentRequest = new SharonAddCommentRequest();
                sharonAddCommentRequest.setContent(content.getText().toString());
                sharonAddCommentRequest.setSharonId(getIntent().getStringExtra("id"));
                sharonAddCommentPresenter.sharon_add_comment(sharonAddCommentRequest);
            }else if (getIntent().getIntExtra("type",0) == 2){
                CourseAddCommentRequest courseAddCommentRequest = new CourseAddCommentRequest();
                courseAddCommentRequest.setContent(content.getText().toString());
                courseAddCommentRequest.setCourseId(getIntent().getStringExtra("id"));
                courseAddCommentPresenter.course_add_comment(courseAddCommentRequest);
            }else if (getIntent().getIntExtra("type",0) == 3){
                SharonCommentReplyRequest sharonCommentReplyRequest = new SharonCommentReplyRequest();
                sharonCommentReplyRequest.setSharonId(getIntent().getStringExtra("id"));
                sharonCommentReplyRequest.setCommentId(getIntent().getStringExtra("commentId"));
                sharonCommentReplyRequest.setContent(content.getText().toString());
                sharonCommentReplyPresenter.sharon_comment_reply(sharonCommentReplyRequest);
            }else if (getIntent().getIntExtra("type",0) == 4){
                CourseCommentReplyRequest sharonCommentReplyRequest = new CourseCommentReplyRequest();
                sharonCommentReplyRequest.setCourseId(getIntent().getStringExtra("id"));
                sharonCommentReplyRequest.setCommentId(getIntent().getStringExtra("commentId"));
                sharonCommentReplyRequest.setContent(content.getText().toString());
                courseCommentReplyPresenter.course_comment_reply(sharonCommentReplyRequest);
            }else if (getIntent().getIntExtra("type",0) == 5){
                CoachV2CommentAddRequest coachV2CommentAddRequest = new CoachV2CommentAddRequest();
                coachV2CommentAddRequest.setContent(content.getText().toString());
                coachV2CommentAddRequest.setId(getIntent().getStringExtra("id"));
                coachV2CommentAddPresenter.coach_v2_comment_add(coachV2CommentAddRequest);
            }else if (getIntent().getIntExtra("type",0) == 6){
                // Type 6 is the only flow that reads the ObjectId and ObjectType extras and
                // records pos for the result event.
                CoachV2CommentReplyRequest coachV2CommentReplyRequest = new CoachV2CommentReplyRequest();
                coachV2CommentReplyRequest.setCommentId(getIntent().getStringExtra("commentId"));
                coachV2CommentReplyRequest.setObjectId(getIntent().getStringExtra("ObjectId"));
                coachV2CommentReplyRequest.setObjectType(getIntent().getStringExtra("ObjectType"));
                coachV2CommentReplyRequest.setContent(content.getText().toString());
                // pos keeps its default "0" when the extra is missing.
                if (getIntent().getStringExtra("pos") != null){
                    pos = getIntent().getStringExtra("pos");
                }
                coachV2CommentReplyPresenter.coach_v2_comment_reply(coachV2CommentReplyRequest);
            }
        }else {
            ToastUtils.showToast("请输入留言内容");
        }
    }

    /**
     * Empty or whitespace-only text stores an empty draft and closes at once; otherwise the dialog
     * decides what happens to the text.
     */
    @OnClick(R.id.back_layout)
    public void back(){
        if (content.getText().toString().trim().isEmpty()){
            SpManager.getInstence().setDraft(CommentActivity.class.getSimpleName(),"");
            finished();
        }else {
            DialogUI.getInstance().SaveDraftDialog(this, new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                    // The positive choice closes without writing a draft, so the stored value
                    // stays as initView left it.
                    dialog.dismiss();
                    finished();
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    // The negative choice saves the trimmed text, which initView restores on the
                    // next open.
                    SpManager.getInstence().setDraft(CommentActivity.class.getSimpleName(),content.getText().toString().trim());
                    finished();
                }
            }).show();
        }
    }
    // 被回复条目在列表中的位置，随回复结果事件发回
    String pos = "0";

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back-key release goes through back(), so the hardware key also gets the draft
        // prompt; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            back();
            return true;
        }else {
            return super.onKeyUp(keyCode, event);
        }
    }
    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void SharonAddCommentSuccess(BaseResponse baseResponse) {
            // Types 1 to 4 close on success without posting any event, so no other screen is told
            // about the new comment.
            finished();
    }

    @Override
    public void SharonAddCommentFailed(String msg) {
        // Every failure callback only shows the message and keeps the screen open with the text
        // intact for another try.
        ToastUtils.showToast(msg);
    }

    @Override
    public void CourseAddCommentSuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void CourseAddCommentFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void SharonCommentReplySuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void SharonCommentReplyFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CourseCommentReplySuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void CourseCommentReplyFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CoachAddCommentSuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void CoachAddCommentFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CoachCommentReplySuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void CoachCommentReplyFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CoachV2CommentAddSuccess(BaseResponse baseResponse) {
        // A new V2 comment posts a CommentResultEvent built with 3, with no item or position,
        // under code 65296.
        CommentResultEvent commentResultEvent = new CommentResultEvent(3);
        EventBusUtils.sendEvent(new BaseEvent<CommentResultEvent>(65296,commentResultEvent));
        finished();
    }

    @Override
    public void CoachV2CommentAddFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CoachV2CommentReplySuccess(CoachV2CommentReplyResponse baseResponse) {
        // A V2 reply posts a CommentResultEvent built with 2, carrying the data the server
        // returned and the list position taken from pos, under the same code 65296.
        CommentResultEvent commentResultEvent = new CommentResultEvent(2);
        commentResultEvent.setItemsBean(baseResponse.getData());
        // pos comes from the intent as a string and is parsed to an int here; it stays 0 when the
        // extra was absent.
        commentResultEvent.setPos(Integer.parseInt(pos));
        EventBusUtils.sendEvent(new BaseEvent<CommentResultEvent>(65296,commentResultEvent));
        finished();
    }

    @Override
    public void CoachV2CommentReplyFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
