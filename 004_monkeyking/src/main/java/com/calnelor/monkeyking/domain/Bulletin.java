/*
 * Maps one row of the bulletin table to a JPA entity, with accessors, equals and hashCode
 * generated by Lombok, and converts it into the BulletinDetail transfer object. The string
 * constants give snake_case names, most of which match a field.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.dto.BulletinDetail;

import java.io.Serializable;
import java.sql.Timestamp;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import org.springframework.beans.BeanUtils;

@Entity
@Table(name = "bulletin")
@Data
public class Bulletin implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String bulletinSubject;// 公告主题
    private Integer bulletinStatus;// 公告状态
    private LocalDateTime createTime;// 公告创建时间
    private LocalDateTime updateTime;// 公告更新时间
    private Integer bulletinType;// 公告类型

    private String bulletinPosition;// 公告展示区域

    private Integer bulletinPrivilegeType;// 公告权限类型

    private LocalDateTime bulletinEffectiveTime;// 公告生效时间

    private LocalDateTime bulletinExpireTime;// 公告失效时间

    private String bulletinContent;// 公告内容

    private String bulletinContentSummary;// 公告概述

    private Long createUserId;// 创建人

    private Long updateUserId;// 更新人

    private Long tenantId;// 租户ID

    public static final String ID = "id";
    public static final String BULLETIN_SUBJECT = "bulletin_subject";
    public static final String BULLETIN_STATUS = "bulletin_status";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String BULLETIN_TYPE = "bulletin_type";
    public static final String BULLETIN_POSITION = "bulletin_position";
    public static final String BULLETIN_PRIVILEGE_TYPE = "bulletin_privilege_type";
    public static final String BULLETIN_EFFECTIVE_TIME = "bulletin_effective_time";
    public static final String BULLETIN_EXPIRE_TIME = "bulletin_expire_time";
    public static final String BULLETIN_CONTENT = "bulletin_content";
    public static final String BULLETIN_CONTENT_SUMMARY = "bulletin_content_summary";
    public static final String CREATE_BY = "create_by";
    public static final String UPDATE_BY = "update_by";
    public static final String TENANT_ID = "tenant_id";

    /**
     * Copies every property whose name and type match through BeanUtils, then overwrites the two
     * that the DTO holds in other types: the id as a decimal string and createTime as epoch
     * milliseconds.
     */
    public BulletinDetail toDTO() {
        BulletinDetail dest = new BulletinDetail();
        BeanUtils.copyProperties(this, dest);
        // id must be set before this call, or toString throws NullPointerException; for example,
        // 42 becomes "42".
        dest.setId(this.getId().toString());
        // Timestamp.valueOf reads the LocalDateTime in the JVM's default time zone, so under UTC
        // 1970-01-01T00:00:01 gives 1000; a null createTime throws NullPointerException.
        dest.setCreateTime(Timestamp.valueOf(this.getCreateTime()).getTime());
        return dest;
    }
}
