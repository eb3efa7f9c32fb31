package com.evtavan.xtrip.server.db.storage.model;

/**
 * This interface represents aggregation of physical operations with physical storage (database)
 * in one or several tables (heaps). It may be understood as database-level connection object
 * of concrete type, depending on database driver.
 * As well as database connection, it allows:
 * <li>
 * <ul>- begin and commit explicitly-specified transactions,</ul>
 * <ul>- execute stateless operations (actually they will be considered as a part of one transaction performed silently),</ul>
 * <ul>- execute any queries</ul>
 * </li>
 * The main difference of this class from existing database connection classes is that physical storage session object
 * has the following features:
 * <li>
 * Given session object may be passed from one {@link PhysicalStorage} to another as long as it's corresponding
 * database server is the same. This actually allows not only to copy database heaps but like other DBMS
 * to provide more complicated transformations of database structures.
 * </li>
 * <li>
 * Physical storage session may have its own database connection agnostic representation:<br/>
 * <ul>- it may store and wrap multiple database transactions transparently,</ul>
 * <ul>- it may delay updates and special macro-operations.</ul>
 * This allows to simulate different database behavior, for example, to implement updates at the end of transaction
 * and not while statements are being set.
 * </li>
 * <li>
 * It is possible to implement logical operations that won't perform any real database operations if not needed.
 * Like lazy update of indexes.
 * </li>
 */
public interface PhysicalStorageSession extends AutoCloseable {

    /**
     * Begins a new transaction
     * @throws Exception
     */
    void begin() throws Exception;

    /**
     * Whether a new transaction has been begun by this session
     * @return <code>true</code> if session is opened
     */
    boolean isOpen();

    /**
     * Commits current transaction
     * @throws Exception
     */
    void  commit() throws Exception;

    /**
     * Rollbacks current transaction
     * @throws Exception
     */
    void  rollback() throws Exception;

    /**
     * Because this overrides AutoCloseable.close, a session can be used in try-with-resources.
     */
    @Override
    void  close() throws Exception;
}
