/*
 * Manages message groups: lookup by id, a paged listing with the message type name, a code-to-name
 * map, and bulk delete by creator. Saving enforces a unique code and a unique name, assigns an id
 * to new groups, and stores two derived fields. One is a comma-joined list of the send channel
 * names of the group's items. The other is the app name fetched through a remote client.
 * MsgGroupItemServiceImpl calls save after each item change to keep the derived fields current.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.api.common.response.ResponseEntity;
import com.calnelor.domain.app.AppDto;
import com.calnelor.monkeyking.client.AppFeignClient;
import com.calnelor.monkeyking.domain.MsgGroup;
import com.calnelor.monkeyking.domain.MsgGroupItem;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.MsgGroupDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.exception.DuplicationException;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.MsgGroupItemRepository;
import com.calnelor.monkeyking.repository.MsgGroupRepository;
import com.calnelor.monkeyking.service.DataDictItemService;
import com.calnelor.monkeyking.service.MsgGroupService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Writes roll back on any Exception; the read methods are marked readOnly.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MsgGroupServiceImpl implements MsgGroupService {

    private final static Logger log = LoggerFactory.getLogger(MsgGroupServiceImpl.class);

    private final MsgGroupRepository msgGroupRepository;
    private final MsgGroupItemRepository msgGroupItemRepository;
    private final DataDictItemService dataDictItemService;
    private final AppFeignClient appFeignClient;

    public MsgGroupServiceImpl(MsgGroupRepository msgGroupRepository, MsgGroupItemRepository msgGroupItemRepository,
                               DataDictItemService dataDictItemService, AppFeignClient appFeignClient) {
        this.msgGroupRepository = msgGroupRepository;
        this.msgGroupItemRepository = msgGroupItemRepository;
        this.dataDictItemService = dataDictItemService;
        this.appFeignClient = appFeignClient;
    }

    @Override
    @Transactional(readOnly = true)
    public MsgGroup findById(Long id) {
        return msgGroupRepository.findById(id)
                .orElseThrow(() -> new NoDataFoundException("该消息组ID:[" + id + "]不存在"));
    }

    @Override
    @Transactional(readOnly = true)
    public PageResult<MsgGroupDTO> find(Pageable pageable, Long app, String code, String name, Boolean enabled) {
        Page<MsgGroup> domains = msgGroupRepository.findByAppAndCodeAndNameAndEnabled(pageable, app, code, name, enabled);
        // The message type map is loaded once per page; an unmapped type code leaves the name
        // null.
        Map<Integer, String> msgTypeMap = dataDictItemService.getItemCodeNameMap(DataDictItemDTO.DICT_CD_MSG_TYPE);
        List<MsgGroupDTO> dtos = domains.getContent().stream()
                .map(domain -> {
                    MsgGroupDTO dto = domain.toDTO();
                    if (MapUtils.isNotEmpty(msgTypeMap)) {
                        dto.setMsgTypeName(msgTypeMap.get(domain.getMsgTypeCode()));
                    }
                    return dto;
                }).collect(Collectors.toList());
        return new PageResult<>(dtos, domains.getTotalElements());
    }

    @Override
    public void save(MsgGroup domain) {
        Optional<MsgGroup> existingCodeOne = msgGroupRepository.findByCode(domain.getCode());
        // The code must be unique across groups unless the match is this same row (same id).
        if (existingCodeOne.isPresent() && (domain.getId() == null || !existingCodeOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该消息组代码:[" + domain.getCode() + "]已经存在");
        }

        Optional<MsgGroup> existingNameOne = msgGroupRepository.findByName(domain.getName());
        // Checked after the code, so a group that clashes on both reports the code conflict.
        if (existingNameOne.isPresent() && (domain.getId() == null || !existingNameOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该消息组名称:[" + domain.getName() + "]已经存在");
        }

        if (domain.getId() == null) {
            // The id is assigned before the item query, so a new group finds no items and gets an
            // empty channel string.
            domain.setId(IdGenerator.generateSnowFlakeId());
        }

        Map<Integer, String> sendChannelMap = dataDictItemService.getItemCodeNameMap(DataDictItemDTO.DICT_CD_SEND_CHANNEL);
        // One code per item, duplicates kept: two items on channel 1 list that channel's name
        // twice, in repository order.
        List<Integer> sendChannelCodes = msgGroupItemRepository.findByMsgGroupId(domain.getId()).stream().
                map(MsgGroupItem::getSendChannelCode).collect(Collectors.toList());
        List<String> sendChannelNames = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sendChannelCodes)) {
            for (Integer sendChannelCode : sendChannelCodes) {
                // An unmapped code adds null, which appears as the text "null" in the joined
                // string.
                sendChannelNames.add(sendChannelMap.get(sendChannelCode));
            }
        }
        // An empty list joins to an empty string.
        domain.setSendChannelNames(StringUtils.collectionToCommaDelimitedString(sendChannelNames));
        try {
            // The remote lookup is best-effort. Any failure is logged and swallowed, the save
            // still proceeds, and appName keeps whatever value the domain already had.
            ResponseEntity<AppDto> appInfo = appFeignClient.info(domain.getApp());
            if (appInfo != null && appInfo.getResult() != null) {
                domain.setAppName(appInfo.getResult().getAppName());
            }
        } catch (Exception ex) {
            log.error("Failed to get app info from user center!", ex);
        }
        msgGroupRepository.save(domain);
    }

    @Override
    @Transactional(readOnly = true)
    public Map<String, String> findCodeNameMap() {
        // Collectors.toMap throws IllegalStateException on a duplicate code and
        // NullPointerException on a null name. save prevents duplicate codes.
        return msgGroupRepository.findAll().stream()
                .collect(Collectors.toMap(MsgGroup::getCode, MsgGroup::getName));
    }

    @Override
    public void deleteByCreatedUser(String createdUser) {
        // Removes only groups; their items are not deleted here.
        msgGroupRepository.deleteByCreatedUser(createdUser);
    }
}
