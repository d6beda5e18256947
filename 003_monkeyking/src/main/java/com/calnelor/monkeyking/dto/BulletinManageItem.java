/*
 * One row of the bulletin management list, built through its constructor, which takes SQL
 * Timestamps and stores them as epoch milliseconds. Because an explicit constructor is declared,
 * Lombok @Data generates no other constructor, so every instance goes through it. The constructor
 * does not set the description fields or privilegeValues, so they stay null until filled through
 * the generated setters.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.sql.Timestamp;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * @description: 查询公告列表 返回结果
 **/
@Data
public class BulletinManageItem {

    @ApiModelProperty("主键id")
    private String id;
    @ApiModelProperty("公告标题")
    private String bulletinSubject;
    @ApiModelProperty("公告创建时间")
    private Long createTime;
    @ApiModelProperty("公告类型:0 新闻动态  1 行业资讯  2 公告通知  3 其他公告")
    private Integer bulletinType;
    @ApiModelProperty("公告类型:新闻动态 行业资讯  公告通知 其他公告")
    private String bulletinTypeDesc;
    @ApiModelProperty("公告状态 0:待发布  1:已发布")
    private Integer bulletinStatus;
    @ApiModelProperty("公告状态 描述  待发布   已发布")
    private String bulletinStatusDesc;
    @ApiModelProperty("公告位置：0 弹框 1滚动栏 0,1 弹框，滚动栏 ")
    private String bulletinPosition;
    @ApiModelProperty("公告位置：0 弹框 1滚动栏 0,1 弹框，滚动栏 ")
    private String bulletinPositionDesc;
    @ApiModelProperty("公告权限描述   0 全平台 1 应用 2 租户 3 公司")
    private String privilegeTypeDesc;
    @ApiModelProperty("公告权限 0 全平台 1 应用 2 租户 3 公司")
    private Integer privilegeType;
    @ApiModelProperty("开始生效时间")
    private Long effectiveTime;
    @ApiModelProperty("过期日期")
    private Long expireTime;
    @ApiModelProperty("已选权限值")
    private List<PrivilegeValueBean> privilegeValues;
    /**
     * Each Timestamp is turned into milliseconds with getTime(); a Timestamp one second after the
     * epoch becomes 1000. A null createTime, effectiveTime or expireTime throws
     * NullPointerException.
     */
    public BulletinManageItem(String id, String bulletinSubject, Timestamp createTime,
                              Integer bulletinType, Integer bulletinStatus, String bulletinPosition,
                              Integer privilegeType, String valuse, Timestamp effectiveTime, Timestamp expireTime,String names) {
        this.id = id;
        this.bulletinSubject = bulletinSubject;
        this.createTime = createTime.getTime();
        this.bulletinType = bulletinType;
        this.bulletinStatus = bulletinStatus;
        this.bulletinPosition = bulletinPosition;
        this.privilegeType = privilegeType;
        this.effectiveTime = effectiveTime.getTime();
        this.expireTime = expireTime.getTime();
    }

    @Data
    public static class PrivilegeValueBean{
        @NotBlank(message = "权限不能为空")
        private String id;
        @NotBlank(message = "权限描述不能为空")
        private String name;
    }
}
