/*
 * Implements the inbox mappings field by field, with each overload checking its own input for
 * null. The list overload calls the single-record overload for each element, so the rules for one
 * record apply to every entry.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.dto.InboxDetail;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.old.MessageDetail;

import java.util.ArrayList;
import java.util.List;

public class DTOConverterImpl implements DTOConverter {

    @Override
    public MessageDetail inbox2MessageDetail(InboxDetail inboxDetail) {
        if ( inboxDetail == null ) {
            return null;
        }

        MessageDetail messageDetail = new MessageDetail();

        messageDetail.setCreateTime( long2DateTime( inboxDetail.getCreateTime() ) );
        messageDetail.setReadTime( long2DateTime( inboxDetail.getReadTime() ) );
        messageDetail.setId( inboxDetail.getId() );
        messageDetail.setTitle( inboxDetail.getSubject() );
        messageDetail.setContent( inboxDetail.getContentSummary() );
        messageDetail.setUrl( inboxDetail.getUrl() );
        // The status setter is skipped for a null readStatus, which leaves whatever initial status
        // MessageDetail has in place.
        if ( inboxDetail.getReadStatus() != null ) {
            messageDetail.setStatus( inboxDetail.getReadStatus() );
        }

        return messageDetail;
    }

    @Override
    public List<MessageDetail> inbox2MessageDetail(List<InboxDetail> inboxDetails) {
        // A null list gives null and an empty list gives an empty list. Each null element becomes
        // a null entry because the single overload returns null for it.
        if ( inboxDetails == null ) {
            return null;
        }

        // Capacity matches the input because exactly one entry is added per element, in the
        // input's order.
        List<MessageDetail> list = new ArrayList<MessageDetail>( inboxDetails.size() );
        for ( InboxDetail inboxDetail : inboxDetails ) {
            list.add( inbox2MessageDetail( inboxDetail ) );
        }

        return list;
    }

    @Override
    public MessageDetail inbox2MessageDetail(InboxDetailDTO inboxDetailDTO) {
        if ( inboxDetailDTO == null ) {
            return null;
        }

        MessageDetail messageDetail = new MessageDetail();

        // Same as the InboxDetail mapping, except that content is taken whole and url is never
        // set.
        messageDetail.setCreateTime( long2DateTime( inboxDetailDTO.getCreateTime() ) );
        messageDetail.setReadTime( long2DateTime( inboxDetailDTO.getReadTime() ) );
        messageDetail.setId( inboxDetailDTO.getId() );
        messageDetail.setTitle( inboxDetailDTO.getSubject() );
        messageDetail.setContent( inboxDetailDTO.getContent() );
        if ( inboxDetailDTO.getReadStatus() != null ) {
            messageDetail.setStatus( inboxDetailDTO.getReadStatus() );
        }

        return messageDetail;
    }
}
