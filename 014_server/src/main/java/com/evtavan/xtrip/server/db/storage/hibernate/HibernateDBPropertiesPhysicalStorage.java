/*
 * Keeps string key/value properties in a dbproperties table through plain JDBC, taking connections
 * from the injected ConnectionFactory. The table must exist before any other call, and createTable
 * creates it. A write runs putDbProperty, then checkParams, then updateDbProperties, which always
 * deletes the key's row and inserts the new value unless that value is null, and then commits.
 * Reads either select one key or return every row as a map.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.ConnectionFactory;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateDBPropertiesPhysicalStorage implements DBPropertiesPhysicalStorage {

    /**
     * Supplies a fresh connection to each public method that needs one, and that method closes it
     * through try-with-resources.
     */
    private final ConnectionFactory factory;

    private final Logger log = LoggerFactory.getLogger(getClass());

    public HibernateDBPropertiesPhysicalStorage(ConnectionFactory connectionFactory) {
        factory = connectionFactory;
    }

    /**
     * Package-private DDL whose 255-character column limits are mirrored by checkParams. The
     * explicit commit matters when the connection does not auto-commit. A second call throws from
     * execute because the table already exists.
     */
    void createTable() throws Exception {


        try (Connection cnn = factory.createConnection()) {
            try (Statement st = cnn.createStatement()) {
                st.execute("CREATE TABLE dbproperties (" +
                        "recordkey varchar(255), " +
                        "recordvalue varchar(255), " +
                        "CONSTRAINT dbproperties_recordkey PRIMARY KEY (recordkey))");
                cnn.commit();
            }

        }

        log.info("dbproperties table created");
    }


    /**
     * Synchronized, so the delete-then-insert pair of one write cannot interleave with another
     * write or a getDbProperty on this same instance. The connection is closed only after the
     * overload has committed.
     */
    @Override
    public synchronized void putDbProperty(String key, String value, String oldValue) throws Exception {
        try (Connection cnn = factory.createConnection()) {
            putDbProperty(key, value, cnn);
        }
    }

    /**
     * Overload for callers that own the connection: it validates, writes and commits on cnn but
     * leaves closing it to the caller, and the commit also covers any work already pending on cnn.
     * A null value means delete only: putDbProperty("k", null, cnn) removes row k and inserts
     * nothing.
     */
    public void putDbProperty(String key, String value, Connection cnn) throws Exception {
        checkParams(key, value);
        boolean deleteEntry = value == null;
        updateDbProperties(deleteEntry, key, value, cnn);
        cnn.commit();
    }

    private void updateDbProperties(boolean deleteEntry, String key, String value,
                                    Connection cnn) throws Exception {
        // the old entry is always removed; a null value leaves the key deleted
        deleteDbProperty(key, cnn);
        if (!deleteEntry) {
            // Exactly one inserted row is expected; any other count throws, and that throw skips
            // the commit in putDbProperty.
            int affectedRowsCount = insertDbProperty(key, value, cnn);
            if (affectedRowsCount != 1) {
                throw new Exception(String.format("failed inserting entry with key \"%s\" and value \"%s\" (affected rows count = %s)",
                        key, value, affectedRowsCount));
            }
        }
    }
    /**
     * Returns the removed row count, at most 1 because recordkey is the primary key;
     * updateDbProperties ignores it.
     */
    private int deleteDbProperty(String key, Connection cnn) throws SQLException {
        try(PreparedStatement st = cnn.prepareStatement("DELETE FROM dbproperties WHERE recordkey = ?")){
            st.setString(1, key);
            return st.executeUpdate();
        }
    }

    private int insertDbProperty(String key, String value, Connection cnn) throws Exception {
        try(PreparedStatement st = cnn.prepareStatement("INSERT INTO dbproperties(recordkey, recordvalue) VALUES (?, ?)")){
            st.setString(1, key);
            st.setString(2, value);
            return st.executeUpdate();
        }
    }

    /**
     * A blank key returns null without touching the database. A missing row and a row whose stored
     * value is null both give null, so callers cannot tell them apart.
     */
    @Override
    public synchronized String getDbProperty(String key) throws Exception {
        if(TextUtil.isBlank(key)){
            return null;
        }
        try (Connection conn = factory.createConnection()) {
            try (PreparedStatement st = conn.prepareStatement("SELECT recordvalue FROM dbproperties WHERE recordkey = ?")) {
                st.setString(1, key);
                try (ResultSet rs = st.executeQuery()) {
                    if(rs.next()){
                        String value = rs.getString(1);
                        if(value != null){
                            return value;
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * Runs before any SQL so that nothing is deleted for bad input. A 256-character key throws
     * IllegalArgumentException, while a 255-character key passes. The "key is null" message is
     * also used for keys that TextUtil.isBlank treats as blank.
     */
    private void checkParams(String key, String value) {
        if(TextUtil.isBlank(key)){
            throw new IllegalArgumentException("key is null");
        }
        if(key.length() > 255){
            throw new IllegalArgumentException("key length is greater than 255");
        }
        if(value != null && value.length() > 255){
            throw new IllegalArgumentException("value length is greater than 255");
        }
    }


    /**
     * Columns are read by position, 1 as key and 2 as value, so this relies on SELECT * returning
     * recordkey before recordvalue, as createTable defines them. An empty table gives an empty
     * map.
     */
    @Override
    public Map<String, String> getAllKeys() throws Exception {
        Map<String, String> properties = new HashMap<>();
        try (Connection conn = factory.createConnection()) {
            try (Statement st = conn.createStatement();) {
                try (ResultSet rs = st.executeQuery("SELECT * FROM dbproperties")) {
                    while (rs.next()) {
                        String key = rs.getString(1);
                        String value = rs.getString(2);
                        properties.put(key, value);
                    }
                }
            }
        }
        return properties;
    }
}
