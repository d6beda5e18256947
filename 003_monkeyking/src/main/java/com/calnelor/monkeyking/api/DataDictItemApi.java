/*
 * Declares the tenant-scoped REST contract for data dictionary items: lookup by id, filtered
 * paging, an unpaged listing, create-or-update, enable/disable and delete. The type-level mapping
 * prefixes every method path with {tenantId}/message/v1/mkm/dictionary, so lookup by id answers
 * GET /{tenantId}/message/v1/mkm/dictionary/items/5. Every method takes tenantId as a String path
 * variable and appId as a required Long query parameter, so a non-numeric appId fails conversion
 * before the implementation is called.
 */
package com.calnelor.monkeyking.api;

import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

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

@RequestMapping("{tenantId}/message/v1/mkm/dictionary")
@Api(tags = "数据字典项")
public interface DataDictItemApi {

    /**
     * This is one of three overloads named find, which Spring tells apart only by their paths. The
     * literal /items/all wins over this {id} pattern, so "all" never reaches the Long id
     * conversion.
     */
    @ApiOperation("根据ID查询数据字典项")
    @GetMapping("/items/{id}")
    Result<DataDictItemDTO> find(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                                 @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                                 @ApiParam(value = "数据字典项ID", required = true) @PathVariable("id") Long id);

    @ApiOperation("分页查询数据字典项列表")
    @GetMapping("/items")
    Result<PageResult<DataDictItemDTO>> find(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                                             @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                                             Pageable pageable,
                                             @ApiParam("数据字典代码") @RequestParam(value = "dictCode", required = false) String dictCode,
                                             @ApiParam("数据字典项代码代码") @RequestParam(value = "dictItemCode", required = false) String dictItemCode,
                                             @ApiParam("数据字典项名称代码") @RequestParam(value = "dictItemName", required = false) String dictItemName,
                                             @ApiParam("是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    /**
     * Returns every matching item as a plain list with no paging, narrowed only by the optional
     * dictCode and enabled filters.
     */
    @ApiOperation("查询所有数据字典项列表")
    @GetMapping("/items/all")
    Result<List<DataDictItemDTO>> find(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                                       @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                                       @ApiParam("数据字典代码") @RequestParam(value = "dictCode", required = false) String dictCode,
                                       @ApiParam("是否可用") @RequestParam(value = "enabled", required = false) Boolean enabled);

    @ApiOperation("新建或更新数据字典项")
    @PostMapping("/item")
    Result<Void> save(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                      @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                      @ApiParam(value = "数据字典项", required = true) @Valid @RequestBody DataDictItemDTO dataDictItemDTO);

    /**
     * The enabled flag is a path segment converted to Boolean, e.g. PUT .../items/5/enabled/false
     * targets item 5 with false. Spring rejects a segment it cannot convert.
     */
    @ApiOperation("启用或禁用数据字典项")
    @PutMapping("/items/{id}/enabled/{enabled}")
    Result<Void> enable(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                        @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                        @ApiParam(value = "数据字典项ID", required = true) @PathVariable("id") Long id,
                        @ApiParam(value = "是否可用", required = true) @PathVariable("enabled") Boolean enabled);

    /**
     * Deletion shares the /items/{id} path with lookup by id and differs only in HTTP method.
     */
    @ApiOperation("根据ID删除数据字典项")
    @DeleteMapping("/items/{id}")
    Result<Void> delete(@ApiParam(value = "租户ID", required = true) @PathVariable("tenantId") String tenantId,
                        @ApiParam(value = "应用ID", required = true) @RequestParam("appId") Long appId,
                        @ApiParam(value = "数据字典项ID", required = true) @PathVariable("id") Long id);
}
