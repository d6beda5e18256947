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
 * Service for inbox messages. Every method takes the signed-in user's id; levels are the app ids,
 * passed as a list of strings. readInbox is the only method that declares a checked
 * exception, so callers must handle it. updateCache receives a filter over send records and a
 * Long-to-Long function rather than new values.
 */
public interface IMsgInboxService {

    /**
     * 查询未读消息数
     * @param userId
     * @param levels
     * @param lastMsgId 上次获取的最新消息id
     * @return
     */
    NewInboxDTO getNewInBoxNum(Long userId, List<String> levels, Long lastMsgId);

    /**
     * 查询站内信消息列表
     * @param pageable
     * @param userId
     * @param levels
     * @param type
     * @return
     */
    InboxPageDTO getInBoxList(Pageable pageable, Long userId, List<String> levels, Integer type);

    /**
     * 查询站内信详情
     * @param userId
     * @param recordId
     * @return
     */
    InboxDetailDTO getInBoxDetail(Long userId, Long recordId);

    /**
     * 查询站内信详情
     * @param userId
     * @param recordIds
     * @return
     */
    List<InboxDetailDTO> getInBoxDetails(Long userId, List<Long> recordIds);

    /**
     * 标记已读
     * @param userId
     * @param recordIds
     * @param type
     * @param readTime
     * @return
     */
    Integer readInbox(Long userId, List<Long> recordIds, Integer type, LocalDateTime readTime) throws Exception;

    /**
     * 删除站内信
     * @param userId
     * @param recordIds
     * @return
     */
    Integer delInbox(Long userId, List<Long> recordIds);

    /**
     * 更新缓存
     *
     * @param userId
     * @param msgSendRecordList
     * @param filter
     * @param func
     */
    void updateCache(Long userId, List<MsgSendRecord> msgSendRecordList, Function<MsgSendRecord, Boolean> filter, Function<Long, Long> func);

    /**
     * 根据ID查询消息记录列表
     * @param userId
     * @param recordIds
     * @param updateTime 非空时只查更新时间等于它的记录
     * @return
     */
    List<MsgSendRecord> getRecordsByIds(Long userId, List<Long> recordIds, LocalDateTime updateTime);

}
