package com.weldeto.app.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

/**
 * A lesson row (view type 1) of the course details catalogue, shown under its expanded chapter.
 * ItemPos is the lesson's index inside its chapter.
 */
public class CourseContentsItemBean implements MultiItemEntity {
    public CourseContentsResponse.DataBean.ItemsBean itemsBean;
    public int ItemPos;

    public CourseContentsItemBean(CourseContentsResponse.DataBean.ItemsBean itemsBean, int itemPos) {
        this.itemsBean = itemsBean;
        this.ItemPos = itemPos;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
