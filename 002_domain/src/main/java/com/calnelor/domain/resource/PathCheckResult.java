/*
 * Reports whether a path check passed and which resource code it concerned.
 */
package com.calnelor.domain.resource;

public class PathCheckResult {

    /**
     * This is a primitive boolean, so an unset result reads false; resourceCode stays null until
     * set.
     */
    private boolean check;

    private String resourceCode;

    public PathCheckResult() {
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public boolean isCheck() {
        return this.check;
    }

    public String getResourceCode() {
        return this.resourceCode;
    }

    public String toString() {
        return "PathCheckResult(check=" + this.isCheck() + ", resourceCode=" + this.getResourceCode() + ")";
    }
}
