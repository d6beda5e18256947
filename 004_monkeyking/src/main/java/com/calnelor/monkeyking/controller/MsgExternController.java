/*
 * Serves the end-user message API: sending a message group, listing and reading bulletins, and
 * counting, listing, marking and deleting a user's inbox entries. Every per-user call first
 * resolves the current user from UserInfoHolder through ObjectCheckAndExcuteUtils, supplying a
 * UserNotFoundException for the case where none is bound. Comma-separated appIds are split into
 * lists; the inbox paths also include "0". Marking and deleting change stored rows through
 * IMsgInboxService and then adjust the user's cache with signed deltas through updateCache. That
 * is why they also fetch the affected records.
 */
package com.calnelor.monkeyking.controller;

import com.google.common.collect.Lists;
import com.calnelor.monkeyking.api.MsgExternalApi;
import com.calnelor.monkeyking.common.ReadStatusEnum;
import com.calnelor.monkeyking.component.InboxCacheComponent;
import com.calnelor.monkeyking.converter.MsgSendDTO2BodyConverter;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinPageDTO;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.InboxPageDTO;
import com.calnelor.monkeyking.dto.MsgGroupItemTemplateDTO;
import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.dto.NewInboxDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.exception.UserNotFoundException;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.service.IMsgBulletinService;
import com.calnelor.monkeyking.service.IMsgInboxService;
import com.calnelor.monkeyking.service.IMsgSendService;
import com.calnelor.monkeyking.service.MsgGroupItemService;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.tenant.security.core.context.UserInfoHolder;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MsgExternController implements MsgExternalApi {
    private final static Logger log = LoggerFactory.getLogger(MsgExternController.class);

    @Autowired
    private IMsgSendService msgSendService;

    @Autowired
    MsgGroupItemService msgGroupItemService;

    @Autowired
    private IMsgInboxService msgInboxService;

    @Autowired
    private IMsgBulletinService msgBulletinService;

    @Autowired
    InboxCacheComponent inboxCacheComponent;

    /**
     * Looks up the templates configured for the group code. If none are configured, it returns
     * Result.noData and sends nothing. Otherwise the templates become MessageTmplate bodies, and
     * the Result from sendMsgGroup is returned unchanged, so its status and payload reach the
     * caller directly.
     */
    @Override
    public Result<String> sendMessage(Long tenantId, String appId, MsgSendDTO groupSendDTO) throws Exception {

        String groupCode = groupSendDTO.getGroupCode();

        List<MsgGroupItemTemplateDTO> msgGroupItemTemplateDTOS = msgGroupItemService.find(groupCode);
        if (CollectionUtils.isEmpty(msgGroupItemTemplateDTOS)) {
            return Result.noData("消息组模板配置不存在");
        }
        List<MessageListener.MessageTmplate> messageTmplates = MsgSendDTO2BodyConverter.INSTANCES.groupBody2MsgConentBody(msgGroupItemTemplateDTOS);
        return msgSendService.sendMsgGroup(tenantId, groupCode, appId, groupSendDTO, messageTmplates);
    }

    @Override
    public Result<BulletinPageDTO> queryBulletin(String appId, String appIds, Long tenantId, Integer bulletinType, Integer bulletinPosition
            , @Min(1L) int pageNo
            , @Min(1L) @Max(200L) int pageSize) throws Exception {

        // The identity function keeps the whole IAuthorizedUser, which getBulletinList receives
        // rather than just an id.
        IAuthorizedUser authorizedUser = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x
                , new UserNotFoundException("获取当前用户失败!"));


        List<String> appIdList = Lists.newArrayList();

        // Turns "a,b" into ["a","b"], while null or empty leaves the list empty. Unlike the inbox
        // endpoints, no "0" entry is added here. The lambda returns x only to fit the function
        // shape, and the result is discarded.
        ObjectCheckAndExcuteUtils.docheckAndExcute(appIds
                , x -> Objects.nonNull(x) && StringUtils.isNotEmpty(x)
                , x -> {
                    appIdList.addAll(Lists.newArrayList(StringUtils.split(x, ",")));
                    return x;
                });


        Pageable pageable = PageRequest.of(pageNo - 1, pageSize, Sort.by("id").descending()); // page本质上是从0开始计数的
        BulletinPageDTO bulletinPageDTO = msgBulletinService.getBulletinList(pageable, appIdList, authorizedUser);
        return Result.ok(bulletinPageDTO);
    }

    @Override
    public Result<BulletinDetailDTO> queryBulletinDetail(String appId, Long tenantId, Long bulletinId) {
        return Result.ok(msgBulletinService.getBulletinDetail(bulletinId));
    }

    @Override
    public Result<NewInboxDTO> queryHasNewMsg(String appId, String appIds, Long tenantId, Long lastMsgId) throws Exception {

        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x.getId()
                , new UserNotFoundException("获取当前用户失败!"));

        // "0" is seeded first only when appIds is non-empty, so "a,b" gives ["0","a","b"] and an
        // empty appIds gives an empty list. queryInbox builds the same set in a different order.
        List<String> appIdList = StringUtils.isNotEmpty(appIds) ? Lists.newArrayList("0") : Lists.newArrayList();
        ObjectCheckAndExcuteUtils.docheckAndExcute(appIds
                , x -> Objects.nonNull(x) && StringUtils.isNotEmpty(x)
                , x -> {
                    appIdList.addAll(Lists.newArrayList(StringUtils.split(x, ",")));
                    return x;
                });

        NewInboxDTO newInboxDTO = msgInboxService.getNewInBoxNum(userId, appIdList, lastMsgId);
        return Result.ok(newInboxDTO);
    }

    @Override
    public Result<InboxPageDTO> queryInbox(String appId, String appIds, Long tenantId, @Min(1L) int pageNo,
                                           @Min(1L) int pageSize, Integer readStatus) throws Exception {

        // pageSize has only a lower bound from validation, so anything above 20 is logged and cut
        // to 20. For example, pageSize=50 yields at most 20 entries.
        if (pageSize > 20) {
            log.warn("Large page size [{}]", pageSize);
            pageSize = 20;
        }
        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x.getId()
                , new UserNotFoundException("获取当前用户失败!"));

        Pageable pageable = PageRequest.of(pageNo - 1, pageSize, Sort.by("id").descending()); // page本质上是从0开始计数的
        List<String> appIdList = Lists.newArrayList();
        // String.split keeps inner empty tokens, so "a,,b" gives ["a","","b","0"], whereas the
        // StringUtils.split used elsewhere drops them.
        if (StringUtils.isNotEmpty(appIds)) {
            appIdList = Lists.newArrayList(appIds.split(","));
            appIdList.add("0");
        }
        InboxPageDTO inboxPageDTO = msgInboxService.getInBoxList(pageable, userId, appIdList, readStatus);
        return Result.ok(inboxPageDTO);
    }

    @Override
    public Result<InboxDetailDTO> queryInboxDetail(String appId, Long tenantId, Long inboxId) throws Exception {

        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x.getId()
                , new UserNotFoundException("获取当前用户失败!"));

        InboxDetailDTO inboxDetailDTO = msgInboxService.getInBoxDetail(userId, inboxId);
        return Result.ok(inboxDetailDTO);
    }

    @Override
    public Result readInbox(String appId, Integer readStatus, Long tenantId, List<Long> inboxIds) throws Exception {

        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x.getId()
                , new UserNotFoundException("获取当前用户失败!"));

        // Clock.tickSeconds truncates the time to whole seconds. The same value goes to both
        // readInbox and getRecordsByIds, so they share one timestamp.
        LocalDateTime now = LocalDateTime.now(Clock.tickSeconds(ZoneId.systemDefault()));

        Integer num = msgInboxService.readInbox(userId, inboxIds, readStatus, now);
        // A count of zero means no rows changed, so the cache is left untouched and the zero is
        // returned as the payload.
        if (num.compareTo(0) == 0) {
            return Result.ok(num);
        }
        List<MsgSendRecord> msgSendRecords = msgInboxService.getRecordsByIds(userId, inboxIds, now);
        // Every fetched record is adjusted. Marking with the UN_READED status adds the value x,
        // and any other readStatus subtracts it, so x=1 gives +1 when marked unread and -1
        // otherwise.
        msgInboxService.updateCache(userId, msgSendRecords, x -> true
                , x -> ReadStatusEnum.UN_READED.getStatus().compareTo(readStatus) == 0 ? x.longValue() : 0L - x.longValue());
        return Result.ok();
    }

    @Override
    public Result<String> delInbox(String appId, Long tenantId, List<Long> inboxIds) throws Exception {
        Long userId = ObjectCheckAndExcuteUtils.docheckAndExcute(UserInfoHolder.get()
                , Objects::nonNull
                , x -> x.getId()
                , new UserNotFoundException("获取当前用户失败!"));

        LocalDateTime now = LocalDateTime.now(Clock.tickSeconds(ZoneId.systemDefault()));

        // Records are fetched before delInbox runs, with null instead of a timestamp, so the cache
        // adjustment works from their state before the delete.
        List<MsgSendRecord> msgSendRecords = msgInboxService.getRecordsByIds(userId, inboxIds, null);

        msgInboxService.delInbox(userId, inboxIds);

        // Only entries that were still unread are adjusted, each by a negative delta; deleting a
        // read entry leaves the cache as it is.
        msgInboxService.updateCache(userId, msgSendRecords
                , x -> ReadStatusEnum.UN_READED.getStatus().compareTo(x.getReadStatus()) == 0
                , x -> 0L - x);

        return Result.ok();
    }
}
