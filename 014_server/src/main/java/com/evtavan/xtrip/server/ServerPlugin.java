/*
 * Boots the server inside the plugin framework. configure installs a default uncaught-exception
 * logger, optionally hooks centralized logging into log4j, then builds and initializes a
 * ServerApplication and publishes it in Environment. startApplication and stopApplication find the
 * application through Environment, so configure must succeed before startApplication, or that call
 * throws IllegalStateException. When centralized logging is enabled, the connector is first
 * started with no settings and marked not initialized. Only after the application is published is
 * it marked initialized and given settings loaded from entity storage.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.logging.CentralizedLoggingSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.plugin.BaseApplicationPlugin;
import com.evtavan.xtrip.server.logging.CentralizedLogAppender;
import com.evtavan.xtrip.server.logging.CentralizedLoggingSystemConnector;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.java.plugin.boot.ServiceApplication;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.LoggerFactory;

public class ServerPlugin extends BaseApplicationPlugin implements ServiceApplication {

    @Override
    protected void configure(ExtendedProperties config, String[] args) throws Exception {
        // Installed before anything else so that errors escaping any thread, including threads
        // started during init, are logged through SLF4J instead of only going to the default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                LoggerFactory.getLogger(ServerPlugin.this.getClass()).error("un-handled error", e);
            }
        });
        // The flag is read once here and reused after init, so both logging steps follow the same
        // decision even if init changes the configuration object.
        boolean centralizedLoggingEnabled = isCentralizedLoggingEnabled(config);
        if (centralizedLoggingEnabled) {
            adjustRootLogger(config);
            CentralizedLoggingSystemConnector.setApplicationInitialized(false);
            // Settings come from entity storage only later, in startCentralizedLogging, so at this
            // point the connector is started with null settings.
            CentralizedLoggingSystemConnector.startOrUpdateConfiguration(null);
        }
        ServerApplication app = new ServerApplication();
        try {
            app.init(config, args);
        } catch (Exception e) {
            Environment.dispose();
            throw e;
        }
        // Publishing is what makes the application visible to startApplication, stopApplication
        // and reAdjustRootLogger.
        Environment.publish(app);
        if (centralizedLoggingEnabled) {
            CentralizedLoggingSystemConnector.setApplicationInitialized(true);
            startCentralizedLogging();
        }
    }

    public void startApplication() throws Exception {
        if (!Environment.isPublished(ServerApplication.class))
            throw new IllegalStateException("application not initialized");
        Environment.getPublished(ServerApplication.class).startApplication();
    }

    /**
     * This is a no-op when no application was published, for example after a failed configure.
     */
    public void stopApplication() throws Exception {
        if (Environment.isPublished(ServerApplication.class))
            Environment.getPublished(ServerApplication.class).stopApplication();
    }

    /**
     * Creates one CentralizedLogAppender whose level comes from centralizedLoggingLevel; a missing
     * or unrecognized value falls back to ERROR. It adds the appender to the root logger and to
     * each non-additive logger that does not already have one. Additive loggers are skipped
     * because their events already pass up to the root appender. Example: a logger with additivity
     * false and only a file appender receives the new appender; one that already holds a
     * CentralizedLogAppender is left unchanged.
     */
    private static final void adjustRootLogger(ExtendedProperties config) {
        String levelConfig = config.getProperty("centralizedLoggingLevel");
        final org.apache.log4j.Level logLevel = org.apache.log4j.Level.toLevel(levelConfig, org.apache.log4j.Level.ERROR);
        final CentralizedLogAppender elkAppender = new CentralizedLogAppender();
        elkAppender.setName("elk-AUTO_ADDED");
        elkAppender.setThreshold(logLevel);
        final org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
        rootLogger.setLevel(logLevel);
        rootLogger.addAppender(elkAppender);
        @SuppressWarnings("unchecked")
        Enumeration<Logger> currentLoggers = org.apache.log4j.LogManager.getCurrentLoggers();
        // The label lets the inner appender scan jump straight to the next logger once an existing
        // CentralizedLogAppender is found.
        l1:
        while (currentLoggers.hasMoreElements()) {
            org.apache.log4j.Logger logger = currentLoggers.nextElement();
            if (logger.equals(rootLogger) || logger.getAdditivity())
                continue;
            @SuppressWarnings("unchecked")
            Enumeration<Appender> appenders = logger.getAllAppenders();
            while (appenders.hasMoreElements()) {
                Appender appender = appenders.nextElement();
                if (appender instanceof CentralizedLogAppender)
                    continue l1;
            }
            logger.addAppender(elkAppender);
        }
    }

    /**
     * Only the exact string "true" enables centralized logging; "TRUE", "yes" or a missing
     * property all leave it off.
     */
    private static final boolean isCentralizedLoggingEnabled(ExtendedProperties config) {
        return "true".equals(config.getProperty("centralizedLoggingEnabled"));
    }

    /**
     * Returns quietly until an application is published and its configuration enables centralized
     * logging; otherwise it reruns adjustRootLogger, so loggers created since startup also get the
     * appender.
     */
    public static final void reAdjustRootLogger() {
        if (!Environment.isPublished(ServerApplication.class))
            return;
        ServerApplication app = Environment.getPublished(ServerApplication.class);
        ExtendedProperties config = app.getConfiguration();
        if (!isCentralizedLoggingEnabled(config))
            return;
        adjustRootLogger(config);
    }

    /**
     * Loads the settings entity under a fixed id. If none exists, it creates and saves one as
     * "system" with network sending disabled. Either way it passes the entity to the connector, so
     * the first start creates the record and later starts reuse whatever was stored.
     */
    private static final void startCentralizedLogging() {
        String loggingSettingsId = "centralized-logging-settings-id";
        EntityContainer<CentralizedLoggingSettings> ctr =
                EntityStorage.get().load(CentralizedLoggingSettings.class, loggingSettingsId);
        if (ctr == null) {
            ctr = new EntityContainer<CentralizedLoggingSettings>(CentralizedLoggingSettings.class, loggingSettingsId);
            CentralizedLoggingSettings settings = ctr.getEntity();
            settings.setNetworkSendingEnabled(false);
            settings.setType(SystemSettingsType.OTHER);
            settings.setName("Настройки централизованного логирования");
            ctr.setCreatedBy("system");
            ctr.setModifiedBy("system");
            ctr.getVersionInfo().setVersionNotes("created automatically");
            EntityStorage.get().save(ctr, true);
        }
        CentralizedLoggingSystemConnector.startOrUpdateConfiguration(ctr.getEntity());
    }
}
