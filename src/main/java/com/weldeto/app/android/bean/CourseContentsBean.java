package com.weldeto.app.android.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

/**
 * A chapter row (view type 0) of the course details catalogue; its lessons are the sub items the
 * adapter inserts below it when it is expanded. ItemPos is the chapter's index in the catalogue.
 */
public class CourseContentsBean extends AbstractExpandableItem<CourseContentsItemBean> implements MultiItemEntity {
    public CourseContentsResponse.DataBean.ItemsBean itemsBean;
    public int ItemPos;

    public CourseContentsBean(CourseContentsResponse.DataBean.ItemsBean itemsBean, int itemPos) {
        this.itemsBean = itemsBean;
        this.ItemPos = itemPos;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
