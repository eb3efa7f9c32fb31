/*
 * Checks that StructureAlignment.align registers no after action when the database lists a citext
 * extension with no installed version. The mocked JDBC objects answer each query with a result
 * set. That result set is picked from the text of the last SQL run on the one shared statement.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.test.TestBase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StructureAlignmentTest extends TestBase {

    /**
     * The server offers citext but has not installed it: the dialect is not told that citext
     * exists.
     */
    @Test
    public void citextAvailableButNotInstalledIsNotUsed() throws Exception {
        // Replaces whatever MetaRegistry Environment holds with a mock whose methods return
        // Mockito defaults.
        Environment.publish(MetaRegistry.class, mock(MetaRegistry.class));
        ResultSet none = mock(ResultSet.class);
        ResultSet hasExtensions = mock(ResultSet.class);
        // One row, then the end, so the query that mentions pg_available_extensions finds
        // something.
        when(hasExtensions.next()).thenReturn(true, false);
        ResultSet extensions = mock(ResultSet.class);
        when(extensions.next()).thenReturn(true, false);
        when(extensions.getString(1)).thenReturn("citext");
        // wasNull always answers true, so any column read after getString counts as SQL NULL, as
        // if citext had no installed version.
        when(extensions.wasNull()).thenReturn(true);
        Statement statement = mock(Statement.class);
        // A one-slot holder, because a lambda can't assign a local variable; it keeps the last SQL
        // passed to execute.
        String[] sql = new String[1];
        // Records the SQL and returns true, since the argument is never null here, so every
        // execute reports that a result set is ready.
        when(statement.execute(anyString())).thenAnswer(i -> (sql[0] = i.getArgument(0)) != null);
        // The installed_version prefix is tested first, so a query that matches both patterns gets
        // the citext row. Any other query gets a result set with no rows, because a mocked next
        // defaults to false.
        when(statement.getResultSet()).thenAnswer(i -> sql[0].startsWith("SELECT name, installed_version") ? extensions
                : sql[0].contains("'pg_available_extensions'") ? hasExtensions : none);
        Connection connection = mock(Connection.class);
        when(connection.createStatement()).thenReturn(statement);
        DBSchemeUpdateHelper.HibernateStorageCallback callback = mock(DBSchemeUpdateHelper.HibernateStorageCallback.class);
        when(callback.createConnection()).thenReturn(connection);
        List<DBSchemeUpdateHelper.AfterAction> afterActions = new ArrayList<>();
        // The list starts empty and the assertion needs it to stay empty.
        StructureAlignment.align(callback, true, afterActions);
        assertEquals(0, afterActions.size());
    }
}
