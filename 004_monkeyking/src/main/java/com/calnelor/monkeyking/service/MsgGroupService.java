package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgGroup;
import com.calnelor.monkeyking.dto.MsgGroupDTO;
import com.calnelor.monkeyking.dto.base.PageResult;

import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 消息组件 服务类
 * </p>
 *
 */
public interface MsgGroupService {

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    MsgGroup findById(Long id);

    /**
     * 分页查询
     *
     * @param pageable
     * @param app
     * @param code
     * @param name
     * @param enabled
     * @return
     */
    PageResult<MsgGroupDTO> find(Pageable pageable, Long app, String code, String name, Boolean enabled);

    /**
     * 保存或修改
     *
     * @param msgGroup
     */
    void save(MsgGroup msgGroup);

    /**
     * 获取code、name Map
     *
     * @return
     */
    Map<String, String> findCodeNameMap();

    /**
     * 根据创建人删除
     *
     * @param createdUser
     */
    void deleteByCreatedUser(String createdUser);
}
