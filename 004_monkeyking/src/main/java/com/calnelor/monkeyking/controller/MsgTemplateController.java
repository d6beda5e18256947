/*
 * REST handlers for message templates that send reads, paging, saves and deletes to
 * MsgTemplateService. Requests become domain objects through MsgTemplate.of and go back out
 * through toDTO. Enabling reloads the template, changes only its flag and saves it. Deletion also
 * checks the Spring Environment, so the active profiles decide whether a delete happens at all.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.api.MsgTemplateApi;
import com.calnelor.monkeyking.config.ApplicationConstants;
import com.calnelor.monkeyking.domain.MsgTemplate;
import com.calnelor.monkeyking.dto.MsgTemplateDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.entity.Result;
import com.calnelor.monkeyking.service.MsgTemplateService;

import java.util.Arrays;

import javax.validation.Valid;

import org.springframework.core.env.Environment;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息模板
 */
@RestController
public class MsgTemplateController implements MsgTemplateApi {

    /**
     * Read only when a delete arrives, to list the active profiles.
     */
    private final Environment env;
    private final MsgTemplateService msgTemplateService;

    public MsgTemplateController(Environment env, MsgTemplateService msgTemplateService) {
        this.env = env;
        this.msgTemplateService = msgTemplateService;
    }

    @Override
    public Result<MsgTemplateDTO> find(String tenantId, Long appId, Long id) {
        return Result.ok(msgTemplateService.findById(id).toDTO());
    }

    @Override
    public Result<PageResult<MsgTemplateDTO>> find(String tenantId, Long appId, Pageable pageable, Long app, String code, String name, Boolean enabled) {
        return Result.ok(msgTemplateService.find(pageable, app, code, name, enabled));
    }

    @Override
    public Result<Void> save(String tenantId, Long appId, @Valid MsgTemplateDTO dto) {
        msgTemplateService.save(MsgTemplate.of(dto));
        return Result.ok();
    }

    @Override
    public Result<Void> enable(String tenantId, Long appId, Long id, Boolean enabled) {
        MsgTemplate domain = msgTemplateService.findById(id);
        domain.setEnabled(enabled);
        msgTemplateService.save(domain);
        return Result.ok();
    }

    @Override
    public Result<Void> delete(String tenantId, Long appId, Long id) {
        // If ApplicationConstants.SPRING_PROFILE_PROD is among the active profiles, the call
        // reports success and deletes nothing. Callers therefore cannot tell a skipped delete from
        // a real one by the result.
        if (Arrays.asList(env.getActiveProfiles()).contains(ApplicationConstants.SPRING_PROFILE_PROD)) {
            return Result.ok();
        }
        msgTemplateService.deleteById(id);
        return Result.ok();
    }

}
