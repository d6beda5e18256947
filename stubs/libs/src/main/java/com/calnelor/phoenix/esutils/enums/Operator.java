/*
 * Stand-in for com.calnelor.phoenix.esutils.enums.Operator of the search utility library, which no
 * registry serves. Written from its callers: the query type of a condition, by its name.
 */
package com.calnelor.phoenix.esutils.enums;

public enum Operator {
    checkbox
}
