/*
 * Declares the version-one management contract for message templates, with the same five
 * operations as the group contract: fetch by id, filtered page, create-or-update, availability
 * toggle and delete. Routes take the tenant from the path and a required numeric appId query
 * parameter. Every answer is wrapped in Result.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.MsgTemplateDTO;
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
 * Same base path as the group contract; template routes use the templates and template sub-paths,
 * so the two sets of mappings do not clash.
 */
@RequestMapping("{tenantId}/message/v1/mkm/message")
@Api(tags = "消息模板")
public interface MsgTemplateApi {

    /**
     * Picked over the page query of the same name by the {id} segment, which must convert to Long.
     */
    @ApiOperation("根据ID查询消息模板")
    @GetMapping("/templates/{id}")
    Result<MsgTemplateDTO> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "模板ID", required = true) @PathVariable(name = "id") Long id);

    /**
     * The app, code, name and enabled filters are optional and bind to null when absent; the page,
     * size and sort query parameters fill the Pageable.
     */
    @ApiOperation("分页查询消息模板列表")
    @GetMapping("/templates")
    Result<PageResult<MsgTemplateDTO>> find(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            Pageable pageable,
            @ApiParam(value = "所属应用ID") @RequestParam(value = "app", required = false) Long app,
            @ApiParam(value = "模板代码") @RequestParam(value = "code", required = false) String code,
            @ApiParam(value = "模板名称") @RequestParam(value = "name", required = false) String name,
            @ApiParam(value = "是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    @ApiOperation("新建或更新消息模板")
    @PostMapping("/template")
    Result<Void> save(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "消息模板", required = true) @Valid @RequestBody MsgTemplateDTO msgTemplate);

    /**
     * The enabled segment is converted to Boolean, e.g. PUT .../templates/3/enabled/true.
     */
    @ApiOperation("启用或禁用消息模板")
    @PutMapping("/templates/{id}/enabled/{enabled}")
    Result<Void> enable(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "模板ID", required = true) @PathVariable(name = "id") Long id,
            @ApiParam(value = "是否可用", required = true) @PathVariable(name = "enabled") Boolean enabled);

    /**
     * Mapped to HTTP DELETE on the id; only the Result wrapper comes back.
     */
    @ApiOperation("根据ID删除消息模板")
    @DeleteMapping("/templates/{id}")
    Result<Void> delete(
            @ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "模板ID", required = true) @PathVariable(name = "id") Long id);

}
