/*
 * Turns a send request (MsgSendDTO) into a GroupMsgConentBody, then pairs that group body with a
 * MessageListener.MessageTmplate to build a channel body for email, SMS or inbox. It also builds
 * an inbox body straight from a legacy MessageInfo, and builds MessageTmplate objects from
 * MsgGroupItemTemplateDTO items. The usual order is dto2Body first, then one groupBody2*ConentBody
 * call per template. In each channel body, content is the template's content run through
 * StringReplaceUtils.replaceStr with the group body's param map. Every list and map is copied
 * shallowly into a new ArrayList or HashMap, so adding to or removing from the source afterwards
 * does not change a built body.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.GroupMsgConentBody;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.dto.EmailAttachment;
import com.calnelor.monkeyking.dto.MsgGroupItemTemplateDTO;
import com.calnelor.monkeyking.dto.MsgSendDTO;
import com.calnelor.monkeyking.dto.old.MessageInfo;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.utils.StringReplaceUtils;
import com.calnelor.monkeyking.utils.SummaryExtractUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so each call builds a fresh object and shares no state with other calls.
 */
public class MsgSendDTO2BodyConverterImpl implements MsgSendDTO2BodyConverter {

    /**
     * Returns null for a null request. Null lists and maps are left unset rather than replaced
     * with empty ones, so getters on the group body may return null.
     */
    @Override
    public GroupMsgConentBody dto2Body(MsgSendDTO msgSendDTO) {
        if ( msgSendDTO == null ) {
            return null;
        }

        GroupMsgConentBody groupMsgConentBody = new GroupMsgConentBody();

        List<Long> list = msgSendDTO.getUserIds();
        if ( list != null ) {
            groupMsgConentBody.setUserIds( new ArrayList<Long>( list ) );
        }
        List<String> list1 = msgSendDTO.getEmails();
        if ( list1 != null ) {
            groupMsgConentBody.setEmails( new ArrayList<String>( list1 ) );
        }
        List<String> list2 = msgSendDTO.getPhones();
        if ( list2 != null ) {
            groupMsgConentBody.setPhones( new ArrayList<String>( list2 ) );
        }
        Map<String, String> map = msgSendDTO.getParam();
        if ( map != null ) {
            groupMsgConentBody.setParam( new HashMap<String, String>( map ) );
        }
        groupMsgConentBody.setSendUserId( msgSendDTO.getSendUserId() );
        groupMsgConentBody.setSenderEmail( msgSendDTO.getSenderEmail() );
        // appId is converted only when present, because String.valueOf on a null reference yields
        // the text "null" rather than null.
        if ( msgSendDTO.getAppId() != null ) {
            groupMsgConentBody.setAppId( String.valueOf( msgSendDTO.getAppId() ) );
        }
        List<EmailAttachment> list3 = msgSendDTO.getAttachments();
        if ( list3 != null ) {
            groupMsgConentBody.setAttachments( new ArrayList<EmailAttachment>( list3 ) );
        }
        groupMsgConentBody.setGroupCode( msgSendDTO.getGroupCode() );
        HashMap<String, String> hashMap = msgSendDTO.getExtendParam();
        if ( hashMap != null ) {
            groupMsgConentBody.setExtendParam( new HashMap<String, String>( hashMap ) );
        }
        // Copied as-is, null included; no default is applied.
        groupMsgConentBody.setNeedParseUserId( msgSendDTO.getNeedParseUserId() );

        return groupMsgConentBody;
    }

