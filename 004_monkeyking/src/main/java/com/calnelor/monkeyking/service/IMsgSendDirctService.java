package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.dto.old.MessageInfo;

/**
 * <p>
 * 消息发送服务类
 * </p>
 *
 */
public interface IMsgSendDirctService {

    /**
     * 消息发送方法
     * @param tenantId
     * @param userId
     * @param msgParam
     * @return
     */
    String sendMsg(Long tenantId, Long userId, MessageInfo msgParam);

}
