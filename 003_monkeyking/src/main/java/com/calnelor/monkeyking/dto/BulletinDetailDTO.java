/*
 * A reduced bulletin payload carrying only the id and the full content, with accessors generated
 * by Lombok @Data.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BulletinDetailDTO {

    @ApiModelProperty("主键id")
    private String id;
    @ApiModelProperty("公告内容")
    private String bulletinContent;
 }
