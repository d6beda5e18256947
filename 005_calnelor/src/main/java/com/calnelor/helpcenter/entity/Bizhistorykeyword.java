/*
 * Serializable Lombok data class for one row, carrying only a Long id and generated accessors.
 */
package com.calnelor.helpcenter.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 辅助关键字历史表
 * </p>
 *
 */
@Data
public class Bizhistorykeyword implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
}
