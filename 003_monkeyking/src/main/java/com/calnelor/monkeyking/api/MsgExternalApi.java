/*
 * Declares the version-two external message endpoints as a Spring MVC contract that an
 * implementing controller inherits. Every route lives under /{tenantId}/message/v2/mkm and binds
 * the tenant from the path and a required appId query parameter. One POST sends a message group
 * from a validated body. The rest read bulletins and the inbox, poll for inbox messages newer than
 * an id the caller keeps, and change or remove inbox entries given a JSON array of ids. Each
 * method wraps its payload in Result, and all but the bulletin detail query declare throws
 * Exception, leaving error translation to whatever handles the controller's exceptions.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinPageDTO;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.InboxPageDTO;
import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.dto.NewInboxDTO;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "消息中心对外接口")
public interface MsgExternalApi {

    /**
     * 消息组发送接口
     */
    @ApiOperation("消息组发送接口")
    @RequestMapping(method = RequestMethod.POST, path = "/{tenantId}/message/v2/mkm/message")
    Result<String> sendMessage(@ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                               @ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                               @Validated@RequestBody MsgSendDTO msgSendDTO) throws Exception;


    /**
     * 查询公告列表
     */
    @ApiOperation("查询公告列表")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/bulletins")
    Result<BulletinPageDTO> queryBulletin(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                                          @ApiParam("应用ID组-用户期望查询在那些系统的公告，多个系统使用 逗号分割, 如4.0系统 为 20，详情参考用户中心应用列表;为空时表示查询所有系统的公告") @RequestParam(value = "appIds", required = false) String appIds,
                               @ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                               @ApiParam("公告类型： 0 新闻动态 1 行业资讯 2 公告通知 3 其他公告 ") @RequestParam(value = "bulletinType", required = false) Integer bulletinType,
                               @ApiParam(" 公告位置 0 通用展示位置 1 滚动栏 ") @RequestParam(value = "bulletinPosition", required = false) Integer bulletinPosition,
                               @Min(1)@RequestParam(value = "page") int page, @Min(1) @Max(200) @RequestParam(value = "size") int size) throws Exception;

    /**
     * 查询公告详情
     */
    @ApiOperation("查询公告详情")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/bulletins/{bulletinId}")
    Result<BulletinDetailDTO> queryBulletinDetail(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                                                  @ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                                                  @ApiParam("公告id") @PathVariable(value = "bulletinId") Long bulletinId);

    /**
     * 轮询站内信
     */
    @ApiOperation("轮询站内信")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/new-inbox")
    Result<NewInboxDTO> queryHasNewMsg(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                                       @ApiParam("应用ID组-用户期望查询在那些系统的站内信，多个系统使用 逗号分割, 如4.0系统 为 20，详情参考用户中心应用列表;为空时表示查询所有系统的站内信, ") @RequestParam(value = "appIds", required = false) String appIds,
                                       @ApiParam(value = "租户id", required = true) @PathVariable(value = "tenantId") Long tenantId,
                                       @ApiParam(value = " 上次获取的最新站内信id,初次轮询为0", required = true) @RequestParam(value = "lastMsgId") Long lastMsgId) throws Exception;

    /**
     * 查询站内信列表
     */
    @ApiOperation("查询站内信列表")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/inboxes")
    Result<InboxPageDTO> queryInbox(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                                  @ApiParam("应用ID组-用户期望查询在那些系统的站内信，多个系统使用 逗号分割, 如4.0系统 为 20，详情参考用户中心应用列表;为空时表示查询所有系统的站内信,") @RequestParam(value = "appIds", required = false) String appIds,
                                  @ApiParam(value = "租户id", required = true) @PathVariable(value = "tenantId") Long tenantId,
                                  @Min(1) @RequestParam(value = "page") int page, @Min(1) @RequestParam(value = "size") int size,
                                  @ApiParam("阅读状态查询 0 表示查询未读 不传则是查询全部，") @RequestParam(value = "readStatus", required = false) Integer readStatus) throws Exception;

    /**
     * 查询站内信详情
     */
    @ApiOperation("查询站内信详情")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/inboxes/{inboxId}")
    Result<InboxDetailDTO> queryInboxDetail(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                                     @ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                                     @ApiParam("站内信id") @PathVariable(value = "inboxId") Long inboxId) throws Exception;

    /**
     * 阅读站内信
     */
    @ApiOperation("阅读站内信")
    @RequestMapping(method = RequestMethod.POST, path = "/{tenantId}/message/v2/mkm/inboxes/read-status")
    Result readInbox(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                      @ApiParam(value = "标记已读 未读，1表示标记已读 0 表示标记未读", required = true) @RequestParam(value = "readStatus") Integer readStatus,
                      @ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                     @ApiParam("消息id列表 requestbody中直接设置数组，如[\"12\",\"21\"]即可") @RequestBody List<Long> msgIds)throws Exception ;

    /**
     * 删除站内信
     */
    @ApiOperation("删除站内信")
    @RequestMapping(method = RequestMethod.POST, path = "/{tenantId}/message/v2/mkm/inboxes")
    Result<String> delInbox(@ApiParam(value = "应用ID-用户所在系统的appid", required = true) @RequestParam(value = "appId") String appId,
                            @ApiParam("租户id") @PathVariable(value = "tenantId") Long tenantId,
                            @ApiParam("消息id列表 requestbody中直接设置数组，如[\"12\",\"21\"]即可") @RequestBody List<Long> msgIds) throws Exception;
}
