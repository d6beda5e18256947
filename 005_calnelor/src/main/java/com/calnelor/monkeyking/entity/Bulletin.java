/*
 * Carries one bulletin row as a serializable Lombok @Data bean; lacking @TableName, MyBatis-Plus
 * derives its table name from the class name.
 */
package com.calnelor.monkeyking.entity;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 公告
 */
@Data
public class Bulletin implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String bulletinSubject;
    private Integer bulletinStatus;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    private Integer bulletinType;
    private String bulletinPosition;
    private Integer bulletinPrivilegeType;
    /**
     * Effective and expire times are independent fields; nothing in this class keeps the first
     * before the second.
     */
    private LocalDateTime bulletinEffectiveTime;
    private LocalDateTime bulletinExpireTime;
    private String bulletinContent;
    private String bulletinContentSummary;
    private Long createUserId;
    private Long updateUserId;
    private Long tenantId;
}
