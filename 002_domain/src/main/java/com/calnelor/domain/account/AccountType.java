/*
 * Lists two account kinds; Name comes from the geewit library.
 */
package com.calnelor.domain.account;

import io.geewit.core.utils.enums.Name;

public enum AccountType implements Name {
    PHONE_EMAIL,
    OTHER
}
