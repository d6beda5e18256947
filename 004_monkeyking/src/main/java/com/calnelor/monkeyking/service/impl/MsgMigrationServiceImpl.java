/*
 * Copies inbox messages from older source tables into the message send record, send detail and
 * migration tables, and can undo those copies. The notification path pages through message info
 * rows, looks up each message's receiver relations and writes one record, detail and migration row
 * per receiver; the phoenix path does the same per row for ten parallel message tables, one row
 * per message. Each page is built in memory and written through saveAll, record, detail and
 * migration all sharing one generated id. Each migrate method ends by comparing its source count
 * with the target counts for its origin and the same time window, returning false on a mismatch.
 * The delete methods find migrated rows through the migration table's origin and source creation
 * time.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.domain.MsgMigration;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.domain.migration.MessageInfo;
import com.calnelor.monkeyking.domain.migration.ReceiverRelation;
import com.calnelor.monkeyking.domain.migration.base.PhoenixMessage;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.repository.MsgMigrationRepository;
import com.calnelor.monkeyking.repository.MsgSendDetailRepository;
import com.calnelor.monkeyking.repository.MsgSendRecordRepository;
import com.calnelor.monkeyking.repository.migration.MessageInfoRepository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage0Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage1Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage2Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage3Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage4Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage5Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage6Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage7Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage8Repository;
import com.calnelor.monkeyking.repository.migration.PhoenixMessage9Repository;
import com.calnelor.monkeyking.repository.migration.ReceiverRelationRepository;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;
import com.calnelor.monkeyking.service.MsgMigrationService;
import com.calnelor.monkeyking.utils.SummaryExtractUtils;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * Spring service whose collaborators are all repositories passed to the constructor; it keeps no
 * state between calls beyond them.
 */
@Service
public class MsgMigrationServiceImpl implements MsgMigrationService {

    private static final Logger log = LoggerFactory.getLogger(MsgMigrationServiceImpl.class);

    /**
     * Rows read and written per page; the page count is the ceiling of the source count divided by
     * this.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * A null start defaults to this many years before now, so a call with no window covers a long
     * history ending now.
     */
    private static final int YEARS_BEFORE = 20;

    /**
     * Written as both sender and receiver app id on every record made from a phoenix message.
     */
    private static final String PHOENIX_APP_ID = "20";

    /**
     * Used to write migration rows, to count target rows by origin and window when verifying, and
     * by the delete methods.
     */
    private final MsgMigrationRepository msgMigrationRepository;

    private final MsgSendRecordRepository msgSendRecordRepository;

    private final MsgSendDetailRepository msgSendDetailRepository;

    /**
     * Source of notification messages, counted and paged by create time.
     */
    private final MessageInfoRepository messageInfoRepository;

    /**
     * Gives the receivers of a notification message; each receiver becomes its own target record.
     */
    private final ReceiverRelationRepository receiverRelationRepository;

    /**
     * The ten phoenix repositories share the PhoenixMessageRepository type, so migrateMessage
     * handles any of them; migratePhoenix picks them by the table number 0 to 9.
     */
    private final PhoenixMessage0Repository phoenixMessage0Repository;

    private final PhoenixMessage1Repository phoenixMessage1Repository;

    private final PhoenixMessage2Repository phoenixMessage2Repository;

    private final PhoenixMessage3Repository phoenixMessage3Repository;

    private final PhoenixMessage4Repository phoenixMessage4Repository;

    private final PhoenixMessage5Repository phoenixMessage5Repository;

    private final PhoenixMessage6Repository phoenixMessage6Repository;

    private final PhoenixMessage7Repository phoenixMessage7Repository;

    private final PhoenixMessage8Repository phoenixMessage8Repository;

    private final PhoenixMessage9Repository phoenixMessage9Repository;

