/*
 * Adds a column to a database table from an XML update command, running each SQL step on the given
 * JDBC connection. The command's child values name the table, column, type and optional default,
 * and by default every row with a uid is deleted first. A count query on
 * information_schema.columns checks whether the column already exists, matching catalog, table and
 * column name case-insensitively in the public schema. If the column exists, the method returns
 * before the add, reference and index steps. Otherwise it adds the column, optionally two
 * companion VARCHAR(255) reference columns, and optionally an index, creating and closing a
 * separate Statement for each step.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AddFieldHandler implements DbUpdateHandler {

    @Override
    public void execute(Element command, Connection conn) throws Exception {
        final String fieldName = XHelper.readString(command, "fieldName");
        final String fieldType = XHelper.readString(command, "fieldType");
        final String fieldDefault = XHelper.readString(command, "fieldDefault");
        final String tableName = XHelper.readString(command, "tableName");
        // clearTable defaults to true, so a command that omits it empties the table; reference and
        // index default to false.
        final boolean clearTable = XHelper.readBoolean(command, "clearTable", true);
        final boolean reference = XHelper.readBoolean(command, "reference", false);
        final boolean index = XHelper.readBoolean(command, "index", false);
        final Logger log = LoggerFactory.getLogger(AddFieldHandler.class);
        //delete all data
        if (clearTable) {
            // The uid IS NOT NULL condition restricts the delete to rows that have a uid, so rows
            // with a null uid are kept.
            String script = String.format("DELETE FROM %s WHERE uid IS NOT NULL", tableName);
            log.debug("executing sql script: " + script);
            Statement statement = conn.createStatement();
            try {
                statement.execute(script);
            } finally {
                statement.close();
            }
        }
        // LOWER on both sides makes the catalog, table and column match regardless of the case
        // used in the command or stored in the schema.
        String script = String
                .format("SELECT COUNT(*) FROM information_schema.columns WHERE LOWER(table_catalog) = LOWER('%s') AND table_schema = 'public' AND LOWER(table_name) = LOWER('%s') AND LOWER(column_name) = LOWER('%s')",
                        conn.getCatalog(),
                        tableName,
                        fieldName, fieldType);
        log.debug("executing sql script: " + script);
        Statement statement = conn.createStatement();
        try {
            statement.execute(script);
            ResultSet resultSet = statement.getResultSet();
            try {
                // If the count query yields no row, the method carries on as though the column
                // were missing.
                if (resultSet.next()) {
                    int count = resultSet.getInt(1);
                    if (count != 0) {
                        // An existing column ends the command here, so a repeated run adds
                        // nothing; the clearTable delete above has still run by this point.
                        return;
                    }
                }
            } finally {
                resultSet.close();
            }
        } finally {
            statement.close();
        }
        //add field
        script = String
                .format("ALTER TABLE %s ADD COLUMN %s %s", tableName, fieldName,
                        fieldType);
        // The default text is appended unquoted, so a string default must carry its own SQL
        // quotes: a fieldDefault of 'N' produces "... DEFAULT 'N'".
        if (!TextUtil.isBlank(fieldDefault)) {
            script = script + String.format(" DEFAULT %s", fieldDefault);
        }
        log.debug("executing sql script: " + script);
        statement = conn.createStatement();
        try {
            statement.execute(script);
        } finally {
            statement.close();
        }
        //add fields for reference
        if (reference) {
            // The suffixes are appended directly to the field name: for field owner this adds
            // ownerEntityClassName, then ownerReferenceCaption.
            script = String
                    .format("ALTER TABLE %s ADD COLUMN %sEntityClassName VARCHAR(255)", tableName, fieldName);
            log.debug("executing sql script: " + script);
            statement = conn.createStatement();
            try {
                statement.execute(script);
            } finally {
                statement.close();
            }
            script = String
                    .format("ALTER TABLE %s ADD COLUMN %sReferenceCaption VARCHAR(255)", tableName, fieldName);
            log.debug("executing sql script: " + script);
            statement = conn.createStatement();
            try {
                statement.execute(script);
            } finally {
                statement.close();
            }
        }
        //add index
        if (index) {
            String indexName = tableName;
            // A trailing "data" in any case is cut from the index name. Table PersonData with
            // field name gives index Person_name, and table Person gives the same name.
            if (tableName.toLowerCase().endsWith("data")) {
                indexName = indexName.substring(0, tableName.length() - 4);
            }
            indexName = indexName + "_" + fieldName;
            script = String
                    .format("CREATE INDEX %s ON %s(%s)", indexName, tableName, fieldName);
            log.debug("executing sql script: " + script);
            statement = conn.createStatement();
            try {
                statement.execute(script);
            } finally {
                statement.close();
            }
        }
    }

}
