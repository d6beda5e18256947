/*
 * Reads and writes data-dictionary items through DataDictItemRepository, mapping entities to DTOs
 * for paged listing and flattening one dictionary into a code-to-name map. Every public method
 * runs in a transaction that rolls back on any exception, and lookups are marked read-only. save
 * keeps each dictCode and dictItemCode pair unique before it gives a new row a snowflake id.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.domain.DataDictItem;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;
import com.calnelor.monkeyking.exception.DuplicationException;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.DataDictItemRepository;
import com.calnelor.monkeyking.service.DataDictItemService;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class DataDictItemServiceImpl implements DataDictItemService {

    private final DataDictItemRepository dataDictItemRepository;

    public DataDictItemServiceImpl(DataDictItemRepository dataDictItemRepository) {
        this.dataDictItemRepository = dataDictItemRepository;
    }

    @Override
    @Transactional(readOnly = true)
    public DataDictItem findById(Long id) {
        // An absent id raises NoDataFoundException carrying the id, so callers never receive null.
        return dataDictItemRepository.findById(id).orElseThrow(() -> new NoDataFoundException("该数据字典项ID:[" + id + "]不存在"));
    }

    @Override
    @Transactional(readOnly = true)
    public PageResult<DataDictItemDTO> find(Pageable pageable, String dictCode, String dictItemCode, String dictItemName, Boolean enabled) {
        Page<DataDictItem> domains = dataDictItemRepository.findByDictCodeAndDictItemCodeAndDictItemNameAndEnabled(pageable, dictCode, dictItemCode, dictItemName, enabled);

        // Only the current page's content is mapped; the total passed on below comes from the
        // page's element count, not from this list's size.
        List<DataDictItemDTO> dtos = domains.getContent().stream().map(DataDictItem::toDTO).collect(Collectors.toList());

        return new PageResult<>(dtos, domains.getTotalElements());
    }

    @Override
    @Transactional(readOnly = true)
    public Map<Integer, String> getItemCodeNameMap(String dictCode) {
        List<DataDictItem> items = dataDictItemRepository.findByDictCode(dictCode);
        // A dictionary with no items yields an immutable empty map rather than null.
        if (CollectionUtils.isEmpty(items)) {
            return Collections.emptyMap();
        }
        // Collectors.toMap throws IllegalStateException if two items share a dictItemCode; the
        // uniqueness check in save on the dictCode and dictItemCode pair keeps that from happening
        // within one dictCode.
        return items.stream()
                .collect(Collectors.toMap(DataDictItem::getDictItemCode, DataDictItem::getDictItemName));
    }

    @Override
    public void save(DataDictItem domain) {
        Optional<DataDictItem> existingCodeOne = dataDictItemRepository.findByDictCodeAndDictItemCode(domain.getDictCode(), domain.getDictItemCode());
        // A row with the same code pair is a duplicate unless it is this very row. If the stored
        // match has id 5, saving id 5 is an update, while id 7 or a null id throws
        // DuplicationException.
        if (existingCodeOne.isPresent() && (domain.getId() == null || !existingCodeOne.get().getId().equals(domain.getId()))) {
            throw new DuplicationException("该数据字典代码:[" + domain.getDictCode() + "]及数据字典项代码:[" + domain.getDictItemCode() + "]组合已经存在");
        }
        // The id is assigned only after the duplicate check, so a rejected insert uses up no id.
        if (domain.getId() == null) {
            domain.setId(IdGenerator.generateSnowFlakeId());
        }

        dataDictItemRepository.save(domain);
    }

    @Override
    public void deleteById(Long id) {
        // Looking the row up first turns a missing id into NoDataFoundException before any delete
        // is issued.
        dataDictItemRepository.findById(id).orElseThrow(() -> new NoDataFoundException("该数据字典项ID:[" + id + "]不存在"));

        dataDictItemRepository.deleteById(id);
    }

    @Override
    public void deleteByCreatedUser(String createdUser) {
        dataDictItemRepository.deleteByCreatedUser(createdUser);
    }
}
