/*
 * Holds the JDBC driver, database adapter and Hibernate SessionFactory for one physical storage
 * configuration. setupScheme runs under a named lock and follows this order: optional adapter
 * cleanup, init to build the SessionFactory, then an added foreign key. createSession then opens
 * Hibernate sessions from that factory and wraps each in a HibernatePhysicalStorageSession.
 * createConnection opens plain JDBC connections outside Hibernate's pool, and the adapter uses
 * them for cleanup, maintenance and disposal. createSession and getSessionFactory need init to
 * have run first, and dispose closes the factory again.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.ConnectionFactory;
import com.evtavan.xtrip.server.db.ConnectionInfo;
import com.evtavan.xtrip.server.db.DbAdapter;
import com.evtavan.xtrip.server.db.SimpleConnectionProvider;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.gen.storage.StorageCodeGen;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.FlushMode;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Settings;
import org.hibernate.cfg.SettingsFactory;
import org.hibernate.classic.Session;
import org.hibernate.connection.C3P0ConnectionProvider;
import org.hibernate.dialect.Dialect;
import org.hibernate.type.TextType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateSessionManager {

	/**
	 * Logger used only by dispose to report an adapter failure.
	 */
	private final Logger	log	= LoggerFactory.getLogger(getClass());

	private final Driver	driver;

	private final DbAdapter	adapter;

	private final String	sqlDialectClassName;

	private final String	password;

	private final int		poolSize;

	private final String	url;

	private final String	user;

	private final String	dataSourceName;

	private final Long		statementTimeout;

	private SessionFactory	factory;

	private final Map<String, String>	parameters	= new HashMap<>();

	/**
	 * Hands the adapter a factory that opens plain JDBC connections through createConnection, not
	 * through Hibernate's pool.
	 */
	final ConnectionFactory		connectionFactory = new ConnectionFactory() {

		@Override
		public Connection createConnection() throws Exception {
			return HibernateSessionManager.this.createConnection();
		}

	};

	public HibernateSessionManager(HibernatePhysicalStorageConfiguration config) throws Exception {
		// The driver and adapter are instantiated by reflection from class names, so a wrong name
		// fails here as a ClassNotFoundException.
		driver = (Driver) Class.forName(config.getDriverClassName()).newInstance();
		adapter = (DbAdapter) Class.forName(config.getAdapterClassName()).newInstance();
		sqlDialectClassName = config.getSqlDialectClassName();
		// The password is stored decoded in memory, because both plain JDBC connections and
		// Hibernate's connection properties need it.
		password = DesUtil.decode(config.getEncodedPassword());
		poolSize = config.getPoolSize();
		url = config.getUrl();
		user = config.getUser();
		// The configuration uid becomes the c3p0 dataSourceName when pooling is used.
		dataSourceName = config.getUid();
		statementTimeout = config.getStatementTimeout();
		this.parameters.putAll(config.getParameters());
	}

	public ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	/**
	 * Connects through the driver directly each time, so every call opens a new physical
	 * connection that the caller must close.
	 */
	public Connection createConnection() throws Exception {
		Properties props = new Properties();
		ConnectionInfo info = buildInfo();
		props.put("user", info.getUser());
		props.put("password", info.getPassword());
		props.putAll(info.getParameters());
		Connection result = driver.connect(info.getUrl(), props);
		// Under the JDBC Driver contract, connect returns null when the driver does not accept the
		// URL, so that case is turned into an exception.
		if (result == null)
			throw new SQLException("failed connecting to " + info.getUrl());
		// Auto-commit is off, so callers must commit their work; setupScheme commits after its
		// DDL.
		result.setAutoCommit(false);
		return result;
	}

	public void maintain() throws Exception {
		adapter.maintain(connectionFactory, buildInfo());

	}

	/**
	 * Builds a new ConnectionInfo on every call from the stored url, user, password and extra
	 * parameters.
	 */
	private ConnectionInfo buildInfo() {
		ConnectionInfo result = new ConnectionInfo();
		result.setPassword(password);
		result.setUrl(url);
		result.setUser(user);
		result.getParameters().putAll(this.parameters);
		return result;
	}

	/**
	 * Builds the SessionFactory from the stored connection settings; if cleanup is true, hbm2ddl
	 * "create" recreates the mapped tables.
	 */
	public void init(boolean cleanup) {
		Properties hbProps = new Properties();
		if (cleanup)
			hbProps.put("hibernate.hbm2ddl.auto", "create");
		// Configured parameters go in after the hbm2ddl flag and can override it, but the
		// connection and dialect keys set below overwrite any same-named parameter.
		hbProps.putAll(this.parameters);
		hbProps.put("hibernate.connection.url", url);
		hbProps.put("hibernate.connection.driver_class", this.driver.getClass().getName());
		hbProps.put("hibernate.connection.username", this.user);
		hbProps.put("hibernate.connection.password", this.password);
		hbProps.put("hibernate.dialect", sqlDialectClassName);

		// A pool size of 0 or 1 uses SimpleConnectionProvider; for example, poolSize 5 picks c3p0
		// with min_size 1 and max_size 5.
		if (poolSize <= 1) {
			hbProps.put("hibernate.connection.provider_class", SimpleConnectionProvider.class.getName());
		} else {
			hbProps.put("hibernate.connection.provider_class", C3P0ConnectionProvider.class.getName());
			hbProps.put("hibernate.c3p0.min_size", "1");
			hbProps.put("hibernate.c3p0.max_size", "" + poolSize);
			hbProps.put("hibernate.c3p0.timeout", "" + 1800);
			hbProps.put("hibernate.c3p0.idle_test_period", "" + 3000);
			hbProps.put("hibernate.c3p0.testConnectionOnCheckin", "true");
			hbProps.put("hibernate.c3p0.testConnectionOnCheckout", "true");
			hbProps.put("hibernate.c3p0.preferredTestQuery", "SELECT 1");
			hbProps.put("hibernate.c3p0.dataSourceName", dataSourceName);
			// Global statement caching is turned off here; the per-connection limit of 50 goes
			// into a JVM-wide system property only when none is already set, so an external value
			// wins.
			hbProps.put("hibernate.c3p0.max_statements", "" + 0);
			if (TextUtil.isBlank(System.getProperty("c3p0.maxStatementsPerConnection")))
				System.setProperty("c3p0.maxStatementsPerConnection", "" + 50);
		}

		// The custom settings factory, which adds the text[] column type, is used only when
		// cleanup is requested, the environment is not a test and arrays are enabled.
		Configuration result = cleanup&&!Environment.isTest()&&StorageCodeGen.isUseArray() ? new AnnotationConfiguration(new HibernateSettingsFactory()) : new AnnotationConfiguration();
		result.addProperties(hbProps);
		// The @Lob strings of the index data (pipe-delimited collections) are text columns that
		// CompatibleRestrictions searches with LIKE: bound and read as text, not as large objects.
		result.registerTypeOverride(new TextType() {
			@Override
			public String[] getRegistrationKeys() {
				return new String[] {"materialized_clob"};
			}
		});
		// Every class that the published registry lists as persistent is mapped, and a later call
		// to init replaces the factory reference.
		for (Class<?> cls : Environment.getPublished(HibernatePhysicalStorageRegistry.class).getPersistenClasses())
			((AnnotationConfiguration) result).addAnnotatedClass(cls);
		this.factory = result.buildSessionFactory();
	}
	
	/**
	 * Регистрирует в диалекте тип колонки text[] для Types.ARRAY
	 */
	public static class HibernateSettingsFactory extends SettingsFactory{
		@Override
		public Settings buildSettings(Properties props) {
			Settings s = super.buildSettings(props);
			try {
				// registerColumnType is not public on Dialect, so it is reached by reflection on
				// the dialect instance that super.buildSettings created.
				Method m = Dialect.class.getDeclaredMethod("registerColumnType", int.class, String.class);
				m.setAccessible(true);
				m.invoke(s.getDialect(), Types.ARRAY, "text[]");
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
				// Any reflection failure is passed to ExceptionUtil.throwException instead of
				// returning settings without the array type.
				ExceptionUtil.throwException(e);
			}
			return s;
		}
	}
	

	/**
	 * Slave storages lock on this same name, so schema setups that go through one manager never
	 * overlap.
	 */
	public String hibernateSetupSchemeLockName() {
		return "hibernateSetupScheme";
	}
	
	/**
	 * Order under the lock: adapter cleanup, callback before, init, the foreign key, then callback
	 * after; the foreign key needs the tables that hbm2ddl create has just made.
	 */
	public void setupScheme(boolean cleanup, SetupSchemeCallback additionalCleanupAction) throws Exception {
		LockUtil.lock(this.hibernateSetupSchemeLockName(), ()->{
			try {
				PreparedStatement ps = null;
				Connection cnn = null;
				try {
					if (cleanup)
						this.adapter.cleanup(new ConnectionFactory() {

							@Override
							public Connection createConnection() throws Exception {
								return HibernateSessionManager.this.createConnection();
							}

						}, buildInfo());
					if(additionalCleanupAction!=null)
						additionalCleanupAction.before();
					
					init(cleanup);
					if (cleanup) {
						cnn = createConnection();
						// The constraint links versiondata.entitydata_uid to entitydata.uid; it is
						// added only after a cleanup, when the tables have been freshly created.
						ps = cnn.prepareStatement("alter table versiondata add CONSTRAINT version_data_foreign_key FOREIGN KEY (entitydata_uid)  REFERENCES entitydata (uid) MATCH SIMPLE  ON UPDATE NO ACTION ON DELETE NO ACTION");
						ps.execute();
						// The connection has auto-commit off, so without this commit the
						// constraint would not be kept.
						cnn.commit();
					}
					if (additionalCleanupAction!=null)
						additionalCleanupAction.after();
				} finally {
					if (ps != null)
						ps.close();
					if (cnn != null)
						cnn.close();
				}
			} catch (Throwable e) {
				// The lock body cannot throw checked exceptions, so each Throwable, checked or
				// not, is rethrown unchanged through sneakyThrow.
				throw sneakyThrow(e);
			}
		});
	}
	
	/**
	 * Requires init to have run first, otherwise factory is null.
	 */
	public PhysicalStorageSession createSession() throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(() ->{
			Session hbSession = factory.openSession();
			try {
				// With MANUAL flush mode, changes reach the database only on an explicit flush,
				// which commit performs.
				hbSession.setFlushMode(FlushMode.MANUAL);
				if(statementTimeout!=null)
					hbSession.createSQLQuery("set statement_timeout to "+statementTimeout.toString()).executeUpdate();
				return new HibernatePhysicalStorageSession(hbSession);
			} catch (Exception ex) {
				// Closes the newly opened session before rethrowing, so a failed timeout setup
				// does not leave it open.
				hbSession.close();
				throw ex;
			}
		});

		
	}

	public SessionFactory getSessionFactory() {
		return factory;
	}

	/**
	 * Пробрасывает любое исключение без объявления его в throws
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Wraps one Hibernate session and also keeps per-container lists of index objects that are not
	 * yet saved; these lists are dropped on every commit and rollback.
	 */
	public static class HibernatePhysicalStorageSession implements PhysicalStorageSession {

		private final Logger		updateLog	= LoggerFactory.getLogger(getClass().getName()+".UPDATE");
		
		private final org.hibernate.Session	session;
		
		private final Map<IndexKey, Collection<Object>> unsavedIndexes = new HashMap<>();

		public HibernatePhysicalStorageSession(org.hibernate.Session hbSession) {
			this.session = hbSession;
		}

		@Override
		public void begin() throws Exception {
			// Starts a transaction if none is active or if the current one was rolled back; an
			// already active transaction is kept.
			Transaction tx = session.getTransaction();
			if (tx == null)
				tx = session.beginTransaction();
			if (!tx.isActive())
				tx.begin();
			if (tx.wasRolledBack())
				tx.begin();
		}

		@Override
		public boolean isOpen() {
			return this.session.isOpen();
		}
		
		@Override
		public void commit() throws Exception {
			// The flush must come first, because with MANUAL flush mode nothing pending would be
			// written otherwise.
			session.flush();
			
			// The unsaved index lists are cleared before the commit itself, so they are gone even
			// if tx.commit throws.
			clearUnsavedIndexes();
			
			Transaction tx = session.getTransaction();
			if(tx!=null && tx.isActive() && !tx.wasRolledBack())
				tx.commit();
		}

		@Override
		public void rollback() throws Exception {
			Transaction tx = session.getTransaction();
			if (tx != null && tx.isActive())
				tx.rollback();
			
			clearUnsavedIndexes();
			
			// Clearing the session detaches every loaded entity, so none of the rolled-back state
			// carries into later work.
			session.clear();
		}

		@Override
		public void close() throws Exception {
			session.close();
		}

		public org.hibernate.Session getSession() {
			return session;
		}

		

		
		/**
		 * Map key made of the index class and container uid; either may be null, and two nulls
		 * count as equal.
		 */
		protected static class IndexKey{
			
			private final Class<?> indexClass;
			
			private final String containerUid;

			public IndexKey(Class<?> indexClass, String containerUid) {
				super();
				this.indexClass = indexClass;
				this.containerUid = containerUid;
			}

			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result + ((containerUid == null) ? 0 : containerUid.hashCode());
				result = prime * result + ((indexClass == null) ? 0 : indexClass.hashCode());
				return result;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj)
					return true;
				if (obj == null)
					return false;
				if (getClass() != obj.getClass())
					return false;
				IndexKey other = (IndexKey) obj;
				if (containerUid == null) {
					if (other.containerUid != null)
						return false;
				} else if (!containerUid.equals(other.containerUid))
					return false;
				if (indexClass == null) {
					if (other.indexClass != null)
						return false;
				} else if (!indexClass.equals(other.indexClass))
					return false;
				return true;
			}
			
			
			
		}

		/**
		 * Returns the live list for this class and container, creating an empty one on first
		 * access, so callers add to it directly.
		 */
		public Collection<Object> getUnsavedIndexes(Class<?> indexClass, String containerUid){
			IndexKey key = new IndexKey(indexClass, containerUid);
			return this.unsavedIndexes.computeIfAbsent(key, (k)->new ArrayList<>());
		}
		
		protected void clearUnsavedIndexes() {
			unsavedIndexes.clear();
		}
		
	}
	
	/**
	 * before runs after any adapter cleanup and before init; after runs once the foreign key step
	 * is done.
	 */
	public interface SetupSchemeCallback{
		
		void before() throws Exception;
		
		void after() throws Exception;
	}

	public void dispose() {
		// Does nothing if init never built a factory; a failing adapter dispose is only logged,
		// and the factory is still closed.
		if(this.factory != null) {
			try {
				this.adapter.dispose(connectionFactory, buildInfo());
			} catch (Exception e) {
				this.log.error("unable to dispose DB", e);
			}
			this.factory.close();
		}
		
	}
	
}
