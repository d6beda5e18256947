/*
 * Maps a bulletinprivilege row; bulletinId holds a Bulletin id as a plain Long, and the type,
 * value and name fields describe one entry per row.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 公告权限
 */
@Data
@TableName("bulletinprivilege")
public class BulletinPrivilege implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long bulletinId;
    private Integer bulletinPrivilegeType;
    private String bulletinPrivilegeValue;
    private String bulletinPrivilegeName;
}
