/*
 * Generic Spring Data base for message repositories that counts and pages rows by a createTime
 * range, with the page request as the first argument.
 */
package com.calnelor.monkeyking.repository.migration.base;

import java.time.LocalDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Keeps Spring from instantiating this generic interface itself.
 */
@NoRepositoryBean
public interface PhoenixMessageRepository<T, ID> extends JpaRepository<T, ID> {

    Long countByCreateTimeBetween(LocalDateTime startTime, LocalDateTime endTime);

    Page<T> findByCreateTimeBetween(Pageable pageable, LocalDateTime startTime, LocalDateTime endTime);

}