    /**
     * Constructor injection of all fifteen repositories, stored in final fields.
     */
    public MsgMigrationServiceImpl(
            MsgMigrationRepository msgMigrationRepository,
            MsgSendRecordRepository msgSendRecordRepository,
            MsgSendDetailRepository msgSendDetailRepository,
            MessageInfoRepository messageInfoRepository,
            ReceiverRelationRepository receiverRelationRepository,
            PhoenixMessage0Repository phoenixMessage0Repository,
            PhoenixMessage1Repository phoenixMessage1Repository,
            PhoenixMessage2Repository phoenixMessage2Repository,
            PhoenixMessage3Repository phoenixMessage3Repository,
            PhoenixMessage4Repository phoenixMessage4Repository,
            PhoenixMessage5Repository phoenixMessage5Repository,
            PhoenixMessage6Repository phoenixMessage6Repository,
            PhoenixMessage7Repository phoenixMessage7Repository,
            PhoenixMessage8Repository phoenixMessage8Repository,
            PhoenixMessage9Repository phoenixMessage9Repository
    ) {
        this.msgMigrationRepository = msgMigrationRepository;
        this.msgSendRecordRepository = msgSendRecordRepository;
        this.msgSendDetailRepository = msgSendDetailRepository;
        this.messageInfoRepository = messageInfoRepository;
        this.receiverRelationRepository = receiverRelationRepository;
        this.phoenixMessage0Repository = phoenixMessage0Repository;
        this.phoenixMessage1Repository = phoenixMessage1Repository;
        this.phoenixMessage2Repository = phoenixMessage2Repository;
        this.phoenixMessage3Repository = phoenixMessage3Repository;
        this.phoenixMessage4Repository = phoenixMessage4Repository;
        this.phoenixMessage5Repository = phoenixMessage5Repository;
        this.phoenixMessage6Repository = phoenixMessage6Repository;
        this.phoenixMessage7Repository = phoenixMessage7Repository;
        this.phoenixMessage8Repository = phoenixMessage8Repository;
        this.phoenixMessage9Repository = phoenixMessage9Repository;
    }

