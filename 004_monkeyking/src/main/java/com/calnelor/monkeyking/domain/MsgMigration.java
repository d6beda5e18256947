/*
 * JPA entity for one migrated message, with an id the caller assigns because no generator is
 * declared. The row records the source message's id, creation time and origin, plus a status taken
 * from the two constants. Times are LocalDateTime, without a zone.
 */
package com.calnelor.monkeyking.domain;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 消息迁移记录, id 与迁移生成的 msg_send_record / msg_send_detail 的 id 相同.
 */
@Data
@Entity
@Table(name = "msg_migration")
public class MsgMigration implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 正常 **/
    public static final Integer STATUS_OK = 1;
    /** 已删除(待清理) **/
    public static final Integer STATUS_DELETED = 0;

    @Id
    private Long id;
    /** 来源消息id  **/
    private Long sourceId;
    /** 来源消息创建时间  **/
    private LocalDateTime sourceCreatedTime;
    /** 状态  **/
    private Integer status;
    /** 来源: notification / phoenix  **/
    private String origin;
    /** 迁移时间  **/
    private LocalDateTime createdTime;
    /** 更新时间  **/
    private LocalDateTime updatedTime;
}
