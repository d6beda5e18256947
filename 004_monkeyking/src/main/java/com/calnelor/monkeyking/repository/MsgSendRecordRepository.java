/*
 * Native MySQL queries over msg_send_record for a user's inbox: per-app latest ids and unread
 * counts, filtered paged listings, and bulk read-status updates and deletes. Optional filters use
 * if(param is not null, condition, 1=1), so passing null drops that condition instead of matching
 * NULL.
 */
package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgSendRecord;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgSendRecordRepository extends JpaRepository<MsgSendRecord, Long> {

	/**
	 * Returns raw Object[] rows of [max id, receiver_app_id], one per app with records newer than
	 * lastInboxId. coalesce(?2) lets a null app list skip the app filter.
	 */
	@Query(value = "select  max(id),receiver_app_id  from msg_send_record where receiver_user_id = ?1 and if(coalesce(?2) is not null ,receiver_app_id in (?2),1=1)  and send_channel = ?3 and id >?4 group  by receiver_app_id", nativeQuery=true)
	List findRecords(Long userId, List<String> appids, Integer channel, Long lastInboxId);

    /**
     * Counts only unread rows (read_status 0) newer than lastInboxId, grouped per app, as [count,
     * receiver_app_id] rows.
     */
    @Query(value = "select count(1), receiver_app_id  from msg_send_record where receiver_user_id = ?1 and if(coalesce(?2) is not null ,receiver_app_id in (?2),1=1)  and send_channel = ?3 and id >?4 and read_status = 0 group  by receiver_app_id" , nativeQuery = true)
    List findNewMsgCount(Long receiverUserId, List<String> receiverAppIds, Integer sendChannel, Long lastInboxId);

	/**
	 * picId is matched against receiver_user_id; readStatus null returns read and unread rows
	 * alike. This overload always filters by the app list.
	 */
	@Query(value = "select *  from msg_send_record where receiver_user_id = ?1 and receiver_app_id in (?2) and send_channel = ?3  and if(?4 is not null ,read_status = ?4,1=1)", nativeQuery=true)
	Page<MsgSendRecord> findMainMsgList(Pageable pageable, Long picId, List<String> appids, Integer channel, Integer readStatus);

	@Query(value = "select *  from msg_send_record where receiver_user_id = ?1 and send_channel = ?2  and if(?3 is not null ,read_status = ?3,1=1)", nativeQuery=true)
	Page<MsgSendRecord> findMainMsgList(Pageable pageable, Long picId, Integer channel, Integer readStatus);

	/**
	 * Each of the ten filters is skipped when its argument is null; msgGroupName matches as a
	 * substring, and both create_time bounds are strict.
	 */
	@Query(value = "select * from msg_send_record where if(?1 is not null ,msg_type=?1,1=1) and if(?2 is not null ,msg_group_name like concat('%',?2,'%'),1=1) and if(?3 is not null ,serial_no = ?3,1=1) and if(?4 is not null ,create_time > ?4,1=1) and if(?5 is not null ,create_time < ?5 ,1=1) and if(?6 is not null ,receiver_app_id = ?6 ,1=1) and if(?7 is not null ,send_status = ?7 ,1=1) and if(?8 is not null ,receiver = ?8 ,1=1) and if(?9 is not null ,receiver_user_id = ?9 ,1=1) and if(?10 is not null ,send_channel = ?10 ,1=1) " , nativeQuery=true)
	Page<MsgSendRecord> findMsgListByPara(Pageable pageable, Integer msgType, String msgGroupName, String serialNo, LocalDateTime createTimeStart, LocalDateTime createTimeEnd, Long appid, Integer sendStatus, String receiver, Long userId, Integer sendChannel);

	@Query(value = "select  * from msg_send_record where receiver_user_id = ?1 and  id = ?2 ", nativeQuery=true)
	MsgSendRecord findMainMsgById(Long userId, Long id);

	/**
	 * updateTime is an optional exact match, so a caller can select only the rows a given update
	 * stamped.
	 */
	@Query(value = "select  * from msg_send_record where receiver_user_id = ?1 and  id in(?2)  and if(?3 is not null ,update_time = ?3 ,1=1) ", nativeQuery=true)
	List<MsgSendRecord> findMainMsgByIds(Long userId, List<Long> ids, LocalDateTime updateTime);

	/**
	 * Placeholders bind by number, not argument order: ?5 is updateTime. Rows already at the
	 * target status are skipped, so ids 1, 2, 3 with 2 already read return 2.
	 */
	@Modifying
	@Query(value = "update msg_send_record set   update_time = ?5  , read_status = ?4 where  id in (?2)   and  receiver_user_id = ?1 and  send_channel = ?3 and read_status != ?4" , nativeQuery=true)
	Integer batchUpdateInboxReadStatus(Long userId, List<Long> ids, Integer channel, Integer readStatus, LocalDateTime updateTime);

	/**
	 * Limited to the given user and channel, so ids belonging to other users are left untouched.
	 */
	@Modifying
	@Query(value = "delete from msg_send_record where  id in (?2)   and  receiver_user_id = ?1 and  send_channel = ?3 ", nativeQuery = true)
	Integer batchDelInbox(Long userId, List<Long> ids, Integer channel);
}
