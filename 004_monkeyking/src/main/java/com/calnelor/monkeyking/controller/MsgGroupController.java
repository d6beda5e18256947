/*
 * REST handlers for message groups that send lookups, paging and saves through MsgGroupService and
 * deletion straight to MsgGroupRepository. Saves turn the validated DTO into a domain object with
 * MsgGroup.of, and reads turn it back with toDTO. The enable toggle reads, changes and writes: it
 * loads by id, sets the flag and saves that same object.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.MsgGroupApi;
import com.calnelor.monkeyking.domain.MsgGroup;
import com.calnelor.monkeyking.dto.MsgGroupDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.repository.MsgGroupRepository;
import com.calnelor.monkeyking.service.MsgGroupService;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息分组
 */
@RestController
public class MsgGroupController implements MsgGroupApi {

    private static final Logger log = LoggerFactory.getLogger(MsgGroupController.class);

    /**
     * Both collaborators come in through the constructor and stay fixed for the controller's
     * lifetime.
     */
    private final MsgGroupRepository msgGroupRepository;
    private final MsgGroupService msgGroupService;

    public MsgGroupController(MsgGroupRepository msgGroupRepository, MsgGroupService msgGroupService) {
        this.msgGroupRepository = msgGroupRepository;
        this.msgGroupService = msgGroupService;
    }

    @Override
    public Result<MsgGroupDTO> find(String tenantId, Long appId, Long id) {
        return Result.ok(msgGroupService.findById(id).toDTO());
    }

    @Override
    public Result<PageResult<MsgGroupDTO>> find(String tenantId, Long appId, Pageable pageable, Long app, String code, String name, Boolean enabled) {
        return Result.ok(msgGroupService.find(pageable, app, code, name, enabled));
    }

    @Override
    public Result<Void> save(String tenantId, Long appId, @Valid MsgGroupDTO dto) {
        msgGroupService.save(MsgGroup.of(dto));
        return Result.ok();
    }

    /**
     * Whatever findById does for an unknown id happens before setEnabled runs, and a null enabled
     * is passed on as it is.
     */
    @Override
    public Result<Void> enable(String tenantId, Long appId, Long id, Boolean enabled) {
        MsgGroup domain = msgGroupService.findById(id);
        domain.setEnabled(enabled);
        msgGroupService.save(domain);
        return Result.ok();
    }

    @Override
    public Result<Void> delete(String tenantId, Long appId, Long id) {
        // The group is looked up first, so whatever findById does for an unknown id happens before
        // the repository delete; the returned result is discarded.
        this.find(tenantId, appId, id);
        msgGroupRepository.deleteById(id);
        return Result.ok();
    }

}
