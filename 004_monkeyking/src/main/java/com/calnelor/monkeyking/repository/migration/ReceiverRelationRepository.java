/*
 * Looks up every ReceiverRelation row for one message id through a derived Spring Data query; an
 * empty list means none exist.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.ReceiverRelation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ReceiverRelationRepository extends JpaRepository<ReceiverRelation,Long> {

    List<ReceiverRelation> findByMsgId(Long id);
}
