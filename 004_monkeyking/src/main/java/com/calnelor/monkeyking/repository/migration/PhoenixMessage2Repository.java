/*
 * Registers a Spring Data repository for PhoenixMessage2 entities with Long ids, taking every
 * query from PhoenixMessageRepository.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.PhoenixMessage2;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface PhoenixMessage2Repository extends PhoenixMessageRepository<PhoenixMessage2,Long> {

}
