/*
 * Registers a deserializer for AccountType with Spring Boot's Jackson setup; all of its behavior
 * comes from EnumNameDeserializer.
 */
package com.calnelor.domain.org.deserializer;

import com.calnelor.domain.account.AccountType;

import io.geewit.core.jackson.databind.deserializer.EnumNameDeserializer;

import org.springframework.boot.jackson.JsonComponent;

@JsonComponent
public class AccountTypeDeserializer extends EnumNameDeserializer<AccountType> {
}
