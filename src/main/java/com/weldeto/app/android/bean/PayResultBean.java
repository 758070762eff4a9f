package com.weldeto.app.android.bean;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call. resultStatus "9000" means paid; any other value, or none,
 * means not paid.
 */
public class PayResultBean {
    private String resultStatus;

    public PayResultBean(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
