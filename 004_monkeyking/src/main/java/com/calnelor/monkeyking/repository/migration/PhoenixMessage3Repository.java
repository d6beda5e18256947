/*
 * Registers a Spring Data repository for PhoenixMessage3 entities with Long ids, taking every
 * query from PhoenixMessageRepository.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.PhoenixMessage3;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface PhoenixMessage3Repository extends PhoenixMessageRepository<PhoenixMessage3,Long> {

}
