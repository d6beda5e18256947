/*
 * Declares the MapStruct mapping that turns a BulletinSaveDTO into a new Bulletin. Most fields are
 * copied across, with privilegeType renamed to bulletinPrivilegeType. Times arrive as epoch
 * milliseconds and go through str2LocalDate, and the summary is derived from the content by
 * content2Summary. Status, audit fields, tenant and id are filled by expressions, not taken from
 * the DTO. Callers reach the mapping through INSTANCES.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.domain.Bulletin;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.monkeyking.utils.SummaryExtractUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

/**
 * 参数转换类
 */
@Mapper
public interface BulletinDomain2BOConverter {

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix, here
     * BulletinDomain2BOConverterImpl.
     */
    BulletinDomain2BOConverter INSTANCES = Mappers.getMapper(BulletinDomain2BOConverter.class);

    /**
     * createTime and updateTime each call LocalDateTime.now() on their own, so they can differ
     * slightly. The status of a new bulletin is always UN_ACTIVE.
     */
    @Mappings({
            @Mapping(source = "bulletinSubject",target = "bulletinSubject"),
            @Mapping(source = "bulletinType",target = "bulletinType"),
            @Mapping(target = "bulletinStatus",expression = "java(com.calnelor.monkeyking.common.BulletinStatusEnum.UN_ACTIVE.getStatus() )"),
            @Mapping(source = "bulletinPosition",target = "bulletinPosition"),
            @Mapping(source = "privilegeType",target = "bulletinPrivilegeType"),
            @Mapping(source = "effectiveTime",target = "bulletinEffectiveTime",qualifiedByName = "str2LocalDate"),
            @Mapping(source = "expireTime",target = "bulletinExpireTime",qualifiedByName = "str2LocalDate"),
            @Mapping(source = "bulletinContent",target = "bulletinContent"),
            @Mapping(source = "bulletinContent",target = "bulletinContentSummary",qualifiedByName = "content2Summary"),
            @Mapping(target = "createTime",expression = "java(java.time.LocalDateTime.now() )"),
            @Mapping(target = "createUserId",expression = "java(com.calnelor.tenant.security.core.context.UserInfoHolder.get().getId())"),
            @Mapping(target = "updateUserId",expression = "java(com.calnelor.tenant.security.core.context.UserInfoHolder.get().getId() )"),
            @Mapping(target = "tenantId",expression = "java(com.calnelor.tenant.security.core.context.UserInfoHolder.get().getTenantId())"),
            @Mapping(target = "id",expression = "java(com.calnelor.monkeyking.utils.id.IdGenerator.generateSnowFlakeId())"),
            @Mapping(target = "updateTime",expression = "java(java.time.LocalDateTime.now() )"),
    })
    Bulletin Dto2BulletinDomain(BulletinSaveDTO bulletinSaveDTO);


    /**
     * Only a non-null value above zero is converted. For example, 1000 becomes one second past the
     * epoch in the JVM's default zone, while 0 or null fail the check and the result is left to
     * docheckAndExcute.
     */
    @Named("str2LocalDate")
    default LocalDateTime str2LocalDate(Long dateStr){

        return ObjectCheckAndExcuteUtils.docheckAndExcute(dateStr, x-> Objects.nonNull(x) && x.compareTo(0L) > 0, x->
                LocalDateTime.ofInstant(Instant.ofEpochMilli(x), ZoneId.systemDefault()));

    }

    @Named("content2Summary")
    default String content2Summary(String content){

        return SummaryExtractUtils.extractSummary(content);
    }
}
