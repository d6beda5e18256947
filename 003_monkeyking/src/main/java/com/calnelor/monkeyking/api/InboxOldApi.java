/*
 * Declares the tenant-scoped v1 inbox contract: polling for new messages, sending a message, paged
 * listing, marking one read, reading one, and deleting several at once. The type-level @Validated
 * marks the interface for Spring method validation, which enforces the @Min limits on page and
 * size. Four of the six methods return a raw Result, so their payload type is not fixed by the
 * signature.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.old.MessageDetail;
import com.calnelor.monkeyking.dto.old.MessageInfo;
import com.calnelor.monkeyking.dto.old.MessagePage;
import com.calnelor.monkeyking.dto.old.QueryType;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 兼容老版本站内信 改造接口
 *
 */
@Api(tags = "老版本站内信 改造接口-兼容v1 ")
@Validated
public interface InboxOldApi {

    /**
     * The client passes the id of the newest message it already holds as lastMsgId. queryType is
     * optional and binds by enum constant name, SINGLE or GLOBAL, so any other name fails
     * conversion.
     */
    @ApiOperation("轮询是否有新消息")
    @RequestMapping(value = "/{tenantId}/message/v1/mkm/new-inbox", method = RequestMethod.GET)
    Result queryHasNewMsg(@ApiParam(value = "产品线id  数字型 如4.0系统 为 20，详情参考用户中心应用列表", required = true)
                          @RequestParam(value = "appId") Long appId,
                          @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                          @ApiParam(value = "最新消息id", required = true)
                          @RequestParam(value = "lastMsgId") Long lastMsgId,
                          @ApiParam(value = "查询类型，SINGLE=个人是否有最新消息，GLOBAL=全局是否有新消息")
                          @RequestParam(value = "queryType", required = false) QueryType queryType
    ) throws Exception;


    /**
     * produces and consumes limit this mapping to UTF-8 JSON, so a request with another
     * Content-Type is refused before binding. appId and tenantId carry no explicit names and bind
     * from the Java parameter names.
     */
    @ApiOperation("发送消息通知")
    @RequestMapping(value = "{tenantId}/message/v1/mkm/inbox", method = RequestMethod.POST
            , produces = "application/json;charset=UTF-8"
            , consumes = "application/json;charset=UTF-8")
    Result sendMessage(@ApiParam(value = "产品线id  数字型 如4.0系统 为 20，详情参考用户中心应用列表 ", required = true) @RequestParam Long appId
            , @ApiParam(value = "租户id", required = true) @PathVariable Long tenantId
            , @ApiParam(value = "消息信息", required = true) @RequestBody @Valid MessageInfo info);

    /**
     * size has only a lower bound here, unlike the v2 list endpoints capped at 200. queryType, tag
     * and sortBy are optional and are null when absent.
     */
    @ApiOperation("查询消息列表")
    @RequestMapping(value = "/{tenantId}/message/v1/mkm/inboxes", method = RequestMethod.GET)
    Result<MessagePage> queryMessages(
            @ApiParam(value = "产品线id  数字型 如4.0系统 为 20，详情参考用户中心应用列表 ", required = true) @RequestParam(value = "appId") Long appId,
            @PathVariable("tenantId") Long tenantId,
            @RequestParam(value = "queryType", required = false) QueryType queryType,
            @RequestParam(value = "tag", required = false) String tag,
            @RequestParam(name = "sortBy", required = false) String sortBy,
            @Min(1) @RequestParam("page") int page,
            @Min(1) @RequestParam("size") int size
    ) throws Exception;

    /**
     * Both ids are primitive long, so the path segments must be numeric, and this endpoint takes
     * no appId.
     */
    @ApiOperation("更新消息为已读状态")
    @RequestMapping(value = "/{tenantId}/message/v1/mkm/inboxes/{messageId}/read-status", method = RequestMethod.PUT)
    Result reStatus(@PathVariable("messageId") long messageId, @PathVariable("tenantId") long tenantId) throws Exception;

    @ApiOperation("查询消息详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "tenantId", value = "租户id", required = true),
            @ApiImplicitParam(name = "messageId", value = "消息id", required = true)
    })
    @RequestMapping(value = "/{tenantId}/message/v1/mkm/inboxes/{messageId}", method = RequestMethod.GET)
    Result<MessageDetail> queryMessage(@PathVariable("messageId") Long messageId, @PathVariable("tenantId") Long tenantId) throws Exception;

    /**
     * msgIds binds a comma-separated segment to a list, e.g. DELETE
     * /7/message/v1/mkm/inboxes/3,5,9 yields [3, 5, 9]. The pattern matches the detail GET and is
     * told apart only by the HTTP method.
     */
    @ApiOperation("批量删除消息")
    @RequestMapping(value = "/{tenantId}/message/v1/mkm/inboxes/{msgIds}", method = RequestMethod.DELETE)
    Result deleteMsg(@ApiParam(value = "产品线id  数字型 如4.0系统 为 20，详情参考用户中心应用列表 ", required = true) @RequestParam Long appId
            , @PathVariable Long tenantId, @PathVariable List<Long> msgIds) throws Exception;
}
