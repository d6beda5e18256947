/*
 * Stand-in for com.calnelor.ultraman.bocp.gen.plugins.XfPage of the code generator's runtime,
 * which no registry serves. Written from its callers: the list endpoints bind it from the query
 * string and pass it to MyBatis-Plus's IService.page(..), so it is a MyBatis-Plus Page.
 */
package com.calnelor.ultraman.bocp.gen.plugins;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

/**
 * Page number {@code current} (from 1) and page size {@code size}, both from the query string;
 * MyBatis-Plus fills in the records and the total.
 */
public class XfPage<T> extends Page<T> {

    private static final long serialVersionUID = 1L;
}
