package com.weldeto.app.android.bean;

import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

/**
 * A lesson row of the study screen's course outline: the lesson from the catalogue and its index
 * inside its chapter (0-based, shown as "第(index+1)节").
 */
public class VideoChildBean {
    private int index;
    private CourseContentsResponse.DataBean.ItemsBean itemsBean;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CourseContentsResponse.DataBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(CourseContentsResponse.DataBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