    /**
     * Migrates notification messages created within [start, end] and returns true only when the
     * number of receivers seen equals both target counts for origin "notification" in the same
     * window; null bounds take the defaults below.
     */
    @Override
    public boolean migrateTowerNotification(LocalDateTime start, LocalDateTime end) {
        // Null start means twenty years back from the moment of the call; a null end means now.
        if (start == null) {
            start = LocalDateTime.now().minusYears(YEARS_BEFORE);
        }
        if (end == null) {
            end = LocalDateTime.now();
        }
        // Counts receiver relations, not messages, since each relation yields one target row; this
        // is what the target counts are checked against.
        long total = 0;
        long totalCount = messageInfoRepository.countByCreateTimeBetween(start, end);
        log.debug("The record count of message info is {}", totalCount);
        // Ceiling division: 61 rows gives 61 % 30 = 1, so 61 / 30 + 1 = 3 pages; 60 rows gives
        // exactly 2; 0 rows gives 0 and the loop is skipped.
        long pageNum = totalCount % PAGE_SIZE == 0 ? totalCount / PAGE_SIZE : (totalCount / PAGE_SIZE + 1);
        // Pages are fetched by offset, in id order, while the source window stays the same. The
        // page count is fixed from the count taken before the loop.
        for (int i = 0; i < pageNum; i++) {
            // Sorting by id keeps page boundaries stable between queries so offset pages neither
            // overlap nor skip rows.
            Pageable pageable = PageRequest.of(i, PAGE_SIZE, Sort.by("id"));
            List<MessageInfo> msgInfoList = messageInfoRepository.findByCreateTimeBetween(pageable, start, end).getContent();
            // An empty page writes nothing and logs nothing.
            if (CollectionUtils.isNotEmpty(msgInfoList)) {
                List<MsgSendRecord> msgSendRecords = new ArrayList<>(msgInfoList.size());
                List<MsgSendDetail> msgSendDetails = new ArrayList<>(msgInfoList.size());
                List<MsgMigration> msgMigrations = new ArrayList<>(msgInfoList.size());

                for (MessageInfo msgInfo : msgInfoList) {
                    // One query per message; a message without receivers adds nothing to total and
                    // produces no target rows.
                    List<ReceiverRelation> receiverRelations = receiverRelationRepository.findByMsgId(msgInfo.getId());
                    if (CollectionUtils.isNotEmpty(receiverRelations)) {
                        total += receiverRelations.size();
                        if (receiverRelations.size() > 1) {
                            log.info("Found multiple sending message");
                        }
                        // Each receiver gets its own record, detail and migration row, all built
                        // from the same message.
                        for (ReceiverRelation receiverRelation : receiverRelations) {
                            MsgSendRecord record = new MsgSendRecord();
                            MsgSendDetail detail = new MsgSendDetail();
                            MsgMigration migration = new MsgMigration();

                            // One snowflake id is shared by the record, the detail and the
                            // migration row, which is what lets deleteById remove all three by the
                            // migration id.
                            detail.setId(IdGenerator.generateSnowFlakeId());
                            record.setId(detail.getId());
                            migration.setId(detail.getId());

                            // A null sender id becomes 0; update user id mirrors the create user
                            // id.
                            record.setCreateUserId(msgInfo.getSenderId() != null ? msgInfo.getSenderId().longValue() : 0L);
                            record.setUpdateUserId(record.getCreateUserId());
                            // User names are always empty for notification rows, so the update
                            // name copied after it is empty too.
                            record.setCreateUserName("");
                            record.setUpdateUserName(StringUtils.defaultString(record.getCreateUserName()));
                            // Null title and content become empty strings, so the summary is
                            // always extracted from a non-null string.
                            record.setMsgSubject(StringUtils.defaultString(msgInfo.getTitle()));
                            detail.setMsgSubject(StringUtils.defaultString(msgInfo.getTitle()));
                            detail.setMsgContent(StringUtils.defaultString(msgInfo.getContent()));
                            record.setMsgContentSummary(SummaryExtractUtils.extractSummary(detail.getMsgContent()));
                            record.setMsgType(msgInfo.getType());
                            record.setCreateTime(msgInfo.getCreateTime());
                            detail.setCreateTime(msgInfo.getCreateTime());
                            // Read time, when present, becomes the update time of record and
                            // detail; otherwise update time equals create time.
                            if (receiverRelation.getReadTime() != null) {
                                record.setUpdateTime(receiverRelation.getReadTime());
                                detail.setUpdateTime(receiverRelation.getReadTime());
                            } else {
                                record.setUpdateTime(record.getCreateTime());
                                detail.setUpdateTime(detail.getCreateTime());
                            }
                            // The receiver relation's app id fills both sender and receiver app
                            // id; a null app id gives empty strings.
                            record.setSenderAppId(receiverRelation.getAppId() != null ? receiverRelation.getAppId().toString() : "");
                            record.setReceiverAppId(receiverRelation.getAppId() != null ? receiverRelation.getAppId().toString() : "");
                            record.setReceiverTenantId(receiverRelation.getTenantId());
                            record.setReceiverUserId(receiverRelation.getReceiverId());
                            // Read status is taken from the receiver relation, not the message.
                            record.setReadStatus(receiverRelation.getStatus());

                            // A second snowflake id, separate from the row id, serves as the
                            // serial number shared by record and detail, stored as its decimal
                            // string.
                            long serialNo = IdGenerator.generateSnowFlakeId();
                            // Every migrated row goes out on the inbox channel and is marked as
                            // sent successfully.
                            record.setSendChannel(ChannelTypeEnum.INBOX.getChannelCode());
                            record.setSendStatus(DataDictItemDTO.DICT_ITEM_CD_SENT_STATUS_SUCCESS);
                            record.setSerialNo(serialNo + "");
                            // Group, extension, receiver and URL fields get fixed empty or zero
                            // values.
                            record.setMsgGroupId(0L);
                            record.setMsgGroupName("");
                            record.setMsgExtendParam("");
                            record.setReceiver("");
                            record.setUrl("");
                            record.setInboxPresentations("2");

                            // Detail fields that have no source counterpart are filled with 0 or
                            // empty strings.
                            detail.setSerialNo(serialNo + "");
                            detail.setSendChannel(ChannelTypeEnum.INBOX.getChannelCode());
                            detail.setFileId(0L);
                            detail.setEmailAttachments("");
                            detail.setErrCode("");
                            detail.setErrMsg("");
                            detail.setReceiver("");
                            detail.setExternalTemplateCode("");
                            detail.setChannelSupplier("");
                            detail.setTemplateCode("");

                            // The migration row ties the new id to the source message id and
                            // creation time; deleteAll later selects by origin and this source
                            // creation time.
                            migration.setSourceId(msgInfo.getId());
                            migration.setSourceCreatedTime(msgInfo.getCreateTime());
                            migration.setStatus(MsgMigration.STATUS_OK);
                            migration.setOrigin("notification");
                            // Created and updated time share one timestamp taken at build time.
                            migration.setCreatedTime(LocalDateTime.now());
                            migration.setUpdatedTime(migration.getCreatedTime());

                            msgSendRecords.add(record);
                            msgSendDetails.add(detail);
                            msgMigrations.add(migration);
                        }
                    }
                }
                // One write per page for each target table, after the whole page of receivers is
                // built.
                saveAll(msgSendRecords, msgSendDetails, msgMigrations);

                // Logs the source index range of the page; for 61 rows the last page i = 2 starts
                // at 60, and 60 + 29 = 89 is not below 61, so it logs 60 to 60.
                int startIndex = i * PAGE_SIZE;
                log.info("Export notification data from index {} to {}", startIndex, startIndex + PAGE_SIZE - 1 < totalCount ? startIndex + PAGE_SIZE - 1 : totalCount - 1);
            }
        }
        // Target counts are read for origin "notification" and the same window used for the source
        // query.
        long msgSendRecordCount = msgMigrationRepository.countMsgSendRecord("notification", start, end);
        long msgSendDetailCount = msgMigrationRepository.countMsgSendDetail("notification", start, end);
        // Both the record and the detail count must equal total, or the method logs the counts and
        // returns false.
        if (total != msgSendRecordCount) {
            log.error("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Failed to import msg send record with source count [{}], target count [{}]", total, msgSendRecordCount);
            return false;
        }
        if (total != msgSendDetailCount) {
            log.error("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Failed to import msg send detail with source count [{}], target count [{}]", total, msgSendDetailCount);
            return false;
        }
        log.info("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Imported msg send record and detail successfully");
        return true;
    }

