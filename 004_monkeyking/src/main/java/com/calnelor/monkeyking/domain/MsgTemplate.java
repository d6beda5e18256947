/*
 * JPA entity for a message template, unique on code and on name, and held in Hibernate's
 * second-level cache with non-strict read-write. toDTO and of convert to and from MsgTemplateDTO
 * by copying same-named properties. They then convert the Long id and user ids to strings and back
 * by hand, because copyProperties skips properties whose types aren't assignable. app, unlike in
 * MsgGroup, may be null.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.domain.base.AbstractAuditableDomain;
import com.calnelor.monkeyking.dto.MsgTemplateDTO;

import java.io.Serializable;

import javax.persistence.Entity;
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

/**
 * 消息模版
 */
@Entity
@Table(name = "msg_template", uniqueConstraints = {
        @UniqueConstraint(name = "code_unique", columnNames = {"code"}),
        @UniqueConstraint(name = "name_unique", columnNames = {"name"})})
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class MsgTemplate extends AbstractAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 所属应用ID
     */
    private Long app;

    @NotNull
    private String code;

    @NotNull
    private String name;

    // Only the subject is optional; code, name, content and enabled are @NotNull, checked when the
    // entity is validated.
    private String subject;

    @NotNull
    private String content;

    @NotNull
    private Boolean enabled;

    // Throws NullPointerException when getId() is null. The creator and updater ids may be null
    // and then stay null in the DTO.
    public MsgTemplateDTO toDTO() {
        final MsgTemplateDTO dest = new MsgTemplateDTO();
        BeanUtils.copyProperties(this, dest);
        // For example, id 7 becomes "7". This runs after the bulk copy, so nothing overwrites it.
        dest.setId(getId().toString());
        if (getCreatedUserId() != null) {
            dest.setCreatedUserId(getCreatedUserId().toString());
        }
        if (getUpdatedUserId() != null) {
            dest.setUpdatedUserId(getUpdatedUserId().toString());
        }
        return dest;
    }

    // A null or empty id string leaves the Long null, and a non-numeric one makes parseLong throw
    // NumberFormatException.
    public static MsgTemplate of(final MsgTemplateDTO dto) {
        final MsgTemplate dest = new MsgTemplate();
        // The bulk copy comes first, so the parsed ids set below it are the values that remain.
        BeanUtils.copyProperties(dto, dest);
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
