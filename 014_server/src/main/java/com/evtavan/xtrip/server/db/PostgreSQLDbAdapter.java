package com.evtavan.xtrip.server.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the PostgreSQL database driver: cleanup drops every table and sequence of the
 * connection's current schema, so that a cleanup start recreates the scheme from nothing.
 */
public class PostgreSQLDbAdapter implements DbAdapter {

	@Override
	public void cleanup(ConnectionFactory factory, ConnectionInfo info) throws Exception {
		try (Connection cnn = factory.createConnection(); Statement st = cnn.createStatement()) {
			// Names are gathered first because executing another statement on st closes the
			// ResultSet still being read.
			List<String> drops = new ArrayList<>();
			try (ResultSet rs = st.executeQuery("select tablename from pg_tables where schemaname = current_schema()")) {
				while (rs.next())
					drops.add("drop table if exists \"" + rs.getString(1) + "\" cascade");
			}
			// Tables are dropped first, and cascade may already remove sequences they own; if
			// exists keeps those later drops from failing.
			try (ResultSet rs = st.executeQuery("select sequence_name from information_schema.sequences where sequence_schema = current_schema()")) {
				while (rs.next())
					drops.add("drop sequence if exists \"" + rs.getString(1) + "\" cascade");
			}
			for (String sql : drops)
				st.execute(sql);
			cnn.commit();
		}
	}

	@Override
	public void maintain(ConnectionFactory factory, ConnectionInfo info) throws Exception {
	}

	@Override
	public void dispose(ConnectionFactory factory, ConnectionInfo info) throws Exception {
	}

	@Override
	public String preprocessSQL(String sql) {
		return sql;
	}
}
