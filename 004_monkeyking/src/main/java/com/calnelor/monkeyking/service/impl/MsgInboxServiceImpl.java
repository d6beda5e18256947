/*
 * Serves a user's in-box from msg_send_record rows whose send channel is the in-box code. Per-app
 * unread counts and latest record ids are kept in a key-value cache. Each read checks the all-apps
 * unread key first, and if that key is absent, initUserCache rebuilds every key from the database.
 * updateCache adjusts only counts that already exist, so a missing cache waits for the next read
 * instead of being seeded with partial numbers. readInbox and delInbox change the database only;
 * the cached numbers move only through updateCache or a rebuild.
 */
package com.calnelor.monkeyking.service.impl;

import com.google.common.collect.Lists;
import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.component.InboxCacheComponent;
import com.calnelor.monkeyking.converter.MsgSendRecord2DTOConverter;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.InboxPageDTO;
import com.calnelor.monkeyking.dto.NewInboxDTO;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.MsgSendDetailRepository;
import com.calnelor.monkeyking.repository.MsgSendRecordRepository;
import com.calnelor.monkeyking.service.IMsgInboxService;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 站内信服务: 列表、详情、已读/未读、删除读写 msg_send_record(站内信渠道), 未读数与最新消息id
 * 读写 {@link InboxCacheComponent}, 缓存缺失时由 {@link #initUserCache} 从数据库重建.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MsgInboxServiceImpl implements IMsgInboxService {

    /**
     * Prefix of the unread-count keys that generateKey builds from user, app id and prefix. The
     * empty app id names the all-apps total, and the values are decimal strings.
     */
    public static final String UNREAD_NUM_PREFIX = "mkm_inbox_user_unReadNum_";

    /**
     * Prefix of the latest-record-id keys, built the same way; under the empty app id it holds the
     * maximum over all apps.
     */
    public static final String LAST_MSG_ID_PREFIX = "mkm_user_lastMsgId_";

    /**
     * In-box channel code. It is compared with Integer.equals because the channel values are
     * boxed, and == would compare references.
     */
    private static final Integer INBOX = ChannelTypeEnum.INBOX.getChannelCode();

    private final MsgSendRecordRepository msgSendRecordRepository;
    private final MsgSendDetailRepository msgSendDetailRepository;
    private final InboxCacheComponent inboxCacheComponent;

    public MsgInboxServiceImpl(MsgSendRecordRepository msgSendRecordRepository, MsgSendDetailRepository msgSendDetailRepository,
                               InboxCacheComponent inboxCacheComponent) {
        this.msgSendRecordRepository = msgSendRecordRepository;
        this.msgSendDetailRepository = msgSendDetailRepository;
        this.inboxCacheComponent = inboxCacheComponent;
    }

    /**
     * 未读数为所给应用(为空时全部应用)的未读站内信数; 最新消息id 大于 lastMsgId 时返回它, 否则返回 "0"
     */
    @Override
    public NewInboxDTO getNewInBoxNum(Long userId, List<String> levels, Long lastMsgId) {
        // The all-apps key also marks that this user's cache exists. initUserCache always writes
        // it, even as "0" for a user with no mail, so the rebuild runs once and not on every call.
        String allUnreadKey = InboxCacheComponent.generateKey(userId, "", UNREAD_NUM_PREFIX);
        if (CollectionUtils.isEmpty(inboxCacheComponent.batchGetValueByKey(Lists.newArrayList(allUnreadKey)))) {
            initUserCache(userId);
        }
        // With no levels, the single empty app id reads the all-apps keys. values drops repeated
        // app ids, so no app is counted twice. Example: levels [3, 5] with counts 2 and 4 give
        // unread 6, and latest ids 40 and 57 give 57.
        List<String> appIds = CollectionUtils.isEmpty(levels) ? Lists.newArrayList("") : levels;
        long unread = values(userId, appIds, UNREAD_NUM_PREFIX).stream().mapToLong(Long::parseLong).sum();
        long lastId = values(userId, appIds, LAST_MSG_ID_PREFIX).stream().mapToLong(Long::parseLong).max().orElse(0L);
        // The latest id is returned only when it is newer than the one the client already holds; a
        // null lastMsgId counts as 0. Example: lastId 57 with lastMsgId 57 returns "0".
        return new NewInboxDTO(BigInteger.valueOf(unread), lastId > (lastMsgId == null ? 0L : lastMsgId) ? String.valueOf(lastId) : "0");
    }

    private List<String> values(Long userId, List<String> appIds, String prefix) {
        return inboxCacheComponent.batchGetValueByKey(appIds.stream().distinct()
                .map(x -> InboxCacheComponent.generateKey(userId, x, prefix)).collect(Collectors.toList()));
    }

    /**
     * 从数据库重建用户各应用及全部应用(应用为空串)的未读数与最新消息id
     */
    @SuppressWarnings("unchecked")
    public void initUserCache(Long userId) {
        Map<String, String> values = new HashMap<>();
        long allUnread = 0L;
        long allLastId = 0L;
        // Each row is cast as [count, appId]. Every per-app count is stored under its own key and
        // also added to the all-apps total.
        for (Object[] row : (List<Object[]>) msgSendRecordRepository.findNewMsgCount(userId, null, INBOX, 0L)) {
            long num = ((Number) row[0]).longValue();
            values.put(InboxCacheComponent.generateKey(userId, (String) row[1], UNREAD_NUM_PREFIX), String.valueOf(num));
            allUnread += num;
        }
        // Each row is cast as [id, appId]. The largest id across all rows becomes the all-apps
        // latest id, or 0 when there are no rows.
        for (Object[] row : (List<Object[]>) msgSendRecordRepository.findRecords(userId, null, INBOX, 0L)) {
            long id = ((Number) row[0]).longValue();
            values.put(InboxCacheComponent.generateKey(userId, (String) row[1], LAST_MSG_ID_PREFIX), String.valueOf(id));
            allLastId = Math.max(allLastId, id);
        }
        values.put(InboxCacheComponent.generateKey(userId, "", LAST_MSG_ID_PREFIX), String.valueOf(allLastId));
        values.put(InboxCacheComponent.generateKey(userId, "", UNREAD_NUM_PREFIX), String.valueOf(allUnread));
        // All keys, both per-app and all-apps, are written in one batch, and only after both
        // queries have finished.
        inboxCacheComponent.batchUpdate(values);
    }

    @Override
    @Transactional(readOnly = true)
    public InboxPageDTO getInBoxList(Pageable pageable, Long userId, List<String> levels, Integer type) {
        // Empty levels select the overload without an app filter, so messages from every app are
        // listed.
        Page<MsgSendRecord> records = CollectionUtils.isEmpty(levels)
                ? msgSendRecordRepository.findMainMsgList(pageable, userId, INBOX, type)
                : msgSendRecordRepository.findMainMsgList(pageable, userId, levels, INBOX, type);
        InboxPageDTO inboxPageDTO = new InboxPageDTO();
        inboxPageDTO.setTotal(records.getTotalElements());
        inboxPageDTO.setInBoxDetails(MsgSendRecord2DTOConverter.INSTANCES.domains2dtos(records.getContent()));
        return inboxPageDTO;
    }

    @Override
    @Transactional(readOnly = true)
    public InboxDetailDTO getInBoxDetail(Long userId, Long recordId) {
        // The lookup is scoped to the user, so a record id owned by another user yields null and
        // the not-found error.
        MsgSendRecord record = msgSendRecordRepository.findMainMsgById(userId, recordId);
        if (record == null) {
            throw new NoDataFoundException("该站内信ID:[" + recordId + "]不存在");
        }
        InboxDetailDTO inboxDetailDTO = MsgSendRecord2DTOConverter.INSTANCES.domain2DetailDTO(record);
        // The body text lives in a separate detail row; when that row is missing the content is
        // empty instead of an error.
        MsgSendDetail detail = msgSendDetailRepository.findDetailById(recordId);
        inboxDetailDTO.setContent(detail == null ? "" : detail.getMsgContent());
        return inboxDetailDTO;
    }

    @Override
    @Transactional(readOnly = true)
    public List<InboxDetailDTO> getInBoxDetails(Long userId, List<Long> recordIds) {
        // Only records the user owns come back, and unknown ids are skipped silently. Their
        // contents are then fetched in a single query.
        List<MsgSendRecord> records = msgSendRecordRepository.findMainMsgByIds(userId, recordIds, null);
        if (CollectionUtils.isEmpty(records)) {
            return Collections.emptyList();
        }
        Map<Long, String> contents = msgSendDetailRepository.findDetailByIds(records.stream().map(MsgSendRecord::getId).collect(Collectors.toList()))
                .stream().collect(Collectors.toMap(MsgSendDetail::getId, x -> x.getMsgContent() == null ? "" : x.getMsgContent()));
        List<InboxDetailDTO> inboxDetailDTOS = MsgSendRecord2DTOConverter.INSTANCES.domain2DetailDTO(records);
        // The DTO id goes through Long.valueOf to match the map's Long keys, and records without a
        // detail row get empty content.
        inboxDetailDTOS.forEach(x -> x.setContent(contents.getOrDefault(Long.valueOf(x.getId()), "")));
        return inboxDetailDTOS;
    }

    @Override
    public Integer readInbox(Long userId, List<Long> recordIds, Integer type, LocalDateTime readTime) {
        // Returns the number of rows the repository updated; the cache is not touched here.
        return msgSendRecordRepository.batchUpdateInboxReadStatus(userId, recordIds, INBOX, type, readTime);
    }

    /**
     * 只删除该用户自己的站内信及其明细, 其他用户的id不受影响
     */
    @Override
    public Integer delInbox(Long userId, List<Long> recordIds) {
        // Besides owner scoping, the channel filter keeps records from other channels out of the
        // delete statements.
        List<Long> ids = msgSendRecordRepository.findMainMsgByIds(userId, recordIds, null).stream()
                .filter(x -> INBOX.equals(x.getSendChannel())).map(MsgSendRecord::getId).collect(Collectors.toList());
        // When nothing matches, 0 is returned and neither delete statement runs.
        if (ids.isEmpty()) {
            return 0;
        }
        // Record rows go first, then their detail rows by the same ids, in the same transaction.
        // The returned count comes from the record delete.
        Integer num = msgSendRecordRepository.batchDelInbox(userId, ids, INBOX);
        msgSendDetailRepository.batchDelInboxDetail(ids);
        return num;
    }

    /**
     * 对通过 filter 的站内信, 按应用及全部应用把未读数加上 func(条数); 用户缓存尚未建立时不做处理(下次查询时从数据库重建)
     */
    @Override
    public void updateCache(Long userId, List<MsgSendRecord> msgSendRecordList, Function<MsgSendRecord, Boolean> filter, Function<Long, Long> func) {
        // A missing all-apps key means the cache was never built. Adjusting it here would store
        // partial numbers, so the method stops.
        String allUnreadKey = InboxCacheComponent.generateKey(userId, "", UNREAD_NUM_PREFIX);
        if (CollectionUtils.isEmpty(inboxCacheComponent.batchGetValueByKey(Lists.newArrayList(allUnreadKey)))) {
            return;
        }
        List<MsgSendRecord> records = msgSendRecordList.stream()
                .filter(x -> INBOX.equals(x.getSendChannel()) && filter.apply(x)).collect(Collectors.toList());
        if (records.isEmpty()) {
            return;
        }
        // Records are counted per app key, then func is applied to each count and to the overall
        // size. Example: two matching records in app 5 and one in app 7 update app 5 by func(2),
        // app 7 by func(1) and the total by func(3). A func of n -> -n lowers them.
        records.stream().collect(Collectors.groupingBy(x -> InboxCacheComponent.generateKey(userId, x.getReceiverAppId(), UNREAD_NUM_PREFIX), Collectors.counting()))
                .forEach((key, num) -> inboxCacheComponent.updateInboxUnreadNum(key, func.apply(num)));
        inboxCacheComponent.updateInboxUnreadNum(allUnreadKey, func.apply((long) records.size()));
    }

    @Override
    @Transactional(readOnly = true)
    public List<MsgSendRecord> getRecordsByIds(Long userId, List<Long> recordIds, LocalDateTime updateTime) {
        return msgSendRecordRepository.findMainMsgByIds(userId, recordIds, updateTime);
    }
}
