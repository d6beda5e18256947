package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgSendRecord;

/**
 * <p>
 * 消息发送记录服务类
 * </p>
 *
 */
public interface IMsgSendRecordService {

    /**
     * 消息发送记录新增
     * @param msgSendRecord
     * @return
     */
    int addMsgSendRecord(MsgSendRecord msgSendRecord);


}
