/*
 * Manages message templates: lookup by id, filtered paging, a code-to-name map, and save and
 * delete with checks. The read methods override the class transaction as read-only. save enforces
 * that code and name are each unique, and gives new templates a snowflake id. deleteById verifies
 * existence before deleting.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.domain.MsgTemplate;
import com.calnelor.monkeyking.dto.MsgTemplateDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.exception.DuplicationException;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.MsgTemplateRepository;
import com.calnelor.monkeyking.service.MsgTemplateService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * All public methods run in a transaction that rolls back on any exception.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MsgTemplateServiceImpl implements MsgTemplateService {

    private final MsgTemplateRepository msgTemplateRepository;

    public MsgTemplateServiceImpl(MsgTemplateRepository msgTemplateRepository) {
        this.msgTemplateRepository = msgTemplateRepository;
    }

    @Override
    @Transactional(readOnly = true)
    public MsgTemplate findById(Long id) {
        // A missing id raises NoDataFoundException instead of returning null or an empty Optional.
        return msgTemplateRepository.findById(id)
                .orElseThrow(() -> new NoDataFoundException("该消息模版ID:[" + id + "]不存在"));
    }

    @Override
    @Transactional(readOnly = true)
    public PageResult<MsgTemplateDTO> find(Pageable pageable, Long app, String code, String name, Boolean enabled) {
        // The filters pass straight to the repository; each domain object becomes a DTO through
        // toDTO, and the total covers all pages.
        Page<MsgTemplate> domains = msgTemplateRepository.findByAppAndCodeAndNameAndEnabled(pageable, app, code, name, enabled);
        List<MsgTemplateDTO> dtos = domains.getContent().stream().map(MsgTemplate::toDTO).collect(Collectors.toList());
        return new PageResult<>(dtos, domains.getTotalElements());
    }

    @Override
    @Transactional(readOnly = true)
    public Map<String, String> getCodeNameMap() {
        // The code uniqueness check in save keeps keys distinct.
        return msgTemplateRepository.findAll().stream()
                .collect(Collectors.toMap(MsgTemplate::getCode, MsgTemplate::getName));
    }

    @Override
    public void save(MsgTemplate domain) {
        // Code and name must each be unique across templates. A match is allowed only when it is
        // this same record (equal id).
        Optional<MsgTemplate> existingCodeOne = msgTemplateRepository.findByCode(domain.getCode());
        // Example: a new template (id null) whose code already exists is refused. Editing id 5
        // passes when the code is found on id 5, but is refused when it is found on id 7.
        if (existingCodeOne.isPresent() && (domain.getId() == null || !existingCodeOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该消息模版代码:[" + domain.getCode() + "]已经存在");
        }

        // This runs after the code check, so a template that clashes on both code and name reports
        // the code.
        Optional<MsgTemplate> existingNameOne = msgTemplateRepository.findByName(domain.getName());
        if (existingNameOne.isPresent() && (domain.getId() == null || !existingNameOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该消息模版名称:[" + domain.getName() + "]已经存在");
        }

        // The id is assigned only after both checks, because in those checks a null id is what
        // marks the template as new.
        if (domain.getId() == null) {
            domain.setId(IdGenerator.generateSnowFlakeId());
        }
        msgTemplateRepository.save(domain);
    }

    @Override
    public void deleteById(Long id) {
        // Existence is checked first, so a missing id raises NoDataFoundException before any
        // delete is attempted.
        msgTemplateRepository.findById(id)
                .orElseThrow(() -> new NoDataFoundException("该消息模版ID:[" + id + "]不存在"));
        msgTemplateRepository.deleteById(id);
    }

    @Override
    public void deleteByCreatedUser(String createdUser) {
        // Unlike deleteById, no existence check runs before deleting by creator.
        msgTemplateRepository.deleteByCreatedUser(createdUser);
    }
}
