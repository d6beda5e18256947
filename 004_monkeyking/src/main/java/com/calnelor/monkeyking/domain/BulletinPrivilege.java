/*
 * Maps one row of the bulletin_privilege table, which ties a privilege type, value and display
 * name to a bulletin through bulletinId; Lombok generates the accessors, equals and hashCode.
 */
package com.calnelor.monkeyking.domain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "bulletin_privilege")
@Data
public class BulletinPrivilege implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;// 主键id
    private Long bulletinId;// 公告外键id
    private Integer bulletinPrivilegeType;// 权限类型
    private String bulletinPrivilegeValue;// 权限值
    private String bulletinPrivilegeName;

    /**
     * Snake_case names of the five persisted columns, one for each field.
     */
    public static final String ID = "id";
    public static final String BULLETIN_ID = "bulletin_id";
    public static final String BULLETIN_PRIVILEGE_TYPE = "bulletin_privilege_type";
    public static final String BULLETIN_PRIVILEGE_VALUE = "bulletin_privilege_value";
    public static final String BULLETIN_PRIVILEGE_NAME = "bulletin_privilege_name";

}