    /**
     * Migrates phoenix messages created within [start, end] from one table, or from all ten when
     * table is null, and returns true only when the source count matches both target counts for
     * origin "phoenix".
     */
    @Override
    public boolean migratePhoenix(LocalDateTime start, LocalDateTime end, Integer table) {
        // Same null defaults as the notification path: twenty years back and now.
        if (start == null) {
            start = LocalDateTime.now().minusYears(YEARS_BEFORE);
        }
        if (end == null) {
            end = LocalDateTime.now();
        }

        long totalCount = 0;

        // A null table runs all ten tables in order 0 to 9 and sums their counts.
        if (table == null) {
            totalCount += migrateMessage(phoenixMessage0Repository, start, end);
            totalCount += migrateMessage(phoenixMessage1Repository, start, end);
            totalCount += migrateMessage(phoenixMessage2Repository, start, end);
            totalCount += migrateMessage(phoenixMessage3Repository, start, end);
            totalCount += migrateMessage(phoenixMessage4Repository, start, end);
            totalCount += migrateMessage(phoenixMessage5Repository, start, end);
            totalCount += migrateMessage(phoenixMessage6Repository, start, end);
            totalCount += migrateMessage(phoenixMessage7Repository, start, end);
            totalCount += migrateMessage(phoenixMessage8Repository, start, end);
            totalCount += migrateMessage(phoenixMessage9Repository, start, end);
        } else if (table.equals(0)) {
            // A single table number replaces the sum with that table's count; a number outside 0
            // to 9 migrates nothing and leaves totalCount at 0.
            totalCount = migrateMessage(phoenixMessage0Repository, start, end);
        } else if (table.equals(1)) {
            totalCount = migrateMessage(phoenixMessage1Repository, start, end);
        } else if (table.equals(2)) {
            totalCount = migrateMessage(phoenixMessage2Repository, start, end);
        } else if (table.equals(3)) {
            totalCount = migrateMessage(phoenixMessage3Repository, start, end);
        } else if (table.equals(4)) {
            totalCount = migrateMessage(phoenixMessage4Repository, start, end);
        } else if (table.equals(5)) {
            totalCount = migrateMessage(phoenixMessage5Repository, start, end);
        } else if (table.equals(6)) {
            totalCount = migrateMessage(phoenixMessage6Repository, start, end);
        } else if (table.equals(7)) {
            totalCount = migrateMessage(phoenixMessage7Repository, start, end);
        } else if (table.equals(8)) {
            totalCount = migrateMessage(phoenixMessage8Repository, start, end);
        } else if (table.equals(9)) {
            totalCount = migrateMessage(phoenixMessage9Repository, start, end);
        }
        // The target counts take no table argument, so they cover the whole origin and window,
        // while totalCount covers only the tables run in this call.
        long msgSendRecordCount = msgMigrationRepository.countMsgSendRecord("phoenix", start, end);
        long msgSendDetailCount = msgMigrationRepository.countMsgSendDetail("phoenix", start, end);
        // A mismatch on records is reported first; details are checked only when the record counts
        // agree.
        if (totalCount != msgSendRecordCount) {
            log.error("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Failed to import msg send record with source count [{}], target count [{}]", totalCount, msgSendRecordCount);
            return false;
        }
        if (totalCount != msgSendDetailCount) {
            log.error("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Failed to import msg send detail with source count [{}], target count [{}]", totalCount, msgSendDetailCount);
            return false;
        }
        log.info("\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8\u25d8Imported msg send record and detail successfully");
        return true;
    }

