package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.BulletinPrivilege;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface BulletinPrivilegeRepository extends JpaRepository<BulletinPrivilege, Long> {

    /**
     * 根据公告id集合查询权限信息集合
     * @param bulletinIds
     * @return
     */
    @Query(value="select  * from bulletin_privilege where bulletin_id in (?1)",nativeQuery = true )
    List<BulletinPrivilege> findBulletinPrivilegeByBulletinIds(List<Long> bulletinIds);

    /**
     * 根据公告id 删除权限信息
     * @param bulletinIds
     * @return
     */
    @Modifying
    @Query(value="delete from bulletin_privilege where  bulletin_id in (?1)  ",nativeQuery = true )
    Integer deleteBulletinPrivilegeByBulletinId(List<Long> bulletinIds);
}
