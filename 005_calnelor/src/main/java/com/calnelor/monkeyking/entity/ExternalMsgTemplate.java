/*
 * Maps an externalmsgtemplate row that links an external template code to a message template code,
 * a send channel and a supplier, plus audit fields.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.Instant;

import lombok.Data;

/**
 * 外部消息模板
 */
@Data
@TableName("externalmsgtemplate")
public class ExternalMsgTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String externalMsgTemplateCode;
    /**
     * A String code, matching the type of MsgTemplate.code rather than its Long id.
     */
    private String msgTemplateCode;
    private String msgSendChannelCode;
    private Integer channelSupplierCode;
    private Boolean enabled;
    private Long createdUserId;
    private String createdUser;
    private Instant createdTime;
    private Long updatedUserId;
    private String updatedUser;
    private Instant updatedTime;
}
