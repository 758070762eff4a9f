/*
 * Holds a payment result code and a list of rewarded audience members; the list is never null.
 */
package com.weldeto.app.android.entity.event;

import com.weldeto.android.newliveroom.bean.AudienceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sent (BaseEvent code 4086) when a WeChat payment ends: result 1 paid, 2 cancelled, 3 failed.
 * A live-room reward payment also names the audience members it rewards.
 */
public class PayResultEvent {
    public static final int RESULT_PAID = 1;
    public static final int RESULT_CANCELLED = 2;
    public static final int RESULT_FAILED = 3;

    private final int result;
    private final List<AudienceInfo> audienceInfo;

    public PayResultEvent(int result) {
        // Passes null, which the other constructor turns into an empty list.
        this(result, null);
    }

    public PayResultEvent(int result, List<AudienceInfo> audienceInfo) {
        this.result = result;
        // A non-null list is kept as given, not copied, so later changes by the sender show
        // through getAudienceInfo.
        this.audienceInfo = audienceInfo == null ? new ArrayList<>() : audienceInfo;
    }

    public int getResult() {
        return result;
    }

    /** The rewarded audience members; empty for other payments. */
    public List<AudienceInfo> getAudienceInfo() {
        return audienceInfo;
    }
}
