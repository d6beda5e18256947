/*
 * Maps a datadictitem row: a dictionary code and name, an Integer item code with its name, an
 * enabled flag and audit fields.
 */
package com.calnelor.monkeyking.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.Instant;

import lombok.Data;

/**
 * 数据字典值
 */
@Data
@TableName("datadictitem")
public class DataDictItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String dictCode;
    private String dictName;
    private Integer dictItemCode;
    private String dictItemName;
    private Boolean enabled;
    private Long createdUserId;
    private String createdUser;
    /**
     * Audit times are Instant, unlike the LocalDateTime fields of Bulletin, so mixing the two
     * needs an explicit zone.
     */
    private Instant createdTime;
    private Long updatedUserId;
    private String updatedUser;
    private Instant updatedTime;
}
