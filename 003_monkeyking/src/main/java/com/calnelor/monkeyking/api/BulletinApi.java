/*
 * Declares the HTTP contract for managing bulletins under a tenant path. It covers creating or
 * editing a bulletin from a validated JSON body, reading one by id, switching its published state,
 * and listing bulletins with optional filters and bounded paging. Spring MVC mapping annotations
 * define the routes an implementing controller inherits, and Swagger annotations describe the
 * parameters in the generated docs. Every endpoint needs an appId query parameter, and Spring
 * rejects a missing required parameter or an unconvertible Long path segment before any
 * implementation runs.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinManagePageDTO;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "公告管理api")
public interface BulletinApi {


    @ApiOperation("公告编辑接口")
    @RequestMapping(method = RequestMethod.POST, path = "/{tenantId}/message/v2/mkm/operation/bulletin")
    Result<Integer> save(@PathVariable String tenantId
            , @ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
            , @Validated @RequestBody BulletinSaveDTO saveDto) throws Exception;

    @ApiOperation("公告详情接口")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/operation/bulletins/{bulletinId}")
    Result<BulletinDetailDTO> findBulletinDetail(@ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
            , @ApiParam("公告ID") @PathVariable("bulletinId") Long bulletinId,
        @ApiParam("租户id") @PathVariable("tenantId")Long tenantId) throws Exception;

    /**
     * Publishing and withdrawing share this PUT: withdraw=false publishes and withdraw=true
     * withdraws. The parameter is required, so leaving it out fails binding instead of choosing a
     * default.
     */
    @ApiOperation("公告发布接口")
    @RequestMapping(method = RequestMethod.PUT, path = "/{tenantId}/message/v2/mkm/operation/bulletin/{bulletinId}")
    Result<Boolean> publishBulletin(@ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
            , @ApiParam("公告ID") @PathVariable("bulletinId") Long bulletinId, @ApiParam("租户id") @PathVariable("tenantId")Long tenantId,
            @ApiParam(value = "false  表示 发布，true 表示 撤回", required = true) @RequestParam("withdraw") Boolean withdraw) throws Exception;

    /**
     * All filters are optional and arrive as null when absent. page must be at least 1 and size
     * between 1 and 200, so page=2&size=50 passes and size=500 does not. The privilege value is
     * read from the query parameter named priviegeValue, so clients must send exactly that name.
     */
    @ApiOperation("公告列表接口")
    @RequestMapping(method = RequestMethod.GET, path = "/{tenantId}/message/v2/mkm/operation/bulletins")
    Result<BulletinManagePageDTO> findBulletins(@ApiParam(value = "应用ID", required = true) @RequestParam("appId") String appId
            , @ApiParam("租户id") @PathVariable("tenantId") Long tenantId
            , @ApiParam("公告类型") @RequestParam(value = "bulletinType", required = false) Integer bulletinType
            , @ApiParam("公告状态") @RequestParam(value = "bulletinStatus", required = false) Integer bulletinStatus
            , @ApiParam("公告标题") @RequestParam(value = "bulletinSubject", required = false) String bulletinSubject
            , @ApiParam("公告生效时间") @RequestParam(value = "effectiveTime", required = false) Long effectiveTime
            , @ApiParam("公告过期时间") @RequestParam(value = "expireTime", required = false) Long expireTime
            , @ApiParam("公告权限") @RequestParam(value = "privilegeType", required = false) Integer privilegeType
            , @ApiParam("公告租户权限下的 值（某租户或应用）") @RequestParam(value = "priviegeValue", required = false) String privilegeValue
            , @Min(1) @RequestParam("page") int page
            , @Min(1) @Max(200) @RequestParam("size") int size);
}
