/*
 * Spring Boot tests whose context holds only the Jackson auto-configuration and
 * AccountTypeDeserializer. One test checks that AccountType is read from JSON by its exact
 * constant name. The other checks InvoiceType lookup by code and its special/normal
 * classification.
 */
package com.calnelor.domain;

import com.calnelor.domain.account.AccountType;
import com.calnelor.domain.device.InvoiceType;
import com.calnelor.domain.org.deserializer.AccountTypeDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Only these two classes form the context. The autowired ObjectMapper is therefore Boot's, and the
 * deserializer is a bean in that same context.
 */
@SpringBootTest(classes = {JacksonAutoConfiguration.class, AccountTypeDeserializer.class})
class DomainTest {

    @Autowired
    private ObjectMapper objectMapper;

    @Test
    void accountTypeIsReadByNameThroughTheJsonComponent() throws Exception {
        assertThat(objectMapper.readValue("\"PHONE_EMAIL\"", AccountType.class)).isEqualTo(AccountType.PHONE_EMAIL);
        // The lower-case spelling is expected to fail with InvalidFormatException, so the name
        // match is case-sensitive.
        assertThatThrownBy(() -> objectMapper.readValue("\"phone_email\"", AccountType.class))
                .isInstanceOf(InvalidFormatException.class);
    }

    @Test
    void invoiceTypesAreClassifiedByCode() {
        // Codes are case-sensitive too: "S" is expected to be rejected with the given message.
        // special() must list exactly "s" then "se", and "cs" counts as neither special nor
        // normal.
        assertThat(InvoiceType.fromValue("se").isSpecial()).isTrue();
        assertThat(InvoiceType.fromValue("ju").isNormal()).isTrue();
        assertThat(InvoiceType.fromValue("cs").isNormal()).isFalse();
        assertThat(InvoiceType.fromValue("cs").isSpecial()).isFalse();
        assertThat(InvoiceType.special()).containsExactly("s", "se");
        assertThat(InvoiceType.toList()).hasSize(InvoiceType.values().length);
        assertThatThrownBy(() -> InvoiceType.fromValue("S")).hasMessage("不存在对应类型的票");
    }
}
