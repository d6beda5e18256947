/*
 * One page of rows plus the overall row count. total is a primitive long, so it defaults to 0.
 * content stays null after the no-argument constructor.
 */
package com.calnelor.monkeyking.dto.base;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
@ApiModel("分页结果")
public class PageResult<T> {

    @ApiModelProperty("当前页数据")
    private List<T> content;

    @ApiModelProperty("总条数")
    private long total;

    public PageResult(List<T> content, long total) {
        this.content = content;
        this.total = total;
    }
}
