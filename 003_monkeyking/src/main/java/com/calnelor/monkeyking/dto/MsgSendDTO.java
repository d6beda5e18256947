/*
 * Carries one send request for a message group: recipients given as user IDs, email addresses or
 * phone numbers, template parameters, sender details, attachments and the group template code.
 * Swagger annotations describe each field for generated API docs, and groupCode also carries a
 * Bean Validation constraint. Every setter stores the reference it is given and every getter
 * returns that same reference, so a caller that changes a returned list or map changes this
 * object. equals, hashCode and toString all read the eleven fields through their getters in one
 * fixed order.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotBlank;

@ApiModel("站内信消息组消息对象")
public class MsgSendDTO {

    //接收人（可多个）
    @ApiModelProperty("接收人ID列表")
    private List<Long> userIds;

    @ApiModelProperty("接收者邮箱列表")
    private List<String> emails;

    @ApiModelProperty(value = "接收手机电话号码", notes = "阿里短信API最多一次性接收1000个")
    private List<String> phones;

    //模板参数key和值
    @ApiModelProperty("模板参数键值对")
    private Map<String,String> param;

    @ApiModelProperty(value = "发送人ID",notes = "目前仅用于页面群发场景")
    private Long sendUserId;

    @ApiModelProperty("发送者邮箱")
    private String senderEmail;

    //接收者所属应用ID
    @ApiModelProperty(value = "接收者所属应用ID",example = "20",notes = "如4.0系统为20，详情参考用户中心应用列表")
    private Long appId;

    //邮件附件
    @ApiModelProperty("邮箱附件列表")
    private List<EmailAttachment> attachments;

    //消息组模板编号
    @ApiModelProperty("消息组模板编号")
    @NotBlank
    private String groupCode;

    //扩展参数
    @ApiModelProperty(value = "自定义的扩展参数",example = "如:4.0的url")
    private HashMap<String,String> extendParam;

    @ApiModelProperty(value = "是否需要解析userIds下的邮箱/手机号码,进行相应的发送")
    private Boolean needParseUserId = false;

    public List<Long> getUserIds() {
        return this.userIds;
    }

    public List<String> getEmails() {
        return this.emails;
    }

    public List<String> getPhones() {
        return this.phones;
    }

    public Map<String, String> getParam() {
        return this.param;
    }

    public Long getSendUserId() {
        return this.sendUserId;
    }

    public String getSenderEmail() {
        return this.senderEmail;
    }

    public Long getAppId() {
        return this.appId;
    }

    public List<EmailAttachment> getAttachments() {
        return this.attachments;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public HashMap<String, String> getExtendParam() {
        return this.extendParam;
    }

    public Boolean getNeedParseUserId() {
        return this.needParseUserId;
    }

    public void setUserIds(final List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setEmails(final List<String> emails) {
        this.emails = emails;
    }

    public void setPhones(final List<String> phones) {
        this.phones = phones;
    }

    public void setParam(final Map<String, String> param) {
        this.param = param;
    }

    public void setSendUserId(final Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSenderEmail(final String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setAppId(final Long appId) {
        this.appId = appId;
    }

    public void setAttachments(final List<EmailAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setGroupCode(final String groupCode) {
        this.groupCode = groupCode;
    }

    public void setExtendParam(final HashMap<String, String> extendParam) {
        this.extendParam = extendParam;
    }

    public void setNeedParseUserId(final Boolean needParseUserId) {
        this.needParseUserId = needParseUserId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without further
        // checks.
        if (!(o instanceof MsgSendDTO)) {
            return false;
        }
        final MsgSendDTO other = (MsgSendDTO) o;
        // The other object's canEqual is consulted so that a subclass overriding it can refuse
        // equality with a plain MsgSendDTO, which keeps equals symmetric in both directions.
        if(!other.canEqual(this)) {
            return false;
        }
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        // Every field check below follows this pattern: both null counts as a match, otherwise the
        // field's own equals decides, and the first mismatch returns false.
        if(this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) {
            return false;
        }
        final Object this$emails = this.getEmails();
        final Object other$emails = other.getEmails();
        if(this$emails == null ? other$emails != null : !this$emails.equals(other$emails)) {
            return false;
        }
        final Object this$phones = this.getPhones();
        final Object other$phones = other.getPhones();
        if(this$phones == null ? other$phones != null : !this$phones.equals(other$phones)) {
            return false;
        }
        final Object this$param = this.getParam();
        final Object other$param = other.getParam();
        if(this$param == null ? other$param != null : !this$param.equals(other$param)) {
            return false;
        }
        final Object this$sendUserId = this.getSendUserId();
        final Object other$sendUserId = other.getSendUserId();
        if(this$sendUserId == null ? other$sendUserId != null : !this$sendUserId.equals(other$sendUserId)) {
            return false;
        }
        final Object this$senderEmail = this.getSenderEmail();
        final Object other$senderEmail = other.getSenderEmail();
        if(this$senderEmail == null ? other$senderEmail != null : !this$senderEmail.equals(other$senderEmail)) {
            return false;
        }
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if(this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) {
            return false;
        }
        final Object this$attachments = this.getAttachments();
        final Object other$attachments = other.getAttachments();
        if(this$attachments == null ? other$attachments != null : !this$attachments.equals(other$attachments)) {
            return false;
        }
        final Object this$groupCode = this.getGroupCode();
        final Object other$groupCode = other.getGroupCode();
        if(this$groupCode == null ? other$groupCode != null : !this$groupCode.equals(other$groupCode)) {
            return false;
        }
        final Object this$extendParam = this.getExtendParam();
        final Object other$extendParam = other.getExtendParam();
        if(this$extendParam == null ? other$extendParam != null : !this$extendParam.equals(other$extendParam)) {
            return false;
        }
        final Object this$needParseUserId = this.getNeedParseUserId();
        final Object other$needParseUserId = other.getNeedParseUserId();
        if(this$needParseUserId == null ? other$needParseUserId != null : !this$needParseUserId.equals(other$needParseUserId)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type, which equals then
     * honours through the call above.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MsgSendDTO;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field in turn gives result = result * 59 + its hash, with 43 used
        // for a null field; the same eleven fields as equals are used, so equal objects get equal
        // hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        final Object $emails = this.getEmails();
        result = result * PRIME + ($emails == null ? 43 : $emails.hashCode());
        final Object $phones = this.getPhones();
        result = result * PRIME + ($phones == null ? 43 : $phones.hashCode());
        final Object $param = this.getParam();
        result = result * PRIME + ($param == null ? 43 : $param.hashCode());
        final Object $sendUserId = this.getSendUserId();
        result = result * PRIME + ($sendUserId == null ? 43 : $sendUserId.hashCode());
        final Object $senderEmail = this.getSenderEmail();
        result = result * PRIME + ($senderEmail == null ? 43 : $senderEmail.hashCode());
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $attachments = this.getAttachments();
        result = result * PRIME + ($attachments == null ? 43 : $attachments.hashCode());
        final Object $groupCode = this.getGroupCode();
        result = result * PRIME + ($groupCode == null ? 43 : $groupCode.hashCode());
        final Object $extendParam = this.getExtendParam();
        result = result * PRIME + ($extendParam == null ? 43 : $extendParam.hashCode());
        final Object $needParseUserId = this.getNeedParseUserId();
        result = result * PRIME + ($needParseUserId == null ? 43 : $needParseUserId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating every getter result, including recipient emails and
        // phone numbers; lists and maps print through their own toString.
        return "MsgSendDTO(userIds=" + this.getUserIds() + ", emails=" + this.getEmails() + ", phones=" + this.getPhones() + ", param=" + this.getParam() + ", sendUserId=" + this.getSendUserId() + ", senderEmail=" + this.getSenderEmail() + ", appId=" + this.getAppId() + ", attachments=" + this.getAttachments() + ", groupCode=" + this.getGroupCode() + ", extendParam=" + this.getExtendParam() + ", needParseUserId=" + this.getNeedParseUserId() + ")";
    }
}
