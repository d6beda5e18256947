package com.calnelor.monkeyking.service;

import java.time.LocalDateTime;

/**
 * Each operation works inside a start and end time window; the deletes also take a link table
 * name.
 */
public interface MsgMigrationService {

    boolean migrateTowerNotification(LocalDateTime startTime, LocalDateTime endTime);

    boolean migratePhoenix(LocalDateTime startTime, LocalDateTime endTime, Integer batchSize);

    void deleteAll(String linkTable, LocalDateTime startTime, LocalDateTime endTime);

    void deleteAllRapidly(String linkTable, LocalDateTime startTime, LocalDateTime endTime);

    void deleteMsgMigration(String linkTable, LocalDateTime startTime, LocalDateTime endTime);

}
