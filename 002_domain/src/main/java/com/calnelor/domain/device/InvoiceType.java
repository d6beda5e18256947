/*
 * Maps each invoice kind to a short code and back, and groups the kinds into normal and special
 * sets.
 */
package com.calnelor.domain.device;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum InvoiceType {
    /**
     * 普票
     */
    NORMAL("c"),

    /**
     * 专票
     */
    SPECIAL("s"),

    /**
     * 机动车
     */
    VEHICLE("v"),

    /**
     * 通票
     */
    UNIVERSAL("t"),

    /**
     * 电票
     */
    ELECTRONIC("ce"),

    /**
     * 卷票
     */
    NORMAL_ROLL("ju"),

    NORMAL_SPECIAL("cs"),

    SPECIAL_ELECTRONIC("se");

    private final String type;

    InvoiceType(String type){
        this.type = type;

    }

    /**
     * Compares the given code case-sensitively against every constant. For example,
     * fromValue("ce") returns ELECTRONIC, while "CE", null or an unknown code throws a
     * RuntimeException.
     */
    public static InvoiceType fromValue(String value)  throws RuntimeException {
        return Stream.of(InvoiceType.values())
                .filter(t -> t.value().equals(value))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("不存在对应类型的票"));
    }

    /**
     * Returns the codes s and se as a fixed-size list.
     */
    public static List<String> special() {
        return Arrays.asList(SPECIAL.value(), SPECIAL_ELECTRONIC.value());
    }

    /**
     * Yields the codes in declaration order: c, s, v, t, ce, ju, cs, se.
     */
    public static List<String> toList() {
        return Stream.of(InvoiceType.values()).map(e -> e.value()).collect(Collectors.toList());
    }

    public String value() {
        return type;
    }

    /**
     * VEHICLE, UNIVERSAL and NORMAL_SPECIAL count as neither normal nor special under these two
     * checks.
     */
    public boolean isNormal() {
        return this.equals(NORMAL) || this.equals(ELECTRONIC) || this.equals(NORMAL_ROLL);
    }

    public boolean isSpecial() {
        return this.equals(SPECIAL) || this.equals(SPECIAL_ELECTRONIC);
    }
}