    /**
     * Migrates one phoenix table over [start, end] page by page and returns that table's source
     * count, taken before paging, not the number of rows written.
     */
    private <T extends PhoenixMessage> long migrateMessage(PhoenixMessageRepository<T, Long> phoenixMessageRepository, LocalDateTime start, LocalDateTime end) {
        // This count fixes the number of pages, and the same value becomes the method's return.
        long totalCount = phoenixMessageRepository.countByCreateTimeBetween(start, end);
        log.debug("The record count of message info is {}", totalCount);
        // Same ceiling division as the notification path: 31 rows give 2 pages, 30 rows give 1.
        long pageNum = totalCount % PAGE_SIZE == 0 ? totalCount / PAGE_SIZE : (totalCount / PAGE_SIZE + 1);
        for (int i = 0; i < pageNum; i++) {
            Pageable pageable = PageRequest.of(i, PAGE_SIZE, Sort.by("id"));
            // Pages are fetched by offset in id order within the same fixed window.
            List<T> messages = phoenixMessageRepository.findByCreateTimeBetween(pageable, start, end).getContent();
            if (CollectionUtils.isNotEmpty(messages)) {
                List<MsgSendRecord> msgSendRecords = new ArrayList<>(messages.size());
                List<MsgSendDetail> msgSendDetails = new ArrayList<>(messages.size());
                List<MsgMigration> msgMigrations = new ArrayList<>(messages.size());

                // Unlike notifications, each source message maps to exactly one record, detail and
                // migration row, with no receiver lookup.
                for (T message : messages) {
                    MsgSendRecord record = new MsgSendRecord();
                    MsgSendDetail detail = new MsgSendDetail();
                    MsgMigration migration = new MsgMigration();

                    // As in the notification path, one id is shared by all three target rows.
                    detail.setId(IdGenerator.generateSnowFlakeId());
                    record.setId(detail.getId());
                    migration.setId(detail.getId());

                    // Group id becomes the receiver tenant and user id the receiver user.
                    record.setReceiverTenantId(message.getGroupId());
                    record.setReceiverUserId(message.getUserId());
                    // Subject, content and URL are copied as they are, without the empty-string
                    // defaulting the notification path applies.
                    record.setMsgSubject(message.getMessageTitle());
                    detail.setMsgSubject(message.getMessageTitle());
                    detail.setMsgContent(message.getMessageContent());
                    record.setMsgContentSummary(SummaryExtractUtils.extractSummary(message.getMessageContent()));
                    record.setMsgType(message.getMessageType());
                    record.setUrl(message.getMessageUrl());
                    record.setReadStatus(message.getStatus());

                    // The user ids are strings in the source; Long.parseLong throws on null or
                    // non-numeric text such as "abc", and the id becomes 0 after the failure is
                    // logged.
                    try {
                        record.setCreateUserId(Long.parseLong(message.getCreateUserId()));
                    } catch (Exception ex) {
                        log.error("Failed to parse create user id");
                        record.setCreateUserId(0L);
                    }

                    try {
                        record.setUpdateUserId(Long.parseLong(message.getUpdateUserId()));
                    } catch (Exception ex) {
                        log.error("Failed to parse update user id");
                        record.setUpdateUserId(0L);
                    }

                    // Create user name is copied unchanged while a null update user name becomes
                    // empty.
                    record.setCreateUserName(message.getCreateUserName());
                    record.setUpdateUserName(StringUtils.defaultString(message.getUpdateUserName()));
                    record.setCreateTime(message.getCreateTime());
                    detail.setCreateTime(message.getCreateTime());
                    // Read time, when present, sets update time on record and detail; otherwise
                    // update time equals create time.
                    if (message.getReadTime() != null) {
                        record.setUpdateTime(message.getReadTime());
                        detail.setUpdateTime(message.getReadTime());
                    } else {
                        record.setUpdateTime(record.getCreateTime());
                        detail.setUpdateTime(detail.getCreateTime());
                    }

                    // Serial number is a second snowflake id shared by record and detail, stored
                    // as a decimal string.
                    long serialNo = IdGenerator.generateSnowFlakeId();
                    // App ids come from the constant rather than the message.
                    record.setSenderAppId(PHOENIX_APP_ID);
                    record.setReceiverAppId(PHOENIX_APP_ID);
                    record.setSendChannel(ChannelTypeEnum.INBOX.getChannelCode());
                    record.setSendStatus(DataDictItemDTO.DICT_ITEM_CD_SENT_STATUS_SUCCESS);
                    record.setSerialNo(serialNo + "");
                    record.setMsgGroupId(0L);
                    record.setMsgGroupName("");
                    record.setMsgExtendParam("");
                    record.setReceiver("");
                    record.setInboxPresentations("2");

                    detail.setSerialNo(serialNo + "");
                    detail.setSendChannel(ChannelTypeEnum.INBOX.getChannelCode());
                    detail.setFileId(0L);
                    detail.setEmailAttachments("");
                    detail.setErrCode("");
                    detail.setErrMsg("");
                    detail.setReceiver("");
                    detail.setExternalTemplateCode("");
                    detail.setChannelSupplier("");
                    detail.setTemplateCode("");

                    // The migration row keeps the message id field as source id, rather than the
                    // row's own id, plus the source creation time.
                    migration.setSourceId(message.getMessageId());
                    migration.setSourceCreatedTime(message.getCreateTime());
                    migration.setStatus(MsgMigration.STATUS_OK);
                    migration.setOrigin("phoenix");
                    migration.setCreatedTime(LocalDateTime.now());
                    migration.setUpdatedTime(migration.getCreatedTime());

                    msgSendRecords.add(record);
                    msgSendDetails.add(detail);
                    msgMigrations.add(migration);
                }
                // One write per page for each of the three target tables.
                saveAll(msgSendRecords, msgSendDetails, msgMigrations);

                int startIndex = i * PAGE_SIZE;
                // Logs the source index range of the page, capped at totalCount - 1 on the last
                // page.
                log.info("Export data from index {} to {}", startIndex, startIndex + PAGE_SIZE - 1 < totalCount ? startIndex + PAGE_SIZE - 1 : totalCount - 1);
            }
        }
        return totalCount;
    }

