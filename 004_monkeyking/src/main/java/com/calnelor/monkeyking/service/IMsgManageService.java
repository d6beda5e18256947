package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.dto.MsgManageDetailDTO;
import com.calnelor.monkeyking.dto.MsgManagePageDTO;

import java.time.LocalDateTime;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 消息管理服务类
 * </p>
 *
 */
public interface IMsgManageService {
    /**
     * 查询消息列表, 值为 null 的条件不参与过滤
     * @param pageable
     * @param tenantId
     * @param msgType
     * @param msgGroupName
     * @param serialNo
     * @param startTime
     * @param endTime
     * @param receiverAppid
     * @param sendStatus
     * @param receiver
     * @param receiverUserId
     * @param sendChannel
     * @return
     */
    MsgManagePageDTO queryMsgList(Pageable pageable, Long tenantId, Integer msgType, String msgGroupName,
                                  String serialNo, LocalDateTime startTime, LocalDateTime endTime, Long receiverAppid, Integer sendStatus,
                                  String receiver, Long receiverUserId, Integer sendChannel);

    /**
     * 查询消息详情
     * @param id
     * @return
     */
    MsgManageDetailDTO queryMsgDetail(Long id) throws Exception;
}
