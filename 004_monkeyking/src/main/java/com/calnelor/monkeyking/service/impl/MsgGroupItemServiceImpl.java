/*
 * Manages the items of a message group, each tying a group to a send channel and a message
 * template. The paged listing converts entities to DTOs and fills in display names from
 * data-dictionary and template code-to-name maps. The lookup by group code copies each item and
 * adds the group's name and type and the template's subject and content. Saving an item enforces a
 * unique (group id, send channel, template code) triple. Saving or deleting one item then re-saves
 * the parent group through MsgGroupService, so the group's derived fields are rebuilt.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.domain.MsgGroup;
import com.calnelor.monkeyking.domain.MsgGroupItem;
import com.calnelor.monkeyking.domain.MsgTemplate;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.MsgGroupItemDTO;
import com.calnelor.monkeyking.dto.MsgGroupItemTemplateDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.exception.DuplicationException;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.MsgGroupItemRepository;
import com.calnelor.monkeyking.repository.MsgGroupRepository;
import com.calnelor.monkeyking.repository.MsgTemplateRepository;
import com.calnelor.monkeyking.service.DataDictItemService;
import com.calnelor.monkeyking.service.MsgGroupItemService;
import com.calnelor.monkeyking.service.MsgGroupService;
import com.calnelor.monkeyking.service.MsgTemplateService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StopWatch;

/**
 * Every public method runs in a transaction that rolls back on any Exception, checked ones
 * included; the read methods override this with readOnly.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MsgGroupItemServiceImpl implements MsgGroupItemService {

    private final static Logger log = LoggerFactory.getLogger(MsgGroupItemServiceImpl.class);

    private final MsgGroupRepository msgGroupRepository;
    private final MsgGroupItemRepository msgGroupItemRepository;
    private final MsgTemplateRepository msgTemplateRepository;
    private final MsgGroupService msgGroupService;
    private final DataDictItemService dataDictItemService;
    private final MsgTemplateService msgTemplateService;

    public MsgGroupItemServiceImpl(MsgGroupRepository msgGroupRepository, MsgGroupItemRepository msgGroupItemRepository,
                                   MsgTemplateRepository msgTemplateRepository, MsgGroupService msgGroupService,
                                   DataDictItemService dataDictItemService, MsgTemplateService msgTemplateService) {
        this.msgGroupRepository = msgGroupRepository;
        this.msgGroupItemRepository = msgGroupItemRepository;
        this.msgTemplateRepository = msgTemplateRepository;
        this.msgGroupService = msgGroupService;
        this.dataDictItemService = dataDictItemService;
        this.msgTemplateService = msgTemplateService;
    }

    @Override
    @Transactional(readOnly = true)
    public MsgGroupItem findById(Long id) {
        // A missing id raises NoDataFoundException instead of returning null.
        return msgGroupItemRepository.findById(id)
                .orElseThrow(() -> new NoDataFoundException("该消息组明细ID:[" + id + "]不存在"));
    }

    @Override
    @Transactional(readOnly = true)
    public PageResult<MsgGroupItemDTO> find(Pageable pageable, Long msgGroupId, Boolean enabled) {
        Page<MsgGroupItem> domains = msgGroupItemRepository.findByMsgGroupIdAndEnabled(pageable, msgGroupId, enabled);
        // The lookup maps are loaded once per page, not once per row.
        Map<Integer, String> sendChannelMap = dataDictItemService.getItemCodeNameMap(DataDictItemDTO.DICT_CD_SEND_CHANNEL);
        Map<Integer, String> presentationMap = dataDictItemService.getItemCodeNameMap(DataDictItemDTO.DICT_CD_PRESENTATION);
        Map<String, String> msgTemplateMap = msgTemplateService.getCodeNameMap();

        List<MsgGroupItemDTO> dtos = domains.getContent().stream()
                .map(domain -> {
                    MsgGroupItemDTO dto = domain.toDTO();
                    if (MapUtils.isNotEmpty(sendChannelMap)) {
                        // A channel code that is absent from the dictionary leaves the name null.
                        dto.setSendChannelName(sendChannelMap.get(domain.getSendChannelCode()));
                    }
                    if (MapUtils.isNotEmpty(presentationMap) && StringUtils.isNotEmpty(domain.getInboxPresentationCodes())) {
                        // Presentation codes are stored as comma-separated integers, for example
                        // "1,3". Integer.valueOf throws NumberFormatException on a non-numeric or
                        // space-padded entry such as " 3". An unmapped code adds null, which the
                        // joined string renders as the text "null".
                        String[] presentationCodes = domain.getInboxPresentationCodes().split(",");
                        List<String> presentationNames = new ArrayList<>();
                        for (String presentationCode : presentationCodes) {
                            presentationNames.add(presentationMap.get(Integer.valueOf(presentationCode)));
                        }
                        dto.setInboxPresentations(org.springframework.util.StringUtils.collectionToCommaDelimitedString(presentationNames));
                    }
                    if (MapUtils.isNotEmpty(msgTemplateMap)) {
                        dto.setMsgTemplateName(msgTemplateMap.get(dto.getMsgTemplateCode()));
                    }
                    return dto;
                }).collect(Collectors.toList());
        // The total is the count across all pages, not the size of this page.
        return new PageResult<>(dtos, domains.getTotalElements());
    }

    @Override
    @Transactional(readOnly = true)
    public List<MsgGroupItemTemplateDTO> find(String msgGroupCode) {
        // Times the whole lookup, including the template query made for each item, for the log
        // line below.
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        Optional<MsgGroup> msgGroup = msgGroupRepository.findByCode(msgGroupCode);
        // An unknown group code yields an empty list rather than an exception.
        if (!msgGroup.isPresent()) {
            return Collections.emptyList();
        }
        // Loaded once before the loop; only the entry for msgGroupCode is read.
        Map<String, String> msgGroupMap = msgGroupService.findCodeNameMap();
        List<MsgGroupItemTemplateDTO> list = msgGroupItemRepository.findByMsgGroupId(msgGroup.get().getId()).stream()
                .map(domain -> {
                    MsgGroupItemTemplateDTO dto = new MsgGroupItemTemplateDTO();
                    // Copies the properties whose names match; the group and template fields are
                    // filled in below.
                    BeanUtils.copyProperties(domain, dto);
                    if (MapUtils.isNotEmpty(msgGroupMap)) {
                        dto.setMsgGroupName(msgGroupMap.get(msgGroupCode));
                    }
                    // The group is known to be present here, so every DTO gets the group's message
                    // type code.
                    msgGroup.ifPresent(group -> dto.setMsgTypeCode(group.getMsgTypeCode()));

                    // Runs one template query per item. If the template is missing, subject and
                    // content stay unset.
                    Optional<MsgTemplate> template = msgTemplateRepository.findByCode(domain.getMsgTemplateCode());
                    if (template.isPresent()) {
                        dto.setMsgTemplateSubject(template.get().getSubject());
                        dto.setMsgTemplateContent(template.get().getContent());
                    }


                    return dto;
                })
                .collect(Collectors.toList());
        stopWatch.stop();
        log.info("Queried message group item templates in [{}] ms", stopWatch.getTotalTimeMillis());
        return list;
    }

    @Override
    public void save(MsgGroupItem domain) {
        // Looks up any existing row with the same group, channel and template combination.
        Optional<MsgGroupItem> existingOne = msgGroupItemRepository.findByMsgGroupIdAndSendChannelCodeAndMsgTemplateCode(
                domain.getMsgGroupId(), domain.getSendChannelCode(), domain.getMsgTemplateCode());
        // A match is a conflict only when it is a different row. With existing id 7, an update
        // carrying id 7 passes, while a new item (id null) with the same triple is rejected.
        if (existingOne.isPresent() && (domain.getId() == null || !existingOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该消息组ID:[" + domain.getMsgGroupId() + "]及发送通道代码:["
                    + domain.getSendChannelCode() + "]及消息模版代码:[" + domain.getMsgTemplateCode() + "]组合已经存在");
        }
        if (domain.getId() == null) {
            // New items get their id here, so the repository always receives an id.
            domain.setId(IdGenerator.generateSnowFlakeId());
        }
        msgGroupItemRepository.save(domain);

        // Must run after the item save. MsgGroupServiceImpl.save rebuilds the group's send channel
        // names from its current items. That group save re-checks its code and name, and they pass
        // because the ids match. A missing group is skipped silently.
        Optional<MsgGroup> msgGroup = msgGroupRepository.findById(domain.getMsgGroupId());
        msgGroup.ifPresent(msgGroupService::save);
    }

    @Override
    public void deleteById(Long id) {
        // Loads the item first to learn its group id and to fail with NoDataFoundException when it
        // is absent.
        MsgGroupItem msgGroupItem = msgGroupItemRepository.findById(id)
                .orElseThrow(() -> new NoDataFoundException("该消息组明细ID:[" + id + "]不存在"));
        msgGroupItemRepository.deleteById(id);

        // Rebuilds the group's derived fields now that this item is gone.
        Optional<MsgGroup> msgGroup = msgGroupRepository.findById(msgGroupItem.getMsgGroupId());
        msgGroup.ifPresent(msgGroupService::save);
    }

    @Override
    public void deleteByCreatedUser(String createdUser) {
        // A bulk delete that does not re-save the affected groups, so their stored send channel
        // names are not refreshed here.
        msgGroupItemRepository.deleteByCreatedUser(createdUser);
    }
}
