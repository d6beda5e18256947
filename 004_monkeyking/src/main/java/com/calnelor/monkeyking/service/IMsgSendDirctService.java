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
     * @param appId 产品线id
     * @param tenantId
     * @param msgParam
     * @return 发送流水号
     */
    String sendMsg(Long appId, Long tenantId, MessageInfo msgParam);

}
