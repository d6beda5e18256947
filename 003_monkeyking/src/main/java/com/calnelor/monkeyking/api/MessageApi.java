/*
 * Declares the v2 operation-side contract for inspecting sent messages: a detail lookup by message
 * id and a filtered, paged send log. Both methods take appId as a String query parameter and
 * tenantId as a Long path variable.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.MsgManageDetailDTO;
import com.calnelor.monkeyking.dto.MsgManagePageDTO;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "消息管理api")
public interface MessageApi {

    /**
     * messageId has no explicit name and binds to the {messageId} segment from the Java parameter
     * name.
     */
    @ApiOperation("消息详情接口")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/operation/messages/{messageId}")
    Result<MsgManageDetailDTO> findMessageDetail(@ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
                                           , @ApiParam("租户id") @PathVariable("tenantId") Long tenantId, @ApiParam("消息id") @PathVariable Long messageId) throws Exception;

    /**
     * Every filter is optional and null when omitted. The parameter descriptions give msgType 0
     * notice or 1 verification code, sendStatus 0 failed or 1 succeeded, and sendChannel 0 inbox,
     * 1 SMS or 2 email. receiver is described as a phone number or email and receiverUserId as a
     * user id. page must be at least 1 and size 1 to 200.
     */
    @ApiOperation("消息查询列表接口")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/operation/messages")
    Result<MsgManagePageDTO> findMessageList(@ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
            , @ApiParam("租户id") @PathVariable("tenantId") Long tenantId
            , @ApiParam("消息类型 0 通知 1 验证码") @RequestParam(value = "msgType", required = false) Integer msgType
            , @ApiParam("消息组名称") @RequestParam(value = "msgGroupName", required = false) String msgGroupName
            , @ApiParam("发送流水号") @RequestParam(value = "serialNo", required = false) String serialNo
            , @ApiParam("发送开始时间") @RequestParam(value = "startTime", required = false) Long startTime
            , @ApiParam("发送结束时间") @RequestParam(value = "endTime", required = false) Long endTime
            , @ApiParam("接收消息的系统appid") @RequestParam(value = "receiverAppid", required = false) Long receiverAppid
            , @ApiParam("发送状态 0 发送失败 1 发送成功") @RequestParam(value = "sendStatus", required = false) Integer sendStatus
            , @ApiParam("接收者-手机号码/邮箱") @RequestParam(value = "receiver", required = false) String receiver
            , @ApiParam("接收者-用户id") @RequestParam(value = "receiverUserId", required = false) Long receiverUserId
            , @ApiParam("发送渠道 0站内信 / 1短信 /2邮箱/") @RequestParam(value = "sendChannel", required = false) Integer sendChannel
            ,@Min(1) @RequestParam("page") int page
            ,@Min(1) @Max(200) @RequestParam("size") int size);
}
