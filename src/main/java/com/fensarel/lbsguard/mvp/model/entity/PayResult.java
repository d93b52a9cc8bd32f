/*
 * Copies the resultStatus and result entries out of a raw string map once, at construction, and
 * exposes them through getters; the map itself is not kept.
 */
package com.fensarel.lbsguard.mvp.model.entity;

import java.util.Map;

/**
 * 支付宝返回的结果，resultStatus为9000表示支付成功
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A null map, or a map lacking either key, leaves that field null, so callers must null-check
     * before comparing.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
