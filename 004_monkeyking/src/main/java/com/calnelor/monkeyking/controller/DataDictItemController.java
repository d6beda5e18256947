/*
 * Exposes data dictionary items over REST by implementing DataDictItemApi and wraps each outcome
 * in Result.ok. Reads by id and paged searches go through DataDictItemService. The unpaged list by
 * dictionary code reads DataDictItemRepository directly and maps each DataDictItem to its DTO.
 * Writes convert between DataDictItem and DataDictItemDTO here, so the service receives domain
 * objects only.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.DataDictItemApi;
import com.calnelor.monkeyking.domain.DataDictItem;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.repository.DataDictItemRepository;
import com.calnelor.monkeyking.service.DataDictItemService;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DataDictItemController implements DataDictItemApi {

    private final DataDictItemRepository dataDictItemRepository;

    private final DataDictItemService dataDictItemService;

    /**
     * Both collaborators arrive by constructor injection and are held in final fields, so every
     * request uses the same instances.
     */
    public DataDictItemController(DataDictItemRepository dataDictItemRepository, DataDictItemService dataDictItemService) {
        this.dataDictItemRepository = dataDictItemRepository;
        this.dataDictItemService = dataDictItemService;
    }

    @Override
    public Result<DataDictItemDTO> find(String tenantId, Long appId, Long id) {
        // The item is loaded through the service as a domain object and converted with its own
        // toDTO before being wrapped.
        return Result.ok(dataDictItemService.findById(id).toDTO());
    }

    @Override
    public Result<PageResult<DataDictItemDTO>> find(String tenantId, Long appId, Pageable pageable, String dictCode, String dictItemCode, String dictItemName, Boolean enabled) {
        return Result.ok(dataDictItemService.find(pageable, dictCode, dictItemCode, dictItemName, enabled));
    }

    @Override
    public Result<List<DataDictItemDTO>> find(String tenantId, Long appId, String dictCode, Boolean enabled) {
        List<DataDictItem> domains = dataDictItemRepository.findByDictCodeAndEnabled(dictCode, enabled);
        // Each domain item is converted with its own toDTO and repository order is kept; an empty
        // result gives an empty list.
        List<DataDictItemDTO> dtos = domains.stream().map(DataDictItem::toDTO).collect(Collectors.toList());
        return Result.ok(dtos);
    }

    @Override
    public Result<Void> save(String tenantId, Long appId, @Valid DataDictItemDTO dto) {
        // The validated DTO is turned into a domain object with DataDictItem.of before the service
        // stores it.
        dataDictItemService.save(DataDictItem.of(dto));
        return Result.ok();
    }

    @Override
    public Result<Void> enable(String tenantId, Long appId, Long id, Boolean enabled) {
        // Enabling is a read-modify-write: the item is loaded, only its enabled flag changes, and
        // the whole object is saved back, so its other fields keep their stored values.
        DataDictItem domain = dataDictItemService.findById(id);
        domain.setEnabled(enabled);
        dataDictItemService.save(domain);
        return Result.ok();
    }

    @Override
    public Result<Void> delete(String tenantId, Long appId, Long id) {
        dataDictItemService.deleteById(id);
        return Result.ok();
    }
}
