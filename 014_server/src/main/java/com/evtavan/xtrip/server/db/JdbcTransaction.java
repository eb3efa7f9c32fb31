/*
 * Runs several statements as one transaction on a connection supplied by the caller. The
 * constructor turns autoCommit off and remembers the previous setting. Each execute method
 * registers its statement resources, which stay open until close. Only one call to commit or
 * rollback can succeed, and a later one throws. close rolls back unless committed, closes every
 * registered resource, restores the old autoCommit and closes the connection, so the transaction
 * owns the connection.
 */
package com.evtavan.xtrip.server.db;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.db.JdbcStorage.JdbcResource;
import com.evtavan.xtrip.server.db.JdbcStorage.RowProcessor;
import com.evtavan.xtrip.server.db.JdbcStorage.StatementSupplier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class JdbcTransaction implements AutoCloseable {
	
	private final Connection connection;
	private final boolean autoCommitOld;
	private boolean commited;
	private boolean rolled;
	/**
	 * Passed unchanged to setQueryTimeout, which JDBC defines in seconds.
	 */
	private int queryTimeout;
	private final List<JdbcResource<PreparedStatement>> jdbcResources = new ArrayList<>();
	
	public JdbcTransaction(Connection connection) {
		// Uses 180, the same default as JdbcStorage.
		this(connection, 180);
	}
	
	public JdbcTransaction(Connection connection, int queryTimeoutMs) {
		try {
			this.connection = connection;
			// Read before autoCommit is switched off so that close can restore it.
			this.autoCommitOld = connection.getAutoCommit();
			this.connection.setAutoCommit(false);
			this.queryTimeout = queryTimeoutMs;
		} catch (SQLException e) {
			throw Xeption.forDeveloper("init", e);
		}
	}
	
	public Stream<Object[]> executeQuery(StatementSupplier statementSupplier)
			throws SQLException {
		// The resource gets no connection, so closing it closes only the statement and result set
		// and leaves the shared connection open for later statements.
		JdbcResource<PreparedStatement> res = new JdbcResource<>();
		res.st = statementSupplier.create(this.connection);
		res.st.setQueryTimeout(getQueryTimeout());
		res.rs = res.st.executeQuery();
		jdbcResources.add(res);
		// The returned stream also closes the statement when it is closed; the transaction's close
		// closes it again, and JDBC treats that as having no effect.
		return JdbcStorage.getStream(res);
	}
	
	public int executeUpdate(StatementSupplier statementSupplier)
			throws SQLException {
		JdbcResource<PreparedStatement> res = new JdbcResource<>();
		res.st = statementSupplier.create(this.connection);
		res.st.setQueryTimeout(getQueryTimeout());
		// Registered before execution, so close releases the statement even if the update throws.
		jdbcResources.add(res);
		return res.st.executeUpdate();
	}
	
	public void executeQuery(StatementSupplier statementSupplier,
			RowProcessor processor) throws SQLException {
		JdbcResource<PreparedStatement> res = new JdbcResource<>();
		res.st = statementSupplier.create(this.connection);
		res.st.setQueryTimeout(getQueryTimeout());
		
		res.rs = res.st.executeQuery();
		jdbcResources.add(res);
		// Rows are numbered from 1, as in JdbcStorage.
		int row = 1;
		while (res.rs.next())
			processor.process(res.rs, row++);
	}
	
	public void commit() throws SQLException {
		check();
		this.connection.commit();
		this.commited = true;
	}
	
	private void check() {
		if (this.rolled || this.commited)
			throw Xeption.forDeveloper("Wrong status, rolled={0}, commited={1}", this.rolled, this.commited);
	}
	
	public void rollback() throws SQLException {
		check();
		if (!this.commited) {
			this.connection.rollback();
			this.rolled = true;
		}
	}
	
	@Override
	public void close() throws SQLException {
		try {
			// Without a commit, pending work is discarded here; this also runs after an explicit
			// rollback or when neither was called.
			if (!this.commited)
				this.connection.rollback();
		} finally {
			// The nested finally blocks ensure the resources are closed, autoCommit is restored
			// and the connection is closed even if an earlier step throws.
			this.jdbcResources.forEach(res -> res.close());
			try {
				this.connection.setAutoCommit(this.autoCommitOld);
			} finally {
				// Checked so that a connection already closed elsewhere is not closed again.
				if (!this.connection.isClosed())
					this.connection.close();
			}
		}
	}
	
	public void setQueryTimeout(int timeoutInSeconds) {
		queryTimeout = timeoutInSeconds;
	}
	
	public int getQueryTimeout() {
		return queryTimeout;
	}
	
}
