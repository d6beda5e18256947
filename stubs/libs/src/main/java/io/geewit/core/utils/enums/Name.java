/*
 * Stand-in for io.geewit.core.utils.enums.Name of the geewit utility library, which no
 * registry serves. Written from its callers: an enum that is read and written by its name.
 */
package io.geewit.core.utils.enums;

public interface Name {

    String name();
}
