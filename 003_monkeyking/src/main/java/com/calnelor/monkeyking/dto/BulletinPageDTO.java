/*
 * Pairs a page of bulletin detail entries with a total message count; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * page for bulletin
 **/
@Data
public class BulletinPageDTO {
    @ApiModelProperty("总消息数")
    private long total;
    @ApiModelProperty("消息列表")
    private List<BulletinDetail> bulletins;
}
