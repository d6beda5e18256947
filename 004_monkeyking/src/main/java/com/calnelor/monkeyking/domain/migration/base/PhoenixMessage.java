/*
 * Declares the columns shared by every phoenix_message_N shard. As a @MappedSuperclass it has no
 * table of its own: JPA maps these fields into each subclass's table. Lombok @Data generates
 * accessors, equals and hashCode over all of these fields. A row carries a single userId, so one
 * row serves one recipient, unlike the message_info and receiver_relation pair.
 */
package com.calnelor.monkeyking.domain.migration.base;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Data;

/**
 * 4.0 站内信(迁移来源)的公共字段, 分表 phoenix_message_0 .. phoenix_message_9 各有一个子类.
 */
@Data
@MappedSuperclass
public abstract class PhoenixMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    /** 消息id  **/
    private Long messageId;
    /** 租户(组)id  **/
    private Long groupId;
    /** 接收者用户id  **/
    private Long userId;
    /** 消息标题  **/
    private String messageTitle;
    /** 消息内容  **/
    private String messageContent;
    /** 消息类型  **/
    private Integer messageType;
    /** 跳转链接  **/
    private String messageUrl;
    /** 阅读状态 0未读 1已读  **/
    private Integer status;
    /** 创建人id  **/
    private String createUserId;
    /** 创建人  **/
    private String createUserName;
    /** 更新人id  **/
    private String updateUserId;
    /** 更新人  **/
    private String updateUserName;
    /** 创建时间  **/
    private LocalDateTime createTime;
    /** 阅读时间  **/
    private LocalDateTime readTime;
}
