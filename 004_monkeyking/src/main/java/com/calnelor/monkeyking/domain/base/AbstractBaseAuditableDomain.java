/*
 * Base JPA superclass holding an id, who created and last updated a row, and when. Lifecycle
 * callbacks fill these from the principal in UserInfoHolder, and updatable = false keeps the
 * creation fields out of UPDATE statements.
 */
package com.calnelor.monkeyking.domain.base;

import com.calnelor.tenant.security.core.context.UserInfoHolder;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@MappedSuperclass
@Data
@EqualsAndHashCode
@ToString
@Slf4j
public abstract class AbstractBaseAuditableDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @NotNull
    protected Long id;

    /**
     * 创建人（ID）
     */
    @Column(updatable = false)
    protected Long createdUserId;

    /**
     * 创建时间
     */
    @Column(updatable = false)
    protected Instant createdTime;

    /**
     * 更新人（ID）
     */
    protected Long updatedUserId;

    /**
     * 更新时间
     */
    protected Instant updatedTime;

    @PrePersist
    public void prePersist() {

        IAuthorizedUser<?, ?> principal = UserInfoHolder.get();

        if (principal != null) {
            updatedUserId = createdUserId = principal.getId();
        }

        // One Instant.now() feeds both fields, so a newly inserted row has createdTime equal to
        // updatedTime. The times are set even when no principal is present.
        updatedTime = createdTime = Instant.now();
    }

    @PreUpdate
    public void preUpdate() {

        // Only the update fields change here; with no principal, updatedUserId keeps its previous
        // value.
        IAuthorizedUser<?, ?> principal = UserInfoHolder.get();

        if (principal != null) {
            updatedUserId = principal.getId();
        }

        updatedTime = Instant.now();
    }
}
