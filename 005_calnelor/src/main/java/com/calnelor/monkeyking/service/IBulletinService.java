package com.calnelor.monkeyking.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.monkeyking.entity.Bulletin;

import java.util.List;
import java.util.Map;

/**
 * 公告 服务类
 */
public interface IBulletinService extends IService<Bulletin> {

    /**
     * Condition query on the table named by params' "tableName"; rows come back as column maps.
     */
    List<Map> querys(Map<String, Object> params);
}
