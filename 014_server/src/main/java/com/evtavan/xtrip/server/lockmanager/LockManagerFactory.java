/*
 * Supplies a LockManager; a null result makes the publisher fall back.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.LockManager;

public interface LockManagerFactory {
    LockManager getLockManager() throws Exception;
}
