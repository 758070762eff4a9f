/*
 * Shows the coach's introduction, work history and certification images from a details response
 * handed in by notifyDate. The response may come before or after the views are bound, so it is
 * stored, and whichever of init and notifyDate runs last calls show.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CoachDetailsQualifcationImgListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "简介" tab of the coach details page: the coach's introduction, work history and
 * qualification images (a tap opens them full screen), filled from the page's details response
 * through notifyDate().
 */
public class CoachIntroductFragment extends BaseFragment {

    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.work_history)
    TextView work_history;
    @BindView(R.id.certification_list)
    RecyclerView certification_list;

    /**
     * Owned list given to the adapter once and refilled in place by show.
     */
    private final List<String> certifications = new ArrayList<>();
    private CoachDetailsQualifcationImgListAdapter qualifcationImgListAdapter;
    /**
     * The latest details; kept when they arrive before the views exist.
     */
    private CoachV2DetailsResponse response;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_introduct;
    }

    @Override
    protected void init() {
        qualifcationImgListAdapter = new CoachDetailsQualifcationImgListAdapter(certifications, getContext());
        // Three images per row.
        certification_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        certification_list.setNestedScrollingEnabled(false);
        certification_list.setAdapter(qualifcationImgListAdapter);
        // Details that arrived before the views existed are shown now.
        if (response != null) {
            show();
        }
    }

    public void notifyDate(CoachV2DetailsResponse response) {
        this.response = response;
        // introduction is only set once views are bound, so it serves as the sign that show can
        // run now.
        if (introduction != null) {
            show();
        }
    }

    private void show() {
        // Reads data and coach without null checks, so the response must contain both; only
        // certifications may be null.
        CoachV2DetailsResponse.DataBean.CoachBean coach = response.getData().getCoach();
        introduction.setText(coach.getIntroduction());
        work_history.setText(coach.getWorkHistory());
        certifications.clear();
        if (coach.getCertifications() != null) {
            certifications.addAll(coach.getCertifications());
        }
        qualifcationImgListAdapter.setNewData(certifications);
        qualifcationImgListAdapter.notifyDataSetChanged();
    }
}