    /**
     * Removes the migrated records and details of one origin whose source creation time falls in
     * the window, marking each migration row deleted as it goes and purging marked rows at the
     * end.
     */
    @Override
    public void deleteAll(String origin, LocalDateTime start, LocalDateTime end) {
        // Null bounds default to twenty years back and now.
        if (start == null) {
            start = LocalDateTime.now().minusYears(YEARS_BEFORE);
        }
        if (end == null) {
            end = LocalDateTime.now();
        }
        // Counts migration rows by origin and source creation time; with none the method returns
        // before any delete.
        long totalCount = msgMigrationRepository.countByOriginAndSourceCreatedTimeBetween(origin, start, end);
        log.debug("The record count of message migration is {}", totalCount);
        if (totalCount == 0) {
            return;
        }
        // Ceiling division of the count by the page size, as in the migrate methods.
        long pageNum = totalCount % PAGE_SIZE == 0 ? totalCount / PAGE_SIZE : (totalCount / PAGE_SIZE + 1);
        for (int i = 0; i < pageNum; i++) {
            // Pages are read by offset in id order using the page count fixed before the loop.
            Pageable pageable = PageRequest.of(i, PAGE_SIZE, Sort.by("id"));
            List<MsgMigration> msgMigrations = msgMigrationRepository.findByOriginAndSourceCreatedTimeBetween(pageable, origin, start, end).getContent();
            if (CollectionUtils.isNotEmpty(msgMigrations)) {

                // Each migration row's id is also the id of its record and detail, so one
                // deleteById call handles all three.
                msgMigrations.forEach(msgMigration -> {
                    deleteById(msgMigration.getId());
                });
            }
        }
        // Removes every migration row marked deleted, whatever its origin or window, after all
        // pages are processed.
        msgMigrationRepository.deleteByStatus(MsgMigration.STATUS_DELETED);
    }

