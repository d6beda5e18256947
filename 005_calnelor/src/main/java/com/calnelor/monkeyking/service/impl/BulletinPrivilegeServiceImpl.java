/*
 * Spring service bean for BulletinPrivilege rows; save, getById, updateById and removeById come
 * from MyBatis-Plus ServiceImpl.
 */
package com.calnelor.monkeyking.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.monkeyking.entity.BulletinPrivilege;
import com.calnelor.monkeyking.mapper.BulletinPrivilegeMapper;
import com.calnelor.monkeyking.service.IBulletinPrivilegeService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 公告权限 服务实现类
 */
@Service
public class BulletinPrivilegeServiceImpl extends ServiceImpl<BulletinPrivilegeMapper, BulletinPrivilege> implements IBulletinPrivilegeService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // Passes params straight to BulletinPrivilegeMapper.querys, adding no defaults, checks or
        // copying of its own.
        return baseMapper.querys(params);
    }
}
