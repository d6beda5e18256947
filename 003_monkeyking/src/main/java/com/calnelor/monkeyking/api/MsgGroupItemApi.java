/*
 * Declares the version-one management contract for message group items, mirroring the group
 * contract: fetch by id, filtered page, create-or-update, availability toggle and delete. Routes
 * take the tenant from the path and a required numeric appId query parameter. Each returns Result
 * wrapping the item, a PageResult or Void.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.MsgGroupItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This prefix extends the group contract's base with /group, so item routes sit at
 * .../message/group/items and never overlap the group routes under .../message/groups.
 */
@RequestMapping("{tenantId}/message/v1/mkm/message/group")
@Api(tags = "消息组明细")
public interface MsgGroupItemApi {

    /**
     * The {id} segment, converted to Long, distinguishes this lookup from the page query of the
     * same name.
     */
    @ApiOperation("根据ID查询消息组明细")
    @GetMapping("/items/{id}")
    Result<MsgGroupItemDTO> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组明细ID", required = true) @PathVariable(name = "id") Long id);

    /**
     * Filters are limited to msgGroupId and enabled, both optional and null when omitted; paging
     * comes from the page, size and sort query parameters bound into Pageable.
     */
    @ApiOperation("分页查询消息组明细列表")
    @GetMapping("/items")
    Result<PageResult<MsgGroupItemDTO>> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            Pageable pageable,
            @ApiParam(value = "消息组ID") @RequestParam(value = "msgGroupId", required = false) Long msgGroupId,
            @ApiParam(value = "是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    @ApiOperation("新建或更新消息组明细")
    @PostMapping("/item")
    Result<Void> save(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组明细", required = true) @Valid @RequestBody MsgGroupItemDTO msgGroupItem);

    /**
     * Availability is set from a Boolean path segment, e.g. PUT .../items/7/enabled/false.
     */
    @ApiOperation("启用或禁用消息组明细")
    @PutMapping("/items/{id}/enabled/{enabled}")
    Result<Void> enable(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组明细ID", required = true) @PathVariable(name = "id") Long id,
            @ApiParam(value = "是否可用", required = true) @PathVariable(name = "enabled") Boolean enabled);

    /**
     * Mapped to HTTP DELETE on the id alone, and reads no body.
     */
    @ApiOperation("根据ID删除消息组明细")
    @DeleteMapping("/items/{id}")
    Result<Void> delete(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组明细ID", required = true) @PathVariable(name = "id") Long id);

}
