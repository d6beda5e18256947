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
     * 查询消息列表
     * @param pageable
     * @param pageNo
     * @param pageSize
     * @param msgCode
     * @param title
     * @param startTime
     * @param endTime
     * @param groupId
     * @param enableFlag
     * @param creator
     * @param tenantId
     * @param level
     * @return
     */
    MsgManagePageDTO queryMsgList(Pageable pageable, Long pageNo, Integer pageSize, String msgCode,
                                  String title, LocalDateTime startTime, LocalDateTime endTime, Long groupId, Integer enableFlag,
                                  String creator, Long tenantId, Integer level);

    /**
     * 查询消息详情
     * @param id
     * @return
     */
    MsgManageDetailDTO queryMsgDetail(Long id) throws Exception;
}
