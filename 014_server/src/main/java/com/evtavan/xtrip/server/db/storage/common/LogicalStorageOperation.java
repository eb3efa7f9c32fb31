package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

/**
 * Базовый класс логических операций хранилища.
 *
 */
public abstract class LogicalStorageOperation {

    /**
     * Set through setCommited; nothing in this class reads or changes it on its own.
     */
    private  boolean commited;

    /**
     * Kept apart from commited, so an operation can carry both flags at once; this class does not
     * check them against each other.
     */
    private  boolean rolledBack;

    /**
     * Package-private, unlike the other accessors, so only classes in this package can read the
     * commit flag.
     */
    boolean isCommited() {
        return commited;
    }

    public void setCommited(boolean commited) {
        this.commited = commited;
    }

    public boolean isRolledBack() {
        return rolledBack;
    }

    public void setRolledBack(boolean rolledBack) {
        this.rolledBack = rolledBack;
    }

    /**
     * Выполняет операцию.
     * @param physicalStorage физическое хранилище
     * @param session сессия хранилища
     * @throws Throwable
     */
    abstract public void execute(PhysicalStorage physicalStorage, PhysicalStorageSession session) throws Throwable;

    /**
     * Выполняет операцию отката.
     * @param physicalStorage физическое хранилище
     * @param session сессия хранилища
     * @throws Throwable
     */
    abstract public void rollback(PhysicalStorage physicalStorage, PhysicalStorageSession session) throws Throwable;

    /**
     * Выполняет операцию уведомления о неудачном коммите. По умолчанию ничего не делает.
     * @param physicalStorage физическое хранилище
     * @param session сессия хранилища
     * @throws Throwable
     */
    public void commitFailed(PhysicalStorage physicalStorage, PhysicalStorageSession session) throws Throwable {
    }

}
