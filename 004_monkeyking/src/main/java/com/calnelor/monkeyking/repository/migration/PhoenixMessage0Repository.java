/*
 * Registers a Spring Data repository for PhoenixMessage0 entities with Long ids, taking every
 * query from PhoenixMessageRepository.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.PhoenixMessage0;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface PhoenixMessage0Repository extends PhoenixMessageRepository<PhoenixMessage0,Long> {

}
