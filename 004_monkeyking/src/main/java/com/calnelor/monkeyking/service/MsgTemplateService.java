package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.domain.MsgTemplate;
import com.calnelor.monkeyking.dto.MsgTemplateDTO;
import com.calnelor.monkeyking.dto.base.PageResult;

import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 消息模版 服务类
 * </p>
 *
 */
public interface MsgTemplateService {

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    MsgTemplate findById(Long id);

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
    PageResult<MsgTemplateDTO> find(Pageable pageable, Long app, String code, String name, Boolean enabled);

    /**
     * 获取消息模版code、name Map
     *
     * @return
     */
    Map<String, String> getCodeNameMap();

    /**
     * 保存或修改
     *
     * @param msgTemplate
     */
    void save(MsgTemplate msgTemplate);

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
