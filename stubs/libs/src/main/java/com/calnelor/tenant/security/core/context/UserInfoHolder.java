/*
 * Stand-in for com.calnelor.tenant.security.core.context.UserInfoHolder of the tenant sign-in
 * library, which no registry serves. Holds the signed-in user of the current thread; here
 * HeaderUserFilter fills it from request headers (no token check).
 */
package com.calnelor.tenant.security.core.context;

import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

public final class UserInfoHolder {

    private static final ThreadLocal<IAuthorizedUser<?, ?>> HOLDER = new ThreadLocal<>();

    private UserInfoHolder() {
    }

    /**
     * @return the user of the current request, or null when none signed in
     */
    public static IAuthorizedUser<?, ?> get() {
        return HOLDER.get();
    }

    public static void put(IAuthorizedUser<?, ?> user) {
        HOLDER.set(user);
    }

    public static void clear() {
        HOLDER.remove();
    }
}
