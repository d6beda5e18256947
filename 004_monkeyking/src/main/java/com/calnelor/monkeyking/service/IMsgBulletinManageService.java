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
     * @param pageNo
     * @param pageSize
     * @param title
     * @param startTime
     * @param endTime
     * @param status
     * @param creator
     * @return
     */
    BulletinManagePageDTO queryBulletinList(Pageable pageable, Integer pageNo, Integer pageSize, String title, LocalDateTime startTime, LocalDateTime endTime, Integer status, String creator);

    /**
     * 发布公告
     * @param id
     * @param publish
     * @return
     */
    Boolean publishBulletin(Long id, Boolean publish) throws Exception;

    /**
     * 查询公告详情
     * @param id
     * @return
     */
    BulletinDetailDTO queryBulletinLDetail(Long id) throws Exception;
}
