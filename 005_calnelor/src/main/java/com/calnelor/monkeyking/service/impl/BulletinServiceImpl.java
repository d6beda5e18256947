/*
 * Spring service bean for Bulletin rows, inheriting CRUD and paging from ServiceImpl over
 * BulletinMapper.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.Bulletin;
import com.calnelor.monkeyking.mapper.BulletinMapper;
import com.calnelor.monkeyking.service.IBulletinService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 公告 服务实现类
 */
@Service
public class BulletinServiceImpl extends ServiceImpl<BulletinMapper, Bulletin> implements IBulletinService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // One-line delegate: the result list and any exception come straight from the mapper.
        return baseMapper.querys(params);
    }
}
