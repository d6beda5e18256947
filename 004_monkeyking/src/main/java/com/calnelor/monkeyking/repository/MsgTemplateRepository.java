/*
 * Finds message templates by code or name and pages them with optional filters. The native filter
 * skips app, code and name when given an empty string, and enabled when it is null.
 */
package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.MsgTemplate;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgTemplateRepository extends JpaRepository<MsgTemplate,Long> {
	
	Optional<MsgTemplate> findByCode(String code);
	Optional<MsgTemplate> findByName(String name);
	Page<MsgTemplate> findByCode(Pageable pageable,String code);
	/**
	 * In MySQL a null string makes the != '' test null, which if() treats as false, so null also
	 * skips that filter.
	 */
	@Query(value = "select * from msg_template where if(?1 !='',app=?1,1=1) and if(?2 !='',code=?2,1=1) and if(?3 !='',name=?3,1=1) and if(?4 is not null,enabled=?4,1=1)" , nativeQuery=true)
	Page<MsgTemplate> findByAppAndCodeAndNameAndEnabled(Pageable pageable,Long app,String code,String name,Boolean enabled);

	/**
	 * A derived delete with no transaction declared here.
	 */
	void deleteByCreatedUser(String createdUser);
}
