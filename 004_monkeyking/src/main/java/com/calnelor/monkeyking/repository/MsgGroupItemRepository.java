package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgGroupItem;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgGroupItemRepository extends JpaRepository<MsgGroupItem, Long> {

    List<MsgGroupItem> findByMsgGroupId(Long msgGroupId);

    @Query(value="select * from msg_group_item " +
            "where if(?1 !='',msg_group_id=?1,1=1) " +
            "and if(?2 is not null,enabled=?2,1=1)",nativeQuery = true )
    Page<MsgGroupItem> findByMsgGroupIdAndEnabled(Pageable pageable,Long msgGroupId, Boolean enabled);

    Optional<MsgGroupItem> findByMsgGroupIdAndSendChannelCodeAndMsgTemplateCode(Long msgGroupId,Integer sendChannelCode,String msgTemplateCode);

    void deleteByCreatedUser(String createdUser);

}
