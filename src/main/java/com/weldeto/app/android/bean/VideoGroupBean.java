package com.weldeto.app.android.bean;

import com.weldeto.app.android.adapter.BaseExpandableRecyclerViewAdapter;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

import java.util.List;

/**
 * A chapter row of the study screen's course outline: the chapter from the catalogue and its
 * lessons. A chapter without lessons is itself a playable lesson.
 */
public class VideoGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<VideoChildBean> {
    private final List<VideoChildBean> sub_list;
    private final CourseContentsResponse.DataBean.ItemsBean itemsBean;

    public VideoGroupBean(List<VideoChildBean> sub_list, CourseContentsResponse.DataBean.ItemsBean itemsBean) {
        this.sub_list = sub_list;
        this.itemsBean = itemsBean;
    }

    public List<VideoChildBean> getSub_list() {
        return sub_list;
    }

    public CourseContentsResponse.DataBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    @Override
    public int getChildCount() {
        return sub_list == null ? 0 : sub_list.size();
    }

    @Override
    public VideoChildBean getChildAt(int index) {
        return sub_list.get(index);
    }
}
