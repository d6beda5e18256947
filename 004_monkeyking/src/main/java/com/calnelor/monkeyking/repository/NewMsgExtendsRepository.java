/*
 * Counts a user's msg_send_record rows newer than a given id, through a native query built by hand
 * on the injected EntityManager.
 */
package com.calnelor.monkeyking.repository;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public class NewMsgExtendsRepository {
	/**
	 * Injected by the container as a shared, transaction-bound EntityManager.
	 */
	@PersistenceContext
	EntityManager entityManager;


	// 新消息数量：根据最新消息 ID
		@Query(value = "select  count(id),max(id)    from msg_send_record where receiver_user_id = ?1 and if(coalesce(?2) is not null ,receiver_app_id in (?2),1=1)  and send_channel = ?3 and id >?4", nativeQuery=true)
		public List findNewMsgCount(Long userId, List<String> appids, Integer channel, Long lastInboxId) {
			// Named parameters here; the coalesce test lets a null app list skip the app filter.
			String sql = "select  count(id),max(id)    from msg_send_record where receiver_user_id = :userId and if(coalesce(:appids) is not null ,receiver_app_id in (:appids),1=1)  and send_channel = :channel and id >:lastInboxId";
			javax.persistence.Query query = entityManager.createNativeQuery(sql);
			query.setParameter("userId", userId);
			query.setParameter("appids", appids );
			query.setParameter("channel", channel );
			query.setParameter("lastInboxId", lastInboxId );
			// With no GROUP BY, the list holds one Object[] of [count, max id]; max is null when
			// no row matches.
			return query.getResultList();

		}

}
