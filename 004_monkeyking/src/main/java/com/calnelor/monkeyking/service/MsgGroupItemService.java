package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgGroupItem;
import com.calnelor.monkeyking.dto.MsgGroupItemDTO;
import com.calnelor.monkeyking.dto.MsgGroupItemTemplateDTO;
import com.calnelor.monkeyking.dto.base.PageResult;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 消息组件子项 服务类
 * </p>
 *
 */
public interface MsgGroupItemService {

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    MsgGroupItem findById(Long id);

    /**
     * 分页查询
     *
     * @param pageable
     * @param groupId
     * @param enabled
     * @return
     */
    PageResult<MsgGroupItemDTO> find(Pageable pageable, Long groupId, Boolean enabled);

    /**
     * 根据消息组件code查询模版子项
     * @param groupCode
     * @return
     */
    List<MsgGroupItemTemplateDTO> find(String groupCode);

    /**
     * 保存或修改
     *
     * @param msgGroupItem
     */
    void save(MsgGroupItem msgGroupItem);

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