    /**
     * Returns null only when both inputs are null. If just one is present, the fields that come
     * from the other stay unset. Unlike the SMS and inbox variants, null strings and ids are
     * copied as null here rather than defaulted to "" or 0L.
     */
    @Override
    public EmailContentBody groupBody2EmailConentBody(GroupMsgConentBody groupBody,
        MessageListener.MessageTmplate template) {
        if ( groupBody == null && template == null ) {
            return null;
        }

        EmailContentBody emailContentBody = new EmailContentBody();

        // Attachments are carried only on this email path; the SMS and inbox variants do not copy
        // them.
        if ( groupBody != null ) {
            emailContentBody.setSendUserId( groupBody.getSendUserId() );
            emailContentBody.setReceiverAppId( groupBody.getAppId() );
            Map<String, String> map = groupBody.getParam();
            if ( map != null ) {
                emailContentBody.setTemplateParam( new HashMap<String, String>( map ) );
            }
            emailContentBody.setSenderAppId( groupBody.getSenderAppId() );
            emailContentBody.setSerialNo( groupBody.getSerialNo() );
            List<EmailAttachment> list = groupBody.getAttachments();
            if ( list != null ) {
                emailContentBody.setAttachments( new ArrayList<EmailAttachment>( list ) );
            }
        }
        // Subject, codes, group id, group name and type come from the template alone, so a
        // template-less call leaves them null.
        if ( template != null ) {
            emailContentBody.setSubject( template.getMsgTemplateSubject() );
            emailContentBody.setTemplateCode( template.getMsgTemplateCode() );
            emailContentBody.setMsgGroupId( template.getMsgGroupId() );
            emailContentBody.setMsgGroupName( template.getMsgGroupName() );
            emailContentBody.setMsgType( template.getMsgType() );
        }

        // Dirct is set to false on this path, as in the SMS and inbox variants.
        emailContentBody.setDirct( false );
        // Content exists only when a template is given: its content text and the group body's
        // param map (null when there is no group body) go to StringReplaceUtils.replaceStr. With
        // no template, content stays null.
        emailContentBody.setContent(
            template == null ? null : StringReplaceUtils.replaceStr(template.getMsgTemplateContent(), groupBody == null ? null : groupBody.getParam()));

        return emailContentBody;
    }

    /**
     * Has the same null rule as the email variant, but each nullable string falls back to "" and
     * each id to 0L. For example, a group body without a serialNo yields serialNo "", and a
     * missing sendUserId yields 0L. These defaults apply only inside the branch for the object
     * that is present.
     */
    @Override
    public SmsContentBody groupBody2SmsConentBody(GroupMsgConentBody groupBody,
        MessageListener.MessageTmplate template) {
        if ( groupBody == null && template == null ) {
            return null;
        }

        SmsContentBody smsContentBody = new SmsContentBody();

        if ( groupBody != null ) {
            if ( groupBody.getSerialNo() != null ) {
                smsContentBody.setSerialNo( groupBody.getSerialNo() );
            }
            else {
                smsContentBody.setSerialNo( "" );
            }
            if ( groupBody.getSendUserId() != null ) {
                smsContentBody.setSendUserId( groupBody.getSendUserId() );
            }
            else {
                smsContentBody.setSendUserId( 0L );
            }
            if ( groupBody.getAppId() != null ) {
                smsContentBody.setReceiverAppId( groupBody.getAppId() );
            }
            else {
                smsContentBody.setReceiverAppId( "" );
            }
            // Unlike the scalar fields, the param map gets no empty default; a null map leaves
            // templateParam unset.
            Map<String, String> map = groupBody.getParam();
            if ( map != null ) {
                smsContentBody.setTemplateParam( new HashMap<String, String>( map ) );
            }
            if ( groupBody.getSenderAppId() != null ) {
                smsContentBody.setSenderAppId( groupBody.getSenderAppId() );
            }
            else {
                smsContentBody.setSenderAppId( "" );
            }
        }
        if ( template != null ) {
            if ( template.getMsgTemplateSubject() != null ) {
                smsContentBody.setSubject( template.getMsgTemplateSubject() );
            }
            else {
                smsContentBody.setSubject( "" );
            }
            if ( template.getExternalMsgTemplateCode() != null ) {
                smsContentBody.setExternalTemplateCode( template.getExternalMsgTemplateCode() );
            }
            else {
                smsContentBody.setExternalTemplateCode( "" );
            }
            if ( template.getMsgTemplateCode() != null ) {
                smsContentBody.setTemplateCode( template.getMsgTemplateCode() );
            }
            else {
                smsContentBody.setTemplateCode( "" );
            }
            if ( template.getMsgGroupId() != null ) {
                smsContentBody.setMsgGroupId( template.getMsgGroupId() );
            }
            else {
                smsContentBody.setMsgGroupId( 0L );
            }
            if ( template.getMsgGroupName() != null ) {
                smsContentBody.setMsgGroupName( template.getMsgGroupName() );
            }
            else {
                smsContentBody.setMsgGroupName( "" );
            }
            // msgType and signName have no defaults, so a null in the template stays null.
            // signName is taken from smsSignature.
            smsContentBody.setMsgType( template.getMsgType() );
            smsContentBody.setSignName( template.getSmsSignature() );
        }
        smsContentBody.setDirct( false );
        // Built the same way as the email content: template text plus the group body's params, or
        // null when there is no template.
        smsContentBody.setContent(
                template == null ? null : StringReplaceUtils.replaceStr(template.getMsgTemplateContent(), groupBody == null ? null : groupBody.getParam()));

        return smsContentBody;
    }

