/*
 * Shared base for RabbitMQ consumers that turn a sent message and its response into detail and
 * record entities, one pair per receiver. Subclasses implement insertMsgRecord. For each receiver
 * they call assembleDetail, which first runs assembleInboxDetail, and then assembleRecord. Finally
 * they call saveSendRecord to store both lists. The detail's id and error fields must be set
 * before assembleRecord, because the record takes the detail's id and reads its error message.
 */
package com.calnelor.monkeyking.rabbitmq;

import com.calnelor.monkeyking.component.sender.body.MsgContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.rabbitmq.MessageListener.ReceiverModel;
import com.calnelor.monkeyking.repository.MsgSendDetailRepository;
import com.calnelor.monkeyking.repository.MsgSendRecordRepository;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Transactional;

public abstract class AbstractMqMsgListener<T extends MsgContentBody> {

    /**
     * Names one topic exchange plus four queue and routing-key pairs; EmailMsgListener binds the
     * email pair to this exchange.
     */
    public static final String EXCHANGE_NAME = "tower.mk.message.exchange";

    public static final String SMS_QUEUE_NAME = "tower.mk.message.sms";

    public static final String SMS_ROUTING_KEY = "tower.mk.message.rk.sms";

    public static final String EMAIL_QUEUE_NAME = "tower.mk.message.email";

    public static final String EMAIL_ROUTING_KEY = "tower.mk.message.rk.email";

    public static final String GROUP_QUEUE_NAME = "tower.mk.message.group";

    public static final String GROUP_ROUTING_KEY = "tower.mk.message.rk.group";

    public static final String INBOX_QUEUE_NAME = "tower.mk.message.inbox";

    public static final String INBOX_ROUTING_KEY = "tower.mk.message.rk.inbox";

    @Resource
    protected MsgSendDetailRepository msgSendDetailRepository;
    @Resource
    protected MsgSendRecordRepository msgSendRecordRepository;

    /**
     * 记录消息发送主表
     *
     * @param requestBody  发送主表
     * @param responsBody 发送响应
     */
    protected abstract void insertMsgRecord(T requestBody, MsgContentRes responsBody);

    /**
     * 获取发送明细对象
     * @param detail 明细对象
     * @param receiverModel 接收方
     * @param message 提示语
     * @return 明细对象
     */
    protected MsgSendDetail assembleDetail(MsgSendDetail detail, ReceiverModel receiverModel, String message) {
        // Runs the missing-user check first. If both actions run, the empty-receiver message set
        // below replaces the user-missing one, while errCode stays ERROR.
        assembleInboxDetail(detail, receiverModel);
        ObjectCheckAndExcuteUtils.docheckAndExcute(receiverModel.getReceiver(),
                x -> StringUtils.isEmpty(x), x -> {
                    detail.setErrCode("ERROR");
                    detail.setErrMsg(message);
                    return false;
                });
        return detail;
    }

    protected MsgSendDetail assembleInboxDetail(MsgSendDetail detail, ReceiverModel receiverModel) {
        // A null or empty receiver is stored as an empty string.
        detail.setReceiver(StringUtils.isEmpty(receiverModel.getReceiver()) ? "" : receiverModel.getReceiver());
        // The check negates getExist(), and the action marks the detail with code ERROR and a
        // user-missing message.
        ObjectCheckAndExcuteUtils.docheckAndExcute(receiverModel.getExist(),
                x -> !x, x -> {
                    detail.setErrMsg("用户不存在");
                    detail.setErrCode("ERROR");
                    return false;
                });
        return detail;
    }

    /**
     * 获取发送记录对象
     */
    protected MsgSendRecord assembleRecord (MsgSendRecord record, MsgSendDetail msgSendDetail, ReceiverModel receiverModel) {
        record.setReceiver(StringUtils.isEmpty(receiverModel.getReceiver()) ? "" : receiverModel.getReceiver());
        // Null tenant and user ids are stored as 0; for example, a receiver with no user id gets
        // receiverUserId 0.
        record.setReceiverTenantId(receiverModel.getTenantId() == null ? 0L : receiverModel.getTenantId());
        record.setReceiverUserId(receiverModel.getUserId() == null ? 0L : receiverModel.getUserId());
        // sendStatus is set to 0 only when the detail carries an error message; otherwise the
        // value already on the record is kept.
        if (StringUtils.isNotEmpty(msgSendDetail.getErrMsg())) {
            record.setSendStatus(0);
        }
        // The record reuses the detail's id, so the two rows share a key and the detail id must
        // already be set.
        record.setId(msgSendDetail.getId());
        return record;
    }

    /**
     * 保存消息发送记录
     */
    @Transactional(rollbackFor = Exception.class)
    public Integer saveSendRecord(List<MsgSendDetail> msgSendDetails, List<MsgSendRecord> msgSendRecords) {
        // Details are saved before records, in a method marked to roll back on any Exception.
        msgSendDetailRepository.saveAll(msgSendDetails);
        List<MsgSendRecord> res = msgSendRecordRepository.saveAll(msgSendRecords);
        // Returns the number of saved records, or 0 when saveAll yields null or an empty list.
        return CollectionUtils.isEmpty(res) ? 0 : res.size();
    }


}
