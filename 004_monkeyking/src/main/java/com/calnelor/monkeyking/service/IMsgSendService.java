package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.rabbitmq.MessageListener;

import java.util.List;

/**
 * Sends by message group code using MessageListener templates, and any exception propagates to the
 * caller.
 */
public interface IMsgSendService {

    /**
     * 按消息组件发送消息
     *
     * @param tenantId
     * @param msgGroupCode
     * @param appId 发送方应用id
     * @param dto
     * @param messageTmplates
     * @return 发送流水号
     * @throws Exception
     */
    Result<String> sendMsgGroup(Long tenantId, String msgGroupCode, String appId, MsgSendDTO dto, List<MessageListener.MessageTmplate> messageTmplates) throws Exception;

}
