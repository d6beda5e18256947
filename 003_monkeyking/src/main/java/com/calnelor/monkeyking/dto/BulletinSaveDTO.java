/*
 * Carries the input for saving a bulletin. It declares Bean Validation rules on type, privilege
 * type, title, content and position, which apply when the object is validated.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 保存公告输入
 **/
@Data
public class BulletinSaveDTO {
    @ApiModelProperty("主键id")
    private Long id;
    @ApiModelProperty("公告类型")
    @NotNull(message = "公告类型不能为空")
    private Integer bulletinType;
    @ApiModelProperty("权限类型")
    @NotNull(message = "权限类型不能为空")
    private Integer privilegeType;
    @ApiModelProperty("权限值")
    private List<BulletinManageItem.PrivilegeValueBean> privilegeValues;
    @ApiModelProperty("开始生效时间")
    private Long effectiveTime;
    @ApiModelProperty("过期类型")
    private Long expireTime;
    @Size(max = 100, message = "标题必须小于100个字")
    @ApiModelProperty("标题")
    private String bulletinSubject;
    @ApiModelProperty("正文")
    @NotBlank(message = "公告正文不能为空")
    private String bulletinContent;
    @ApiModelProperty("展示位置")
    @NotBlank(message = "公告展示位置不能为空")
    private String bulletinPosition;
}
