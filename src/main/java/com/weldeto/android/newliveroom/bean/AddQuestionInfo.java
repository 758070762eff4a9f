/*
 * Holds a posted question and its asker; with no accessors, the private fields are reached only by
 * reflection, as a JSON mapper does.
 */
package com.weldeto.android.newliveroom.bean;

/**
 * A question just asked in the live room, as the server answers it and as it is broadcast to the
 * room. The question list reads it back as ChatQuestionsResponse.DataBean.ItemsBean, so the
 * fields carry the same JSON names.
 */
public class AddQuestionInfo {
    private String id;
    private String content;
    private User user;

    /**
     * The user who asked.
     */
    public static class User {
        private String id;
        private String name;
        private String imageUrl;
    }
}
