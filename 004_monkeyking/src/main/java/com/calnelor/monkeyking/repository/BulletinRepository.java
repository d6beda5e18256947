package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.Bulletin;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface BulletinRepository extends JpaRepository<Bulletin, Long> {

    /**
     * 查询全部的可读公告
     *
     * @return
     */
    @Query(value="select  * from bulletin where bulletin_status = 1  and bulletin_effective_time<= now() and bulletin_expire_time > now() ",nativeQuery = true )
    List<Bulletin> findAvailableBulletins();
}
