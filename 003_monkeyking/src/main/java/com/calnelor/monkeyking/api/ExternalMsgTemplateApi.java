/*
 * Declares the tenant-scoped REST contract for external message templates under the
 * {tenantId}/message/v1/mkm/message prefix: lookup by id, filtered paging, create-or-update,
 * enable/disable and delete. Reads return MsgTemplateDTO while the write accepts
 * ExternalMsgTemplateDTO, so a fetched result is not the type a client posts back. Reads and
 * updates use the plural external-templates segment, while save uses the singular
 * external-template. tenantId is a String path variable and appId a required Long query parameter
 * throughout.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.ExternalMsgTemplateDTO;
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

@RequestMapping("{tenantId}/message/v1/mkm/message")
@Api(tags = "外部消息模板")
public interface ExternalMsgTemplateApi {

    /**
     * Shares the name find with the paged overload below; the two are distinct only through their
     * mapped paths.
     */
    @ApiOperation("根据ID查询外部消息模板")
    @GetMapping("/external-templates/{id}")
    Result<MsgTemplateDTO> find(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                                @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                                @ApiParam(value = "外部消息模板ID", required = true) @PathVariable("id") Long id);

    /**
     * appId is the required calling application, while app is a separate optional filter described
     * as the template's owning application. For example, ?appId=1&app=3&enabled=true narrows the
     * page to enabled templates of application 3. Pageable comes from the page, size and sort
     * parameters.
     */
    @ApiOperation("分页查询外部消息模板列表")
    @GetMapping("/external-templates")
    Result<PageResult<MsgTemplateDTO>> find(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                                            @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                                            Pageable pageable,
                                            @ApiParam("所属应用ID") @RequestParam(value = "app", required = false) Long app,
                                            @ApiParam("外部消息模板代码") @RequestParam(value = "externalMsgTemplateCode", required = false) String externalMsgTemplateCode,
                                            @ApiParam("内部消息模板代码") @RequestParam(value = "msgTemplateCode", required = false) String msgTemplateCode,
                                            @ApiParam("是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    @ApiOperation("新建或更新外部消息模板")
    @PostMapping("/external-template")
    Result<Void> save(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                      @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                      @ApiParam(value = "外部消息模板", required = true) @Valid @RequestBody ExternalMsgTemplateDTO externalMsgTemplateDTO);

    /**
     * Availability is set through a Boolean path segment, e.g.
     * .../external-templates/8/enabled/true.
     */
    @ApiOperation("启用或禁用外部消息模板")
    @PutMapping("/external-templates/{id}/enabled/{enabled}")
    Result<Void> enable(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                        @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                        @ApiParam(value = "外部消息模板ID", required = true) @PathVariable("id") Long id,
                        @ApiParam(value = "是否可用", required = true) @PathVariable("enabled") Boolean enabled);

    /**
     * Uses the same path as lookup by id and is distinguished only by the DELETE method.
     */
    @ApiOperation("根据ID删除外部消息模板")
    @DeleteMapping("/external-templates/{id}")
    Result<Void> delete(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                        @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                        @ApiParam(value = "外部消息模板ID", required = true) @PathVariable("id") Long id);

}
