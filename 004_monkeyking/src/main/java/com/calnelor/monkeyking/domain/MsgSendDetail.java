/*
 * Holds one message-send record for the msg_send_detail table: the message content, subject and
 * attachments, its receiver, channel, supplier and template codes, and the code and message
 * returned by the send. Lombok generates the accessors, equals, hashCode and toString from the
 * fields.
 */
package com.calnelor.monkeyking.domain;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * Lombok's equals and hashCode compare every field, id included, so an entity's hash changes
 * whenever any field is changed.
 */
@Data
@Entity
@Table(name = "msg_send_detail")
public class MsgSendDetail implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No generated-value annotation is present, so the caller must set id before persisting.
     */
    @Id
    private Long id;
    /** 消息内容  **/
    private String msgContent;
    /** 消息头  **/
    private String msgSubject;
    /** 附件ID  **/
    private Long fileId;
    /** 邮件附件文件地址串  **/
    private String emailAttachments;
    /** 创建时间  **/
    private LocalDateTime createTime;
    /** 更新时间  **/
    private LocalDateTime updateTime;
    /** 发送返回码  **/
    private String errCode;
    /** 发送返回信息  **/
    private String errMsg;
    /** 发送地址 **/
    private String receiver;
    /** 外部模板号  **/
    private String externalTemplateCode;
    /** 唯一id  **/
    private String serialNo;
    /** 发送渠道  **/
    private Integer sendChannel;
    /** 渠道供应商 **/
    private String channelSupplier;
    /** 模板编码  **/
    private String templateCode;

    /**
     * Snake_case column names, one per field in field order; add or rename one here whenever a
     * field changes.
     */
    public static final String ID = "id";
    public static final String MSG_CONTENT = "msg_content";
    public static final String MSG_SUBJECT = "msg_subject";
    public static final String FILE_ID = "file_id";
    public static final String EMAIL_ATTACHMENTS = "email_attachments";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String ERR_CODE = "err_code";
    public static final String ERR_MSG = "err_msg";
    public static final String RECEIVER = "receiver";
    public static final String EXTERNAL_TEMPLATE_CODE = "external_template_code";
    public static final String SERIAL_NO = "serial_no";
    public static final String SEND_CHANNEL = "send_channel";
    public static final String CHANNEL_SUPPLIER = "channel_supplier";
    public static final String TEMPLATE_CODE = "template_code";
}
