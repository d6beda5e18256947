package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.DataDictItem;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface DataDictItemRepository extends JpaRepository<DataDictItem, Long> {

    Optional<DataDictItem> findByDictCodeAndDictItemCode(String DictCode,Integer DictItemCode);

    List<DataDictItem> findByDictCode(String DictCode);

    @Query(value="select * from data_dict_item " +
            "where if(?1 !='',dict_code=?1,1=1) " +
            "and if(?2 !='',dict_item_code=?2,1=1) " +
            "and if(?3 !='',dict_item_name like CONCAT(?3,'%'),1=1) " +
            "and if(?4 is not null,enabled=?4,1=1)",nativeQuery = true )
    Page<DataDictItem> findByDictCodeAndDictItemCodeAndDictItemNameAndEnabled(Pageable pageable,String DictCode, String DictItemCode, String DictItemName, Boolean enabled);

    @Query(value="select * from data_dict_item " +
            "where if(?1 !='',dict_code=?1,1=1) " +
            "and if(?2 is not null,enabled=?2,1=1)",nativeQuery = true )
    List<DataDictItem> findByDictCodeAndEnabled(String DictCode,  Boolean enabled);

    void deleteByCreatedUser(String createdUser);

}
