package com.calnelor.monkeyking.repository;

import com.calnelor.monkeyking.domain.ExternalMsgTemplate;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ExternalMsgTemplateRepository extends JpaRepository<ExternalMsgTemplate, Long> {

}
