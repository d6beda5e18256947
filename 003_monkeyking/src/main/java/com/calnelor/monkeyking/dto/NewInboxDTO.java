/*
 * Pairs an unread-message count with the ID of the newest message. The two-argument constructor is
 * the only one declared, so Java supplies no no-argument constructor and every instance starts
 * from explicit values. Equality, hashing and printing cover both fields.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigInteger;

public class NewInboxDTO {

    @ApiModelProperty("如果newNum = 0 表示 无新消息，否则表示新增了{newNum} 条新消息 ")
    private BigInteger unreadCount;
    @ApiModelProperty("如果lastMsgId ='0' 表示 无新消息，否则表示最新的消息id ")
    private String lastMsgId;

    /**
     * Both references are stored exactly as passed; either may be null, which equals and hashCode
     * handle.
     */
    public NewInboxDTO(final BigInteger unreadCount, final String lastMsgId) {
        this.unreadCount = unreadCount;
        this.lastMsgId = lastMsgId;
    }

    public BigInteger getUnreadCount() {
        return this.unreadCount;
    }

    public String getLastMsgId() {
        return this.lastMsgId;
    }

    public void setUnreadCount(final BigInteger unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setLastMsgId(final String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewInboxDTO)) {
            return false;
        }
        final NewInboxDTO other = (NewInboxDTO) o;
        if(!other.canEqual(this)) {
            return false;
        }
        final Object this$unreadCount = this.getUnreadCount();
        final Object other$unreadCount = other.getUnreadCount();
        if(this$unreadCount == null ? other$unreadCount != null : !this$unreadCount.equals(other$unreadCount)) {
            return false;
        }
        final Object this$lastMsgId = this.getLastMsgId();
        final Object other$lastMsgId = other.getLastMsgId();
        if(this$lastMsgId == null ? other$lastMsgId != null : !this$lastMsgId.equals(other$lastMsgId)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NewInboxDTO;
    }

    @Override
    public int hashCode() {
        // Worked example: with both fields null the hash is (1 * 59 + 43) * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $unreadCount = this.getUnreadCount();
        result = result * PRIME + ($unreadCount == null ? 43 : $unreadCount.hashCode());
        final Object $lastMsgId = this.getLastMsgId();
        result = result * PRIME + ($lastMsgId == null ? 43 : $lastMsgId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NewInboxDTO(unreadCount=" + this.getUnreadCount() + ", lastMsgId=" + this.getLastMsgId() + ")";
    }
}
