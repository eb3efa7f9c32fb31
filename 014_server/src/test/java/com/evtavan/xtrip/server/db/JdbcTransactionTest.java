/*
 * Checks that closing a JdbcTransaction whose rollback throws still restores auto-commit and
 * closes the connection, and that the SQLException still reaches the caller.
 */
package com.evtavan.xtrip.server.db;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

public class JdbcTransactionTest {

    @Test
    public void closeReleasesConnectionWhenRollbackFails() throws Exception {
        Connection connection = mock(Connection.class);
        // The mock reports auto-commit on, which is the value close is expected to set back.
        when(connection.getAutoCommit()).thenReturn(true);
        doThrow(new SQLException("connection lost")).when(connection).rollback();
        try (JdbcTransaction tx = new JdbcTransaction(connection)) {
            // nothing committed
        } catch (SQLException e) {
            verify(connection).setAutoCommit(true);
            verify(connection).close();
            return;
        }
        // Reached only when close swallowed the rollback failure.
        fail("rollback failure must reach the caller");
    }
}
