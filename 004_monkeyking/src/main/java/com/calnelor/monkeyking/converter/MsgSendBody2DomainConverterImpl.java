/*
 * Turns a channel-specific outgoing message body plus its send result into two persistence
 * objects: a per-message MsgSendDetail and a summary MsgSendRecord. Each of the six methods
 * follows the same path. It returns null when both inputs are null; otherwise it copies body
 * fields, then result fields, then stamps fixed defaults and the current time. Null source values
 * are mostly replaced with an empty string or zero, so callers get populated fields; the SMS
 * record method is the exception and copies most fields as they are. The methods share no state,
 * so the order of calls does not matter.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;

import java.time.LocalDateTime;

/**
 * Holds no fields; the overload used is chosen by the declared type of the body argument:
 * EmailContentBody, SmsContentBody or InboxContentBody.
 */
public class MsgSendBody2DomainConverterImpl implements MsgSendBody2DomainConverter {
    /**
     * Builds the detail row for an email: template code, serial number, content, subject and
     * attachments come from the body, and error and channel data come from the send result. Either
     * argument may be null on its own; the fields it would supply are then left as a new
     * MsgSendDetail has them, while the trailing defaults are still set.
     */
    @Override
    public MsgSendDetail body2DetailDomain(EmailContentBody msgContentBody, MsgContentRes msgContentRes) {
        // Only both-null yields null, so a null body with a failed result still returns a detail
        // carrying the error code and message.
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendDetail msgSendDetail = new MsgSendDetail();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getTemplateCode() != null ) {
                msgSendDetail.setTemplateCode( msgContentBody.getTemplateCode() );
            }
            else {
                msgSendDetail.setTemplateCode( "" );
            }
            if ( msgContentBody.getSerialNo() != null ) {
                msgSendDetail.setSerialNo( msgContentBody.getSerialNo() );
            }
            else {
                msgSendDetail.setSerialNo( "" );
            }
            if ( msgContentBody.getContent() != null ) {
                msgSendDetail.setMsgContent( msgContentBody.getContent() );
            }
            else {
                msgSendDetail.setMsgContent( "" );
            }
            if ( msgContentBody.getSubject() != null ) {
                msgSendDetail.setMsgSubject( msgContentBody.getSubject() );
            }
            else {
                msgSendDetail.setMsgSubject( "" );
            }
            // Attachments are the one field converted rather than copied: the interface's toJson
            // turns them into a string. A null value skips toJson and stores an empty string.
            if ( msgContentBody.getAttachments() != null ) {
                msgSendDetail.setEmailAttachments( toJson( msgContentBody.getAttachments() ) );
            }
            else {
                msgSendDetail.setEmailAttachments( "" );
            }
            // The id is copied with no null default, unlike the string fields around it.
            msgSendDetail.setId( msgContentBody.getId() );
        }
        if ( msgContentRes != null ) {
            if ( msgContentRes.getErrorMsg() != null ) {
                msgSendDetail.setErrMsg( msgContentRes.getErrorMsg() );
            }
            else {
                msgSendDetail.setErrMsg( "" );
            }
            if ( msgContentRes.getChannel() != null ) {
                msgSendDetail.setSendChannel( msgContentRes.getChannel() );
            }
            else {
                // A missing channel becomes 0; every method except the SMS record uses this same
                // default for sendChannel.
                msgSendDetail.setSendChannel( 0 );
            }
            if ( msgContentRes.getChannelSupplier() != null ) {
                msgSendDetail.setChannelSupplier( msgContentRes.getChannelSupplier() );
            }
            else {
                msgSendDetail.setChannelSupplier( "" );
            }
            if ( msgContentRes.getErrorCode() != null ) {
                msgSendDetail.setErrCode( msgContentRes.getErrorCode() );
            }
            else {
                msgSendDetail.setErrCode( "" );
            }
        }
        // Email has no external template code, so it is always blanked here; only the SMS detail
        // copies one from the body.
        msgSendDetail.setExternalTemplateCode( "" );
        // Two separate now() calls are made, so updateTime and createTime may differ slightly.
        // fileId is 0 in all three detail methods.
        msgSendDetail.setUpdateTime( LocalDateTime.now() );
        msgSendDetail.setCreateTime( LocalDateTime.now() );
        msgSendDetail.setFileId( 0L );

        return msgSendDetail;
    }

    /**
     * Same flow as the email detail, with two differences: externalTemplateCode is taken from the
     * body, and there are no attachments.
     */
    @Override
    public MsgSendDetail body2DetailDomain(SmsContentBody msgContentBody, MsgContentRes msgContentRes) {
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendDetail msgSendDetail = new MsgSendDetail();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getExternalTemplateCode() != null ) {
                msgSendDetail.setExternalTemplateCode( msgContentBody.getExternalTemplateCode() );
            }
            else {
                msgSendDetail.setExternalTemplateCode( "" );
            }
            if ( msgContentBody.getTemplateCode() != null ) {
                msgSendDetail.setTemplateCode( msgContentBody.getTemplateCode() );
            }
            else {
                msgSendDetail.setTemplateCode( "" );
            }
            if ( msgContentBody.getSerialNo() != null ) {
                msgSendDetail.setSerialNo( msgContentBody.getSerialNo() );
            }
            else {
                msgSendDetail.setSerialNo( "" );
            }
            if ( msgContentBody.getContent() != null ) {
                msgSendDetail.setMsgContent( msgContentBody.getContent() );
            }
            else {
                msgSendDetail.setMsgContent( "" );
            }
            if ( msgContentBody.getSubject() != null ) {
                msgSendDetail.setMsgSubject( msgContentBody.getSubject() );
            }
            else {
                msgSendDetail.setMsgSubject( "" );
            }
            msgSendDetail.setId( msgContentBody.getId() );
        }
        if ( msgContentRes != null ) {
            if ( msgContentRes.getErrorMsg() != null ) {
                msgSendDetail.setErrMsg( msgContentRes.getErrorMsg() );
            }
            else {
                msgSendDetail.setErrMsg( "" );
            }
            if ( msgContentRes.getChannel() != null ) {
                msgSendDetail.setSendChannel( msgContentRes.getChannel() );
            }
            else {
                msgSendDetail.setSendChannel( 0 );
            }
            if ( msgContentRes.getChannelSupplier() != null ) {
                msgSendDetail.setChannelSupplier( msgContentRes.getChannelSupplier() );
            }
            else {
                msgSendDetail.setChannelSupplier( "" );
            }
            if ( msgContentRes.getErrorCode() != null ) {
                msgSendDetail.setErrCode( msgContentRes.getErrorCode() );
            }
            else {
                msgSendDetail.setErrCode( "" );
            }
        }
        msgSendDetail.setUpdateTime( LocalDateTime.now() );
        msgSendDetail.setCreateTime( LocalDateTime.now() );
        // This is set after the body block, so the attachment field is empty for SMS whatever the
        // input.
        msgSendDetail.setEmailAttachments( "" );
        msgSendDetail.setFileId( 0L );

        return msgSendDetail;
    }

    /**
     * Inbox detail: like the email version without attachments; externalTemplateCode and
     * emailAttachments are both fixed to empty strings.
     */
    @Override
    public MsgSendDetail body2DetailDomain(InboxContentBody msgContentBody, MsgContentRes msgContentRes) {
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendDetail msgSendDetail = new MsgSendDetail();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getTemplateCode() != null ) {
                msgSendDetail.setTemplateCode( msgContentBody.getTemplateCode() );
            }
            else {
                msgSendDetail.setTemplateCode( "" );
            }
            if ( msgContentBody.getSerialNo() != null ) {
                msgSendDetail.setSerialNo( msgContentBody.getSerialNo() );
            }
            else {
                msgSendDetail.setSerialNo( "" );
            }
            if ( msgContentBody.getContent() != null ) {
                msgSendDetail.setMsgContent( msgContentBody.getContent() );
            }
            else {
                msgSendDetail.setMsgContent( "" );
            }
            if ( msgContentBody.getSubject() != null ) {
                msgSendDetail.setMsgSubject( msgContentBody.getSubject() );
            }
            else {
                msgSendDetail.setMsgSubject( "" );
            }
            msgSendDetail.setId( msgContentBody.getId() );
        }
        if ( msgContentRes != null ) {
            if ( msgContentRes.getErrorMsg() != null ) {
                msgSendDetail.setErrMsg( msgContentRes.getErrorMsg() );
            }
            else {
                msgSendDetail.setErrMsg( "" );
            }
            if ( msgContentRes.getChannel() != null ) {
                msgSendDetail.setSendChannel( msgContentRes.getChannel() );
            }
            else {
                msgSendDetail.setSendChannel( 0 );
            }
            if ( msgContentRes.getChannelSupplier() != null ) {
                msgSendDetail.setChannelSupplier( msgContentRes.getChannelSupplier() );
            }
            else {
                msgSendDetail.setChannelSupplier( "" );
            }
            if ( msgContentRes.getErrorCode() != null ) {
                msgSendDetail.setErrCode( msgContentRes.getErrorCode() );
            }
            else {
                msgSendDetail.setErrCode( "" );
            }
        }
        msgSendDetail.setExternalTemplateCode( "" );
        msgSendDetail.setUpdateTime( LocalDateTime.now() );
        msgSendDetail.setCreateTime( LocalDateTime.now() );
        msgSendDetail.setEmailAttachments( "" );
        msgSendDetail.setFileId( 0L );

        return msgSendDetail;
    }

    /**
     * Builds the summary record for an email: type, group, serial, receiver and sender app ids,
     * content summary, subject and tenant come from the body, and channel and send status come
     * from the result. Fields that neither input supplies, such as read status, audit user ids and
     * names, URL and extend param, are set to 0 or empty.
     */
    @Override
    public MsgSendRecord body2MainDomain(EmailContentBody msgContentBody, MsgContentRes msgContentRes) {
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendRecord msgSendRecord = new MsgSendRecord();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getMsgType() != null ) {
                msgSendRecord.setMsgType( msgContentBody.getMsgType() );
            }
            else {
                msgSendRecord.setMsgType( 0 );
            }
            if ( msgContentBody.getMsgGroupId() != null ) {
                msgSendRecord.setMsgGroupId( msgContentBody.getMsgGroupId() );
            }
            else {
                msgSendRecord.setMsgGroupId( 0L );
            }
            if ( msgContentBody.getSerialNo() != null ) {
                msgSendRecord.setSerialNo( msgContentBody.getSerialNo() );
            }
            else {
                msgSendRecord.setSerialNo( "" );
            }
            if ( msgContentBody.getReceiverAppId() != null ) {
                msgSendRecord.setReceiverAppId( msgContentBody.getReceiverAppId() );
            }
            else {
                msgSendRecord.setReceiverAppId( "" );
            }
            if ( msgContentBody.getContentSummary() != null ) {
                msgSendRecord.setMsgContentSummary( msgContentBody.getContentSummary() );
            }
            else {
                msgSendRecord.setMsgContentSummary( "" );
            }
            if ( msgContentBody.getSubject() != null ) {
                msgSendRecord.setMsgSubject( msgContentBody.getSubject() );
            }
            else {
                msgSendRecord.setMsgSubject( "" );
            }
            // The tenant id arrives as a string and is parsed to a long. "1024" becomes 1024L, a
            // non-numeric string such as "t-1" makes Long.parseLong throw NumberFormatException
            // out of this method, and null becomes 0.
            if ( msgContentBody.getReceiverTenantId() != null ) {
                msgSendRecord.setReceiverTenantId( Long.parseLong( msgContentBody.getReceiverTenantId() ) );
            }
            else {
                msgSendRecord.setReceiverTenantId( 0L );
            }
            if ( msgContentBody.getSenderAppId() != null ) {
                msgSendRecord.setSenderAppId( msgContentBody.getSenderAppId() );
            }
            else {
                msgSendRecord.setSenderAppId( "" );
            }
            if ( msgContentBody.getMsgGroupName() != null ) {
                msgSendRecord.setMsgGroupName( msgContentBody.getMsgGroupName() );
            }
            else {
                msgSendRecord.setMsgGroupName( "" );
            }
            msgSendRecord.setId( msgContentBody.getId() );
        }
        // Only channel and the success flag feed the record; the error code and message are used
        // only by the detail methods.
        if ( msgContentRes != null ) {
            if ( msgContentRes.getChannel() != null ) {
                msgSendRecord.setSendChannel( msgContentRes.getChannel() );
            }
            else {
                msgSendRecord.setSendChannel( 0 );
            }
            // Send status is the success flag converted by the interface's bool2Integer; a null
            // flag is stored as 0.
            if ( msgContentRes.getSuccess() != null ) {
                msgSendRecord.setSendStatus( bool2Integer( msgContentRes.getSuccess() ) );
            }
            else {
                msgSendRecord.setSendStatus( 0 );
            }
        }
        // Email records carry no inbox presentations, so that field is blanked; receiver is not
        // set by this method.
        msgSendRecord.setReadStatus( 0 );
        msgSendRecord.setCreateUserId( 0L );
        msgSendRecord.setInboxPresentations( "" );
        msgSendRecord.setUpdateUserId( 0L );
        msgSendRecord.setUpdateUserName( "" );
        msgSendRecord.setMsgExtendParam( "" );
        msgSendRecord.setUpdateTime( LocalDateTime.now() );
        msgSendRecord.setCreateUserName( "" );
        msgSendRecord.setUrl( "" );
        msgSendRecord.setCreateTime( LocalDateTime.now() );

        return msgSendRecord;
    }

    /**
     * Unlike the other two record builders, this one defaults only msgType to 0. Group id, serial
     * number, app ids, summary, subject and group name are copied as they are, the channel is
     * copied as is, and the success flag goes straight to bool2Integer. A null in the body or
     * result therefore stays null in the record.
     */
    @Override
    public MsgSendRecord body2MainDomain(SmsContentBody msgContentBody, MsgContentRes msgContentRes) {
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendRecord msgSendRecord = new MsgSendRecord();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getMsgType() != null ) {
                msgSendRecord.setMsgType( msgContentBody.getMsgType() );
            }
            else {
                msgSendRecord.setMsgType( 0 );
            }
            msgSendRecord.setMsgGroupId( msgContentBody.getMsgGroupId() );
            msgSendRecord.setSerialNo( msgContentBody.getSerialNo() );
            msgSendRecord.setReceiverAppId( msgContentBody.getReceiverAppId() );
            msgSendRecord.setMsgContentSummary( msgContentBody.getContentSummary() );
            msgSendRecord.setMsgSubject( msgContentBody.getSubject() );
            // A null tenant id leaves receiverTenantId unset instead of 0, while a non-numeric one
            // throws NumberFormatException.
            if ( msgContentBody.getReceiverTenantId() != null ) {
                msgSendRecord.setReceiverTenantId( Long.parseLong( msgContentBody.getReceiverTenantId() ) );
            }
            msgSendRecord.setSenderAppId( msgContentBody.getSenderAppId() );
            msgSendRecord.setMsgGroupName( msgContentBody.getMsgGroupName() );
            msgSendRecord.setId( msgContentBody.getId() );
        }
        if ( msgContentRes != null ) {
            msgSendRecord.setSendChannel( msgContentRes.getChannel() );
            msgSendRecord.setSendStatus( bool2Integer( msgContentRes.getSuccess() ) );
        }
        msgSendRecord.setReadStatus( 0 );
        msgSendRecord.setCreateUserId( 0L );
        msgSendRecord.setInboxPresentations( "" );
        msgSendRecord.setUpdateUserId( 0L );
        msgSendRecord.setUpdateUserName( "" );
        msgSendRecord.setMsgExtendParam( "" );
        msgSendRecord.setUpdateTime( LocalDateTime.now() );
        msgSendRecord.setCreateUserName( "" );
        msgSendRecord.setUrl( "" );
        msgSendRecord.setCreateTime( LocalDateTime.now() );

        return msgSendRecord;
    }

    /**
     * Inbox record: the same defaults as the email version, plus inboxPresentations copied from
     * the body. receiverAppId is copied with no empty-string fallback.
     */
    @Override
    public MsgSendRecord body2MainDomain(InboxContentBody msgContentBody, MsgContentRes msgContentRes) {
        if ( msgContentBody == null && msgContentRes == null ) {
            return null;
        }

        MsgSendRecord msgSendRecord = new MsgSendRecord();

        if ( msgContentBody != null ) {
            if ( msgContentBody.getMsgType() != null ) {
                msgSendRecord.setMsgType( msgContentBody.getMsgType() );
            }
            else {
                msgSendRecord.setMsgType( 0 );
            }
            // Only the inbox record takes presentations from the body. If the body is null this
            // field is never set, because the trailing block here does not touch it.
            if ( msgContentBody.getInboxPresentations() != null ) {
                msgSendRecord.setInboxPresentations( msgContentBody.getInboxPresentations() );
            }
            else {
                msgSendRecord.setInboxPresentations( "" );
            }
            if ( msgContentBody.getMsgGroupId() != null ) {
                msgSendRecord.setMsgGroupId( msgContentBody.getMsgGroupId() );
            }
            else {
                msgSendRecord.setMsgGroupId( 0L );
            }
            if ( msgContentBody.getSerialNo() != null ) {
                msgSendRecord.setSerialNo( msgContentBody.getSerialNo() );
            }
            else {
                msgSendRecord.setSerialNo( "" );
            }
            msgSendRecord.setReceiverAppId( msgContentBody.getReceiverAppId() );
            if ( msgContentBody.getContentSummary() != null ) {
                msgSendRecord.setMsgContentSummary( msgContentBody.getContentSummary() );
            }
            else {
                msgSendRecord.setMsgContentSummary( "" );
            }
            if ( msgContentBody.getSubject() != null ) {
                msgSendRecord.setMsgSubject( msgContentBody.getSubject() );
            }
            else {
                msgSendRecord.setMsgSubject( "" );
            }
            if ( msgContentBody.getReceiverTenantId() != null ) {
                msgSendRecord.setReceiverTenantId( Long.parseLong( msgContentBody.getReceiverTenantId() ) );
            }
            else {
                msgSendRecord.setReceiverTenantId( 0L );
            }
            if ( msgContentBody.getSenderAppId() != null ) {
                msgSendRecord.setSenderAppId( msgContentBody.getSenderAppId() );
            }
            else {
                msgSendRecord.setSenderAppId( "" );
            }
            if ( msgContentBody.getMsgGroupName() != null ) {
                msgSendRecord.setMsgGroupName( msgContentBody.getMsgGroupName() );
            }
            else {
                msgSendRecord.setMsgGroupName( "" );
            }
            msgSendRecord.setId( msgContentBody.getId() );
        }
        if ( msgContentRes != null ) {
            if ( msgContentRes.getChannel() != null ) {
                msgSendRecord.setSendChannel( msgContentRes.getChannel() );
            }
            else {
                msgSendRecord.setSendChannel( 0 );
            }
            if ( msgContentRes.getSuccess() != null ) {
                msgSendRecord.setSendStatus( bool2Integer( msgContentRes.getSuccess() ) );
            }
            else {
                msgSendRecord.setSendStatus( 0 );
            }
        }
        msgSendRecord.setReadStatus( 0 );
        msgSendRecord.setCreateUserId( 0L );
        // Only the inbox record sets receiver, to an empty string; the email and SMS records leave
        // it as constructed.
        msgSendRecord.setReceiver( "" );
        msgSendRecord.setUpdateUserId( 0L );
        msgSendRecord.setUpdateUserName( "" );
        msgSendRecord.setMsgExtendParam( "" );
        msgSendRecord.setUpdateTime( LocalDateTime.now() );
        msgSendRecord.setCreateUserName( "" );
        msgSendRecord.setUrl( "" );
        msgSendRecord.setCreateTime( LocalDateTime.now() );

        return msgSendRecord;
    }
}
