package com.calnelor.taxwarebananaservice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.taxwarebananaservice.entity.MachineManage;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 机器管理表 服务类
 * </p>
 *
 */
public interface IMachineManageService extends IService<MachineManage> {

    /**
     * 
     * @Description: 领域接口调用
     * @return List<Map>
     */
    List<Map> querys(Map<String, Object> paramsMap);
}
