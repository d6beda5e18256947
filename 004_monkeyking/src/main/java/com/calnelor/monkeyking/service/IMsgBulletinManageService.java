package com.calnelor.monkeyking.service;

import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinManagePageDTO;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;

import java.time.LocalDateTime;

import org.springframework.data.domain.Pageable;

/**
 * <p>
 * 公告管理服务类
 * </p>
 *
 */
public interface IMsgBulletinManageService {

    /**
     * 新增或修改公告
     */
    Integer save(BulletinSaveDTO model) throws Exception;

    /**
     * 查询公告列表
     * @param pageable
     * @param bulletinType
     * @param bulletinStatus
     * @param bulletinSubject
     * @param effectiveTime
     * @param expireTime
     * @param privilegeType
     * @param priviegeValue
     * @return
     */
    BulletinManagePageDTO queryBulletinList(Pageable pageable, Integer bulletinType, Integer bulletinStatus, String bulletinSubject, LocalDateTime effectiveTime, LocalDateTime expireTime, Integer privilegeType, String priviegeValue);

    /**
     * 发布公告
     * @param id
     * @param withdraw
     * @return
     */
    Boolean publishBulletin(Long id, Boolean withdraw) throws Exception;

    /**
     * 查询公告详情
     * @param id
     * @return
     */
    BulletinDetailDTO queryBulletinLDetail(Long id) throws Exception;
}
