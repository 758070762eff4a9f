/*
 * Holds one chat row. setContent builds the row's content text from a command and its payload, and
 * seq orders rows when older history is paged.
 */
package com.weldeto.android.newliveroom.bean;

import com.google.gson.JsonObject;

/**
 * A row of the live room chat, from the chat history or built from a message just sent or
 * received. content is the JSON {"command": ..., "message": ...} that ChatNewMessageBean reads.
 */
public class ChatNewMessage {
    private String content;
    /** 0 for a plain text message. */
    private int contentType;
    /** True once the sender has revoked the message. */
    private boolean isrevoke;
    /** Position of the message in the room's history, the cursor for older pages. */
    private int seq;

    public String getContent() {
        return content;
    }

    /**
     * Wraps the command (e.g. "CustomTextMsg") and its message JSON as this row's content.
     */
    public void setContent(String command, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("command", command);
        json.addProperty("message", message);
        // The message goes in as an escaped JSON string value, not as a nested object: command
        // CustomTextMsg with message {"text":"hi"} becomes
        // {"command":"CustomTextMsg","message":"{\"text\":\"hi\"}"}.
        this.content = json.toString();
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isIsrevoke() {
        return isrevoke;
    }

    public void setIsrevoke(boolean isrevoke) {
        this.isrevoke = isrevoke;
    }

    public int getSeq() {
        return seq;
    }
}
