/*
 * Spring service bean for DataDictItem rows; ServiceImpl provides CRUD, and querys exposes the
 * mapper's map-based lookup.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.DataDictItem;
import com.calnelor.monkeyking.mapper.DataDictItemMapper;
import com.calnelor.monkeyking.service.IDataDictItemService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 数据字典值 服务实现类
 */
@Service
public class DataDictItemServiceImpl extends ServiceImpl<DataDictItemMapper, DataDictItem> implements IDataDictItemService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Rows arrive as raw Maps, not DataDictItem objects, so callers read fields by key.
        return baseMapper.querys(params);
    }
}
