/*
 * Spring Data JPA access to MsgMigration rows plus native SQL over the msg_send_record and
 * msg_send_detail tables, all keyed by an origin and a source_created_time window. Derived methods
 * page, count and delete migration rows; the native methods delete or count send records and
 * details whose id matches a migration id in that window. The send-record and send-detail deletes
 * find their rows through a subquery on msg_migration, so they must run before deleteMsgMigration
 * or deleteByOrigin, or they match nothing.
 */
package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgMigration;

import java.time.LocalDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface MsgMigrationRepository extends JpaRepository<MsgMigration,Long> {
	/**
	 * The Pageable comes first and the other arguments bind in order; Between is inclusive at both
	 * ends.
	 */
	Page<MsgMigration> findByOriginAndSourceCreatedTimeBetween(Pageable pageable, String origin, LocalDateTime startTime, LocalDateTime endTime);

	long countByOriginAndSourceCreatedTimeBetween(String orgin, LocalDateTime startTime, LocalDateTime endTime);

	@Transactional
	@Modifying
	void deleteByOriginAndSourceCreatedTimeBetween(String orgin, LocalDateTime startTime, LocalDateTime endTime);

	@Transactional
	@Modifying
	void deleteByOrigin(String origin);

	@Transactional
	@Modifying
	void deleteByStatus(Integer status);

	/**
	 * The subquery matches on id alone, so a send record is removed only when its id equals a
	 * migration row's id in the window.
	 */
	@Transactional
	@Modifying
	@Query(value = "delete from msg_send_record where id in (select id from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3))", nativeQuery = true)
	void deleteMsgSendRecord(String origin, LocalDateTime startTime, LocalDateTime endTime);

	@Transactional
	@Modifying
	@Query(value = "delete from msg_send_detail where id in (select id from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3))", nativeQuery = true)
	void deleteMsgSendDetail(String origin, LocalDateTime startTime, LocalDateTime endTime);

	@Transactional
	@Modifying
	@Query(value = "delete from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3)", nativeQuery = true)
	void deleteMsgMigration(String origin, LocalDateTime startTime, LocalDateTime endTime);

	/**
	 * These counts select the same rows as the matching delete methods, so they can preview a
	 * delete or confirm it afterwards.
	 */
	@Query(value = "select count(id) from msg_send_record where id in (select id from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3))", nativeQuery = true)
	long countMsgSendRecord(String origin, LocalDateTime startTime, LocalDateTime endTime);

	@Query(value = "select count(id) from msg_send_detail where id in (select id from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3))", nativeQuery = true)
	long countMsgSendDetail(String origin, LocalDateTime startTime, LocalDateTime endTime);

	@Query(value = "select count(id) from msg_migration where origin = ?1 and (source_created_time between ?2 and ?3)", nativeQuery = true)
	long countMsgMigration(String origin, LocalDateTime startTime, LocalDateTime endTime);

}
