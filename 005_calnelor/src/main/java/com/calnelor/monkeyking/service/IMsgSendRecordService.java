package com.calnelor.monkeyking.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.monkeyking.entity.MsgSendRecord;

import java.util.List;
import java.util.Map;

/**
 * 消息发送记录 服务类
 */
public interface IMsgSendRecordService extends IService<MsgSendRecord> {

    /**
     * Condition query on the table named by params' "tableName"; rows come back as column maps.
     */
    List<Map> querys(Map<String, Object> params);
}
