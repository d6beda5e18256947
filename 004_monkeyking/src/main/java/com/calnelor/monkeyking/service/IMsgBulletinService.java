package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinPageDTO;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 公告服务类
 * </p>
 *
 */
public interface IMsgBulletinService {

    /**
     * 查询公告列表
     *
     * @param pageable
     * @param levelList
     * @param user
     * @return
     */
    BulletinPageDTO getBulletinList(Pageable pageable, List<String> levelList, IAuthorizedUser<?, ?> user);

    /**
     * 查询公告详情
     * @param id
     * @return
     */
    BulletinDetailDTO getBulletinDetail(Long id);
}
