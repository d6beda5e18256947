/*
 * Holds one page of message results: a total count, an unread count, the largest message ID as a
 * String and the list of message details. total and unreadCount are primitive longs, so they
 * default to 0 and are never null, while the ID and the list can be. Equality and hashing cover
 * all four fields.
 */
package com.calnelor.monkeyking.dto.old;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class MessagePage {

    @ApiModelProperty("总消息数")
    private long total;

    @ApiModelProperty("未读消息数")
    private long unreadCount;

    @ApiModelProperty("最大消息id,没有消息时为0")
    private String maxMsgId;

    @ApiModelProperty("消息列表")
    private List<MessageDetail> messages;

    public long getTotal() {
        return this.total;
    }

    public long getUnreadCount() {
        return this.unreadCount;
    }

    public String getMaxMsgId() {
        return this.maxMsgId;
    }

    public List<MessageDetail> getMessages() {
        return this.messages;
    }

    public void setTotal(final long total) {
        this.total = total;
    }

    public void setUnreadCount(final long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setMaxMsgId(final String maxMsgId) {
        this.maxMsgId = maxMsgId;
    }

    public void setMessages(final List<MessageDetail> messages) {
        this.messages = messages;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessagePage)) {
            return false;
        }
        final MessagePage other = (MessagePage) o;
        if(!other.canEqual(this)) {
            return false;
        }
        // Primitive longs are compared with != directly, so no null handling is needed for these
        // two.
        if(this.getTotal() != other.getTotal()) {
            return false;
        }
        if(this.getUnreadCount() != other.getUnreadCount()) {
            return false;
        }
        final Object this$maxMsgId = this.getMaxMsgId();
        final Object other$maxMsgId = other.getMaxMsgId();
        if(this$maxMsgId == null ? other$maxMsgId != null : !this$maxMsgId.equals(other$maxMsgId)) {
            return false;
        }
        final Object this$messages = this.getMessages();
        final Object other$messages = other.getMessages();
        if(this$messages == null ? other$messages != null : !this$messages.equals(other$messages)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MessagePage;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $total = this.getTotal();
        // Folds the 64-bit value into an int by XOR-ing its high and low halves: total = 5 adds 5,
        // while total = 4294967296 (2^32) gives 1 ^ 2^32 = 2^32 + 1, whose int cast is 1.
        result = result * PRIME + (int) ($total >>> 32 ^ $total);
        final long $unreadCount = this.getUnreadCount();
        result = result * PRIME + (int) ($unreadCount >>> 32 ^ $unreadCount);
        final Object $maxMsgId = this.getMaxMsgId();
        result = result * PRIME + ($maxMsgId == null ? 43 : $maxMsgId.hashCode());
        final Object $messages = this.getMessages();
        result = result * PRIME + ($messages == null ? 43 : $messages.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the whole messages list through its own toString, so output grows with the page
        // size.
        return "MessagePage(total=" + this.getTotal() + ", unreadCount=" + this.getUnreadCount() + ", maxMsgId=" + this.getMaxMsgId() + ", messages=" + this.getMessages() + ")";
    }
}
