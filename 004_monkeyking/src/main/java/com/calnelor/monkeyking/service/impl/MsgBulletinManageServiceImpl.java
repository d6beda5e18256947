/*
 * Manages bulletins on the admin side: it creates or updates a bulletin together with its
 * privilege rows, pages through bulletins with readable labels attached, switches a bulletin
 * between active and inactive, and returns a bulletin's content. save reads the current user and
 * tenant from UserInfoHolder and refuses to change a bulletin that is active inside its effective
 * window. It then writes the bulletin row before replacing that bulletin's privilege rows.
 * queryBulletinList turns positional rows from BulletinExtendsRepository into BulletinManageItem
 * objects and takes the total from a separate count query. Most conditional steps are routed
 * through ObjectCheckAndExcuteUtils with a predicate and an action.
 */
package com.calnelor.monkeyking.service.impl;

import com.google.common.collect.Lists;
import com.calnelor.monkeyking.common.BulletinLevelEnum;
import com.calnelor.monkeyking.common.BulletinPresentationTypeEnum;
import com.calnelor.monkeyking.common.BulletinStatusEnum;
import com.calnelor.monkeyking.common.BulletinTypeEnum;
import com.calnelor.monkeyking.converter.BulletinDomain2BOConverter;
import com.calnelor.monkeyking.domain.Bulletin;
import com.calnelor.monkeyking.domain.BulletinPrivilege;
import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinManageItem;
import com.calnelor.monkeyking.dto.BulletinManagePageDTO;
import com.calnelor.monkeyking.dto.BulletinSaveDTO;
import com.calnelor.monkeyking.exception.BizIllegalParamException;
import com.calnelor.monkeyking.exception.NoDataFoundException;
import com.calnelor.monkeyking.repository.BulletinExtendsRepository;
import com.calnelor.monkeyking.repository.BulletinPrivilegeRepository;
import com.calnelor.monkeyking.repository.BulletinRepository;
import com.calnelor.monkeyking.service.IMsgBulletinManageService;
import com.calnelor.monkeyking.utils.BaseEnum;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.monkeyking.utils.id.IdGenerator;
import com.calnelor.tenant.security.core.context.UserInfoHolder;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MsgBulletinManageServiceImpl implements IMsgBulletinManageService {

    @Autowired
    private BulletinExtendsRepository bulletinExtendsRepository;
    @Autowired
    private BulletinRepository bulletinRepository;
    @Autowired
    private BulletinPrivilegeRepository bulletinPrivilegeRepository;

    @Override
    @Transactional
    public Integer save(BulletinSaveDTO bulletinSaveDTO) throws Exception{

        // Both ids come from the current user context; the tenant id is stamped on every saved
        // bulletin, and the user id becomes the updater.
        Long userId = UserInfoHolder.get().getId();
        Long tenantId = UserInfoHolder.get().getTenantId();

        // A null or non-positive id marks a new bulletin, and the stored row is looked up only for
        // positive ids. bulletinOld then decides whether status, creation time and creator are
        // carried over from the stored row.
        Long id = bulletinSaveDTO.getId();

        // according id, try to check and get old bulletin data
        Bulletin bulletinOld =
                ObjectCheckAndExcuteUtils.docheckAndExcute(id
                        , x -> Objects.nonNull(x) && x.compareTo(0L) > 0
                        , x -> bulletinRepository.findById(id).get());

        // check message
        // status is active, and active is in the effective time.
        if (bulletinOld != null && bulletinOld.getBulletinStatus().compareTo(BulletinStatusEnum.ACTIVE.getStatus()) == 0
                && (!bulletinOld.getBulletinEffectiveTime().isAfter(LocalDateTime.now())
                    && !bulletinOld.getBulletinExpireTime().isBefore(LocalDateTime.now()))) {
            // The lock applies only when the stored status is ACTIVE and the current time lies
            // between the effective and expire times, inclusive. An active bulletin that is not
            // yet effective or has already expired can still be edited, and so can an inactive
            // one.
            throw new BizIllegalParamException("发布中的公告不能修改");
        }

        // check param privilege specification
        List<BulletinManageItem.PrivilegeValueBean> privilegeValues = null;
        // Any privilege type other than platform level must come with at least one privilege
        // value, or the call fails with BizIllegalParamException.
        if (bulletinSaveDTO.getPrivilegeType().compareTo(BulletinLevelEnum.PLAT_LEVEL.getBulletinLevel()) != 0) {
            privilegeValues =
                    ObjectCheckAndExcuteUtils.docheckAndExcute(bulletinSaveDTO.getPrivilegeType()
                    , x -> CollectionUtils.isNotEmpty(bulletinSaveDTO.getPrivilegeValues())
                    , x -> bulletinSaveDTO.getPrivilegeValues()
                    , new BizIllegalParamException("非平台的权限，权限数据不能为空"));
        } else {
            // Platform-level bulletins get one placeholder privilege with an empty id and name, so
            // exactly one privilege row is still written for them.
            privilegeValues =
                    ObjectCheckAndExcuteUtils.docheckAndExcute(bulletinSaveDTO.getPrivilegeType()
                            , x -> x.compareTo(BulletinLevelEnum.PLAT_LEVEL.getBulletinLevel()) == 0
                            , x -> {
                                        BulletinManageItem.PrivilegeValueBean privilegeValueBean = new BulletinManageItem.PrivilegeValueBean();
                                        privilegeValueBean.setName("");
                                        privilegeValueBean.setId("");
                                        return Lists.newArrayList(privilegeValueBean); });

        }

        // check create | update bulletin
        Bulletin bulletin = BulletinDomain2BOConverter.INSTANCES.Dto2BulletinDomain(bulletinSaveDTO);
        // Missing times are filled with fixed far-past and far-future bounds. A bulletin without
        // an effective time therefore counts as already effective, and one without an expire time
        // never expires.
        bulletin.setBulletinEffectiveTime(bulletin.getBulletinEffectiveTime() == null ?
                LocalDateTime.parse("2000-01-01 01:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                : bulletin.getBulletinEffectiveTime());
        bulletin.setBulletinExpireTime(bulletin.getBulletinExpireTime() == null ?
                LocalDateTime.parse("3000-01-01 01:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                : bulletin.getBulletinExpireTime());
        // New bulletins get a snowflake id, while an update keeps the caller's id so the privilege
        // rows built below attach to the same bulletin.
        bulletin.setId(id == null ? IdGenerator.generateSnowFlakeId() : id);
        // On update, status and creation time are taken from the stored row, so editing cannot
        // publish or withdraw a bulletin; status changes go through publishBulletin.
        bulletin.setBulletinStatus(bulletinOld != null ? bulletinOld.getBulletinStatus() : bulletin.getBulletinStatus());
        bulletin.setCreateTime(bulletinOld != null ? bulletinOld.getCreateTime() : bulletin.getCreateTime());
        bulletin.setUpdateUserId(userId);
        // The creator is set only for positive ids: it is copied from the stored row, or set to
        // the current user if no row was found. For a new bulletin, createUserId keeps whatever
        // the converter produced.
        ObjectCheckAndExcuteUtils.docheckAndExcute(id, x -> Objects.nonNull(x) && x>0, x -> { bulletin.setCreateUserId(bulletinOld == null ? userId : bulletinOld.getCreateUserId()); return 1;});
        bulletin.setTenantId(tenantId);

        // call the repository to persistence the data
        bulletinRepository.save(bulletin);

        // deal with the attribute and save the data
        List<BulletinPrivilege> bulletinPrivileges =
                privilegeValues.stream().map(
                        privilegeValueBean -> {
                            // Each privilege value becomes one row with its own snowflake id,
                            // sharing the bulletin's id and privilege type. The bean's id is
                            // stored as the privilege value and its name as the privilege name.
                            BulletinPrivilege bulletinPrivilege = new BulletinPrivilege();
                            bulletinPrivilege.setBulletinId(bulletin.getId());
                            bulletinPrivilege.setId(IdGenerator.generateSnowFlakeId());
                            bulletinPrivilege.setBulletinPrivilegeType(bulletin.getBulletinPrivilegeType());
                            bulletinPrivilege.setBulletinPrivilegeValue(privilegeValueBean.getId());
                            bulletinPrivilege.setBulletinPrivilegeName(privilegeValueBean.getName());
                            return bulletinPrivilege;
                        }
                ).collect(Collectors.toList());
        // For updates the old privilege rows are deleted before the new ones are saved, so an edit
        // replaces the privilege set instead of adding to it. The bulletin row has already been
        // saved by this point.
        ObjectCheckAndExcuteUtils.docheckAndExcute(id, x -> Objects.nonNull(x) && x>0, x -> bulletinPrivilegeRepository.deleteBulletinPrivilegeByBulletinId(Lists.newArrayList(id)));
        bulletinPrivilegeRepository.saveAll(bulletinPrivileges);

        // Always returns 1 once both writes finish; any failure surfaces as an exception instead.
        return 1;
    }


    @Override
    public BulletinManagePageDTO queryBulletinList(
            Pageable pageable,
            Integer bulletinType,
            Integer bulletinStatus,
            String bulletinSubject,
            LocalDateTime effectiveTime,
            LocalDateTime expireTime,
            Integer privilegeType,
            String priviegeValue) {

        BulletinManagePageDTO bulletinManagePageDTO = new BulletinManagePageDTO();

        List list =
                bulletinExtendsRepository.findBulletinsByParam(
                                            pageable
                                            , bulletinType
                                            , bulletinStatus
                                            , bulletinSubject
                                            , effectiveTime
                                            , expireTime
                                            , privilegeType
                                            , priviegeValue);
        // An empty page returns total 0 without running the count query, so a page number past the
        // last row also reports 0.
        if (CollectionUtils.isEmpty(list)) {
            bulletinManagePageDTO.setTotal(0);
            bulletinManagePageDTO.setBulletins(Collections.EMPTY_LIST);
            return bulletinManagePageDTO;
        }

        List<BulletinManageItem> items =
                (List<BulletinManageItem>) list
                        .stream()
                        .map(
                                x ->
                                {
                                    // Each row is a positional Object array, and these indexes
                                    // must match the repository query's column order. Index 7
                                    // holds the comma-joined privilege values and index 10 their
                                    // comma-joined names.
                                    Object[] objects = (Object[])x;
                                    String privilegeValue = objects[7].toString();
                                    String privilegeName = objects[10].toString();
                                    BulletinManageItem bulletinManageItem =
                                        new BulletinManageItem(objects[0].toString()
                                                , objects[1].toString()
                                                , (Timestamp) objects[2]
                                                , (Integer) objects[3]
                                                , (Integer) objects[4]
                                                , objects[5].toString()
                                                , (Integer) objects[6]
                                                , objects[7].toString()
                                                , (Timestamp) objects[8]
                                                , (Timestamp) objects[9]
                                                , objects[10].toString());

                                    // Each numeric code is turned into a label through
                                    // BaseEnum.getEnum, and an unknown code gives an empty
                                    // description instead of an error; the same pattern follows
                                    // for status, type and privilege level.
                                    Optional<BulletinPresentationTypeEnum> optionalBulletinPresentationTypeEnum =
                                                BaseEnum.getEnum(BulletinPresentationTypeEnum.class, bulletinManageItem.getBulletinPosition());
                                        bulletinManageItem.setBulletinPositionDesc(
                                                optionalBulletinPresentationTypeEnum.isPresent() ?
                                                        optionalBulletinPresentationTypeEnum.get().getPresentationDesc() : "");

                                    Optional<BulletinStatusEnum> bulletinStatusEnum =
                                            BaseEnum.getEnum(BulletinStatusEnum.class, bulletinManageItem.getBulletinStatus());
                                        bulletinManageItem.setBulletinStatusDesc(bulletinStatusEnum.isPresent() ?
                                                bulletinStatusEnum.get().getStatusDesc() : "");

                                    Optional<BulletinTypeEnum> bulletinTypeEnum =
                                            BaseEnum.getEnum(BulletinTypeEnum.class, bulletinManageItem.getBulletinType());
                                        bulletinManageItem.setBulletinTypeDesc(bulletinTypeEnum.isPresent() ?
                                                bulletinTypeEnum.get().getDesc() : "");

                                    Optional<BulletinLevelEnum> bulletinLevelEnum =
                                            BaseEnum.getEnum(BulletinLevelEnum.class, bulletinManageItem.getPrivilegeType());
                                        bulletinManageItem.setPrivilegeTypeDesc(bulletinLevelEnum.isPresent() ?
                                                bulletinLevelEnum.get().getDesc() : "");

                                    // The joined values and names are split back into id and name
                                    // pairs.
                                    bulletinManageItem.setPrivilegeValues(
                                            assembledValues(privilegeValue, privilegeName)
                                    );
                                    return bulletinManageItem;
                                }
                        ).collect(Collectors.toList());

        // The total comes from a separate count that uses the same filters without paging, so it
        // covers every matching bulletin, not just this page.
        Integer count = bulletinExtendsRepository.findBulletinCountByParam(
                bulletinType
                , bulletinStatus
                , bulletinSubject
                , effectiveTime
                , expireTime
                , privilegeType
                , priviegeValue);

        bulletinManagePageDTO.setTotal(count);
        bulletinManagePageDTO.setBulletins(items);

        return bulletinManagePageDTO;
    }

    /**
     * Pairs the i-th comma-separated value with the i-th name. For example, values "11,12,13" with
     * names "a,b" give 11/a and 12/b, plus 13, whose name lookup is skipped because index 2 is
     * past the end of names. The number of values decides how many beans are built, and extra
     * names are ignored. An empty value string still yields one bean with an empty id, because
     * splitting an empty string returns one empty element.
     */
    private List<BulletinManageItem.PrivilegeValueBean> assembledValues(String privilegeValue, String privilegeName){
        List<String> values = Lists.newArrayList( privilegeValue.split(","));
        List<String> names = Lists.newArrayList( privilegeName.split(","));
        List<BulletinManageItem.PrivilegeValueBean> list = Lists.newArrayList();
        for (int i=0;i<values.size();i++) {
            BulletinManageItem.PrivilegeValueBean privilegeValueBean = new BulletinManageItem.PrivilegeValueBean();
            privilegeValueBean.setId(values.get(i));
            String name = ObjectCheckAndExcuteUtils.docheckAndExcute(i,x->names.size()-1>=x,x->names.get(x));
            privilegeValueBean.setName(name);
            list.add(privilegeValueBean);
        }
        return list;
    }


    @Override
    public Boolean publishBulletin(Long bulletinId, Boolean withdraw) throws Exception{

        Optional<Bulletin> optionalBulletin = bulletinRepository.findById(bulletinId);

        // A missing bulletin raises NoDataFoundException before any change is made.
        Bulletin bulletin = ObjectCheckAndExcuteUtils.docheckAndExcute(optionalBulletin, x -> x.isPresent(), x -> x.get(),new NoDataFoundException("不存在的公告"));
        // withdraw true sets UN_ACTIVE and false sets ACTIVE. Only the status changes; times and
        // content stay as stored.
        Integer status = withdraw ? BulletinStatusEnum.UN_ACTIVE.getStatus() : BulletinStatusEnum.ACTIVE.getStatus();
        bulletin.setBulletinStatus(status);

        bulletinRepository.save(bulletin);

        return true;
    }

    @Override
    public BulletinDetailDTO queryBulletinLDetail(Long bulletinId) throws Exception{

        Optional<Bulletin> bulletinOptional = bulletinRepository.findById(bulletinId);
        Bulletin bulletin = ObjectCheckAndExcuteUtils.docheckAndExcute(bulletinOptional, x -> x.isPresent(), x -> x.get(),new NoDataFoundException("不存在的公告"));

        BulletinDetailDTO bulletinDetailDTO = new BulletinDetailDTO();
        // The detail carries only the id as a string and the content; no other field of the stored
        // bulletin is copied.
        bulletinDetailDTO.setId(String.valueOf(bulletinId));
        bulletinDetailDTO.setBulletinContent(bulletin.getBulletinContent());

        return bulletinDetailDTO;
    }
}