    /**
     * Has the same null rule and defaults as the SMS variant, and also carries extendParam and the
     * template's inbox presentation codes.
     */
    @Override
    public InboxContentBody groupBody2InboxConentBody(GroupMsgConentBody groupBody,
        MessageListener.MessageTmplate template) {
        if ( groupBody == null && template == null ) {
            return null;
        }

        InboxContentBody inboxContentBody = new InboxContentBody();

        if ( groupBody != null ) {
            // Unlike the SMS path, serialNo is copied without a default, so it may be null.
            inboxContentBody.setSerialNo( groupBody.getSerialNo() );
            if ( groupBody.getSendUserId() != null ) {
                inboxContentBody.setSendUserId( groupBody.getSendUserId() );
            }
            else {
                inboxContentBody.setSendUserId( 0L );
            }
            if ( groupBody.getAppId() != null ) {
                inboxContentBody.setReceiverAppId( groupBody.getAppId() );
            }
            else {
                inboxContentBody.setReceiverAppId( "" );
            }
            // extendParam is copied only on the inbox path of the group-body converters.
            HashMap<String, String> hashMap = groupBody.getExtendParam();
            if ( hashMap != null ) {
                inboxContentBody.setExtendParam( new HashMap<String, String>( hashMap ) );
            }
            Map<String, String> map = groupBody.getParam();
            if ( map != null ) {
                inboxContentBody.setTemplateParam( new HashMap<String, String>( map ) );
            }
            if ( groupBody.getSenderAppId() != null ) {
                inboxContentBody.setSenderAppId( groupBody.getSenderAppId() );
            }
            else {
                inboxContentBody.setSenderAppId( "" );
            }
        }
        if ( template != null ) {
            // A missing presentation-codes value becomes "", matching the other string defaults.
            if ( template.getInboxPresentationCodes() != null ) {
                inboxContentBody.setInboxPresentations( template.getInboxPresentationCodes() );
            }
            else {
                inboxContentBody.setInboxPresentations( "" );
            }
            if ( template.getMsgTemplateSubject() != null ) {
                inboxContentBody.setSubject( template.getMsgTemplateSubject() );
            }
            else {
                inboxContentBody.setSubject( "" );
            }
            if ( template.getMsgTemplateCode() != null ) {
                inboxContentBody.setTemplateCode( template.getMsgTemplateCode() );
            }
            else {
                inboxContentBody.setTemplateCode( "" );
            }
            if ( template.getMsgGroupId() != null ) {
                inboxContentBody.setMsgGroupId( template.getMsgGroupId() );
            }
            else {
                inboxContentBody.setMsgGroupId( 0L );
            }
            if ( template.getMsgGroupName() != null ) {
                inboxContentBody.setMsgGroupName( template.getMsgGroupName() );
            }
            else {
                inboxContentBody.setMsgGroupName( "" );
            }
            inboxContentBody.setMsgType( template.getMsgType() );
        }
        inboxContentBody.setDirct( false );
        inboxContentBody.setContent(
                template == null ? null : StringReplaceUtils.replaceStr(template.getMsgTemplateContent(), groupBody == null ? null : groupBody.getParam()));

        return inboxContentBody;
    }

