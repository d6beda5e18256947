package com.calnelor.monkeyking.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.monkeyking.entity.MsgGroupItem;

import java.util.List;
import java.util.Map;

/**
 * 消息组设置 服务类
 */
public interface IMsgGroupItemService extends IService<MsgGroupItem> {

    /**
     * Condition query on the table named by params' "tableName"; rows come back as column maps.
     */
    List<Map> querys(Map<String, Object> params);
}
