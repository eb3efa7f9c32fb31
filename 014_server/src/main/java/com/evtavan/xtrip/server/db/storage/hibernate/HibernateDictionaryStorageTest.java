/*
 * JUnit timing tests, all marked @Ignore, that compare ways of reading DictionaryData and
 * DictionaryData3 rows. They cover full entity loading through Criteria plus a PropertyLoader,
 * uid-only reads by HQL and by Criteria projection, and native SQL against the table named after
 * the class. Each helper builds its own configuration and session factory with
 * createConfiguration, opens one session, times only the query and the result walk with a
 * StopWatch, prints the elapsed milliseconds, and closes the session in finally. A reachable
 * PostgreSQL database with both tables is required, and any exception fails the test.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SimpleConnectionProvider;
import com.evtavan.xtrip.server.db.storage.model.DictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.time.StopWatch;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Projections;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class HibernateDictionaryStorageTest {

    /**
     * Times full-row reads, first as Hibernate entities with property loading and then as raw SQL
     * rows, for DictionaryData3 and then DictionaryData.
     */
    @Test
    @Ignore
    public void dictionaryLoadingPerformance() throws Exception {
        dictionaryLoadingPerformanceTestLogic(DictionaryData3.class, new DictionaryData3PropertyLoader());
        dictionaryLoadingPerformanceTestLogic(DictionaryData.class, new DictionaryDataPropertyLoader());
        dictionaryLoadingPerformanceTestLogicSqlOnly(DictionaryData3.class);
        dictionaryLoadingPerformanceTestLogicSqlOnly(DictionaryData.class);
    }

    /**
     * Times three uid-only strategies, HQL select, Criteria projection and native SQL, each for
     * both classes.
     */
    @Test
    @Ignore
    public void dictionaryLoadingPerformanceUidsOnly() throws Exception {
        dictionaryLoadingPerformanceUidsOnlyTestLogic(DictionaryData3.class);
        dictionaryLoadingPerformanceUidsOnlyTestLogic(DictionaryData.class);
        dictionaryLoadingPerformanceUidsOnlyTestLogic2(DictionaryData3.class);
        dictionaryLoadingPerformanceUidsOnlyTestLogic2(DictionaryData.class);
        dictionaryLoadingPerformanceUidsOnlySqlOnlyTestLogic(DictionaryData3.class);
        dictionaryLoadingPerformanceUidsOnlySqlOnlyTestLogic(DictionaryData.class);
    }

    protected void dictionaryLoadingPerformanceUidsOnlyTestLogic(Class<?> clazz) {
        Configuration cfg = createConfiguration();
        Session hbSession = null;
        try {
            hbSession = cfg.buildSessionFactory().openSession();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // The HQL names the mapped entity by its full class name, and the result list is
            // walked so that iterating counts in the time.
            Query query = hbSession.createQuery("select uid from " + clazz.getName());
            List records = query.list();
            traverseQueryResults(records);
            stopWatch.stop();
            System.out.println(clazz.getName() + " time (dictionaryLoadingPerformanceUidsOnly): " + stopWatch.getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
            Assert.fail(exception.getMessage());
        } finally {
            if (hbSession != null) {
                hbSession.close();
            }
        }
    }

    protected void dictionaryLoadingPerformanceUidsOnlySqlOnlyTestLogic(Class<?> clazz) {
        Configuration cfg = createConfiguration();
        Session hbSession = null;
        try {
            hbSession = cfg.buildSessionFactory().openSession();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // The simple class name is used unquoted as the table name, so PostgreSQL folds it to
            // lowercase and it matches the lowercase name used by
            // dictionaryLoadingPerformanceTestLogicSqlOnly.
            Query query = hbSession.createSQLQuery("select uid from " + MiscUtil.getSimpleClassName(clazz));
            List records = query.list();
            traverseQueryResults(records);
            stopWatch.stop();
            System.out.println(clazz.getName() + " time (dictionaryLoadingPerformanceUidsOnlySqlOnlyTestLogic): " + stopWatch.getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
            Assert.fail(exception.getMessage());
        } finally {
            if (hbSession != null) {
                hbSession.close();
            }
        }
    }

    protected void dictionaryLoadingPerformanceUidsOnlyTestLogic2(Class<?> clazz) {
        Configuration cfg = createConfiguration();
        Session hbSession = null;
        try {
            hbSession = cfg.buildSessionFactory().openSession();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // The projection list is not traversed here, so this timing covers the query and list
            // building only.
            Criteria crit = hbSession.createCriteria(clazz.getName());
            crit.setProjection(Projections.property("uid"));
            crit.list();
            stopWatch.stop();
            System.out.println(clazz.getName() + " time (dictionaryLoadingPerformanceUidsOnlyTestLogic2): " + stopWatch.getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
            Assert.fail(exception.getMessage());
        } finally {
            if (hbSession != null) {
                hbSession.close();
            }
        }
    }

    protected void dictionaryLoadingPerformanceTestLogic(Class<?> clazz, PropertyLoader propLoader) {
        Configuration cfg = createConfiguration();
        Session hbSession = null;
        try {
            hbSession = cfg.buildSessionFactory().openSession();
            new HibernateSessionManager.HibernatePhysicalStorageSession(hbSession);
            new HibernateDictionaryStorage(false);
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // The timed span covers the Criteria load and every PropertyLoader call.
            loadAll(clazz, hbSession, propLoader);
            stopWatch.stop();
            System.out.println(clazz.getName() + " time: " + stopWatch.getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
            Assert.fail(exception.getMessage());
        } finally {
            if (hbSession != null) {
                hbSession.close();
            }
        }
    }

    /**
     * Loads every mapped entity of dictClass in one Criteria query, prints how many came back, and
     * passes each one to propLoader.loadProperties so that property reads count in the caller's
     * timing.
     */
    public List<PhysicalDictionaryData<?>> loadAll(Class<?> dictClass, Session hbSession, PropertyLoader propLoader) throws Exception {
        Criteria crt = hbSession.createCriteria(dictClass);
        List<PhysicalDictionaryData<?>> result = new ArrayList<>();
        List records = crt.list();
        System.out.println("records.size(): " + records.size());
        for (Object data : records) {
            propLoader.loadProperties(data);
        }
        return result;
    }

    protected void dictionaryLoadingPerformanceTestLogicSqlOnly(Class<?> clazz) {
        Configuration cfg = createConfiguration();
        Session hbSession = null;
        try {
            hbSession = cfg.buildSessionFactory().openSession();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // Lowercases the simple class name to get the table name, because native SQL bypasses
            // the entity mapping.
            SQLQuery query = hbSession.createSQLQuery("SELECT * FROM " + MiscUtil.getSimpleClassName(clazz).toLowerCase());
            List records = query.list();
            traverseQueryResults(records);
            stopWatch.stop();
            System.out.println(clazz.getName() + " time (dictionaryLoadingPerformanceTestLogicSqlOnly): " + stopWatch.getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
            Assert.fail(exception.getMessage());
        } finally {
            if (hbSession != null) {
                hbSession.close();
            }
        }
    }

    /**
     * Reads each element by index so that walking the result list counts in the timing; the values
     * are discarded.
     */
    protected void traverseQueryResults(List records) {
        for (int i = 0; i < records.size(); i++) {
            records.get(i);
        }
    }

    /**
     * Builds a fresh annotation configuration for a local PostgreSQL database, with connections
     * supplied by SimpleConnectionProvider and both DictionaryData and DictionaryData3 mapped.
     * Every helper calls it and builds a separate session factory from it.
     */
    private Configuration createConfiguration() {
        AnnotationConfiguration config = new AnnotationConfiguration();
        Properties hbProps = new Properties();
        hbProps.put("hibernate.connection.url", "jdbc:postgresql://localhost:5432/bof-vip?loginTimeout=10");
        hbProps.put("hibernate.connection.driver_class", "org.postgresql.Driver");
        hbProps.put("hibernate.connection.username", "bof_user");
        hbProps.put("hibernate.connection.password", "<DB_PASSWORD>");
        hbProps.put("hibernate.dialect", "org.hibernate.dialect.PostgreSQLDialect");
        hbProps.put("hibernate.connection.provider_class", SimpleConnectionProvider.class.getName());
        config.addProperties(hbProps);
        config.addAnnotatedClass(DictionaryData.class);
        config.addAnnotatedClass(DictionaryData3.class);
        return config;
    }
}
