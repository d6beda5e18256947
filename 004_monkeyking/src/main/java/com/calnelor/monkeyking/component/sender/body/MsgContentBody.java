/*
 * Holds one outgoing message: ids, subject, summary, body, template code and parameters, group,
 * sender, receiver app and tenant, type and receivers. Lombok @Data generates accessors, equals,
 * hashCode and toString, and Serializable allows Java serialization.
 */
package com.calnelor.monkeyking.component.sender.body;

import com.calnelor.monkeyking.rabbitmq.MessageListener;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every field but dirct starts as null, while dirct starts as Boolean.FALSE. contentSummary is
 * private, so subclasses reach it only through its generated accessor.
 */
@Data
public class MsgContentBody implements Serializable {

    /** 消息id */
    protected Long id;

    /** 消息标题 */
    protected String subject;

    /** 消息摘要 */
    private String contentSummary;

    /** 消息正文 */
    protected String content;

    /** 业务流水号 */
    protected String serialNo;

    /** 模版参数 */
    protected Map<String, String> templateParam;

    /** 消息内部模版编码 */
    protected String templateCode;

    /** 消息组id */
    protected Long msgGroupId;

    /** 消息分组 */
    protected String msgGroupName;

    /** 消息发送者 */
    protected Long sendUserId;

    /** 发送者appId */
    protected String senderAppId;

    /** 消息接受者appId */
    protected String receiverAppId;

    /** 消息接受者租户id */
    protected String receiverTenantId;

    /** 消息类型 */
    protected Integer msgType;

    /** 消息接受者列表 */
    protected List<MessageListener.ReceiverModel> receiverModelList;

    /** 是否直接发送，默认false */
    protected Boolean dirct = Boolean.FALSE;

}
