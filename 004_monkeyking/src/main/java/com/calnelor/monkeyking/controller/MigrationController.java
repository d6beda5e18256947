/*
 * Exposes admin HTTP endpoints that import messages from the notification and phoenix origins,
 * delete migrated messages or their migration records by origin and time window, and seed bulletin
 * test data. Each handler binds optional ISO date-time bounds and passes them to
 * MsgMigrationService or IMsgBulletinManageService, then wraps the outcome in Result. The bounds
 * may be null when passed on. Both import endpoints call deleteAllRapidly for their origin and the
 * same window before migrating, so every run starts by clearing the range it is about to fill.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.dto.BulletinManageItem;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.service.IMsgBulletinManageService;
import com.calnelor.monkeyking.service.MsgMigrationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "数据迁移")
public class MigrationController {
    private final static Logger log = LoggerFactory.getLogger(MigrationController.class);

    private final MsgMigrationService msgMigrationService;
    private final IMsgBulletinManageService msgBulletinManageService;

    /**
     * Constructor injection keeps both services final; the bulletin service is used only by
     * produceBulletin.
     */
    public MigrationController(MsgMigrationService msgMigrationService, IMsgBulletinManageService msgBulletinManageService) {
        this.msgMigrationService = msgMigrationService;
        this.msgBulletinManageService = msgBulletinManageService;
    }

    /**
     * Removes only the migration records for an origin, through deleteMsgMigration. origin is a
     * required request parameter, so Spring rejects a request without it before this method runs.
     * A missing start or end arrives here as null and is passed on unchanged for the service to
     * default.
     */
    @ApiOperation(value = "手动删除消息迁移记录", notes = "消息表删除成功确认无误后再删除迁移记录。start为空时默认使用2010-01-01, end为空时默认使用当前时间")
    @DeleteMapping("global/message/v1/mkm/migration/histories")
    public Result<Void> deleteHistories(@ApiParam(value = "来源", required = true, defaultValue = "notification"
            , allowableValues = "notification,phoenix") @RequestParam("origin") String origin
            , @ApiParam("开始时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "start", required = false)
                                                  @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime start
            , @ApiParam("结束时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "end", required = false)
                                                  @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime end) {
        msgMigrationService.deleteMsgMigration(origin, start, end);
        return Result.ok();
    }

    /**
     * Calls deleteAllRapidly, the same call the import endpoints make before migrating. The v2
     * endpoint below differs only in calling deleteAll instead.
     */
    @ApiOperation(value = "根据迁移记录表删除相应的消息(快速删除版本)", notes = "该版本对数据库影像比较大。start为空时默认使用2010-01-01, end为空时默认使用当前时间")
    @DeleteMapping("global/message/v1/mkm/migration/messages")
    public Result<Void> deleteMessages(@ApiParam(value = "来源", required = true, defaultValue = "notification"
            , allowableValues = "notification,phoenix") @RequestParam("origin") String origin
            , @ApiParam("开始时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "start", required = false)
                                         @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime start
            , @ApiParam("结束时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "end", required = false)
                                         @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime end) {
        msgMigrationService.deleteAllRapidly(origin, start, end);
        return Result.ok();
    }

    @ApiOperation(value = "根据迁移记录表删除相应的消息", notes = "同时会删除迁移记录。start为空时默认使用2010-01-01, end为空时默认使用当前时间")
    @DeleteMapping("global/message/v2/mkm/migration/messages")
    public Result<Void> deleteMessagesV2(@ApiParam(value = "来源", required = true, defaultValue = "notification"
            , allowableValues = "notification,phoenix") @RequestParam("origin") String origin
            , @ApiParam("开始时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "start", required = false)
                                         @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime start
            , @ApiParam("结束时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "end", required = false)
                                         @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime end) {
        msgMigrationService.deleteAll(origin, start, end);
        return Result.ok();
    }

    /**
     * Order matters: the notification window is cleared before migrateTowerNotification runs. Both
     * calls receive the same possibly-null start and end, so the delete and the import cover the
     * same range.
     */
    @ApiOperation(value = "迁移中台站内信", notes = "支持多次迁移，新数据会覆盖老数据。start为空时默认使用当前时间减20年, end为空时默认使用当前时间")
    @PostMapping("global/message/v1/mkm/migration/tower-notification")
    public Result<Boolean> migrateTowerNotification(@ApiParam("开始时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "start", required = false)
                                                    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime start
            , @ApiParam("结束时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "end", required = false)
                                                    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime end) {
        msgMigrationService.deleteAllRapidly("notification", start, end);
        // The Boolean from the migration becomes the payload; the delete returns nothing that is
        // checked here.
        return Result.ok(msgMigrationService.migrateTowerNotification(start, end));
    }

    /**
     * Follows the same clear-then-migrate sequence for the phoenix origin. table is forwarded
     * as-is, including null, which the parameter doc describes as all tables.
     */
    @ApiOperation(value = "迁移4.0站内信", notes = "支持多次迁移，新数据会覆盖老数据。start为空时默认使用当前时间减20年, end为空时默认使用当前时间")
    @PostMapping("global/message/v1/mkm/migration/phoenix")
    public Result<Boolean> migratePhoenix(@ApiParam("开始时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "start", required = false)
                                          @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime start
            , @ApiParam("结束时间，格式:2010-01-01T00:00:00.000Z") @RequestParam(value = "end", required = false)
                                          @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime end
            , @ApiParam(value = "0-9对应的表名,为空时代表全部表", defaultValue = "0") @RequestParam(value = "table", required = false)
                                          Integer table) {
        // The delete is not narrowed by table, so importing one table still clears the whole
        // phoenix window first.
        msgMigrationService.deleteAllRapidly("phoenix", start, end);
        return Result.ok(msgMigrationService.migratePhoenix(start, end, table));
    }

    /**
     * Saves amount copies of one fixed test bulletin; an amount of 0 or less skips the loop and
     * saves nothing.
     */
    @ApiOperation("制作公告测试数据")
    @GetMapping("global/message/v2/mkm/migration/produce-bulletin")
    public Result<Void> produceBulletin(@ApiParam(value = "数量", required = true, defaultValue = "1") @RequestParam("amount") int amount
            , HttpServletRequest request) throws Exception {

        // Only whether the token header exists is logged, never its value.
        String header = request.getHeader("xforce-saas-token");
        log.info("xforce-saas-token header present: {}", header != null);

        // One DTO is built once and handed to every save call. All generated bulletins therefore
        // share the same type, position, subject, content, effective and expire epoch-millisecond
        // values, and single privilege value.
        BulletinSaveDTO dto = new BulletinSaveDTO();
        dto.setBulletinType(0);
        dto.setBulletinPosition("0");
        dto.setEffectiveTime(1606492800000L);
        dto.setExpireTime(1606665600000L);
        dto.setPrivilegeType(1);
        dto.setBulletinSubject("测试公告标题");
        dto.setBulletinContent("<p>测试公告内容，测试公告内容，测试公告内容，测试公告内容，测试公告内容</p>");
        BulletinManageItem.PrivilegeValueBean privilegeValueBean = new BulletinManageItem.PrivilegeValueBean();
        privilegeValueBean.setId("1");
        privilegeValueBean.setName("用户平台");
        dto.setPrivilegeValues(Arrays.asList(privilegeValueBean));

        for (int i = 0; i < amount; i++) {
            msgBulletinManageService.save(dto);
        }
        return Result.ok();
    }

}
