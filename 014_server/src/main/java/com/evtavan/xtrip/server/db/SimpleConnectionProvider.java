/*
 * A Hibernate ConnectionProvider that opens a new DriverManager connection on every request and
 * closes it on release, with no pooling. configure must run first: it loads the driver class and
 * reads autocommit, an optional isolation level, the required URL and the connection properties.
 * getConnection then applies these to each new connection. No state is kept per connection, so
 * close has nothing to release.
 */
package com.evtavan.xtrip.server.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Environment;
import org.hibernate.connection.ConnectionProvider;
import org.hibernate.connection.ConnectionProviderFactory;
import org.hibernate.util.PropertiesHelper;
import org.hibernate.util.ReflectHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleConnectionProvider implements ConnectionProvider {

    private static final Logger log = LoggerFactory.getLogger(SimpleConnectionProvider.class);

    private boolean autocommit;
    private Integer isolation;
    private String url;
    private Properties connectionProps;

    /**
     * Configure the connection provider
     */
    public void configure(Properties props) throws HibernateException {
        // A missing driver class only logs a warning below, and configuration continues.
        String driverClass = props.getProperty(Environment.DRIVER);

        log.info("Using simple no-pooling connection provider");

        // Stored so that getConnection can apply it to every new connection.
        autocommit = PropertiesHelper.getBoolean(Environment.AUTOCOMMIT, props);
        log.debug("auto-commit mode: " + autocommit);

        // Null when the property is absent; getConnection then leaves the driver's isolation level
        // unchanged.
        isolation = PropertiesHelper.getInteger(Environment.ISOLATION, props);
        if (isolation != null) {
            log.debug("JDBC isolation level: " + Environment.isolationLevelToString(isolation));
        }

        if (driverClass == null) {
            log.warn("no JDBC Driver class was specified by property " + Environment.DRIVER);
        } else {
            try {
                // Tries Class.forName first and then Hibernate's ReflectHelper lookup;
                // configuration fails only when both fail.
                Class.forName(driverClass);
            } catch (ClassNotFoundException cnfe) {
                try {
                    ReflectHelper.classForName(driverClass);
                } catch (ClassNotFoundException cnfe2) {
                    String msg = "JDBC Driver class not found: " + driverClass;
                    log.error(msg, cnfe2);
                    throw new HibernateException(msg, cnfe2);
                }
            }
        }

        // The URL is required; without it, a HibernateException stops configuration.
        url = props.getProperty(Environment.URL);
        if (url == null) {
            String msg = "JDBC URL was not specified by property " + Environment.URL;
            log.error(msg);
            throw new HibernateException(msg);
        }

        // The connection properties, including any password, which is masked in the logs below,
        // passed to DriverManager for every connection.
        connectionProps = ConnectionProviderFactory.getConnectionProperties(props);

        log.debug("using driver: " + driverClass + " at URL: " + url);
        // the password is always masked
        if (log.isDebugEnabled())
            log.debug("connection properties: " + PropertiesHelper.maskOut(connectionProps, "password"));
        else if (log.isInfoEnabled())
            log.info("connection properties: " + PropertiesHelper.maskOut(connectionProps, "password"));
    }

    /**
     * Grab a connection
     *
     * @return a SQL connection with the proper isolation level and autocommit
     *         mode.
     */
    public Connection getConnection() throws SQLException {
        // Each call opens a new physical connection; nothing is pooled or reused.
        Connection result = DriverManager.getConnection(url, connectionProps);
        if (isolation != null) {
            result.setTransactionIsolation(isolation);
        }
        // setAutoCommit is called only when the driver's default differs from the configured
        // value.
        if (result.getAutoCommit() != autocommit) {
            result.setAutoCommit(autocommit);
        }
        if (log.isDebugEnabled()) {
            log.debug("JDBC connection created: url=" + url);
        }
        return result;
    }

    /**
     * Dispose of a used connection.
     */
    public void closeConnection(Connection conn) throws SQLException {
        // An already closed connection is ignored, so closing it twice does not throw.
        if (conn.isClosed()) {
            return;
        }
        conn.close();
        log.debug("JDBC connection closed: url=" + url);
    }

    /**
     * Release all resources held by this provider.
     */
    public void close() throws HibernateException {
        // Nothing to do
    }

    /**
     * Returning false tells Hibernate that this provider does not support aggressive connection
     * release.
     */
    public boolean supportsAggressiveRelease() {
        return false;
    }
}
