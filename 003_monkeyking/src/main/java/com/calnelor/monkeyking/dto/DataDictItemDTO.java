/*
 * Describes one data-dictionary entry: a string dictionary code groups integer item codes, and
 * each entry has names, an enabled flag and creator and updater audit fields. The static constants
 * pair each known dictionary code with its item codes, matching the types of dictCode and
 * dictItemCode. Validation constrains the code, the names and the flag. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.Instant;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * 数据字典项DTO
 */
@Data
@ApiModel("数据字典项")
public class DataDictItemDTO {

    // 消息类型
    public static final String DICT_CD_MSG_TYPE = "msgType";
    /**
     * Item codes are unique only within one dictionary. The value 0 here also starts sentStatus,
     * presentation and the other dictionaries, so a lookup needs both dictCode and dictItemCode.
     */
    public static final int DICT_ITEM_CD_MSG_TYPE_SYS = 0;
    public static final int DICT_ITEM_CD_MSG_TYPE_BUSINESS = 1;
    public static final int DICT_ITEM_CD_MSG_TYPE_USER = 2;

    // 发送状态
    public static final String DICT_CD_SENT_STATUS = "sentStatus";
    /**
     * Each dictionary sets its own order: here 0 is failure, while under readStatus 0 is unread.
     */
    public static final int DICT_ITEM_CD_SENT_STATUS_FAILURE = 0;
    public static final int DICT_ITEM_CD_SENT_STATUS_SUCCESS = 1;

    /** 呈现方式 */
    public static final String DICT_CD_PRESENTATION = "presentation";
    /** 弹窗 */
    public static final int DICT_ITEM_CD_PRESENTATION_POPUP = 0;
    /** 滚动条 */
    public static final int DICT_ITEM_CD_PRESENTATION_SCROLLBAR = 1;
    /** 铃铛 */
    public static final int DICT_ITEM_CD_PRESENTATION_BELL = 2;

    // 展示位置
    public static final String DICT_CD_BULLETIN_POSITION = "bulletinPosition";
    public static final int DICT_ITEM_CD_BULLETIN_POSITION_UNIVERSAL = 0;
    public static final int DICT_ITEM_CD_BULLETIN_POSITION_SCROLLBAR = 1;

    // 发送方式
    public static final String DICT_CD_SEND_CHANNEL = "sendChannel";
    /** 站内信 */
    public static final int DICT_ITEM_CD_SEND_CHANNEL_INBOX = 0;
    /** 手机短信 */
    public static final int DICT_ITEM_CD_SEND_CHANNEL_SMS = 1;
    /** 电子邮件 */
    public static final int DICT_ITEM_CD_SEND_CHANNEL_MAIL = 2;

    // 阅读状态
    public static final String DICT_CD_READ_STATUS = "readStatus";
    /**
     * Three read-status codes run from 0 to 2, with NA as a third state beside unread and read.
     */
    public static final int DICT_ITEM_CD_READ_STATUS_UNREAD = 0;
    public static final int DICT_ITEM_CD_READ_STATUS_READ = 1;
    public static final int DICT_ITEM_CD_READ_STATUS_NA = 2;

    // 公告类型
    public static final String DICT_CD_BULLETIN_TYPE = "bulletinType";
    /** 新闻资讯 */
    public static final int DICT_ITEM_CD_BULLETIN_TYPE_NEWS = 0;
    /** 通知通告 */
    public static final int DICT_ITEM_CD_BULLETIN_TYPE_INFO = 1;
    /** 公司公文 */
    public static final int DICT_ITEM_CD_BULLETIN_TYPE_NOTIFICATION = 2;
    /** 其他类型 */
    public static final int DICT_ITEM_CD_BULLETIN_TYPE_OTHERS = 3;

    // 公告状态
    public static final String DICT_CD_BULLETIN_STATUS = "bulletinStatus";
    /**
     * Two publication states: 0 before publishing, 1 after.
     */
    public static final int DICT_ITEM_CD_BULLETIN_STATUS_TO_BE_PUBLISHED = 0;
    public static final int DICT_ITEM_CD_BULLETIN_STATUS_PUBLISHED = 1;

    // 公告层级
    public static final String DICT_CD_BULLETIN_LEVEL = "bulletinLevel";
    /** 整个集团 */
    public static final int DICT_ITEM_CD_BULLETIN_LEVEL_ALL = 0;
    /** 应用 */
    public static final int DICT_ITEM_CD_BULLETIN_LEVEL_APP = 1;
    /** 租户 */
    public static final int DICT_ITEM_CD_BULLETIN_LEVEL_TENANT = 2;
    /** 公司 */
    public static final int DICT_ITEM_CD_BULLETIN_LEVEL_COMPANY = 3;

    // 供应商
    public static final String DICT_CD_CHANNEL_SUPPLIER = "channelSupplier";
    /** 阿里云短信 */
    public static final int DICT_ITEM_CD_CHANNEL_SUPPLIER_ALIBABA = 0;

    @ApiModelProperty("ID")
    private String id;

    /**
     * 数据字典代码
     */
    @ApiModelProperty("数据字典代码")
    @NotNull
    @Size(min=2, max=16)
    @Pattern(regexp = "^[a-zA-Z0-9-]+$", message = "{EP5901}")
    private String dictCode;

    /**
     * 数据字典名称
     */
    @ApiModelProperty("数据字典名称")
    @NotNull
    private String dictName;

    /**
     * 数据字典项代码
     */
    @ApiModelProperty("数据字典项代码")
    @NotNull
    private Integer dictItemCode;

    /**
     * 数据字典项名称
     */
    @ApiModelProperty("数据字典项名称")
    @NotNull
    private String dictItemName;

    /**
     * 是否可用
     */
    @ApiModelProperty("是否可用")
    @NotNull
    private Boolean enabled;

    /**
     * 创建者ID
     */
    @ApiModelProperty("创建者ID")
    private String createdUserId;

    /**
     * 创建者名称
     */
    @ApiModelProperty("创建者名称")
    private String createdUser;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Instant createdTime;

    /**
     * 更细者ID
     */
    @ApiModelProperty("更细者ID")
    private String updatedUserId;

    /**
     * 更新者名称
     */
    @ApiModelProperty("更细者名称")
    private String updatedUser;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Instant updatedTime;

}
