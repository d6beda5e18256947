/*
 * Read-only queries behind message management: a paged, filtered list of send records and the
 * stored detail of a single message. The list converts only the current page's records to items.
 * Its total is the page's total element count, so it covers all matching rows and not just those
 * returned. A missing detail raises an error instead of yielding an empty result.
 */
package com.calnelor.monkeyking.service.impl;

import com.calnelor.monkeyking.converter.MsgSendRecord2DTOConverter;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.MsgManageDetailDTO;
import com.calnelor.monkeyking.dto.MsgManagePageDTO;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.MsgSendDetailRepository;
import com.calnelor.monkeyking.repository.MsgSendRecordRepository;
import com.calnelor.monkeyking.service.IMsgManageService;

import java.time.LocalDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 消息管理: 按条件分页查询发送记录, 查询发送明细.
 */
@Service
@Transactional(readOnly = true)
public class MsgManageServiceImpl implements IMsgManageService {

    private final MsgSendRecordRepository msgSendRecordRepository;
    private final MsgSendDetailRepository msgSendDetailRepository;

    public MsgManageServiceImpl(MsgSendRecordRepository msgSendRecordRepository, MsgSendDetailRepository msgSendDetailRepository) {
        this.msgSendRecordRepository = msgSendRecordRepository;
        this.msgSendDetailRepository = msgSendDetailRepository;
    }

    @Override
    public MsgManagePageDTO queryMsgList(Pageable pageable, Long tenantId, Integer msgType, String msgGroupName,
                                         String serialNo, LocalDateTime startTime, LocalDateTime endTime, Long receiverAppid, Integer sendStatus,
                                         String receiver, Long receiverUserId, Integer sendChannel) {
        // Every filter goes to one repository query, while page size, number and sort come from
        // pageable.
        Page<MsgSendRecord> records = msgSendRecordRepository.findMsgListByPara(pageable, msgType, msgGroupName, serialNo, startTime, endTime,
                receiverAppid, sendStatus, receiver, receiverUserId, sendChannel);
        MsgManagePageDTO msgManagePageDTO = new MsgManagePageDTO();
        msgManagePageDTO.setTotal(records.getTotalElements());
        msgManagePageDTO.setMsgManageItems(MsgSendRecord2DTOConverter.INSTANCES.domain2Items(records.getContent()));
        return msgManagePageDTO;
    }

    @Override
    public MsgManageDetailDTO queryMsgDetail(Long id) {
        // The id is looked up in the detail table, not the record table. A missing row raises
        // NoDataFoundException instead of returning null.
        MsgSendDetail detail = msgSendDetailRepository.findDetailById(id);
        if (detail == null) {
            throw new NoDataFoundException("该消息ID:[" + id + "]不存在");
        }
        MsgManageDetailDTO msgManageDetailDTO = new MsgManageDetailDTO();
        // Only the error text, content and subject are copied into the DTO; all other detail
        // columns are left out.
        msgManageDetailDTO.setErrorMsg(detail.getErrMsg());
        msgManageDetailDTO.setMsgContent(detail.getMsgContent());
        msgManageDetailDTO.setMsgSubject(detail.getMsgSubject());
        return msgManageDetailDTO;
    }
}
