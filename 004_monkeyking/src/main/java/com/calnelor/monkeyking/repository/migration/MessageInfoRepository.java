/*
 * Counts and pages MessageInfo rows whose createTime falls in an inclusive window.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.MessageInfo;

import java.time.LocalDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MessageInfoRepository extends JpaRepository<MessageInfo,Long> {

    /**
     * Pairs with the paged finder, so a caller can size a run before reading page by page.
     */
    Long countByCreateTimeBetween(LocalDateTime createTimeStart, LocalDateTime createTimeEnd);

    Page<MessageInfo> findByCreateTimeBetween(Pageable pageable, LocalDateTime createTimeStart, LocalDateTime createTimeEnd);
}
