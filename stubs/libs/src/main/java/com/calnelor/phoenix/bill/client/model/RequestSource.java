/*
 * Stand-in for com.calnelor.phoenix.bill.client.model.RequestSource of the bill service's client
 * library, which no registry serves. Written from its callers: where a bill search comes from.
 */
package com.calnelor.phoenix.bill.client.model;

public enum RequestSource {
    OPEN("open"),
    APP("app");

    private final String value;

    RequestSource(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