    /**
     * Builds an inbox body from a MessageInfo without any template. Sender, title and content
     * become sendUserId, subject and content, each defaulted to 0L or "" when null. templateCode,
     * msgGroupId and msgGroupName are fixed at "", 0L and "". This is the only method here that
     * sets Dirct to true.
     */
    @Override
    public InboxContentBody messageInfo2InboxConentBody(MessageInfo messageInfo) {
        if ( messageInfo == null ) {
            return null;
        }

        InboxContentBody inboxContentBody = new InboxContentBody();

        if ( messageInfo.getSenderId() != null ) {
            inboxContentBody.setSendUserId( messageInfo.getSenderId() );
        }
        else {
            inboxContentBody.setSendUserId( 0L );
        }
        if ( messageInfo.getTitle() != null ) {
            inboxContentBody.setSubject( messageInfo.getTitle() );
        }
        else {
            inboxContentBody.setSubject( "" );
        }
        if ( messageInfo.getContent() != null ) {
            inboxContentBody.setContent( messageInfo.getContent() );
        }
        else {
            inboxContentBody.setContent( "" );
        }
        HashMap<String, String> hashMap = messageInfo.getExtendParam();
        if ( hashMap != null ) {
            inboxContentBody.setExtendParam( new HashMap<String, String>( hashMap ) );
        }
        inboxContentBody.setTemplateCode( "" );
        inboxContentBody.setMsgGroupId( 0L );
        inboxContentBody.setDirct( true );
        // The summary is taken from messageInfo.getContent() itself, not from the defaulted body
        // content, so a null content is passed to extractSummary as null.
        inboxContentBody.setContentSummary(SummaryExtractUtils.extractSummary(messageInfo.getContent()));
        inboxContentBody.setMsgGroupName( "" );

        return inboxContentBody;
    }

    /**
     * Copies template fields one for one. Only msgTypeCode changes name, landing in msgType.
     * Returns null for a null DTO.
     */
    @Override
    public MessageListener.MessageTmplate groupBody2MsgConentBody(MsgGroupItemTemplateDTO dto) {
        if ( dto == null ) {
            return null;
        }

        MessageListener.MessageTmplate messageTmplate = new MessageListener.MessageTmplate();

        messageTmplate.setMsgGroupId( dto.getMsgGroupId() );
        messageTmplate.setMsgGroupName( dto.getMsgGroupName() );
        messageTmplate.setMsgTemplateSubject( dto.getMsgTemplateSubject() );
        messageTmplate.setMsgTemplateContent( dto.getMsgTemplateContent() );
        messageTmplate.setMsgTemplateCode( dto.getMsgTemplateCode() );
        messageTmplate.setExternalMsgTemplateCode( dto.getExternalMsgTemplateCode() );
        messageTmplate.setSmsSignature( dto.getSmsSignature() );
        messageTmplate.setInboxPresentationCodes( dto.getInboxPresentationCodes() );
        messageTmplate.setSendChannelCode( dto.getSendChannelCode() );
        messageTmplate.setMsgType( dto.getMsgTypeCode() );

        return messageTmplate;
    }

    /**
     * A null list gives null. Otherwise the output keeps size and order, and a null element
     * becomes a null entry because the single-item overload returns null for it; for example, [a,
     * null] maps to [t(a), null].
     */
    @Override
    public List<MessageListener.MessageTmplate> groupBody2MsgConentBody(List<MsgGroupItemTemplateDTO> msgGroupItemTemplateDTOList) {
        if ( msgGroupItemTemplateDTOList == null ) {
            return null;
        }

        // Presized to the input size, since exactly one entry is added per element.
        List<MessageListener.MessageTmplate> list = new ArrayList<MessageListener.MessageTmplate>( msgGroupItemTemplateDTOList.size() );
        for ( MsgGroupItemTemplateDTO msgGroupItemTemplateDTO : msgGroupItemTemplateDTOList ) {
            list.add( groupBody2MsgConentBody( msgGroupItemTemplateDTO ) );
        }

        return list;
    }
}
