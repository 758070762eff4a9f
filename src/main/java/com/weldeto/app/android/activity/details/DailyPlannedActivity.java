/*
 * Shows a month calendar with marked days and, under it, the list of entries for the selected day.
 * initView creates two presenters that report back to this activity, builds the adapter over
 * dataBeans, and registers the day-select listener that requests a day's list. It then requests
 * the year's marks and scrolls to the starting day. GetDailyListSuccess replaces the list, and
 * GetDailyPointSuccess turns date strings into calendar marks. Both failure callbacks only show
 * the message as a toast.
 */
package com.weldeto.app.android.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.SquareDailyAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetDailyListUseCasePresenter;
import com.weldeto.app.android.rxjava.presenter.GetDailyPointPresenter;
import com.weldeto.app.android.rxjava.request.GetDailyListRequest;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.view.GetDailyListView;
import com.weldeto.app.android.rxjava.view.GetDailyPointView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily plan: a calendar whose marked days hold planned salons, and every salon of the
 * selected day (user/v2/daily/list). It opens on the day in the "calendar" extra (the JSON of the
 * day chosen on the Mine tab), or on today without it. A salon (type 3) opens its details, any
 * other entry the square details; the setting button opens the reminder settings.
 */
public class DailyPlannedActivity extends BaseActivity implements GetDailyListView, GetDailyPointView {
    @BindView(R.id.calendar_view)
    CalendarView calendar_view;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Both presenters are created in initView with this activity as their view, so results come
     * back through the four Get... callbacks below.
     */
    GetDailyListUseCasePresenter getDailyListPresenter;
    GetDailyPointPresenter getDailyPointPresenter;
    /**
     * Built over dataBeans. GetDailyListSuccess swaps both the field and the adapter's data
     * together, so adapter positions keep indexing dataBeans.
     */
    SquareDailyAdapter squareDailyAdapter;
    /**
     * The entries shown, indexed by adapter position in the click handler; replaced with each day.
     */
    List<GetDailyListResponse.DataBean> dataBeans = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_daily_planned;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        getDailyListPresenter = new GetDailyListUseCasePresenter();
        // The view must be attached before the first request below, or its result would have
        // nowhere to go.
        getDailyListPresenter.setGetDailyListView(this);
        getDailyPointPresenter = new GetDailyPointPresenter();
        getDailyPointPresenter.setGetDailyPointView(this);

        squareDailyAdapter = new SquareDailyAdapter(dataBeans, this);
        squareDailyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child with id R.id.parent opens details; taps on other child views are
                // ignored.
                if (view.getId() == R.id.parent) {
                    Intent intent = new Intent();
                    // Both detail screens receive the id under the same key, sharon_id. The entry
                    // must carry info and a type.
                    intent.putExtra("sharon_id", dataBeans.get(position).getInfo().getId());
                    if (dataBeans.get(position).getInfo().getType().getValue() == 3) {
                        startActivity(SharonDetailsActivity.class, intent);
                    } else {
                        startActivity(SquareDetailsActivity.class, intent);
                    }
                }
            }
        });
        // Inflated against the list's parent only for layout parameters and not attached, because
        // the adapter places it itself and shows it when the day has no entries.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_1empty, (ViewGroup) list.getParent(), false);
        squareDailyAdapter.setEmptyView(empty);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(squareDailyAdapter);

        // Registered before the starting scroll below, so a selection made by that scroll also
        // reaches this listener.
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Same day format as the Mine tab's daily list: no zero padding, e.g. "2024-3-5".
                GetDailyListRequest getDailyListRequest = new GetDailyListRequest();
                getDailyListRequest.setDay(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                getDailyListPresenter.get_daily_list(getDailyListRequest);
            }
        });

        // The marks cover the whole current year, as on the Mine tab.
        GetDailyPointRequest getDailyPointRequest = new GetDailyPointRequest();
        // Unlike the day format, these bounds are zero-padded: for a current year of 2024 they
        // read "2024-01-01" and "2024-12-31".
        getDailyPointRequest.setStart(calendar_view.getCurYear() + "-01-01");
        getDailyPointRequest.setEnd(calendar_view.getCurYear() + "-12-31");
        getDailyPointPresenter.get_daily_point(getDailyPointRequest);

        // Without a readable calendar extra, the view opens on today's year, month and day.
        Calendar day = readCalendar(getIntent().getStringExtra("calendar"));
        if (day != null) {
            calendar_view.scrollToCalendar(day.getYear(), day.getMonth(), day.getDay());
        } else {
            calendar_view.scrollToCalendar(calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        }
    }

    /**
     * The day passed by the Mine tab, or null when none was passed or it cannot be read.
     */
    private Calendar readCalendar(String json) {
        // A null or empty extra means no day was passed.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            Calendar calendar = new Gson().fromJson(json, Calendar.class);
            // Gson leaves year at 0 when the JSON lacks it, so "{}" gives null here instead of
            // scrolling to year 0. A JSON null also gives null.
            return calendar != null && calendar.getYear() > 0 ? calendar : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.setting_btn)
    public void setting_btn() {
        startActivity(DailySettingActivity.class, new Intent());
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetDailyListSuccess(GetDailyListResponse getDailyListResponse) {
        // A null data list becomes an empty one, so the adapter shows the empty view and a tap can
        // never index a stale list.
        dataBeans = getDailyListResponse.getData() == null ? new ArrayList<>() : getDailyListResponse.getData();
        squareDailyAdapter.setNewData(dataBeans);
    }

    @Override
    public void GetDailyListFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetDailyPointSuccess(GetDailyPointResponse getDailyPointResponse) {
        // Always rebuilt from scratch and passed to setSchemeDate, so the marks are replaced, not
        // added to. A null data list clears them.
        Map<String, Calendar> map = new HashMap<>();
        if (getDailyPointResponse.getData() != null) {
            for (String date : getDailyPointResponse.getData()) {
                // Each date reads "yyyy-MM-dd"; one that does not is skipped.
                try {
                    Calendar calendar = new Calendar();
                    // For "2024-03-05": substring(0, 4) gives 2024, substring(5, 7) gives "03"
                    // (month 3), and substring(8) gives "05" (day 5).
                    calendar.setYear(Integer.parseInt(date.substring(0, 4)));
                    calendar.setMonth(Integer.parseInt(date.substring(5, 7)));
                    calendar.setDay(Integer.parseInt(date.substring(8)));
                    calendar.setSchemeColor(0xFFFF6622);
                    calendar.setScheme("假");
                    // Keyed by the Calendar's toString(), which the calendar view uses to match
                    // marks to days. A duplicate date overwrites the same key.
                    map.put(calendar.toString(), calendar);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        calendar_view.setSchemeDate(map);
    }

    @Override
    public void GetDailyPointFailed(String message) {
        ToastUtils.showToast(message);
    }
}
