/*
 * Serializable bean holding a single Long id, with accessors, equals, hashCode and toString
 * generated by Lombok @Data.
 */
package com.calnelor.helpcenter.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 帮助中心目录历史与租户关联表
 * </p>
 *
 */
@Data
public class Cataloguehistorytenantrel implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
}
