package com.calnelor.monkeyking.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.monkeyking.entity.BulletinPrivilege;

import java.util.List;
import java.util.Map;

/**
 * 公告权限 服务类
 */
public interface IBulletinPrivilegeService extends IService<BulletinPrivilege> {

    /**
     * Condition query on the table named by params' "tableName"; rows come back as column maps.
     */
    List<Map> querys(Map<String, Object> params);
}
