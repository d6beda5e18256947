/*
 * Stand-in for com.calnelor.xplatsecurity.domain.ContextHolder of the platform's sign-in library,
 * which no registry serves. Written from its callers: a bean that holds the current request's
 * context (null when the request carries none). UserContextAutoConfiguration fills it.
 */
package com.calnelor.xplatsecurity.domain;

public class ContextHolder<T> {

    private final ThreadLocal<T> current = new ThreadLocal<>();

    public T get() {
        return current.get();
    }

    public void set(T context) {
        current.set(context);
    }

    public void clear() {
        current.remove();
    }
}
