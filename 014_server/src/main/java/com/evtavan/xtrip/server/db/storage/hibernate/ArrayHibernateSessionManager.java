/*
 * Owns JDBC and Hibernate access for the array storage. It opens raw connections through a driver
 * created by reflection, builds the session factory from the connection settings and the array
 * registry's classes, and runs schema setup. setupScheme must run before createSession or
 * getSessionFactory, because init is where the factory is created. The DbAdapter is asked to clean
 * up, maintain and dispose the database, each time through connectionFactory and a fresh
 * ConnectionInfo built from the stored settings.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.ConnectionFactory;
import com.evtavan.xtrip.server.db.ConnectionInfo;
import com.evtavan.xtrip.server.db.DbAdapter;
import com.evtavan.xtrip.server.db.SimpleConnectionProvider;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.FlushMode;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.classic.Session;
import org.hibernate.connection.C3P0ConnectionProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayHibernateSessionManager {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final Driver driver;
	private final DbAdapter adapter;
	private final String sqlDialectClassName;
	private final String password;
	private final int poolSize;
	private final String url;
	private final String user;
	private final String dataSourceName;
	private SessionFactory factory;
	private final Map<String, String> parameters = new HashMap<String, String>();
	/**
	 * A method reference, so every use opens a new connection through createConnection.
	 */
	final ConnectionFactory connectionFactory = this::createConnection;

	public ArrayHibernateSessionManager(final HibernatePhysicalStorageConfiguration config)throws Exception {
		// Driver and adapter classes are loaded by name and need public no-argument constructors.
		driver = (Driver)Class.forName(config.getDriverClassName()).newInstance();
		adapter = (DbAdapter)Class.forName(config.getAdapterClassName()).newInstance();
		sqlDialectClassName = config.getSqlDialectClassName();
		password = DesUtil.decode(config.getEncodedPassword());
		poolSize = config.getPoolSize();
		url = config.getUrl();
		user = config.getUser();
		dataSourceName=config.getUid();
		parameters.putAll(config.getParameters());
	}


	public ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	/**
	 * Create connection.
	 */
	public Connection createConnection()throws Exception {
		Properties props = new Properties();
		ConnectionInfo info = buildInfo();
		props.put("user", info.getUser());
		props.put("password", info.getPassword());
		props.putAll(info.getParameters());
		Connection result = driver.connect(info.getUrl(), props);
		// Driver.connect returns null when the driver does not accept the URL; this turns that
		// case into an SQLException that names the URL.
		if (result == null)
			throw new SQLException("failed connecting to " + info.getUrl());
		// Auto-commit is off, so callers must commit their own work.
		result.setAutoCommit(false);
		return result;
	}

	public void maintain()throws Exception {
		adapter.maintain(connectionFactory, buildInfo());
	}

	private ConnectionInfo buildInfo() {
		ConnectionInfo result = new ConnectionInfo();
		result.setPassword(password);
		result.setUrl(url);
		result.setUser(user);
		result.getParameters().putAll(parameters);
		return result;
	}

	/**
	 * init session manager.
	 */
	public void init(boolean cleanupMode) {
		Properties hbProps = new Properties();
		if (cleanupMode) {
			hbProps.put("hibernate.hbm2ddl.auto", "create");
		}
		// Configured parameters go in after the hbm2ddl setting and before the connection
		// settings, so they can override hbm2ddl but not url, driver, user, password or dialect.
		hbProps.putAll(parameters);
		hbProps.put("hibernate.connection.url", url);
		hbProps.put("hibernate.connection.driver_class", driver.getClass().getName());
		hbProps.put("hibernate.connection.username", user);
		hbProps.put("hibernate.connection.password", password);
		hbProps.put("hibernate.dialect", sqlDialectClassName);
		// A pool size of 0 or 1 uses the simple provider; a size of 8, for example, gives c3p0 a
		// pool of 1 to 8 connections.
		if (poolSize <= 1) {
			// do not use connection pool
			hbProps.put("hibernate.connection.provider_class", SimpleConnectionProvider.class.getName());
		} else {
			hbProps.put("hibernate.connection.provider_class", C3P0ConnectionProvider.class.getName());
			hbProps.put("hibernate.c3p0.min_size", "1");
			hbProps.put("hibernate.c3p0.max_size", "" + poolSize);
			hbProps.put("hibernate.c3p0.timeout", "1800");
			hbProps.put("hibernate.c3p0.idle_test_period", "3000");
			hbProps.put("hibernate.c3p0.testConnectionOnCheckin", "true");
			hbProps.put("hibernate.c3p0.testConnectionOnCheckout", "true");

			hbProps.put("hibernate.c3p0.preferredTestQuery", "SELECT 1");

			hbProps.put("hibernate.c3p0.dataSourceName", dataSourceName);
			hbProps.put("hibernate.c3p0.max_statements", "0");
			// This is a JVM-wide system property, set to 50 only when it is blank, so a value set
			// beforehand wins.
			if (TextUtil.isBlank(System.getProperty("c3p0.maxStatementsPerConnection")))
				System.setProperty("c3p0.maxStatementsPerConnection", "50");
		}
		Configuration config = new AnnotationConfiguration();
		config.addProperties(hbProps);
		// A new registry is built on each init, so classes registered on some other registry
		// instance are not included.
		for (Class<?> cls : new ArrayHibernatePhysicalStorageRegistry().getPersistenClasses()) {
			((AnnotationConfiguration) config).addAnnotatedClass(cls);
		}
		factory = config.buildSessionFactory();
	}
	public String hibernateSetupSchemeLockName() {
		return "hibernateSetupScheme";
	}

	public void setupScheme(final boolean cleanupMode, final HibernateSessionManager.SetupSchemeCallback additionalCleanupAction)throws Exception {
		// The named lock serializes schema setup; inside it the order is adapter cleanup, callback
		// before, factory build, foreign key creation and callback after.
		LockUtil.lock(hibernateSetupSchemeLockName(),  ()->{
			try {
				PreparedStatement ps = null;
				Connection cnn = null;
				try {
					if (cleanupMode) {
						adapter.cleanup(ArrayHibernateSessionManager.this::createConnection, buildInfo());
					}
					if (additionalCleanupAction != null)
						additionalCleanupAction.before();
					init(cleanupMode);
					// In cleanup mode hbm2ddl has just recreated the tables, so the versiondata
					// foreign key to entitydata is added after init and committed explicitly,
					// since auto-commit is off.
					if (cleanupMode) {
						cnn = createConnection();
						ps = cnn
								.prepareStatement("alter table versiondata add CONSTRAINT version_data_foreign_key FOREIGN KEY (entitydata_uid)  REFERENCES entitydata (uid) MATCH SIMPLE  ON UPDATE NO ACTION ON DELETE NO ACTION");
						ps.execute();
						cnn.commit();
					}
					if (additionalCleanupAction != null)
						additionalCleanupAction.after();
				}
				finally{
					if (ps != null)
						ps.close();
					if (cnn != null)
						cnn.close();
				}
			} catch (Throwable t) {
				// Lets checked exceptions from the setup steps leave the lock lambda without being
				// wrapped.
				throw sneakyThrow(t);
			}
		});
	}

	public PhysicalStorageSession createSession()throws Exception {
		Session hbSession = factory.openSession();
		// With manual flush mode, changes reach the database only when the session is flushed
		// explicitly.
		hbSession.setFlushMode(FlushMode.MANUAL);
		return new HibernateSessionManager.HibernatePhysicalStorageSession(hbSession);
	}

	public SessionFactory getSessionFactory() {
		return factory;
	}

	public void dispose() {
		// Nothing is released when init never ran; adapter failures are only logged, so the
		// factory is still closed.
		if (factory != null) {
			try {
				adapter.dispose(connectionFactory, buildInfo());
			} catch (Exception e) {
				log.error("unable to dispose DB", e);
			}
			factory.close();
		}
	}

	/**
	 * Rethrows any throwable unchanged, bypassing checked exception declarations.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
