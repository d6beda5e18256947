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
     * @param userId
     * @param msgGroupCode
     * @param dto
     * @param messageTmplates
     * @return
     * @throws Exception
     */
    Result<String> sendMsgGroup(Long tenantId, String userId, String msgGroupCode, MsgSendDTO dto, List<MessageListener.MessageTmplate> messageTmplates) throws Exception;

}
