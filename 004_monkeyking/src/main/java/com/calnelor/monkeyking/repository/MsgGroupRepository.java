package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgGroup;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgGroupRepository extends JpaRepository<MsgGroup, Long> {

    Optional<MsgGroup> findByCode(String code);

    Optional<MsgGroup> findByName(String name);

    @Query(value="select * from msg_group " +
            "where if(?1 !='',app=?1,1=1) " +
            "and if(?2 !='',code=?2,1=1) " +
            "and if(?3 !='',name=?3,1=1) "+
            "and if(?4 is not null,enabled=?4,1=1)",nativeQuery = true )
    Page<MsgGroup> findByAppAndCodeAndNameAndEnabled(Pageable pageable,Long app, String code, String name, Boolean enabled);

    void deleteByCreatedUser(String createdUser);

}
