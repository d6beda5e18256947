/*
 * Registers a Spring Data repository for PhoenixMessage8 entities with Long ids, taking every
 * query from PhoenixMessageRepository.
 */
package com.calnelor.monkeyking.repository.migration;

import com.calnelor.monkeyking.domain.migration.PhoenixMessage8;
import com.calnelor.monkeyking.repository.migration.base.PhoenixMessageRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface PhoenixMessage8Repository extends PhoenixMessageRepository<PhoenixMessage8,Long> {

}
