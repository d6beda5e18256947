/*
 * Serves a user's personal inbox for the older message API: checking for new messages, sending,
 * paging, marking as read, reading one message and deleting. Every per-user call first resolves
 * the current user's id from UserInfoHolder through ObjectCheckAndExcuteUtils, with
 * UserNotFoundException supplied for when no user is held. Listing and new-message checks cover
 * app "0" together with the caller's app. Marking as read and deleting change inbox rows through
 * IMsgInboxService first. Only when some row changed do they adjust the cached unread count with
 * updateCache.
 */
package com.calnelor.monkeyking.controller;

import com.google.common.collect.Lists;
import com.calnelor.monkeyking.api.InboxOldApi;
import com.calnelor.monkeyking.common.ReadStatusEnum;
import com.calnelor.monkeyking.converter.DTOConverter;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.InboxPageDTO;
import com.calnelor.monkeyking.dto.NewInboxDTO;
import com.calnelor.monkeyking.dto.old.MessageDetail;
import com.calnelor.monkeyking.dto.old.MessageInfo;
import com.calnelor.monkeyking.dto.old.MessagePage;
import com.calnelor.monkeyking.dto.old.QueryType;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.exception.UserNotFoundException;
import com.calnelor.monkeyking.service.IMsgInboxService;
import com.calnelor.monkeyking.service.IMsgSendDirctService;
import com.calnelor.monkeyking.service.MsgGroupItemService;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.tenant.security.core.context.UserInfoHolder;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.Min;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.RestController;

/**
 * 个人收件箱控制器
 */
@RestController
public class InboxOldController implements InboxOldApi {

    private static final Logger log = LoggerFactory.getLogger(InboxOldController.class);

    @Autowired
    private IMsgSendDirctService msgSendDirctService;

    @Autowired
    MsgGroupItemService msgGroupItemService;

    @Autowired
    private IMsgInboxService msgInboxService;

    /**
     * 检测是否有新消息
     *
     * @param lastMsgId 最后的消息id
     * @return 是、否
     */
    @Override
    public Result<Boolean> queryHasNewMsg(
            Long appId,
            Long tenantId,
            Long lastMsgId,
            QueryType queryType) throws Exception {

        // The non-null check guards the call to getId, and the exception given here is the one
        // tied to a missing user.
        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(
                UserInfoHolder.get(),
                Objects::nonNull,
                x -> x.getId(),
                new UserNotFoundException("获取当前用户失败!"));

        // Pairs the id "0" with the caller's app, so messages under either app are considered.
        List<String> appIdList = Lists.newArrayList("0", String.valueOf(appId));
        NewInboxDTO newInboxDTO = msgInboxService.getNewInBoxNum(userId, appIdList, lastMsgId);
        // True only when the newest id found is strictly greater than the client's last seen id:
        // with lastMsgId 10, a service value of 12 gives true and a value of 10 gives false.
        return Result.ok(Long.valueOf(newInboxDTO.getLastMsgId()).compareTo(lastMsgId) > 0);
    }

    /**
     * 发送用户消息
     */
    @Override
    public Result sendMessage(Long appId, Long tenantId, @Valid MessageInfo messageInfo) {

        // The serial number from the send service is returned as the result data.
        String serialNo = msgSendDirctService.sendMsg(appId, tenantId, messageInfo);
        return Result.ok(serialNo);
    }

