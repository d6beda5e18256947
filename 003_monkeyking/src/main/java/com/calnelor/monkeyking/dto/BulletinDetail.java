/*
 * A bulletin detail payload whose getters, setters, equals, hashCode and toString come from Lombok
 * @Data; the Swagger annotations only describe each field in the generated API documentation.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BulletinDetail {

    @ApiModelProperty("主键id")
    private String id;
    @ApiModelProperty("公告标题")
    private String bulletinSubject;
    @ApiModelProperty("公告内容摘要")
    private String bulletinContentSummary;
    @ApiModelProperty("公告内容")
    private String bulletinContent;
    /**
     * Kept as a plain Long count rather than a date object, so clients receive a numeric
     * timestamp.
     */
    @ApiModelProperty("公告创建时间 long 型时间戳")
    private Long createTime;
    @ApiModelProperty("公告类型:0 1  2 3")
    private Integer bulletinType;
    @ApiModelProperty("公告类型:新闻动态 行业资讯  公告通知 其他公告")
    private String bulletinTypeDesc;
    /**
     * A String rather than a number so it can carry a comma-joined pair such as "0,1" for both
     * placements.
     */
    @ApiModelProperty("公告位置：0 弹框 1滚动栏 0,1 弹框，滚动栏 ")
    private String bulletinPosition;
}
