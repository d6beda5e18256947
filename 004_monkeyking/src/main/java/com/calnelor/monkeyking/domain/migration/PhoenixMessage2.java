/*
 * Concrete JPA entity that binds the shared PhoenixMessage columns to the shard table
 * phoenix_message_2, with no fields of its own.
 */
package com.calnelor.monkeyking.domain.migration;

import com.calnelor.monkeyking.domain.migration.base.PhoenixMessage;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 4.0 站内信分表 phoenix_message_2.
 */
@Entity
@Table(name = "phoenix_message_2")
public class PhoenixMessage2 extends PhoenixMessage {

    private static final long serialVersionUID = 1L;
}
