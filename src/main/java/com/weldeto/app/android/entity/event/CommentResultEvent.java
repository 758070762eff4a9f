/*
 * Carries the outcome of a comment action, one of the three codes below, with an optional list
 * position and the comment item it concerns.
 */
package com.weldeto.app.android.entity.event;

import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;

public class CommentResultEvent {
    public static final int COMMENT_DELETE = 1;//删除某条评论
    public static final int COMMENT_REPLY_ADD = 2;//回复评论
    public static final int COMMENT_ADD = 3;//添加评论

    public @interface Result {
    }


    private int result;
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private CoachV2DetailsCommentResponse.DataBean.ItemsBean itemsBean;

    /**
     * Sets only the code; pos stays 0 and itemsBean null until their setters run, so position 0
     * and an unset position look the same.
     */
    public CommentResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public CoachV2DetailsCommentResponse.DataBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(CoachV2DetailsCommentResponse.DataBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
