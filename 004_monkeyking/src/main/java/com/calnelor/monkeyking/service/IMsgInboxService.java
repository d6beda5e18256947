package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.InboxPageDTO;
import com.calnelor.monkeyking.dto.NewInboxDTO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.function.Function;

import org.springframework.data.domain.Pageable;

/**
 * Service for inbox messages. Every method takes tenantId, and getNewInBoxNum also takes userId.
 * levels are passed as a list of strings. readInbox is the only method that declares a checked
 * exception, so callers must handle it. updateCache receives a filter over send records and a
 * Long-to-Long function rather than new values.
 */
public interface IMsgInboxService {

    /**
     * 查询未读消息数
     * @param userId
     * @param levels
     * @param tenantId
     * @return
     */
    NewInboxDTO getNewInBoxNum(Long userId, List<String> levels, Long tenantId);

    /**
     * 查询站内信消息列表
     * @param pageable
     * @param tenantId
     * @param levels
     * @param type
     * @return
     */
    InboxPageDTO getInBoxList(Pageable pageable, Long tenantId, List<String> levels, Integer type);

    /**
     * 查询站内信详情
     * @param tenantId
     * @param recordId
     * @return
     */
    InboxDetailDTO getInBoxDetail(Long tenantId, Long recordId);

    /**
     * 查询站内信详情
     * @param tenantId
     * @param recordIds
     * @return
     */
    List<InboxDetailDTO> getInBoxDetails(Long tenantId, List<Long> recordIds);

    /**
     * 标记已读
     * @param tenantId
     * @param recordIds
     * @param type
     * @param readTime
     * @return
     */
    Integer readInbox(Long tenantId, List<Long> recordIds, Integer type, LocalDateTime readTime) throws Exception;

    /**
     * 删除站内信
     * @param tenantId
     * @param recordIds
     * @return
     */
    Integer delInbox(Long tenantId, List<Long> recordIds);

    /**
     * 更新缓存
     *
     * @param tenantId
     * @param msgSendRecordList
     * @param filter
     * @param func
     */
    void updateCache(Long tenantId, List<MsgSendRecord> msgSendRecordList, Function<MsgSendRecord, Boolean> filter, Function<Long, Long> func);

    /**
     * 根据ID查询消息记录列表
     * @param tenantId
     * @param recordIds
     * @param createTime
     * @return
     */
    List<MsgSendRecord> getRecordsByIds(Long tenantId, List<Long> recordIds, LocalDateTime createTime);

}
