/*
 * Produces ids from shared static state under one lock, so concurrent callers in this process
 * never receive the same id.
 */
package com.calnelor.monkeyking.utils.id;

/**
 * Snowflake ids: 41 bits of milliseconds since 2020-01-01, 10 bits of worker (from the process id)
 * and 12 bits of sequence, so ids are unique and grow with time.
 */
public final class IdGenerator {

    private static final long EPOCH = 1577836800000L;

    /**
     * The low 10 bits of the process id, masked to fit the 10-bit worker field.
     */
    private static final long WORKER_ID = ProcessHandle.current().pid() & 0x3FF;

    private static long lastTimestamp = -1L;

    private static long sequence = 0L;

    private IdGenerator() {
    }

    public static synchronized Long generateSnowFlakeId() {
        long timestamp = System.currentTimeMillis();
        // a clock turned back keeps the last time, so ids never go down
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            // Within the same millisecond the 12-bit sequence advances. When it wraps to 0 after
            // 4095, the millisecond is used up, so the loop spins until the clock moves past it.
            sequence = (sequence + 1) & 0xFFF;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Shifts of 22 and 12 place the three fields in bit ranges that never overlap.
        return ((timestamp - EPOCH) << 22) | (WORKER_ID << 12) | sequence;
    }
}
