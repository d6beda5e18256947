/*
 * Implements the bulletin management API by delegating save, detail lookup, publish with a
 * withdraw flag, and paged search to IMsgBulletinManageService, wrapping each result in Result.
 * Tenant and app identifiers arrive in the signatures, but only bulletin fields and ids reach the
 * service. The search method is the only one with logic of its own. It turns the 1-based page into
 * a Spring Pageable sorted by id descending and converts optional epoch-millisecond bounds into
 * local date-times.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.BulletinApi;
import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinManagePageDTO;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.service.IMsgBulletinManageService;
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
public class MsgBulletinController implements BulletinApi {

    @Autowired
    private IMsgBulletinManageService msgBulletinManageService;

    @Override
    public Result<Integer> save(String tenantId, String appId, BulletinSaveDTO bulletinSaveDTO) throws Exception {
        return Result.ok(msgBulletinManageService.save(bulletinSaveDTO));
    }

    @Override
    public Result<BulletinDetailDTO> findBulletinDetail(String appId, Long bulletinId, Long tenantId) throws Exception {
        return Result.ok(msgBulletinManageService.queryBulletinLDetail(bulletinId));
    }

    @Override
    public Result<Boolean> publishBulletin(String appId, Long bulletinId, Long tenantId, Boolean withdraw) throws Exception {
        return Result.ok(msgBulletinManageService.publishBulletin(bulletinId, withdraw));
    }

    @Override
    public Result<BulletinManagePageDTO> findBulletins(String appId, Long tenantId
            , Integer bulletinType
            , Integer bulletinStatus
            , String bulletinSubject
            , Long effectiveTime
            , Long expireTime
            , Integer privilegeType
            , String priviegeValue
            , @Min(1L) int page
            , @Min(1L) @Max(200L) int size) {
        // page is 1-based at the API and 0-based in PageRequest, so page=1 with size=20 becomes
        // PageRequest.of(0, 20) with the highest ids first. The validation annotations limit page
        // to at least 1 and size to 1 through 200.
        Pageable pageable = PageRequest.of(page - 1, size, Sort.by("id").descending());
        // Only a positive millisecond value is converted, using the server's default zone. For
        // null, 0 or a negative value the result is whatever docheckAndExcute gives for a rejected
        // value, so 0 and null are treated alike.
        LocalDateTime startDateTime = ObjectCheckAndExcuteUtils.docheckAndExcute(effectiveTime
                , x -> Objects.nonNull(x) && x.compareTo(0L) > 0
                , x -> LocalDateTime.ofInstant(Instant.ofEpochMilli(x), ZoneId.systemDefault()));

        LocalDateTime endDateTime = ObjectCheckAndExcuteUtils.docheckAndExcute(expireTime
                , x -> Objects.nonNull(x) && x.compareTo(0L) > 0
                , x -> LocalDateTime.ofInstant(Instant.ofEpochMilli(x), ZoneId.systemDefault()));

        return Result.ok(msgBulletinManageService.queryBulletinList(pageable, bulletinType, bulletinStatus, bulletinSubject, startDateTime, endDateTime, privilegeType, priviegeValue));
    }
}
