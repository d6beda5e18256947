/*
 * Implements MsgSendRecord2DTOConverter with plain setter calls that follow the interface's
 * mapping annotations. Each single-record method builds a fresh target and copies both same-named
 * and renamed fields. It calls the interface's integer2Bool, status2Desc and updateTime2ReadTime
 * helpers where the annotations name them. Each list method loops over the input and delegates to
 * its single-record method for every element.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.InboxDetail;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.MsgManageItem;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class MsgSendRecord2DTOConverterImpl implements MsgSendRecord2DTOConverter {

    /**
     * Returns null for a null record. readStatusDesc comes from status2Desc, so an unmatched
     * status still gets OTHER's description.
     */
    @Override
    public InboxDetail domain2dto(MsgSendRecord sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        InboxDetail inboxDetail = new InboxDetail();

        inboxDetail.setReadStatus( sendRecord.getReadStatus() );
        inboxDetail.setReadStatusDesc( status2Desc( sendRecord.getReadStatus() ) );
        inboxDetail.setExtendParam( sendRecord.getMsgExtendParam() );
        inboxDetail.setInboxPresentations( sendRecord.getInboxPresentations() );
        inboxDetail.setSubject( sendRecord.getMsgSubject() );
        inboxDetail.setContentSummary( sendRecord.getMsgContentSummary() );
        // The id is converted only when present, because String.valueOf on a null reference would
        // give the text "null".
        if ( sendRecord.getId() != null ) {
            inboxDetail.setId( String.valueOf( sendRecord.getId() ) );
        }
        inboxDetail.setUrl( sendRecord.getUrl() );
        // Converted in the JVM default time zone, as the interface's expression specifies.
        inboxDetail.setCreateTime( Timestamp.valueOf( sendRecord.getCreateTime() ).getTime() );
        // Stays null unless readStatus resolves to READED.
        inboxDetail.setReadTime( MsgSendRecord2DTOConverter.updateTime2ReadTime( sendRecord.getUpdateTime(), sendRecord.getReadStatus() ) );

        return inboxDetail;
    }

    /**
     * A null list gives null. Otherwise there is one entry per record in the same order, and a
     * null record yields a null entry.
     */
    @Override
    public List<InboxDetail> domains2dtos(List<MsgSendRecord> sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        List<InboxDetail> list = new ArrayList<InboxDetail>( sendRecord.size() );
        for ( MsgSendRecord msgSendRecord : sendRecord ) {
            list.add( domain2dto( msgSendRecord ) );
        }

        return list;
    }

    /**
     * Fills only five fields (readStatus, subject, id, readTime, createTime), which keeps this
     * view smaller than InboxDetail.
     */
    @Override
    public InboxDetailDTO domain2DetailDTO(MsgSendRecord sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        InboxDetailDTO inboxDetailDTO = new InboxDetailDTO();

        inboxDetailDTO.setReadStatus( sendRecord.getReadStatus() );
        inboxDetailDTO.setSubject( sendRecord.getMsgSubject() );
        if ( sendRecord.getId() != null ) {
            inboxDetailDTO.setId( String.valueOf( sendRecord.getId() ) );
        }
        inboxDetailDTO.setReadTime( MsgSendRecord2DTOConverter.updateTime2ReadTime( sendRecord.getUpdateTime(), sendRecord.getReadStatus() ) );
        inboxDetailDTO.setCreateTime( Timestamp.valueOf( sendRecord.getCreateTime() ).getTime() );

        return inboxDetailDTO;
    }

    /**
     * Keeps order and size, delegating each element to the single-record overload above.
     */
    @Override
    public List<InboxDetailDTO> domain2DetailDTO(List<MsgSendRecord> sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        List<InboxDetailDTO> list = new ArrayList<InboxDetailDTO>( sendRecord.size() );
        for ( MsgSendRecord msgSendRecord : sendRecord ) {
            list.add( domain2DetailDTO( msgSendRecord ) );
        }

        return list;
    }

    /**
     * sendStatus passes through integer2Bool, so 1 becomes TRUE and 0 or 2 become FALSE.
     * receiverAppId is written into setReceiverAppid to match the target's casing.
     */
    @Override
    public MsgManageItem domain2Item(MsgSendRecord sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        MsgManageItem msgManageItem = new MsgManageItem();

        msgManageItem.setReceiverAppid( sendRecord.getReceiverAppId() );
        msgManageItem.setMsgType( sendRecord.getMsgType() );
        msgManageItem.setExtendParam( sendRecord.getMsgExtendParam() );
        msgManageItem.setInboxPresentations( sendRecord.getInboxPresentations() );
        msgManageItem.setSubject( sendRecord.getMsgSubject() );
        msgManageItem.setSendStatus( integer2Bool( sendRecord.getSendStatus() ) );
        msgManageItem.setUserName( sendRecord.getCreateUserName() );
        msgManageItem.setContentSummary( sendRecord.getMsgContentSummary() );
        msgManageItem.setSendChannel( sendRecord.getSendChannel() );
        msgManageItem.setReceiver( sendRecord.getReceiver() );
        msgManageItem.setMsgGroupName( sendRecord.getMsgGroupName() );
        if ( sendRecord.getId() != null ) {
            msgManageItem.setId( String.valueOf( sendRecord.getId() ) );
        }
        msgManageItem.setReadStatus( sendRecord.getReadStatus() );
        msgManageItem.setSerialNo( sendRecord.getSerialNo() );
        msgManageItem.setCreateTime( Timestamp.valueOf( sendRecord.getCreateTime() ).getTime() );
        msgManageItem.setReadTime( MsgSendRecord2DTOConverter.updateTime2ReadTime( sendRecord.getUpdateTime(), sendRecord.getReadStatus() ) );

        return msgManageItem;
    }

    /**
     * A null list gives null. Otherwise each record is mapped through domain2Item in order.
     */
    @Override
    public List<MsgManageItem> domain2Items(List<MsgSendRecord> sendRecord) {
        if ( sendRecord == null ) {
            return null;
        }

        List<MsgManageItem> list = new ArrayList<MsgManageItem>( sendRecord.size() );
        for ( MsgSendRecord msgSendRecord : sendRecord ) {
            list.add( domain2Item( msgSendRecord ) );
        }

        return list;
    }
}
