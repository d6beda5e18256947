/*
 * Maps the external_msg_template table as a second-level-cached entity that ties a template code
 * and a send channel code to a channel supplier code, with an enabled flag. It also converts to
 * and from ExternalMsgTemplateDTO. Both directions copy same-named fields with BeanUtils, then
 * convert the Long id and the audit user ids to and from the DTO's strings by hand.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.domain.base.AbstractAuditableDomain;
import com.calnelor.monkeyking.dto.ExternalMsgTemplateDTO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.beans.BeanUtils;

@Entity
@Table(name = "external_msg_template")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ExternalMsgTemplate extends AbstractAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private String externalMsgTemplateCode;

    @NotNull
    private String msgTemplateCode;

    @NotNull
    private String msgSendChannelCode;

    @NotNull
    private Integer channelSupplierCode;

    @NotNull
    private Boolean enabled;

    public ExternalMsgTemplateDTO toDTO() {
        final ExternalMsgTemplateDTO dest = new ExternalMsgTemplateDTO();
        BeanUtils.copyProperties(this, dest);
        // The id is converted without a null check, so it must be set; audit user ids may be null
        // and then stay unset in the DTO.
        dest.setId(getId().toString());
        if (getCreatedUserId() != null) {
            dest.setCreatedUserId(getCreatedUserId().toString());
        }
        if (getUpdatedUserId() != null) {
            dest.setUpdatedUserId(getUpdatedUserId().toString());
        }
        return dest;
    }

    public static ExternalMsgTemplate of(final ExternalMsgTemplateDTO dto) {
        final ExternalMsgTemplate dest = new ExternalMsgTemplate();
        BeanUtils.copyProperties(dto, dest);
        // Null or empty strings leave the Long unset; "42" becomes 42L, and a non-numeric value
        // makes parseLong throw NumberFormatException.
        if (StringUtils.isNotEmpty(dto.getId())) {
            dest.setId(Long.parseLong(dto.getId()));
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
