/*
 * A read-only pair with no setters, so values come only from parsing a row's content; the message
 * then needs a second parse chosen by the command.
 */
package com.weldeto.android.newliveroom.bean;

/**
 * The content of a chat row: the command naming the kind of message (CustomTextMsg,
 * CustomImageMsg, DemoTextMsg, ...) and the message itself, a JSON text of the bean that the
 * command names.
 */
public class ChatNewMessageBean {
    private String command;
    private String message;

    public String getCommand() {
        return command;
    }

    public String getMessage() {
        return message;
    }
}
