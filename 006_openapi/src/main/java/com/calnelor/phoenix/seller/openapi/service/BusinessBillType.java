/*
 * Business bill types, each carrying an integer code; AR's code is 1.
 */
package com.calnelor.phoenix.seller.openapi.service;

/**
 * 业务单类型
 */
public enum BusinessBillType {
    /**
     * 应收（销方）
     */
    AR(1);

    private final int code;

    BusinessBillType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
