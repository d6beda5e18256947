/*
 * Backs the management message queries: one message's detail, and a paged and filtered message
 * list. The list handler turns its 1-based page and its epoch-millisecond time bounds into the
 * Pageable and LocalDateTime values that IMsgManageService takes. Every other filter is passed
 * through unchanged.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.MessageApi;
import com.calnelor.monkeyking.dto.MsgManageDetailDTO;
import com.calnelor.monkeyking.dto.MsgManagePageDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.service.IMsgManageService;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MessageController implements MessageApi {

    @Autowired
    private IMsgManageService msgManageService;

    @Override
    public Result<MsgManageDetailDTO> findMessageDetail(String appId, Long tenantId, Long messageId) throws Exception {
        // The detail is looked up by messageId alone and returned as the service gives it.
        return Result.ok(msgManageService.queryMsgDetail(messageId));
    }

    @Override
    public Result<MsgManagePageDTO> findMessageList(String appId, Long tenantId, Integer msgType, String msgGroupName, String serialNo,
                                                            Long startTime,
                                                            Long endTime,
                                                            Long receiveAppid,
                                                            Integer sendStatus,
                                                            String receiver,
                                                            Long receiverUserId,
                                                            Integer sendChannel,
                                                            @Min(1) int page,
                                                            @Min(1) @Max(200) int size) {

        // page is 1-based, so page 1 becomes index 0; validation limits size to 1 to 200, and
        // results are sorted by id, newest first.
        Pageable pageable = PageRequest.of(page - 1, size, Sort.by("id").descending());

        // Only a positive epoch-millisecond value passes the check and is converted in the
        // server's default zone, while null or 0 fails it and is not converted; for example,
        // 86400000 becomes the moment one day after the epoch.
        LocalDateTime startDateTime = ObjectCheckAndExcuteUtils.docheckAndExcute(
                startTime,
                x ->  Objects.nonNull(x) && x.compareTo(0L)>0,
                x ->  LocalDateTime.ofInstant(Instant.ofEpochMilli(x), ZoneId.systemDefault()));
        // The end bound follows the same rule and is checked on its own, so either bound can be
        // given without the other.
        LocalDateTime endDateTime = ObjectCheckAndExcuteUtils.docheckAndExcute(
                endTime,
                x ->  Objects.nonNull(x) && x.compareTo(0L)>0,
                x ->  LocalDateTime.ofInstant(Instant.ofEpochMilli(x), ZoneId.systemDefault()));

        // The remaining filters, tenantId included, reach queryMsgList exactly as received, with
        // only the page and the two times converted here.
        return Result.ok(msgManageService.queryMsgList(pageable, tenantId, msgType,   msgGroupName,  serialNo, startDateTime, endDateTime, receiveAppid, sendStatus, receiver, receiverUserId, sendChannel));
    }
}
