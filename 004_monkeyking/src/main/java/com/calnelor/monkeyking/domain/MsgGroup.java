/*
 * JPA entity for a message group, unique on code and on name, and held in Hibernate's second-level
 * cache with non-strict read-write. toDTO and of convert to and from MsgGroupDTO by copying
 * same-named properties. They then convert the Long ids to strings and back by hand, because
 * copyProperties skips properties whose types aren't assignable. Unlike MsgTemplate, app is
 * required here.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.domain.base.AbstractAuditableDomain;
import com.calnelor.monkeyking.dto.MsgGroupDTO;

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
 * 消息组
 */
@Entity
@Table(name = "msg_group", uniqueConstraints = {
        @UniqueConstraint(name = "code_unique", columnNames = {"code"}),
        @UniqueConstraint(name = "name_unique", columnNames = {"name"})})
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class MsgGroup extends AbstractAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private String code;

    @NotNull
    private String name;

    /**
     * 消息类型代码（数据字典 msgType）
     */
    private Integer msgTypeCode;

    /**
     * 发送通道名称，多个使用英文逗号分隔（保存时由消息组明细生成）
     */
    private String sendChannelNames;

    /**
     * 所属应用ID
     */
    @NotNull
    private Long app;

    /**
     * 所属应用名（保存时从用户中心获取）
     */
    private String appName;

    @NotNull
    private Boolean enabled;

    // Throws NullPointerException when getId() is null. The creator and updater ids may be null
    // and then stay null in the DTO.
    public MsgGroupDTO toDTO() {
        final MsgGroupDTO dest = new MsgGroupDTO();
        BeanUtils.copyProperties(this, dest);
        // For example, id 42 becomes "42". This set runs after the bulk copy, so nothing
        // overwrites it.
        dest.setId(getId().toString());
        if (getCreatedUserId() != null) {
            dest.setCreatedUserId(getCreatedUserId().toString());
        }
        if (getUpdatedUserId() != null) {
            dest.setUpdatedUserId(getUpdatedUserId().toString());
        }
        return dest;
    }

    // A null or empty id string leaves the Long null. A non-numeric one makes parseLong throw
    // NumberFormatException; for example, "42" becomes 42L.
    public static MsgGroup of(final MsgGroupDTO dto) {
        final MsgGroup dest = new MsgGroup();
        BeanUtils.copyProperties(dto, dest);
        // The ids are parsed after copyProperties, so these values are the ones that remain.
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
