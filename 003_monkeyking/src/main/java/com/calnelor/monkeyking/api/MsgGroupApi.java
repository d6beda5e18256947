/*
 * Declares the version-one management contract for message groups: fetch by id, filtered page,
 * create-or-update, availability toggle and delete. Every route takes the tenant from the path and
 * a required numeric appId query parameter. Each returns Result, holding a PageResult for lists
 * and Void for changes.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.MsgGroupDTO;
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
 * Method paths append to this prefix, which the template contract shares; the groups and templates
 * sub-paths keep their routes apart.
 */
@RequestMapping("{tenantId}/message/v1/mkm/message")
@Api(tags = "消息组")
public interface MsgGroupApi {

    /**
     * Shares the name find with the page query; the {id} segment, converted to Long, selects this
     * one.
     */
    @ApiOperation("根据ID查询消息组")
    @GetMapping("/groups/{id}")
    Result<MsgGroupDTO> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组ID", required = true) @PathVariable(name = "id") Long id);

    /**
     * Pageable is bound from the page, size and sort query parameters by Spring Data web support.
     * Omitted filters arrive as null, e.g. ?enabled=true leaves app, code and name null.
     */
    @ApiOperation("分页查询消息组列表")
    @GetMapping("/groups")
    Result<PageResult<MsgGroupDTO>> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            Pageable pageable,
            @ApiParam(value = "所属应用ID") @RequestParam(value = "app", required = false) Long app,
            @ApiParam(value = "消息组代码") @RequestParam(value = "code", required = false) String code,
            @ApiParam(value = "消息组名称") @RequestParam(value = "name", required = false) String name,
            @ApiParam(value = "是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    @ApiOperation("新建或更新消息组")
    @PostMapping("/group")
    Result<Void> save(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组", required = true) @Valid @RequestBody MsgGroupDTO msgGroup);

    /**
     * The flag is converted from the path segment, so /enabled/true and /enabled/false both reach
     * this method.
     */
    @ApiOperation("启用或禁用消息组")
    @PutMapping("/groups/{id}/enabled/{enabled}")
    Result<Void> enable(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组ID", required = true) @PathVariable(name = "id") Long id,
            @ApiParam(value = "是否可用", required = true) @PathVariable(name = "enabled") Boolean enabled);

    /**
     * Mapped to HTTP DELETE on the id; no body is read, and only the Result wrapper comes back.
     */
    @ApiOperation("根据ID删除消息组")
    @DeleteMapping("/groups/{id}")
    Result<Void> delete(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息组ID", required = true) @PathVariable(name = "id") Long id);

}
