/*
 * Fetches a coach's salons and courses in one request, with no paging, and shows each in its own
 * list. init sets up both adapters over lists the fragment owns, then sends the request; the
 * success callback refills those same lists in place and decides which sections and the empty view
 * are visible. The more buttons pass the coach id on to the full list screens.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.shalon.CoachCourseMoreActivity;
import com.weldeto.app.android.activity.shalon.CoachSharonMoreActivity;
import com.weldeto.app.android.adapter.CoachDetailsCourseAdapter;
import com.weldeto.app.android.adapter.CoachDetailsSharonAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.CoachDetailsContentPresenter;
import com.weldeto.app.android.rxjava.request.CoachDetailsContentRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.view.CoachDetailsContentView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "相关内容" tab of the coach details page: the coach's (argument "id", the coach's user id)
 * latest salons and courses, each section hidden when empty, with a "more" button opening the
 * full paged list.
 */
public class CoachConentFragment extends BaseFragment implements CoachDetailsContentView {

    @BindView(R.id.sharon_layout)
    LinearLayout sharon_layout;
    @BindView(R.id.sharon_list)
    RecyclerView sharon_list;
    @BindView(R.id.course_layout)
    LinearLayout course_layout;
    @BindView(R.id.course_list)
    RecyclerView course_list;
    @BindView(R.id.not_data_layout)
    View not_data_layout;

    /**
     * From the "id" argument, or empty when there are none; used for the request and both more
     * buttons.
     */
    private String coachId;
    /**
     * Both lists are final and given to the adapters at creation; they are only cleared and
     * refilled, never replaced.
     */
    private final List<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX> sharons = new ArrayList<>();
    private final List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> courses = new ArrayList<>();
    private CoachDetailsSharonAdapter sharonAdapter;
    private CoachDetailsCourseAdapter courseAdapter;
    private CoachDetailsContentPresenter coachDetailsContentPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_content;
    }

    @Override
    protected void init() {
        coachId = getArguments() != null ? getArguments().getString("id") : "";
        sharonAdapter = new CoachDetailsSharonAdapter(sharons, getContext());
        sharon_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Takes the list out of nested scrolling with its parents; the course list is set up the
        // same way.
        sharon_list.setNestedScrollingEnabled(false);
        sharon_list.setAdapter(sharonAdapter);
        courseAdapter = new CoachDetailsCourseAdapter(courses, getContext());
        course_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        course_list.setNestedScrollingEnabled(false);
        course_list.setAdapter(courseAdapter);

        coachDetailsContentPresenter = new CoachDetailsContentPresenter();
        coachDetailsContentPresenter.setCoachDetailsContentView(this);
        CoachDetailsContentRequest request = new CoachDetailsContentRequest();
        request.setId(coachId);
        // Sent once per init; there is no refresh or paging here.
        coachDetailsContentPresenter.coach_details_content(request);
    }

    @OnClick(R.id.sharon_more_btn)
    public void sharon_more_btn() {
        Intent intent = new Intent();
        intent.putExtra("id", coachId);
        startActivity(CoachSharonMoreActivity.class, intent);
    }

    @OnClick(R.id.course_more_btn)
    public void course_more_btn() {
        Intent intent = new Intent();
        intent.putExtra("id", coachId);
        startActivity(CoachCourseMoreActivity.class, intent);
    }

    @Override
    public void CoachDetailsContentSuccess(CoachDetailsContentResponse response) {
        // Clearing first means a repeated success shows only the latest items, not both.
        sharons.clear();
        courses.clear();
        CoachDetailsContentResponse.DataBean data = response.getData();
        // A missing data, list or items block leaves that section empty.
        if (data != null && data.getSharonList() != null && data.getSharonList().getItems() != null) {
            sharons.addAll(data.getSharonList().getItems());
        }
        if (data != null && data.getCourseList() != null && data.getCourseList().getItems() != null) {
            courses.addAll(data.getCourseList().getItems());
        }
        sharonAdapter.setNewData(sharons);
        sharonAdapter.notifyDataSetChanged();
        courseAdapter.setNewData(courses);
        courseAdapter.notifyDataSetChanged();
        // Example: 2 salons and no courses show the salon section, hide the course section and
        // hide the empty view.
        sharon_layout.setVisibility(sharons.isEmpty() ? View.GONE : View.VISIBLE);
        course_layout.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        not_data_layout.setVisibility(sharons.isEmpty() && courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void CoachDetailsContentFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
