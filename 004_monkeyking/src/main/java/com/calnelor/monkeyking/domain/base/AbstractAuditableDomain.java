/*
 * Extends the base audit entity with the acting user's name. JPA calls prePersist before an insert
 * and preUpdate before an update. Each reads the current principal from UserInfoHolder to fill the
 * user ids and names, then stamps the times.
 */
package com.calnelor.monkeyking.domain.base;

import com.calnelor.tenant.security.core.context.UserInfoHolder;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@MappedSuperclass
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Slf4j
public abstract class AbstractAuditableDomain extends AbstractBaseAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 创建人（名称）
     */
    @Column(updatable = false)
    protected String createdUser;

    /**
     * 更新人（名称）
     */
    protected String updatedUser;

    /**
     * Overrides the base callback and repeats its id and time work rather than calling super, so
     * the user id and name both come from one principal. With no principal, only the times change.
     */
    @PrePersist
    @Override
    public void prePersist() {

        IAuthorizedUser<?, ?> principal = UserInfoHolder.get();

        if (principal != null) {
            updatedUserId = createdUserId = principal.getId();
            updatedUser = createdUser = principal.getUsername();
        }

        updatedTime = createdTime = Instant.now();
    }

    @PreUpdate
    @Override
    public void preUpdate() {

        IAuthorizedUser<?, ?> principal = UserInfoHolder.get();

        if (principal != null) {
            updatedUserId = principal.getId();
            updatedUser = principal.getUsername();
        }
        updatedTime = Instant.now();
    }
}
