/*
 * JPA entity for one row of message_info: a legacy in-box message with its sender, title, content,
 * type and creation time. Its recipients are separate receiver_relation rows that point back
 * through msgId.
 */
package com.calnelor.monkeyking.domain.migration;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 旧中台站内信消息(迁移来源), 接收者见 {@link ReceiverRelation}.
 */
@Data
@Entity
@Table(name = "message_info")
public class MessageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    /** 发送者id  **/
    private Long senderId;
    /** 标题  **/
    private String title;
    /** 内容  **/
    private String content;
    /** 消息类型  **/
    private Integer type;
    /** 创建时间  **/
    private LocalDateTime createTime;
}
