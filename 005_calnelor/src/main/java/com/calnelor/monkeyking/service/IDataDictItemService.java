package com.calnelor.monkeyking.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.monkeyking.entity.DataDictItem;

import java.util.List;
import java.util.Map;

/**
 * 数据字典值 服务类
 */
public interface IDataDictItemService extends IService<DataDictItem> {

    /**
     * Condition query on the table named by params' "tableName"; rows come back as column maps.
     */
    List<Map> querys(Map<String, Object> params);
}
