package com.calnelor.monkeyking.repository;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
public class BulletinExtendsRepository {

    /**
     * 实体管理器
     */
    @PersistenceContext
    EntityManager entityManager;

    /**
     * 根据查询条件查询公告信息
     * @param pageable
     * @param bulletinType
     * @param bulletinStatus
     * @param bulletinSubject
     * @param effectiveTime
     * @param expireTime
     * @param privilegeType
     * @param privilegeValue
     * @return
     */
    public List findBulletinsByParam(Pageable pageable, Integer bulletinType, Integer bulletinStatus, String bulletinSubject, LocalDateTime effectiveTime, LocalDateTime expireTime, Integer privilegeType, String privilegeValue){
        String sql = "select * from (SELECT " +
                " bulletin.id, bulletin.bulletin_subject, "+
                " bulletin.create_time , "+
                "bulletin.bulletin_Type, " +
                "bulletin.bulletin_Status, " +
                "bulletin.bulletin_Position, " +
                "bulletin.bulletin_privilege_type, " +
                "bulletinPri.privilege_value, "+
                " bulletin.bulletin_effective_time , "+
                " bulletin.bulletin_expire_time , "+
                "bulletinPri.privilege_name" +
                " FROM" +
                " bulletin bulletin, ( SELECT bulletin_id,  group_concat(bulletin_privilege_value) privilege_value,  group_concat(bulletin_privilege_name)  privilege_name  FROM " +
                "  bulletin_privilege" +
                " WHERE" +
                " IF ( :privilegeType is not null, bulletin_privilege_type =:privilegeType, 1 = 1 )" +
                " AND IF ( :privilegeValue is not null, bulletin_privilege_value =:privilegeValue, 1 = 1 )" +
                " GROUP BY" +
                " bulletin_id ) as bulletinPri" +
                " WHERE" +
                " bulletin.id = bulletinPri.bulletin_id" +
                " AND IF ( :bulletinType is not null, bulletin.bulletin_type = :bulletinType, 1 = 1 )" +
                " AND IF ( :bulletinSubject is not null, bulletin.bulletin_subject LIKE " +
                " CONCAT('%',:bulletinSubject,'%')    " +
                ", 1 = 1 )" +
                " AND IF ( :bulletinStatus is not null, bulletin.bulletin_status = :bulletinStatus, 1 = 1 )" +
                " AND IF ( :effectiveTime is not null, bulletin.bulletin_effective_time < :effectiveTime, 1 = 1 )" +
                " AND IF ( :expireTime is not null, bulletin.bulletin_expire_time > :expireTime, 1 = 1 )) as t"+
                " order by t.id desc limit :limit,:size" ;

        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("bulletinType",bulletinType);
        query.setParameter("bulletinStatus",bulletinStatus);
        query.setParameter("bulletinSubject",bulletinSubject);
        query.setParameter("effectiveTime",effectiveTime);
        query.setParameter("expireTime",expireTime);
        query.setParameter("privilegeType",privilegeType);
        query.setParameter("privilegeValue",privilegeValue);
        query.setParameter("limit",pageable.getPageNumber()*pageable.getPageSize());
        query.setParameter("size",pageable.getPageSize());
        return query.getResultList();
    }

    /**
     * 根据查询条件查询公告信息数量
     * @param bulletinType
     * @param bulletinStatus
     * @param bulletinSubject
     * @param effectiveTime
     * @param expireTime
     * @param privilegeType
     * @param privilegeValue
     * @return
     */
    public Integer findBulletinCountByParam(Integer bulletinType, Integer bulletinStatus, String bulletinSubject, LocalDateTime effectiveTime, LocalDateTime expireTime,Integer privilegeType, String privilegeValue){
        String sql = "SELECT " +
                " count(1)"+
                " FROM " +
                "  bulletin bulletin, ( SELECT bulletin_id,  group_concat(bulletin_privilege_value) privilege_value,  group_concat(bulletin_privilege_name)  privilege_name  FROM " +
                "  bulletin_privilege" +
                " WHERE" +
                " IF ( :privilegeType is not null, bulletin_privilege_type =:privilegeType, 1 = 1 )" +
                " AND IF ( :privilegeValue is not null, bulletin_privilege_value =:privilegeValue, 1 = 1 )" +
                " GROUP BY" +
                " bulletin_id ) as bulletinPri" +
                " WHERE" +
                " bulletin.id = bulletinPri.bulletin_id" +
                " AND IF ( :bulletinType is not null, bulletin.bulletin_type = :bulletinType, 1 = 1 )" +
                " AND IF ( :bulletinSubject is not null, bulletin.bulletin_subject LIKE " +
                " CONCAT('%',:bulletinSubject,'%')    " +
                ", 1 = 1 )" +
                " AND IF ( :bulletinStatus is not null, bulletin.bulletin_status = :bulletinStatus, 1 = 1 )" +
                " AND IF ( :effectiveTime is not null, bulletin.bulletin_effective_time < :effectiveTime, 1 = 1 )" +
                " AND IF ( :expireTime is not null, bulletin.bulletin_expire_time > :expireTime, 1 = 1 )" ;

        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("bulletinType",bulletinType);
        query.setParameter("bulletinStatus",bulletinStatus);
        query.setParameter("bulletinSubject",bulletinSubject);
        query.setParameter("effectiveTime",effectiveTime);
        query.setParameter("expireTime",expireTime);
        query.setParameter("privilegeType",privilegeType);
        query.setParameter("privilegeValue",privilegeValue);
        return ((BigInteger) query.getResultList().get(0)).intValue();
    }

}
