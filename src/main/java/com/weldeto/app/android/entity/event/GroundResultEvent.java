/*
 * Carries one fixed result code, plus a position and a comment count that senders fill with
 * setters after construction.
 */
package com.weldeto.app.android.entity.event;

/**
 * Sent (BaseEvent code 65293) from a ground post's detail or release screen so the feed lists
 * update the post at pos: result 1 deleted, 2 liked, 3 like withdrawn, 4 comment count changed
 * (comment_count), 5 a new post was released (reload).
 */
public class GroundResultEvent {
    public static final int RESULT_DELETE = 1;
    public static final int RESULT_LIKE = 2;
    public static final int RESULT_DISLIKE = 3;
    public static final int RESULT_COMMENT_COUNT = 4;
    public static final int RESULT_RELEASE = 5;

    private final int result;
    /** Index of the post in the feed it was opened from. */
    private int pos;
    /**
     * Holds the new count for RESULT_COMMENT_COUNT.
     */
    private int comment_count;

    /**
     * pos and comment_count stay 0 until set, so a sender that skips setPos points at the first
     * post in the list.
     */
    public GroundResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
