/*
 * Loads the send channels whose channel_status is 1 through one native query; other channels are
 * left out.
 */
package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgSendChannel;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgSendChannelRepository extends JpaRepository<MsgSendChannel, Long> {

	@Query(value = "select  * from msg_send_channel where channel_status = 1  ", nativeQuery=true)
	List<MsgSendChannel> findAvailableSendChannel();

}
