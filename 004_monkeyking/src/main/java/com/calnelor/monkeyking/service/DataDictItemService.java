package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.DataDictItem;
import com.calnelor.monkeyking.dto.DataDictItemDTO;
import com.calnelor.monkeyking.dto.base.PageResult;

import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * Service for data dictionary items. save both creates and updates; getItemCodeNameMap returns the
 * items of one dictionary keyed by Integer code, and paging follows the given Pageable.
 */
public interface DataDictItemService {

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    DataDictItem findById(Long id);

    /**
     * 分页查询
     *
     * @param pageable
     * @param dictCode
     * @param dictItemCode
     * @param dictItemName
     * @param enabled
     * @return
     */
    PageResult<DataDictItemDTO> find(Pageable pageable, String dictCode, String dictItemCode, String dictItemName, Boolean enabled);

    /**
     * 根据字典code获取字典子项
     *
     * @param dictCode
     * @return
     */
    Map<Integer, String> getItemCodeNameMap(String dictCode);

    /**
     * 保存或修改
     *
     * @param dataDictItem
     */
    void save(DataDictItem dataDictItem);

    /**
     * 根据id删除
     *
     * @param id
     */
    void deleteById(Long id);

    /**
     * 根据创建人删除
     *
     * @param createdUser
     */
    void deleteByCreatedUser(String createdUser);
}
