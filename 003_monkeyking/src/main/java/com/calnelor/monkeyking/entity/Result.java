/*
 * Response wrapper whose static factories set the code. ok gives code 1, message "ok" and the
 * given data, which is null from the no-argument form. noData gives code 0, the caller's message
 * and null data.
 */
package com.calnelor.monkeyking.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 接口返回结果
 */
@Data
@ApiModel("返回结果")
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Java serialisation of a Result succeeds only if its data is itself serialisable.
     */
    public static final int CODE_OK = 1;

    public static final int CODE_NO_DATA = 0;

    @ApiModelProperty("返回码 1:成功 0:无数据")
    private Integer code;

    @ApiModelProperty("返回信息")
    private String message;

    @ApiModelProperty("返回数据")
    private T data;

    public static <T> Result<T> ok() {
        return ok(null);
    }

    public static <T> Result<T> ok(T data) {
        Result<T> result = new Result<>();
        result.setCode(CODE_OK);
        result.setMessage("ok");
        result.setData(data);
        return result;
    }

    /**
     * A Result built with new instead of a factory has a null code.
     */
    public static <T> Result<T> noData(String message) {
        Result<T> result = new Result<>();
        result.setCode(CODE_NO_DATA);
        result.setMessage(message);
        return result;
    }
}
