package com.calnelor.api.common;

/**
 * Marker for interfaces that hold the path constants of a REST contract.
 */
public interface Uri {
}
