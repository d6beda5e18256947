/*
 * Persists one item of a data dictionary, keyed by a dictionary code plus an integer item code,
 * and converts it to and from DataDictItemDTO. The id and the audit user ids come from
 * AbstractAuditableDomain and are Longs here but strings in the DTO. Both conversions therefore
 * copy matching properties with BeanUtils and then translate those three by hand. Hibernate's
 * second-level cache holds instances with the nonstrict read-write strategy.
 */
package com.calnelor.monkeyking.domain;

import com.calnelor.monkeyking.domain.base.AbstractAuditableDomain;
import com.calnelor.monkeyking.dto.DataDictItemDTO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.beans.BeanUtils;

/**
 * 数据字典值
 */
@Entity
@Table(name = "data_dict_item", uniqueConstraints = {
        @UniqueConstraint(name = "union_unique", columnNames = {"dictCode", "dictItemCode"})},
        indexes = {@Index(name = "dict_code_idx", columnList = "dictCode"),
                @Index(name = "dict_item_code_idx", columnList = "dictItemCode"),
                @Index(name = "dict_item_name_idx", columnList = "dictItemName")}
)
@Data
@EqualsAndHashCode(callSuper = false)
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class DataDictItem extends AbstractAuditableDomain implements Serializable {
    // Lombok equality ignores inherited members such as id because callSuper is false.
    private static final long serialVersionUID = 1L;
    @NotNull
    private String dictCode;
    @NotNull
    private String dictName;
    @NotNull
    private Integer dictItemCode;
    @NotNull
    private String dictItemName;
    @NotNull
    private Boolean enabled;

    // A null id throws NullPointerException; null user ids are skipped, so those DTO fields keep
    // whatever the property copy left in them.
    public DataDictItemDTO toDTO() {
        DataDictItemDTO dest = new DataDictItemDTO();
        BeanUtils.copyProperties(this, dest);
        dest.setId(getId().toString());
        if (this.getCreatedUserId() != null) {
            dest.setCreatedUserId(this.getCreatedUserId().toString());
        }
        if (this.getUpdatedUserId() != null) {
            dest.setUpdatedUserId(this.getUpdatedUserId().toString());
        }

        return dest;
    }

    public static DataDictItem of(final DataDictItemDTO dto) {
        final DataDictItem dest = new DataDictItem();
        BeanUtils.copyProperties(dto, dest);

        // Null or empty strings are skipped, so a DTO without an id gives an entity with no id
        // set; "42" becomes 42L, while text that is not a number, such as "12a", makes parseLong
        // throw NumberFormatException.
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
