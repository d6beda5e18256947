/*
 * Security manager that turns System.exit into an ExitSecurityException carrying the status and
 * lets every other permission check pass.
 */
package com.calnelor.monkeyking.config;

import java.security.Permission;

public class ExitCheckSecurityManager extends SecurityManager {

    private SecurityManager delegateSecurityManager;

    public ExitCheckSecurityManager(SecurityManager delegateSecurityManager) {
        this.delegateSecurityManager = delegateSecurityManager;
    }

    @Override
    public void checkExit(int status) {

        // Passes because the overridden checkPermission allows everything.
        super.checkExit(status);

        // The delegate is put back before throwing, so later checks, including another exit, go to
        // it instead of this manager.
        System.setSecurityManager(delegateSecurityManager);

        throw new ExitSecurityException(status);
    }

    @Override
    public void checkPermission(Permission permission) {
        //Do nothing
    }

    public static class ExitSecurityException extends SecurityException {

        public final int status;

        public ExitSecurityException(int status) {
            this.status = status;
        }
    }
}
