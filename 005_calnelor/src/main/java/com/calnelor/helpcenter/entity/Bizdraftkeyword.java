/*
 * Serializable Lombok data class for one row, holding only a Long id with generated accessors.
 */
package com.calnelor.helpcenter.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 辅助关键字草稿表
 * </p>
 *
 */
@Data
public class Bizdraftkeyword implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
}
