/*
 * Runs JDBC statements against a DataSource and opens a fresh connection for each call. The
 * caller's StatementSupplier prepares the statement on that connection; this class applies the
 * query timeout, executes it, and releases connection, statement and result set through a
 * JdbcResource. The update and row-callback methods close everything before they return. The
 * Stream variant keeps all three open until the stream is closed, so its caller must close the
 * stream, for example with try-with-resources.
 */
package com.evtavan.xtrip.server.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.sql.DataSource;

public class JdbcStorage {

	private final DataSource dataSource;
	/**
	 * Applied to every connection opened here; when it is false, executeUpdate commits explicitly.
	 */
	private boolean autoCommit = true;
	/**
	 * Given in seconds and passed to setQueryTimeout on every statement created here.
	 */
	private int queryTimeout = 180;

	public JdbcStorage(DataSource ds) {
		dataSource = ds;
	}

	public void setAutoCommit(boolean value) {
		autoCommit = value;
	}

	public int getQueryTimeout() {
		return queryTimeout;
	}

	public void setQueryTimeout(int timeoutInSeconds) {
		queryTimeout = timeoutInSeconds;
	}

	/**
	 * Each call takes a new connection from the data source and sets this storage's autoCommit on
	 * it.
	 */
	public Connection openConnection() throws SQLException {
		Connection result = dataSource.getConnection();
		result.setAutoCommit(autoCommit);
		return result;
	}

	public int executeUpdate(StatementSupplier statementSupplier)
			throws SQLException {
		// The fields are filled step by step, so if a step throws, close releases only what was
		// opened and skips the null fields.
		try (JdbcResource<PreparedStatement> res = new JdbcResource<>()) {
			res.cnn = openConnection();
			res.st = statementSupplier.create(res.cnn);
			res.st.setQueryTimeout(getQueryTimeout());
			int result = res.st.executeUpdate();
			// A commit is needed only with autoCommit off; with it on, the driver has already
			// committed the statement.
			if (!res.cnn.getAutoCommit())
				res.cnn.commit();
			return result;
		}
	}

	public void executeQuery(StatementSupplier statementSupplier,
			RowProcessor processor) throws SQLException {
		try (JdbcResource<PreparedStatement> res = new JdbcResource<>()) {
			res.cnn = openConnection();
			res.st = statementSupplier.create(res.cnn);
			res.st.setQueryTimeout(getQueryTimeout());
			res.rs = res.st.executeQuery();
			// Rows are numbered from 1, so the first row is passed to the processor as 1.
			int row = 1;
			while (res.rs.next())
				processor.process(res.rs, row++);
		}
	}

	public Stream<Object[]> executeQuery(StatementSupplier statementSupplier)
			throws SQLException {
			// Try-with-resources is not used here because, on success, the resources must stay
			// open after return and are closed by the stream.
			JdbcResource<PreparedStatement> res = new JdbcResource<>();
			try{
				res.cnn = openConnection();
				res.st = statementSupplier.create(res.cnn);
				res.st.setQueryTimeout(getQueryTimeout());
				res.rs = res.st.executeQuery();
			}catch (SQLException e){
				// On failure no stream exists to close them, so whatever was opened is released
				// before rethrowing.
				res.close();
				throw e;
			}
			return getStream(res);
	}

	static Stream<Object[]> getStream(JdbcResource<PreparedStatement> res){
		// The row count is unknown, so the spliterator has no size and no characteristics and the
		// stream is sequential. Closing the stream closes the resource, and so does any
		// SQLException while reading.
		return  StreamSupport.stream(
				Spliterators.spliteratorUnknownSize(new Iterator<Object[]>() {
					
					private int columnCount;
					
					{
						// The column count is read once, while getStream builds the iterator. A
						// failure closes the resource and makes getStream throw a
						// RuntimeException.
						try {
							columnCount = res.rs.getMetaData().getColumnCount();
						} catch (SQLException e) {
							res.close();
							throw new RuntimeException("failed getting columns count from resultset", e);
						}
					}

					@Override
					public boolean hasNext() {
						try {
							// hasNext moves the cursor itself, so each call must be followed by
							// exactly one next(); the stream's traversal calls them in that order.
							return res.rs.next();
						} catch (SQLException e) {
							res.close();
							throw new RuntimeException("failed moving forward resultset", e);
						}
					}

					@Override
					public Object[] next() {
						Object[] result = new Object[columnCount];
						for (int i=0;i<columnCount;i++)
							try {
								// JDBC columns are 1-based, so slot i holds column i+1; with three
								// columns, slots 0, 1 and 2 hold columns 1, 2 and 3.
								result[i] = res.rs.getObject(i+1);
							} catch (SQLException e) {
								res.close();
								throw new RuntimeException("failed retrieving value of column "+(i+1), e);
							}
						return result;
					}
				}, 0), false).onClose(res::close);
	}
	
	public static void close(Connection cnn, Statement st) {
		close(cnn, st, null);
	}

	/**
	 * Closes in reverse order of opening: result set, statement, then connection. Each
	 * SQLException is ignored so a failing close does not stop the later ones, and any argument
	 * may be null.
	 */
	public static void close(Connection cnn, Statement st, ResultSet rs) {
		if (rs != null)
			try {
				rs.close();
			} catch (SQLException e) {
			}
		if (st != null)
			try {
				st.close();
			} catch (SQLException e) {
			}
		if (cnn != null)
			try {
				cnn.close();
			} catch (SQLException e) {
			}
	}
	
	/**
	 * Holds the connection, statement and result set of one execution; any of them may still be
	 * null when close runs.
	 */
	static class JdbcResource<S extends Statement> implements AutoCloseable{
		
		Connection cnn;
		S st;
		ResultSet rs;

		@Override
		public void close() {
			JdbcStorage.close(cnn, st, rs);
		}
		
	}

	@FunctionalInterface
	public static interface RowProcessor {

		public void process(ResultSet rs, int row) throws SQLException;

	}

	@FunctionalInterface
	public static interface StatementSupplier {

		public PreparedStatement create(Connection cnn) throws SQLException;

	}

}
