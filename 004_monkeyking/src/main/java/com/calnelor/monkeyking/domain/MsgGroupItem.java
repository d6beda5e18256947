/*
 * Maps the msg_group_item table, with one row per combination of message group, send channel code
 * and template code, as the unique constraint enforces; each of those three columns is indexed. A
 * row also holds an optional external template code, inbox presentation codes, an SMS signature
 * and an enabled flag. toDTO and of copy same-named fields with BeanUtils and convert the Long ids
 * to and from the DTO's strings by hand.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.domain.base.AbstractAuditableDomain;
import com.calnelor.monkeyking.dto.MsgGroupItemDTO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.beans.BeanUtils;

@Entity
@Table(name = "msg_group_item", uniqueConstraints = @UniqueConstraint(name = "union_unique", columnNames = { "msgGroupId", "sendChannelCode", "msgTemplateCode" }),
        indexes = { @Index(name = "msg_group_id_idx", columnList = "msgGroupId"),
                    @Index(name = "send_channel_code_idx", columnList = "sendChannelCode"),
                    @Index(name = "msg_template_code_idx", columnList = "msgTemplateCode") })
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class MsgGroupItem extends AbstractAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private Long msgGroupId;

    @NotNull
    private Integer sendChannelCode;

    @NotNull
    private String msgTemplateCode;

    private String externalMsgTemplateCode;

    private String inboxPresentationCodes;

    private String smsSignature;

    @NotNull
    private Boolean enabled;

    public MsgGroupItemDTO toDTO() {
        final MsgGroupItemDTO dest = new MsgGroupItemDTO();
        BeanUtils.copyProperties(this, dest);
        dest.setId(getId().toString());
        // The group id is a Long here and a String in the DTO, so it is converted separately, like
        // the id, and must be non-null.
        dest.setMsgGroupId(getMsgGroupId().toString());
        if (getCreatedUserId() != null) {
            dest.setCreatedUserId(getCreatedUserId().toString());
        }
        if (getUpdatedUserId() != null) {
            dest.setUpdatedUserId(getUpdatedUserId().toString());
        }
        return dest;
    }

    public static MsgGroupItem of(final MsgGroupItemDTO dto) {
        final MsgGroupItem dest = new MsgGroupItem();
        BeanUtils.copyProperties(dto, dest);
        if (StringUtils.isNotEmpty(dto.getId())) {
            dest.setId(Long.parseLong(dto.getId()));
        }
        // An empty or null group id leaves msgGroupId null rather than failing here; "7" becomes
        // 7L, and non-numeric text throws NumberFormatException.
        if (StringUtils.isNotEmpty(dto.getMsgGroupId())) {
            dest.setMsgGroupId(Long.parseLong(dto.getMsgGroupId()));
        }
        if (StringUtils.isNotEmpty(dto.getCreatedUserId())) {
            dest.setCreatedUserId(Long.parseLong(dto.getCreatedUserId()));
        }
        if (StringUtils.isNotEmpty(dto.getUpdatedUserId())) {
            dest.setUpdatedUserId(Long.parseLong(dto.getUpdatedUserId()));
        }
        return dest;
    }

}
