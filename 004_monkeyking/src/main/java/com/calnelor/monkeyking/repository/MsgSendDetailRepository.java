/*
 * Reads msg_send_detail rows by single id or id list with native SQL, and deletes them in bulk by
 * id.
 */
package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgSendDetail;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgSendDetailRepository extends JpaRepository<MsgSendDetail, Long> {

	@Query(value = "select  * from msg_send_detail where id = ?1  ", nativeQuery=true)
	MsgSendDetail findDetailById(Long id);

	/**
	 * The list is expanded into the IN clause, one bind value per element.
	 */
	@Query(value = "select  * from msg_send_detail where id in ( ?1 ) ", nativeQuery=true)
	List<MsgSendDetail> findDetailByIds(List<Long> ids);

	/**
	 * Returns the number of deleted rows; no transaction is declared here, so the caller must
	 * supply one.
	 */
	@Modifying
	@Query(value = "delete from msg_send_detail where  id in (?1)  ", nativeQuery = true)
	Integer batchDelInboxDetail(List<Long> ids);
}
