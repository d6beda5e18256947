/*
 * REST handlers for message group items, each a thin call into MsgGroupItemService. The single-id
 * find turns the domain object back into a DTO with toDTO. The paged find filters by msgGroupId
 * and enabled, and save builds the domain object from the validated DTO with MsgGroupItem.of.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.MsgGroupItemApi;
import com.calnelor.monkeyking.domain.MsgGroupItem;
import com.calnelor.monkeyking.dto.MsgGroupItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.service.MsgGroupItemService;

import javax.validation.Valid;

import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息分组项
 */
@RestController
public class MsgGroupItemController implements MsgGroupItemApi {

    private final MsgGroupItemService msgGroupItemService;

    public MsgGroupItemController(MsgGroupItemService msgGroupItemService) {
        this.msgGroupItemService = msgGroupItemService;
    }

    @Override
    public Result<MsgGroupItemDTO> find(String tenantId, Long appId, Long id) {
        return Result.ok(msgGroupItemService.findById(id).toDTO());
    }

    @Override
    public Result<PageResult<MsgGroupItemDTO>> find(String tenantId, Long appId, Pageable pageable, Long msgGroupId, Boolean enabled) {
        return Result.ok(msgGroupItemService.find(pageable, msgGroupId, enabled));
    }

    @Override
    public Result<Void> save(String tenantId, Long appId, @Valid MsgGroupItemDTO dto) {
        msgGroupItemService.save(MsgGroupItem.of(dto));
        return Result.ok();
    }

    /**
     * Toggling loads the item, sets the flag and saves that same instance, so the other fields are
     * written back as they were loaded.
     */
    @Override
    public Result<Void> enable(String tenantId, Long appId, Long id, Boolean enabled) {
        MsgGroupItem domain = msgGroupItemService.findById(id);
        domain.setEnabled(enabled);
        msgGroupItemService.save(domain);
        return Result.ok();
    }

    @Override
    public Result<Void> delete(String tenantId, Long appId, Long id) {
        // Unlike the group controller, no lookup comes before the delete here, so any handling of
        // an unknown id is left to deleteById.
        msgGroupItemService.deleteById(id);
        return Result.ok();
    }

}