    /**
     * Removes records, details and migration rows of one origin and window with three bulk
     * repository deletes instead of paging row by row.
     */
    @Override
    public void deleteAllRapidly(String origin, LocalDateTime start, LocalDateTime end) {
        // Null bounds default to twenty years back and now.
        if (start == null) {
            start = LocalDateTime.now().minusYears(YEARS_BEFORE);
        }
        if (end == null) {
            end = LocalDateTime.now();
        }
        // Records and details are deleted before the migration rows of the same origin and window.
        msgMigrationRepository.deleteMsgSendRecord(origin, start, end);
        msgMigrationRepository.deleteMsgSendDetail(origin, start, end);
        msgMigrationRepository.deleteMsgMigration(origin, start, end);
    }

    /**
     * Deletes only the migration rows for the origin and window, leaving their records and details
     * in place.
     */
    @Override
    public void deleteMsgMigration(String origin, LocalDateTime start, LocalDateTime end) {
        // Null bounds default to twenty years back and now.
        if (start == null) {
            start = LocalDateTime.now().minusYears(YEARS_BEFORE);
        }
        if (end == null) {
            end = LocalDateTime.now();
        }
        msgMigrationRepository.deleteByOriginAndSourceCreatedTimeBetween(origin, start, end);
    }

    /**
     * Writes one page of target rows in the order records, details, migration rows; the three
     * lists are built side by side and hold one entry per migrated receiver or message.
     */
    public void saveAll(List<MsgSendRecord> msgSendRecords,
                        List<MsgSendDetail> msgSendDetails,
                        List<MsgMigration> msgMigrations) {
        msgSendRecordRepository.saveAll(msgSendRecords);
        msgSendDetailRepository.saveAll(msgSendDetails);
        msgMigrationRepository.saveAll(msgMigrations);
    }

    /**
     * Deletes the record and detail sharing this id and marks the matching migration row deleted
     * instead of removing it.
     */
    public void deleteById(Long id) {
        // Each step has its own catch, so a failure on the record does not stop the detail or the
        // migration update; failures are dropped without logging.
        try {
            msgSendRecordRepository.deleteById(id);
        } catch (Exception ignored) {
        }
        try {
            msgSendDetailRepository.deleteById(id);
        } catch (Exception ignored) {
        }
        try {
            // A missing migration row leaves nothing to mark; the row is saved with the deleted
            // status so deleteAll's final purge can remove it.
            Optional<MsgMigration> migration = msgMigrationRepository.findById(id);
            if (migration.isPresent()) {
                MsgMigration msgMigration = migration.get();
                msgMigration.setStatus(MsgMigration.STATUS_DELETED);
                msgMigrationRepository.save(msgMigration);
            }
        } catch (Exception ignored) {
        }
    }
}
