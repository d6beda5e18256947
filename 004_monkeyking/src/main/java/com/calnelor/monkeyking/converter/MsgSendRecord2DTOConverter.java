/*
 * Declares a MapStruct @Mapper that turns MsgSendRecord rows into three views: InboxDetail, the
 * smaller InboxDetailDTO and MsgManageItem, each also available for a list. The @Mapping entries
 * rename fields such as msgSubject to subject and turn the LocalDateTime createTime into epoch
 * milliseconds through java.sql.Timestamp. They fill readTime from updateTime only for records
 * whose status is READED. The default and static helpers are what the qualifiedByName names and
 * expression strings call, so renaming a helper means updating those strings too.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.common.ReadStatusEnum;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.dto.InboxDetail;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.MsgManageItem;
import com.calnelor.monkeyking.utils.BaseEnum;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

@Mapper
public interface MsgSendRecord2DTOConverter {

    /**
     * Mappers.getMapper locates the implementing class once, and callers share this single
     * stateless instance.
     */
    MsgSendRecord2DTOConverter INSTANCES= Mappers.getMapper(MsgSendRecord2DTOConverter.class);


    /**
     * Timestamp.valueOf(...).getTime() reads the LocalDateTime in the JVM default time zone, so
     * the same stored time gives different milliseconds under different zones. readStatus is
     * mapped twice: once as the raw number and once through status2Desc as text.
     */
    @Mappings(value ={
            @Mapping(source = "msgSubject",target = "subject"),
            @Mapping(target="createTime",expression = "java(java.sql.Timestamp.valueOf(sendRecord.getCreateTime()).getTime())"),
            @Mapping(target="readTime",expression = "java(com.calnelor.monkeyking.converter.MsgSendRecord2DTOConverter.updateTime2ReadTime(sendRecord.getUpdateTime(),sendRecord.getReadStatus()) )"),
            @Mapping(source = "msgContentSummary",target = "contentSummary"),
            @Mapping(source = "readStatus",target = "readStatus"),
            @Mapping(source = "readStatus",target = "readStatusDesc",qualifiedByName = "status2Desc"),
            @Mapping(source = "msgExtendParam",target = "extendParam"),
            @Mapping(source = "inboxPresentations",target = "inboxPresentations")
    })
    InboxDetail domain2dto(MsgSendRecord sendRecord);

    List<InboxDetail> domains2dtos(List<MsgSendRecord> sendRecord);

    /**
     * Lists only subject, createTime, readTime and readStatus; any other fields the target has are
     * filled only where names match the record.
     */
    @Mappings(value ={
            @Mapping(source = "msgSubject",target = "subject"),
            @Mapping(target="createTime",expression = "java(java.sql.Timestamp.valueOf(sendRecord.getCreateTime()).getTime())"),
            @Mapping(target="readTime",expression = "java(com.calnelor.monkeyking.converter.MsgSendRecord2DTOConverter.updateTime2ReadTime(sendRecord.getUpdateTime(),sendRecord.getReadStatus()) )"),
            @Mapping(source = "readStatus",target = "readStatus")
    })
    InboxDetailDTO domain2DetailDTO(MsgSendRecord sendRecord);

    List<InboxDetailDTO> domain2DetailDTO(List<MsgSendRecord> sendRecord);


    /**
     * sendStatus becomes a Boolean through integer2Bool. createUserName fills userName, and
     * receiverAppId fills the differently cased receiverAppid.
     */
    @Mappings(value ={
            @Mapping(source = "msgSubject",target = "subject"),
            @Mapping(source = "msgType",target = "msgType"),
            @Mapping(target="createTime",expression = "java(java.sql.Timestamp.valueOf(sendRecord.getCreateTime()).getTime())"),
            @Mapping(target="readTime",expression = "java(com.calnelor.monkeyking.converter.MsgSendRecord2DTOConverter.updateTime2ReadTime(sendRecord.getUpdateTime(),sendRecord.getReadStatus()) )"),
            @Mapping(source="msgContentSummary",target="contentSummary"),
            @Mapping(source="sendStatus",target="sendStatus",qualifiedByName ="integer2Bool"),
            @Mapping(source="msgExtendParam",target="extendParam"),
            @Mapping(source = "inboxPresentations",target = "inboxPresentations"),
            @Mapping(source = "createUserName",target = "userName"),
            @Mapping(source = "receiverAppId",target = "receiverAppid")

    })
    MsgManageItem domain2Item(MsgSendRecord sendRecord);

    List<MsgManageItem> domain2Items(List<MsgSendRecord> sendRecord);

    /**
     * Only the value 1 maps to TRUE; 0, 2 or any other number gives FALSE.
     */
    @Named("integer2Bool")
    default Boolean integer2Bool(Integer t){
        return t==1 ? Boolean.TRUE:Boolean.FALSE;
    }

    /**
     * Resolves the integer through BaseEnum.getEnum. A status that matches no ReadStatusEnum
     * constant gets OTHER's description instead of an empty value.
     */
    @Named("status2Desc")
    default String status2Desc(Integer status){
       Optional<ReadStatusEnum> readStatusEnumOptional= BaseEnum.getEnum(ReadStatusEnum.class,status);
        return   readStatusEnumOptional.isPresent() ?readStatusEnumOptional.get().getStatusDesc():ReadStatusEnum.OTHER.getStatusDesc();
    }

    /**
     * Returns updateTime in epoch milliseconds only when the status resolves to READED. Any other
     * or unknown status returns null, so unread records carry no readTime. It is static so the
     * expression strings can call it by its fully qualified name.
     */
    public static Long updateTime2ReadTime(LocalDateTime updateTime,Integer status){
        Optional<ReadStatusEnum> readStatusEnumOptional= BaseEnum.getEnum(ReadStatusEnum.class,status);
        if(readStatusEnumOptional.isPresent() && readStatusEnumOptional.get()==ReadStatusEnum.READED){
            return Timestamp.valueOf(updateTime).getTime();
        }
        return null;

    }


}
