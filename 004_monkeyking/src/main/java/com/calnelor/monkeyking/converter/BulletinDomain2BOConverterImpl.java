/*
 * Implements the bulletin mapping by setting each field in turn, taking request data from the DTO
 * and the user, tenant and id from static helpers at call time. It dereferences
 * UserInfoHolder.get() three times, so it must run on a thread where that holder returns a
 * non-null value.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.common.BulletinStatusEnum;
import com.calnelor.monkeyking.domain.Bulletin;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.utils.id.IdGenerator;
import com.calnelor.tenant.security.core.context.UserInfoHolder;

import java.time.LocalDateTime;

public class BulletinDomain2BOConverterImpl implements BulletinDomain2BOConverter {

    @Override
    public Bulletin Dto2BulletinDomain(BulletinSaveDTO bulletinSaveDTO) {
        // A null DTO yields a null bulletin instead of an exception.
        if ( bulletinSaveDTO == null ) {
            return null;
        }

        Bulletin bulletin = new Bulletin();

        // Both time fields go through str2LocalDate, so zero or negative milliseconds are not
        // converted.
        bulletin.setBulletinEffectiveTime( str2LocalDate( bulletinSaveDTO.getEffectiveTime() ) );
        bulletin.setBulletinContent( bulletinSaveDTO.getBulletinContent() );
        bulletin.setBulletinContentSummary( content2Summary( bulletinSaveDTO.getBulletinContent() ) );
        bulletin.setBulletinPrivilegeType( bulletinSaveDTO.getPrivilegeType() );
        bulletin.setBulletinSubject( bulletinSaveDTO.getBulletinSubject() );
        bulletin.setBulletinType( bulletinSaveDTO.getBulletinType() );
        bulletin.setBulletinPosition( bulletinSaveDTO.getBulletinPosition() );
        bulletin.setBulletinExpireTime( str2LocalDate(bulletinSaveDTO.getExpireTime()) );
        bulletin.setCreateUserId( UserInfoHolder.get().getId() );
        bulletin.setUpdateUserId( UserInfoHolder.get().getId() );
        bulletin.setUpdateTime( LocalDateTime.now() );
        bulletin.setBulletinStatus( BulletinStatusEnum.UN_ACTIVE.getStatus() );
        bulletin.setCreateTime( LocalDateTime.now() );
        bulletin.setTenantId( UserInfoHolder.get().getTenantId() );
        // A fresh id is drawn on every call rather than taken from the DTO.
        bulletin.setId( IdGenerator.generateSnowFlakeId() );

        return bulletin;
    }
}
