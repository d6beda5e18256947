package com.calnelor.taxwarebananaservice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.taxwarebananaservice.entity.Firewall;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 防火墙表 服务类
 * </p>
 *
 */
public interface IFirewallService extends IService<Firewall> {

    /**
     * 
     * @Description: 领域接口调用
     * @return List<Map>
     */
    List<Map> querys(Map<String, Object> paramsMap);
}
