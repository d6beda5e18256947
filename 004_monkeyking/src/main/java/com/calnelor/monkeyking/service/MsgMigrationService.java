package com.calnelor.monkeyking.service;

import java.time.LocalDateTime;

/**
 * Each operation works inside a start and end time window; the deletes also take the migration
 * origin.
 */
public interface MsgMigrationService {

    boolean migrateTowerNotification(LocalDateTime startTime, LocalDateTime endTime);

    boolean migratePhoenix(LocalDateTime startTime, LocalDateTime endTime, Integer table);

    void deleteAll(String origin, LocalDateTime startTime, LocalDateTime endTime);

    void deleteAllRapidly(String origin, LocalDateTime startTime, LocalDateTime endTime);

    void deleteMsgMigration(String origin, LocalDateTime startTime, LocalDateTime endTime);

}
