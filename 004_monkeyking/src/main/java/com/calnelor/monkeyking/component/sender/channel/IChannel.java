/*
 * Base type for pooled sending channels: sendMsg delivers one body and returns its result, and
 * releaseChannel hands the instance back to its pool.
 */
package com.calnelor.monkeyking.component.sender.channel;

import com.calnelor.monkeyking.component.sender.body.MsgContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;

public abstract class IChannel<T extends MsgContentBody, R extends MsgContentRes> {
    /**
     * Index of the pool queue that this instance returns to.
     */
    protected int poolPriority;
    protected static String SMS_SIGN = "消息中心";

    public abstract R sendMsg(T body);

    public void setPoolPriority(int poolPriority){
        this.poolPriority = poolPriority;
    }

    /**
     * Returns true in every case.
     */
    protected boolean channelChange() {
        return Boolean.TRUE;
    }


    protected abstract boolean  releaseChannel();
}
