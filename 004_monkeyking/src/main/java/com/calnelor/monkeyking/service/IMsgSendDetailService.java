package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgSendDetail;

/**
 * <p>
 * 消息发送明细服务类
 * </p>
 *
 */
public interface IMsgSendDetailService {

    /**
     * 新增消息发送明细
     * @param model
     * @return
     */
    int addMsgSendDetail(MsgSendDetail model);

}
