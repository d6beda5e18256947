/*
 * JPA entity linking one legacy message, through msgId, to one recipient. It also records that
 * recipient's tenant and app, whether the recipient has read the message, and when.
 */
package com.calnelor.monkeyking.domain.migration;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 旧中台站内信的接收者(迁移来源), 每个接收者一行.
 */
@Data
@Entity
@Table(name = "receiver_relation")
public class ReceiverRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    /** 消息id(message_info.id)  **/
    private Long msgId;
    /** 接收者用户id  **/
    private Long receiverId;
    /** 接收者租户id  **/
    private Long tenantId;
    /** 应用id  **/
    private Long appId;
    /** 阅读状态 0未读 1已读  **/
    private Integer status;
    /** 阅读时间  **/
    private LocalDateTime readTime;
}
