/*
 * Carries one third-party user record: the user id, an int operate code and an update time kept as
 * text.
 */
package com.calnelor.domain.account;

public class DidiAccountDataDto {

    protected String thirdUserId;

    /**
     * This is a primitive int, so it reads 0 when never set, and that cannot be told apart from an
     * explicit 0.
     */
    protected int operate;

    /**
     * Stored exactly as given, with no date parsing or format check here.
     */
    protected String updateTime;

    public DidiAccountDataDto() {
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getThirdUserId() {
        return this.thirdUserId;
    }

    public int getOperate() {
        return this.operate;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String toString() {
        return "DidiAccountDataDto(thirdUserId=" + this.getThirdUserId() + ", operate=" + this.getOperate() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
