/*
 * Registers a Spring Data repository for PhoenixMessage4 entities with Long ids, taking every
 * query from PhoenixMessageRepository.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.PhoenixMessage4;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface PhoenixMessage4Repository extends PhoenixMessageRepository<PhoenixMessage4,Long> {

}