    /**
     * 分页查询消息，每页最多 20 条
     */
    @Override
    public Result<MessagePage> queryMessages(
            Long appId,
            Long tenantId,
            QueryType queryType,
            String tag,
            String sortBy,
            @Min(1) int pageNo,
            @Min(1) int pageSize) throws Exception {

        // Oversized pages are logged and clamped rather than rejected, so a request for 50 returns
        // at most 20 rows.
        if (pageSize > 20) {
            log.warn("Large page size [{}]", pageSize);
            pageSize = 20;
        }
        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(
                UserInfoHolder.get(),
                Objects::nonNull,
                x -> x.getId(),
                new UserNotFoundException("获取当前用户失败!"));
        List<String> appids = Lists.newArrayList("0", String.valueOf(appId));
        // pageNo is 1-based and PageRequest is 0-based, so page 1 maps to index 0; the highest ids
        // come first.
        Pageable pageable = PageRequest.of(pageNo - 1, pageSize, Sort.by("id").descending());
        InboxPageDTO inboxPageDTO = msgInboxService.getInBoxList(pageable, userId, appids, null);

        //查出最大消息id 以及未读记录数
        NewInboxDTO newInboxDTO = msgInboxService.getNewInBoxNum(userId, appids, 0L);

        // The max id and unread count come from the count query with lastMsgId 0, while the total
        // comes from the paged query.
        MessagePage messagePage = new MessagePage();
        messagePage.setMaxMsgId(newInboxDTO.getLastMsgId());
        messagePage.setTotal(inboxPageDTO.getTotal());
        messagePage.setUnreadCount(newInboxDTO.getUnreadCount().longValue());
        List<MessageDetail> messages = DTOConverter.INSTANCES.inbox2MessageDetail(inboxPageDTO.getInBoxDetails());

        // Ids are parsed from the converted details so that all bodies on the page can be fetched
        // in one call.
        List<Long> ids = messages.stream()
                .map(messageDetail -> Long.valueOf(messageDetail.getId()))
                .collect(Collectors.toList());

        //获取消息详情并填充内容
        List<MessageDetail> res = ObjectCheckAndExcuteUtils.docheckAndExcute(
                ids,
                CollectionUtils::isEmpty,
                x -> messages,
                x -> {
                    // This branch serves a non-empty id list; an empty page falls to the first
                    // function and returns the converted list unchanged.
                    List<InboxDetailDTO> inboxDetailDTOS = msgInboxService.getInBoxDetails(userId, Lists.newArrayList(ids));
                    // Content is keyed by detail id as a string; toMap throws
                    // IllegalStateException if two details share an id.
                    Map<String, String> messageDetailMap = CollectionUtils.isEmpty(inboxDetailDTOS) ? new HashMap<>(1)
                            : inboxDetailDTOS.stream().collect(Collectors.toMap(inboxDetailDTO -> inboxDetailDTO.getId(),
                            p -> p.getContent()));
                    return messages.stream().map(messageDetail -> {
                        // A message with no matching detail gets an empty string as its content.
                        messageDetail.setContent(messageDetailMap.containsKey(String.valueOf(messageDetail.getId())) ?
                                messageDetailMap.get(String.valueOf(messageDetail.getId())) : "");
                        return messageDetail;
                    }).collect(Collectors.toList());
                });

        messagePage.setMessages(res);

        return Result.ok(messagePage);
    }

    /**
     * 设置消息已读
     *
     * @param messageId 消息id
     */
    @Override
    public Result reStatus(
            long messageId,
            long tenantId) throws Exception {

        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(
                UserInfoHolder.get(),
                Objects::nonNull,
                x -> x.getId(),
                new UserNotFoundException("获取当前用户失败!"));

        // Truncated to whole seconds, and the same value goes to readInbox and to getRecordsByIds
        // so both calls share one timestamp.
        LocalDateTime now = LocalDateTime.now(Clock.tickSeconds(ZoneId.systemDefault()));

        //处理InBox 收件箱数据
        Integer num = msgInboxService.readInbox(userId, Lists.newArrayList(messageId), ReadStatusEnum.READED.getStatus(), now);

        // When no row was marked, the method returns before touching the unread cache.
        if (num.compareTo(0) == 0) {
            return Result.ok(num);
        }

        List<MsgSendRecord> msgSendRecords = msgInboxService.getRecordsByIds(userId, Lists.newArrayList(messageId), now);
        //未读数量扣减
        msgInboxService.updateCache(userId, msgSendRecords, x -> true, x -> 0L - x);
        return Result.ok(num);
    }

    /**
     * 查询消息详情
     *
     * @param messageId 消息id
     */
    @Override
    public Result<MessageDetail> queryMessage(Long messageId, Long tenantId)
            throws Exception {
        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(
                UserInfoHolder.get(),
                Objects::nonNull,
                x -> x.getId(),
                new UserNotFoundException("获取当前用户失败!"));
        InboxDetailDTO inboxDetailDTO = msgInboxService.getInBoxDetail(userId, messageId);
        MessageDetail messageDetail = DTOConverter.INSTANCES.inbox2MessageDetail(inboxDetailDTO);
        return Result.ok(messageDetail);
    }

    /**
     * 删除消息
     *
     * @param msgIds 消息id
     */
    @Override
    public Result deleteMsg(Long appId, Long tenantId, List<Long> msgIds) throws Exception {

        // A null or empty id list is rejected before the user is looked up.
        if (CollectionUtils.isEmpty(msgIds)) {
            throw new IllegalArgumentException("消息列表不能为空");
        }

        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(
                UserInfoHolder.get(),
                Objects::nonNull,
                x -> x.getId(),
                new UserNotFoundException("获取当前用户失败!"));

        // Records are read before delInbox runs, so the cache update below works from the state
        // they had before deletion.
        List<MsgSendRecord> msgSendRecords = msgInboxService.getRecordsByIds(userId, msgIds, null);

        //处理InBox 收件箱数据
        Integer num = msgInboxService.delInbox(userId, msgIds);
        // When nothing was deleted, the unread cache is left as it is.
        if (num.compareTo(0) == 0) {
            return Result.ok(num);
        }
        //更新未读缓存
        msgInboxService.updateCache(userId, msgSendRecords, x -> ReadStatusEnum.UN_READED.getStatus().compareTo(x.getReadStatus()) == 0, x -> 0L - x);
        return Result.ok(num);
    }
}
