/*
 * Lets the user pick one of two identities, coach or practice, before moving on to the settle
 * screen. The two buttons are kept mutually exclusive through their selected state, and iscoach
 * tracks the choice. Coach is selected by default, both in the view and in the flag. Start passes
 * the choice on as the "type" extra and closes this screen.
 */
package com.weldeto.app.android.activity.shalon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

public class IdentityChoiceActivtity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_identity_choice;
    }


    @Override
    public void onCreate(Bundle savedInstanceState,View contentView) {

    }
    /**
     * Starts true to match coach_btn being selected in initView; the two must change together.
     */
    private boolean iscoach = true;
    @BindView(R.id.coach_btn)
    LinearLayout coach_btn;
    @BindView(R.id.practice)
    LinearLayout practice;
    @Override
    public void initView() {
        coach_btn.setSelected(true);
    }

    @OnClick(R.id.coach_btn)
    public void coach_btn(){
        practice.setSelected(false);
        coach_btn.setSelected(true);
        iscoach = true;
    }

    @OnClick(R.id.practice)
    public void practice(){
        practice.setSelected(true);
        coach_btn.setSelected(false);
        iscoach = false;
    }

    @OnClick(R.id.start)
    public void start(){

        Intent intent  = new Intent();
        // Coach maps to type "2" and practice to type "1".
        if(iscoach){
            intent.putExtra("type","2");
        }else {
            intent.putExtra("type","1");
        }
        startActivity(CoachSettleActivity.class, intent);
        // Finishing removes this screen from the back stack, so going back from the settle screen
        // skips it.
        finish();

    }
    @OnClick(R.id.back)
    public void back(){
        finished();
    }
    @Override
    public boolean showTitleBar() {
        return false;
    }
}
