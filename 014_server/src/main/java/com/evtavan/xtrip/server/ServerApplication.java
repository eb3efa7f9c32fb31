/*
 * Boots the server by building registries and services in a fixed order and publishing each into
 * the shared Environment, driven by extensions found through JpfUtil and by configuration
 * properties. init either takes a short update-mode path (locking, executors, JMS, storage and
 * entity cache) or the full path, which adds metadata, an optional confirmed cleanup, caches, ACL,
 * dictionaries, rules and services that are configured but not yet started. startApplication then
 * either downloads and applies an update, or runs publishers, database structure updates and the
 * integration bus, and starts the services. Later steps read state that earlier ones set: the
 * configuration field, the updateMode and cleanupMode flags, the services map and the started
 * flag, so init must run before startApplication.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.jmx.JmxBean;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistryConfigurator;
import com.evtavan.xtrip.common.meta.EnumItemRenamer;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.export.ExportMetaRegistry;
import com.evtavan.xtrip.common.meta.export.ExportMetadataProvider;
import com.evtavan.xtrip.common.meta.export.parser.ExportedObjectsMetadataXmlParser;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;
import com.evtavan.xtrip.common.meta.ui.UiMetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheActualStorage;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurator;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheData;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheUpdater;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECActualStorage;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfigurator;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECUpdater;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryDataModification;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.IbusManager;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.net.AuthorizationSettings;
import com.evtavan.xtrip.common.model.net.UpdateServerSettings;
import com.evtavan.xtrip.common.model.profiling.ApplicationProfilingData;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.profiling.ProfilerState;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;
import com.evtavan.xtrip.common.model.standard.helpers.URLConnectionHelper;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.security.acl.helper.AclPermissionsProvider;
import com.evtavan.xtrip.common.security.acl.helper.StandardAclPermissionsProvider;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.common.security.acl.resource.AclResourcesEnvironment;
import com.evtavan.xtrip.common.security.acl.resource.AclResourcesEnvironmentConfigurator;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.service.impl.ExecutorServiceFacadeImpl;
import com.evtavan.xtrip.common.update.RemoteUpdateHelper;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XmlEnumItemRenamer;
import com.evtavan.xtrip.server.async.AsyncExecutorImpl;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerActualStorage;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerManager;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCache;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCacheCleaner;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCacheUpdater;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsProvider;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheData;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerActualStorage;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerManager;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCache;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCacheCleaner;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCacheUpdater;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsProvider;
import com.evtavan.xtrip.server.configuration.BasicAppConfiguration;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.UsersHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorage;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfiguration;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.eventbus.EventBus;
import com.evtavan.xtrip.server.eventbus.EventBusConfigurator;
import com.evtavan.xtrip.server.eventbus.simple.SimpleEventBus;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.impl.standard.StandardIntegrationBusPublisher;
import com.evtavan.xtrip.server.index.usage.ServerIndexUsageHandler;
import com.evtavan.xtrip.server.jms.impl.activemq.JMSActiveMQPublisher;
import com.evtavan.xtrip.server.lockmanager.LockManagerPublisher;
import com.evtavan.xtrip.server.security.acl.handler.StandardAclEntryProvider;
import com.evtavan.xtrip.server.security.acl.helper.AclEntryProvider;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;
import com.evtavan.xtrip.server.setup.SetupManager;
import com.evtavan.xtrip.server.statistics.Statistics;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.tracker.LongRunningOperationsTracker;
import com.evtavan.xtrip.server.update.ServerRemoteUpdateHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.management.MBeanServer;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Server application base class.
 */
public class ServerApplication implements Disposable {

    static final Logger log = LoggerFactory.getLogger(ServerApplication.class);
    /**
     * Set at the start of init and also by setConfiguration. createLocaleManager,
     * publishLogicalStorage, publishIndexUsageHandler, registerStandardServices and updateServer
     * all read this field instead of a parameter, so it must be assigned before any of them run.
     */
    private ExtendedProperties configuration;

    static {
        // global DES key
        DesUtil.setGlobalKey(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * Publishes a single DictionaryCache and returns at once if one is already published, so
     * repeated calls are harmless. The cache data source reads DictionaryStorage and
     * LogicalStorage when the cache asks for data, so both must be published before the cache is
     * first checked; init calls this only after publishLogicalStorage.
     */
    public static void registerDictionariesCache() throws Exception {
        if (Environment.isPublished(DictionaryCache.class))
            return;
        File f = new File(Environment.getTempFolder(), "dict-cache/");
        // The mkdirs result is not checked, so a folder left over from an earlier run is reused as
        // it is.
        f.mkdirs();
        DictionaryCache cache = new DictionaryCache(new DictionaryCache.DataSource() {
            @Override
            public DictionaryDataModification getModified(Date dt, String serverDictionaryType, Set<String> localDictionaries) throws Exception {
                // A null server dictionary type asks for every dictionary type, so each storage
                // query gets an empty filter set instead of a single class.
                if (serverDictionaryType == null){
                    return new DictionaryDataModification(new Date(), DictionaryStorage.get().loadAll(dt, Collections.emptySet()), DictionaryStorage.get().getDeleted(dt, Collections.emptySet()), DictionaryStorage.get().getResetTypes(dt, Collections.emptySet()));
                }
                // The type name is resolved to a class, and the modified, deleted and reset-type
                // sets are then limited to that one dictionary class.
                Class<? extends BaseDictionary> dict = XHelper.getClass(serverDictionaryType);
                return new DictionaryDataModification(new Date(), DictionaryStorage.get().loadAll(dt, dict), DictionaryStorage.get().getDeleted(dt, dict), DictionaryStorage.get().getResetTypes(dt, dict));
            }
            @Override
            public String getVersion() throws Exception {
                // The cache version is the "dicts-version" value kept in the database properties
                // storage.
                return LogicalStorage.get().getDbPropertiesStorage().getValue("dicts-version");
            }
        }, f, false);
        // Publishing under the DictionaryCache class key is what the isPublished check at the top
        // tests on later calls.
        Environment.publish(DictionaryCache.class, cache);
    }

    /**
     * Tests for an exact, case-sensitive match. A null array gives false. For example, {"update"}
     * matches "update", but {"UPDATE"} does not.
     */
    private static boolean hasArg(String[] args, String arg) {
        if (args == null) return false;
        for (String t : args) {
            if (arg.equals(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first exact match, or -1 when args is null or has no match. For
     * example, {"a", "cleanup", "cleanup"} with "cleanup" gives 1.
     */
    private static int getArgNo(String[] args, String arg) {
        int result = -1;
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                String t = args[i];
                if (arg.equals(t)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    void init(ExtendedProperties config, String[] args) throws Exception {
        log.info("application initializing BEGIN");
        // Assigned first because later steps in this method read the field rather than the config
        // parameter.
        configuration = config;
        SeverApplicationExtender extender = null;
        // The ServerConfiguration, the meta registry and the single BasicAppConfiguration are
        // published before anything calls BasicAppConfiguration.get().isExtensionLegal, which
        // populateSystemProperties and publishLogicalStorage both do.
        Environment.publish(new ServerConfiguration(config));
        Environment.publish(createMetaRegistry());
        publishAppConfig();
        Environment.publish(new LongRunningOperationsTracker(config));
        Environment.publish(createUniqueSettingsRegistry());
        // System properties from plugin resources are loaded before the extender class name is
        // read on the next line, so a plugin properties file can supply that name.
        populateSystemProperties(config);
        String extenderClassName = System.getProperty("server-application-extender.className");
        if (!TextUtil.isBlank(extenderClassName))
            extender = XHelper.getInstance(extenderClassName);
        // Created before the mode branch so that stopApplication finds the coordinator in both
        // update mode and normal mode.
        createShutdownCoordinator();
        // Because of short-circuit evaluation, the operator is only prompted when "update" is
        // among the args. If the operator declines, control falls through to the normal start
        // below.
        if (hasArg(args, "update") && confirm("Are you sure to update? (y/n)", "Update procedure is aborted. Server will start in normal mode.")) {
            // Must be set before publishProfiler runs, since that method skips loading saved
            // profiler state in update mode. startApplication and stopStandardServices also read
            // this flag.
            updateMode = true;
            publishLockManager();
            publishExecutorService();
            publishTimeService();
            publishProfiler(config);
            publishJMS(config.getSubset("jms."));
            // The system account from storage.system.account becomes the current user. UserData
            // receives a method reference to the helper, so it reads the helper's user on each
            // call.
            UsersHelper usersHelper0 = new UsersHelper();
            usersHelper0.setUser(getConfiguration().getProperty("storage.system.account"));
            Environment.publish(usersHelper0);
            Environment.publish(new UserData(usersHelper0::getUser));
            Environment.publish(createLocaleManager());
            publishLogicalStorage(config.getSubset("db."));
            publishAdvancedStorages();
            // Update mode returns here, before dictionaries, ACL, rules and services are set up.
            // startApplication then only runs updateServer.
            registerEntityCache();
            return;
        }
        Statistics.initializeLoggers();
        publishLockManager();
        publishExecutorService();
        publishTimeService();
        // Boolean.parseBoolean yields true only for "true" in any letter case. Any other value, or
        // the absent default, selects the old polling.
        PollingConfiguration.setNewPolling(Boolean.parseBoolean(getConfiguration().getProperty("polling.modification.new", "false")));
        Environment.publish(createLocaleManager());
        publishProfiler(config);
        Environment.publish(AsyncExecutor.class, new AsyncExecutorImpl());
        Environment.publish(createRestMetaRegistry());
        Environment.publish(createUiMetaRegistry());
        // The export registry is published under the ExportMetadataProvider key rather than its
        // own class.
        Environment.publish(ExportMetadataProvider.class, createExportMetaRegistry());
        if (extender != null)
            extender.publishValidationMessagesResourcesEnvironment();
        SetupManager setupManager0 = null;
        // A plain "cleanup" arg needs a typed confirmation. If the operator declines, the else-if
        // still lets "cleanup_no_confirm" switch cleanup on without a prompt.
        if (hasArg(args, "cleanup") && confirm("All current data  will be lost. Proceed anyway? (y/n)", "Cleanup is aborted. Server will start in normal mode.")) {
            cleanupMode = true;
        } else if (hasArg(args, "cleanup_no_confirm")) {
            cleanupMode = true;
        }
        // The SetupManager exists only in cleanup mode. Its presence later decides whether
        // doCleanup and doSetup run.
        if (cleanupMode) {
            setupManager0 = new SetupManager();
        }
        publishJMS(config.getSubset("jms."));
        UsersHelper usersHelper0 = new UsersHelper();
        usersHelper0.setUser(getConfiguration().getProperty("storage.system.account"));
        Environment.publish(usersHelper0);
        Environment.publish(new UserData(usersHelper0::getUser));
        // cleanupMode is already final at this point, which publishLogicalStorage needs to force
        // schema creation and to pass the flag to setupScheme.
        publishLogicalStorage(config.getSubset("db."));
        publishAdvancedStorages();
        Environment.publish(new SequenceNumberHelper());
        if (extender != null) {
            extender.publishCommonRegistry();
        }
        Environment.publish(createAclResourcesEnvironment());
        // the restriction resources the ACL checks searches and entities against (none registered)
        Environment.publish(new RestrictionResourcesRegistry());
        // Cleanup runs after storage, sequence numbers and ACL resources are published, but before
        // the asset, entity and dictionary caches are registered.
        if (setupManager0 != null) {
            long c = System.currentTimeMillis();
            setupManager0.doCleanup(configuration);
            MiscUtil.logTiming(c, "cleanup done");
        }
        registerAssetsStorage();
        publishIndexUsageHandler();
        registerEntityCache();
        // ACL creation follows registerEntityCache and precedes the dictionary cache registration.
        AclHelper.createAcl();
        registerDictionariesCache();
        if (extender != null)
            extender.registerCurrencyRateSuperCache();

        // Polls the dictionary cache up to n = 10 times, sleeping one second after each failed
        // check. If the check keeps failing, count reaches 10 and init aborts after about ten
        // seconds. If the third check succeeds, count ends at 2 and init goes on.
        int count = 0;
        int n = 10;
        while ((count < n) && (!DictionaryCache.get().check())) {
            Thread.sleep(1000);
            count++;
            log.error("dictionary cache was not initialized, count = " + count);
        }
        if (count >= n)
            throw new Exception("unable to initialize dictionary cache");
        // The rules environment is built only after the dictionary cache has passed its check.
        Environment.publish(createRulesEnvironment());
        // After a cleanup, setup populates the fresh database. Otherwise the logical storage is
        // authorized as the system user from the configuration.
        if (setupManager0 != null && !updateMode) {
            long c = System.currentTimeMillis();
            setupManager0.doSetup(configuration);
            MiscUtil.logTiming(c, "setup done");
        } else {
            LogicalStorage.get().authorizeAsSystem(configuration);
        }
        Environment.publish(createNumber2WordsConverterRegistry());
        // Services are created and configured here, but they are started only in startApplication.
        registerStandardServices();
        registerJmxBeans();
        // The integration bus facade is looked up at call time, so this manager can be published
        // before startApplication publishes the bus.
        Environment.publish(IbusManager.class, new IbusManager() {
            @Override
            public void sendAsync(String processorId, Map<String, Object> parameters) throws Exception {
                IntegrationBusFacade.get().getRequestReplyAdapter(processorId).sendAsync(parameters);
            }

            @Override
            public Map<String, Object> processSync(String processorId, Map<String, Object> parameterMap) throws Exception {
                IntegrationBusFacade.get().getRequestReplyAdapter(processorId).processSync(parameterMap);
                return java.util.Collections.emptyMap();
            }
        });
        // Event bus configurators run after services are registered. checkUpdateSettings needs the
        // entity storage and the unique settings registry published earlier.
        publishEventBus();
        checkUpdateSettings();
        log.info("application initializing END");
    }

    /**
     * Exactly one AppConfiguration extension must be connected. Zero or more than one aborts
     * startup with an admin-level Xeption. The single extension's class is instantiated with its
     * no-arg constructor and published as BasicAppConfiguration.
     */
    private void publishAppConfig() throws Exception {
        Collection<Extension> exts = JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "AppConfiguration");
        if (exts.isEmpty())
            throw Xeption.forAdmin("invalid plug-ins configuration, no extensions found for point com.evtavan.xtrip.server@AppConfiguration");
        if (exts.size() > 1)
            throw Xeption.forAdmin("invalid plug-ins configuration, too many extensions of point com.evtavan.xtrip.server@AppConfiguration");
        Environment.publish(BasicAppConfiguration.class, JpfUtil.<BasicAppConfiguration>getClass(exts.iterator().next()).newInstance());
    }

    private void publishIndexUsageHandler() {
        // The handler is given the whole server configuration.
        Environment.publish(IndexUsageHandler.class, new ServerIndexUsageHandler(configuration));
    }

    /**
     * Acts only when the system property is exactly "true". It loads both settings entities by the
     * UIDs the unique settings registry maps to their class names. When no UpdateServerSettings
     * entity exists, boot.properties is left alone.
     */
    private void checkUpdateSettings() throws IOException {
        if (!"true".equals(System.getProperty("use-update-params-from-boot.properties"))) {
            return;
        }
        EntityContainer<UpdateServerSettings> usCtr = EntityStorage.get().load(UpdateServerSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(UpdateServerSettings.class.getName()));
        EntityContainer<UrlConnectionInfoSettings> ciCtr = EntityStorage.get().load(UrlConnectionInfoSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(UrlConnectionInfoSettings.class.getName()));
        if (usCtr != null) {
            Path path = Paths.get(Environment.getConfigurationFolder() + File.separator + "boot.properties");
            List<String> result = Files.readAllLines(path);
            // If any line already starts with the update URL key, the file is not changed, so the
            // values are written at most once.
            boolean found = result.stream().anyMatch( s -> s.startsWith("com.evtavan.xtrip.server.update.url"));

            if (!found){
                result.add(String.format("com.evtavan.xtrip.server.update.url=%s", usCtr.getEntity().getUpdateUrl()));
                String userName = null;
                // For both the user name and the password, a non-blank UrlConnectionInfoSettings
                // value is taken first and then replaced by a non-blank UpdateServerSettings
                // value. For example, connection user "a" with a blank update user gives "a"; if
                // both are set, the update settings value wins.
                if (ciCtr != null && !TextUtil.isBlank(ciCtr.getEntity().getUserName())) {
                    userName = ciCtr.getEntity().getUserName();
                }
                if ( usCtr != null && !TextUtil.isBlank(usCtr.getEntity().getUserName())) {
                    userName = usCtr.getEntity().getUserName();
                }
                if (!TextUtil.isBlank(userName)) {
                    result.add(String.format("com.evtavan.xtrip.server.update.username=%s", userName));
                }
                String password = null;
                if (ciCtr != null && !TextUtil.isBlank(ciCtr.getEntity().getPassword())) {
                    password = ciCtr.getEntity().getPassword();
                }
                if ( usCtr != null && !TextUtil.isBlank(usCtr.getEntity().getPassword())) {
                    password = usCtr.getEntity().getPassword();
                }
                if (!TextUtil.isBlank(password)) {
                    result.add(String.format("com.evtavan.xtrip.server.update.password=%s", password));
                }

                // Rewrites the whole file from the lines read earlier plus the appended ones.
                // TRUNCATE_EXISTING drops any old tail.
                Files.write(path, result, StandardOpenOption.TRUNCATE_EXISTING);
            }
        }
    }

    /**
     * Each UniqueSettingsRegistryConfigurator named by its "class" parameter configures the
     * registry. A configurator that fails is logged and skipped, so the registry may be only
     * partly filled. Settings entities are later looked up by class name through this registry.
     */
    private UniqueSettingsRegistry createUniqueSettingsRegistry() throws Exception {
        UniqueSettingsRegistry registry = new UniqueSettingsRegistry();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "UniqueSettingsRegistryConfigurator"))
            try {
                log.debug("processing UniqueSettingsRegistryConfigurator from " + ext);
                Class<UniqueSettingsRegistryConfigurator> cls = JpfUtil.getClass(ext, "class");
                cls.newInstance().configure(registry);
            } catch (Exception e) {
                log.error("failed configuring UniqueSettingsRegistry from " + ext, e);
            }
        return registry;
    }

    /**
     * With no plugin manager for this object, an empty registry is returned. Otherwise every
     * "location" of every ExportModelDescriptors extension is parsed into the registry, and the
     * first failure aborts with a developer Xeption.
     */
    private ExportMetadataProvider createExportMetaRegistry() {
        ExportMetaRegistry metaRegistry = new ExportMetaRegistry();
        PluginManager pm = PluginManager.lookup(this);
        if (pm == null)
            return metaRegistry;
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "ExportModelDescriptors"))
            for (Extension.Parameter param : ext.getParameters("location"))
                try {
                    ExportedObjectsMetadataXmlParser.updateRegistry(metaRegistry, JpfUtil.getResource(param));
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed configuring meta from " + param, e);
                }
        return metaRegistry;
    }

    private void publishLockManager() throws Exception {
        new LockManagerPublisher().publish();
    }

    /**
     * Builds the logical and Hibernate registries from extensions, then registers one physical
     * storage. It comes from storage.xml when that file exists, or else from the db.* properties.
     * It finally publishes a LogicalStorage bound to that storage's UID.
     */
    private void publishLogicalStorage(ExtendedProperties subset) throws Exception {
        LogicalStorageRegistry lsr = new LogicalStorageRegistry();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "LogicalStorageConfigurator")) {
            // Only extensions the application configuration allows take part. An exception from a
            // logical configurator propagates and stops init.
            if (!BasicAppConfiguration.get().isExtensionLegal(ext))
                continue;
            log.debug("configuring logical storage registry from " + ext);
            LogicalStorageConfigurator conf = (LogicalStorageConfigurator) JpfUtil.getClass(ext).newInstance();
            conf.configure(lsr);
            log.debug("completed configuring logical storage registry from " + ext);
        }
        // Published before any physical storage is registered. Storages are added to this same
        // instance below and by publishAdvancedStorages.
        Environment.publish(lsr);
        HibernatePhysicalStorageRegistry hsr = new HibernatePhysicalStorageRegistry();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "HibernatePhysicalStorageConfigurator")) {
            log.debug("configuring hibernate storage registry from " + ext);
            // A Hibernate configurator that throws is skipped, and the remaining ones still run.
            try {
                HibernatePhysicalStorageConfigurator conf = (HibernatePhysicalStorageConfigurator) JpfUtil.getClass(ext).newInstance();
                conf.configure(hsr);
                log.debug("completed configuring hibernate storage registry from " + ext);
            } catch (Exception e) {
                log.debug("failed configuring hibernate storage registry from " + ext);
            }
        }
        Environment.publish(hsr);
        String storageUid;
        File storageConfigFile = new File(Environment.getConfigurationFolder(), "storage.xml");
        if (!storageConfigFile.isFile()) {
            log.info("no storage.xml found in configuration folder, falling back to default storage");
            String driverUid = subset.getProperty("uid");
            // The fallback storage always has the UID "hibernate", which the LogicalStorage below
            // is bound to.
            storageUid = "hibernate";
            HibernatePhysicalStorageConfiguration config = new HibernatePhysicalStorageConfiguration();
            config.setUid(storageUid);
            boolean found = false;
            // The first DatabaseDriver extension whose db-uid equals db.uid supplies the driver,
            // adapter and SQL dialect classes. With no match, init fails with an
            // IllegalStateException.
            for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "DatabaseDriver")) {
                if (!driverUid.equals(ext.getParameter("db-uid").valueAsString()))
                    continue;
                found = true;
                config.setDriverClassName(ext.getParameter("driver-class").valueAsString());
                config.setAdapterClassName(ext.getParameter("adapter-class").valueAsString());
                config.setSqlDialectClassName(ext.getParameter("sql-dialect-class").valueAsString());
                break;
            }
            if (!found)
                throw new IllegalStateException("no db driver is registered for uid " + driverUid);
            config.setUser(subset.getProperty("user"));
            config.setUrl(subset.getProperty("url"));
            // The password is taken from the properties as an encoded value.
            config.setEncodedPassword(subset.getProperty("password"));
            // A missing or non-numeric db.poolSize makes Integer.parseInt throw
            // NumberFormatException, which aborts init.
            config.setPoolSize(Integer.parseInt(subset.getProperty("poolSize")));
            ExtendedProperties params = subset.getSubset("parameters");
            Map<String, String> cp = config.getParameters();
            // Every property in the "parameters" subset is copied into the Hibernate parameter map
            // as it stands.
            for (Enumeration<?> e = params.propertyNames(); e.hasMoreElements(); ) {
                String name = (String) e.nextElement();
                cp.put(name, params.getProperty(name));
            }
            // Put after the configured parameters, so in cleanup mode "create" replaces any
            // hbm2ddl.auto value given in the configuration.
            if (cleanupMode)
                config.getParameters().put("hibernate.hbm2ddl.auto", "create");
            HibernatePhysicalStorage physicalStorage = new HibernatePhysicalStorage(config);
            lsr.registerPhysicalStorage(physicalStorage);
        } else {
            Element configEl = DocumentBuilderHelper.parse(storageConfigFile).getDocumentElement();
            String className = configEl.getAttribute("className");
            XSerializable config = XHelper.readObject(configEl, "configuration");
            // The root element's className must name a PhysicalStorage with a public constructor
            // whose single parameter type is exactly the runtime class of the deserialized
            // configuration, because getConstructor matches types exactly. The storage UID comes
            // from the built instance.
            PhysicalStorage ps = (PhysicalStorage) Class.forName(className).getConstructor(config.getClass()).newInstance(config);
            storageUid = ps.getUid();
            lsr.registerPhysicalStorage(ps);
        }
        LogicalStorage logicalStorage = new LogicalStorage(storageUid, configuration);
        // cleanupMode is passed on so the scheme is set up to match a cleanup run.
        logicalStorage.setupScheme(cleanupMode);
        Environment.publish(logicalStorage);
    }

    /**
     * Reads the optional adv.xml and registers one extra physical storage per child element, using
     * the same className and configuration rules as storage.xml. It needs the registry that
     * publishLogicalStorage publishes, so it must run after that method; both call sites keep this
     * order.
     */
    private void publishAdvancedStorages() throws Exception {
        File configFile = new File(Environment.getConfigurationFolder(), "adv.xml");
        if (!configFile.isFile())
            return;
        LogicalStorageRegistry lsr = LogicalStorageRegistry.get();
        Element configEl = DocumentBuilderHelper.parse(configFile).getDocumentElement();
        NodeList nodes = configEl.getChildNodes();
        int c = nodes.getLength();
        for (int i = 0; i < c; i++) {
            Node node = nodes.item(i);
            // Text and comment nodes between the storage elements are skipped.
            if (node.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element storage = (Element) node;
            String className = storage.getAttribute("className");
            XSerializable config = XHelper.readObject(storage, "configuration");
            PhysicalStorage ps = (PhysicalStorage) Class.forName(className).getConstructor(config.getClass()).newInstance(config);
            lsr.registerPhysicalStorage(ps);
        }
    }

    private void publishExecutorService() {
        Environment.publish(ExecutorServiceFacade.class, new ExecutorServiceFacadeImpl());
    }

    private void publishTimeService() {
        // The published TimeService reads the system clock on each call.
        Environment.publish(TimeService.class, new TimeService() {
            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }
            @Override
            public Date currentDate() {
                return new Date();
            }
        });
    }

    private void publishJMS(ExtendedProperties subset) throws Exception {
        new JMSActiveMQPublisher().publish(subset);
    }

    /**
     * The 15-second update period is set before the configurators run, so any of them can override
     * it. A configurator that fails is only logged, while registerEntityCache aborts on the same
     * kind of failure.
     */
    private void registerAssetsStorage() {
        AssetsCacheConfiguration configuration = new AssetsCacheConfiguration();
        configuration.setUpdatePeriodInSeconds(15);
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "AssetsCacheConfigurator")) {
            log.info("applying cache configurator from " + ext);
            try {
                AssetsCacheConfigurator configurator = (AssetsCacheConfigurator) JpfUtil.getClass(ext).newInstance();
                configurator.configure(configuration);
            } catch (Exception e) {
                log.error("failed configuring cache from " + ext, e);
            }
        }
        AssetsCacheServerManager.publish(new AssetsCacheServerManager.AssetsCacheServerFactory() {

            @Override
            public AssetsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> provider, AssetsCacheConfiguration config, CacheState cacheState, AssetsCacheData cacheData) {
                return new AssetsCacheUpdater(provider, cacheData, cacheState, config);
            }

            @Override
            public AssetsCacheActualStorage createActualStorage() {
                return new AssetsCacheServerActualStorage();
            }

            @Override
            public AssetsCacheServerModificationsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> modificationsProvider, AssetsCacheServerModificationsCache cache, AssetsCacheConfiguration config) {
                return new AssetsCacheServerModificationsCacheUpdater(modificationsProvider, cache, config);
            }

            @Override
            public AssetsCacheServerModificationsCache createModificationsCache(AssetsCacheConfiguration config) {
                // Asset modification records are kept in the assets-modifications folder under the
                // data folder.
                return new AssetsCacheServerModificationsCache(config, new File(Environment.getDataFolder(), "assets-modifications/"));
            }

            @Override
            public CacheDataModificationProvider<AssetReference<?>> createModificationProvider() {
                return new AssetsCacheServerModificationsProvider();
            }

            @Override
            public AssetsCacheServerModificationsCacheCleaner createCleaner(AssetsCacheServerModificationsCache cache) {
                return new AssetsCacheServerModificationsCacheCleaner(cache, 60, 72);
            }

            @Override
            public CacheDataModificationsServerCacheData<AssetReference<?>> createCacheData() {
                return new CacheDataModificationsServerCacheData<>();
            }

            @Override
            public CacheState createState() {
                return new CacheState();
            }
        }, configuration);
        log.info("assets storage successfully registered");
    }

    /**
     * Registers each JmxBean extension on the platform MBean server. The first failure aborts
     * startup with a developer Xeption.
     */
    private void registerJmxBeans() {
        log.info("registering jmx beans");
        MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "JmxBean")) {
            log.debug("processing jmx bean from " + ext);
            try {
                JmxBean jmxBean = (JmxBean) JpfUtil.getClass(ext).newInstance();
                jmxBean.register(mBeanServer);
                log.info("registered jmx bean from " + ext);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed registering jmx bean from " + ext, e);
            }
        }
        log.info("done registering jmx beans");
    }

    /**
     * Collects update files in insertion order. DataUpdateFile resources are marked false and each
     * SetupFolder's update.xml is marked true; the mark is passed to updateDbStructure. A resource
     * missing from its plugin throws. If the same URL is added twice, it keeps its first position
     * and takes the later mark.
     */
    private void processSetupUpdate() throws Exception {
        Map<URL, Boolean> setupFilesUrls = new LinkedHashMap<>();
        PluginManager pm = PluginManager.lookup(this);
        boolean regionalSetupFileExists = false;
        if (pm != null) {
            for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "DataUpdateFile")) {
                if (!BasicAppConfiguration.get().isExtensionLegal(ext))
                    continue;
                String param = ext.getParameter("url").valueAsString();
                URL url = pm.getPluginClassLoader(ext.getDeclaringPluginDescriptor()).getResource(param);
                if (null == url) {
                    throw new Exception("no update resource found, " + param);
                }
                setupFilesUrls.put(url, false);
            }

            for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "SetupFolder")) {
                if (!BasicAppConfiguration.get().isExtensionLegal(ext))
                    continue;
                Extension.Parameter extParam = ext.getParameter("regionalVariation");
                // Any legal SetupFolder that carries a regionalVariation parameter suppresses the
                // fallback update.xml from the configuration folder below.
                if (extParam != null)
                    regionalSetupFileExists = true;
                String param = String.format("%s/update.xml", ext.getParameter("url").valueAsString());
                URL url = pm.getPluginClassLoader(ext.getDeclaringPluginDescriptor()).getResource(param);
                if (null == url) {
                    throw new Exception("no update resource found, " + param);
                }
                setupFilesUrls.put(url, true);
            }
        }
        if (!regionalSetupFileExists) {
            // Without a regional setup folder, setup/update.xml in the configuration folder is
            // appended last, so it is applied after the plugin files.
            setupFilesUrls.put(new URL(String.format("file:///%s/setup/update.xml", Environment.getConfigurationFolder().getCanonicalPath())), false);
        }
        // Each existing file is applied in map order, and in cleanup mode it is used to clean up
        // the structure instead of updating it. A missing file only produces a warning.
        for (Map.Entry<URL, Boolean> entry : setupFilesUrls.entrySet()) {
            if (IoUtil.isResourceExists(entry.getKey())) {
                if (cleanupMode) {
                    SetupUpdateHelper.cleanupDbStructure(entry.getKey());
                } else {
                    SetupUpdateHelper.updateDbStructure(entry.getKey(), entry.getValue());
                }
            } else {
                log.warn(String.format("setup update file \"%s\" does not exist", entry.getKey()));
            }
        }
    }

    /**
     * In update mode the profiler starts with a fresh state. Otherwise the saved "server"
     * profiling data is tried, any Throwable is logged, and a fresh state is used when nothing
     * usable loads. The profiler is started before it is published.
     */
    private void publishProfiler(ExtendedProperties config) {
        ProfilerState initState = null;
        if (updateMode) {
            initState = null;
        } else {
            try {
                ApplicationProfilingData appData = ProfilingUtils.fromByteArray(ProfilingUtils.loadApplicationProfilingData("server"));
                if (appData != null)
                    initState = appData.getProfilerState();
            } catch (Throwable e) {
                log.error("unable to load profiler state", e);
            }
        }
        if(initState == null)
            initState = new ProfilerState();
        Profiler profiler = new Profiler(initState, config.getSubset("profiling."));
        profiler.start();
        Environment.publish(profiler);
    }

    /**
     * The default period of 15 seconds can be overridden by AECConfigurator extensions. A
     * configurator failure aborts startup. Both updaters the factory creates skip check() until
     * isApplicationStarted is true. That flag is set only at the end of a normal startApplication,
     * so the entity cache is not polled during init, setup or update mode.
     */
    private void registerEntityCache() throws Exception {
        AECConfiguration configuration = new AECConfiguration();
        configuration.setUpdatePeriodInSeconds(15);
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "AECConfigurator")) {
            log.info("applying cache configurator from " + ext);
            try {
                AECConfigurator configurator = (AECConfigurator) JpfUtil.getClass(ext).newInstance();
                configurator.configure(configuration);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed configuring cache from " + ext, e);
            }
        }
        AECServerManager.publish(new AECServerManager.AECServerFactory() {
            @Override
            public AECUpdater createUpdater(CacheDataModificationProvider<EntityReference<?>> dataProvider, AECData cacheData, CacheState cacheState, AECConfiguration config) {
                return new AECUpdater(dataProvider, cacheData, cacheState, config) {
                    @Override
                    public void check() throws Exception {
                        if(!ServerApplication.this.isApplicationStarted())
                            return;
                        else
                            super.check();
                    }
                };
            }

            @Override
            public CacheState createState() {
                return new CacheState();
            }

            @Override
            public CacheDataModificationProvider<EntityReference<?>> createModificationProvider() {
                return new AECServerModificationsProvider();
            }

            @Override
            public AECActualStorage createActualStorage() {
                return new AECServerActualStorage();
            }

            @Override
            public AECServerModificationsCache createModificationsCache(AECConfiguration config) {
                // Entity modification records are kept in the entity-modifications folder under
                // the data folder.
                return new AECServerModificationsCache(config, new File(Environment.getDataFolder(), "entity-modifications/"));
            }

            @Override
            public AECServerModificationsCacheCleaner createCleaner(AECServerModificationsCache cache) {
                return new AECServerModificationsCacheCleaner(cache, 10, 2);
            }

            @Override
            public AECServerModificationsCacheUpdater createUpdater(CacheDataModificationProvider<EntityReference<?>> modificationsProvider, AECServerModificationsCache cache, AECConfiguration config) {
                return new AECServerModificationsCacheUpdater(modificationsProvider, cache, config){
                    @Override
                    protected void check() throws Exception {
                        if(!ServerApplication.this.isApplicationStarted())
                            return;
                        else
                            super.check();
                    }
                };
            }
        }, configuration);
    }

    /**
     * With no plugin manager, a bare LocaleManager is returned, and even the configured default
     * locale is not applied. Supported locales are registered before the default is checked
     * against them. Each L10nResources location is resolved through the class loader of the plugin
     * that declares it, and baseFileName may be null.
     */
    private LocaleManager createLocaleManager() {
        LocaleManager localeManager = new LocaleManager();
        PluginManager pluginManager = PluginManager.lookup(this);
        if (Objects.isNull(pluginManager)) {
            return localeManager;
        }
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "SupportedLocale")) {
            localeManager.registerSupportedLocale(TextUtil.str2locale(ext.getParameter("id").valueAsString()));
        }
        for (Extension extension : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "L10nResources")) {
            Extension.Parameter locationParameter = extension.getParameter("location");
            Extension.Parameter baseFileNameParameter = extension.getParameter("baseFileName");
            URL locationUrl = pluginManager.getPluginClassLoader(locationParameter.getDeclaringPluginDescriptor()).getResource(locationParameter.valueAsString());
            String baseFileName = Optional.ofNullable(baseFileNameParameter).map(Extension.Parameter::valueAsString).orElse(null);
            localeManager.getL10nResourceManager().registerResource(locationUrl, baseFileName);
        }
        {
            // The configured default is used only if it is a supported locale. Otherwise a warning
            // is logged and the LocaleManager keeps its own default.
            Locale loc = TextUtil.str2locale(configuration.getProperty("defaultLocale"));
            if (loc != null) {
                if (localeManager.isSupportedLocale(loc)) {
                    localeManager.setDefaultLocale(loc);
                } else {
                    log.warn(String.format("unsupported locale %s provided in configuration as server default locale", loc));
                }
            }
            log.info(String.format("server default locale is %s", localeManager.getDefaultLocale()));
        }
        return localeManager;
    }

    /**
     * Copies the midoffice.import-cleanup-enabled flag from the configuration before the plugin
     * check, so it applies even without a plugin manager. Then each legal SystemProperties
     * resource is loaded into the JVM system properties. A missing resource throws
     * IllegalArgumentException.
     */
    private void populateSystemProperties(ExtendedProperties config) throws Exception {
        PluginManager pm = PluginManager.lookup(this);
        if ("true".equals(config.getProperty("midoffice.import-cleanup-enabled"))){
            System.setProperty("midoffice.import-cleanup-enabled", "true");
        }
        if (pm == null)
            return;
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "SystemProperties")) {
            if (!BasicAppConfiguration.get().isExtensionLegal(ext)) {
                continue;
            }
            URL url = JpfUtil.getResource(ext, "location");
            if (url == null) {
                throw new IllegalArgumentException("No resource found for id " + ext.getId() + " at location " +
                        ext.getParameter("location").valueAsString() + " in plugin " + ext.getExtendedPluginId());
            }
            log.debug("loading system properties from " + url);
            Properties prop = new Properties();
            // The stream is closed in finally, even when loading fails.
            InputStream in = url.openStream();
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            for (Map.Entry<Object, Object> entry : prop.entrySet()) {
                // Later resources override values set by earlier ones or by the JVM, and each
                // replacement is logged with its old and new value.
                String old = System.setProperty((String) entry.getKey(), (String) entry.getValue());
                if (old != null)
                    log.info(String.format("replaced system property %s, oldValue=%s, newValue=%s", entry.getKey(), old, entry.getValue()));
            }
            log.info("loaded system properties from " + url);
        }
    }

    /**
     * The XmlEnumItemRenamer published here captures metaRegistry, so it sees descriptors
     * registered afterwards. It is published even when no plugin manager exists and no descriptors
     * are loaded.
     */
    private MetaRegistry createMetaRegistry() {
        MetaRegistry metaRegistry = new MetaRegistry();
        Environment.publish(XmlEnumItemRenamer.class, (XmlEnumItemRenamer) (value, className) -> {
            String result = value;
            // An enum class the registry does not know leaves the value unchanged.
            EnumType enumType = metaRegistry.getEnums().get(className);
            if (enumType == null)
                return result;
            // Renamers are chained, each one receiving the previous result. For example, "A"
            // through r1 (A to B) and then r2 (B to C) gives "C". Renamer classes the registry
            // cannot find are skipped.
            for (String renamerClass : enumType.getEnumItemRenamers()) {
                EnumItemRenamer r = metaRegistry.findEnumItemRenamer(renamerClass);
                if (r != null)
                    result = r.getNewName(result);
            }
            return result;
        });
        PluginManager pm = PluginManager.lookup(this);
        if (pm == null)
            return metaRegistry;
        // Every "location" of every MetaDescriptors extension is registered, and the first failure
        // aborts with a developer Xeption.
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "MetaDescriptors"))
            for (Extension.Parameter param : ext.getParameters("location"))
                try {
                    metaRegistry.register(JpfUtil.getResource(param));
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed configuring meta from " + param, e);
                }
        return metaRegistry;
    }

    /**
     * Built the same way as the meta registry but from RestMetaDescriptors. It is empty when no
     * plugin manager exists, and the first failing location aborts.
     */
    private RestMetaRegistry createRestMetaRegistry() {
        RestMetaRegistry result = new RestMetaRegistry();
        PluginManager pm = PluginManager.lookup(this);
        if (pm == null)
            return result;
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "RestMetaDescriptors"))
            for (Extension.Parameter param : ext.getParameters("location"))
                try {
                    result.register(JpfUtil.getResource(param));
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed configuring rest meta from " + param, e);
                }
        return result;
    }

    /**
     * Built the same way from UiMetaDescriptors. It is empty when no plugin manager exists, and
     * the first failing location aborts.
     */
    private UiMetaRegistry createUiMetaRegistry() {
        UiMetaRegistry result = new UiMetaRegistry();
        PluginManager pm = PluginManager.lookup(this);
        if (pm == null)
            return result;
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "UiMetaDescriptors"))
            for (Extension.Parameter param : ext.getParameters("location"))
                try {
                    result.register(JpfUtil.getResource(param));
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed configuring UI meta from " + param, e);
                }
        return result;
    }

    /**
     * For each legal RulesEnvironmentHook extension, every "class" parameter is instantiated and
     * told that the environment is initialized. The first failing hook aborts with a developer
     * Xeption.
     */
    private RulesEnvironment createRulesEnvironment() {
        RulesEnvironment result = new RulesEnvironment();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "RulesEnvironmentHook")) {
            if (!BasicAppConfiguration.get().isExtensionLegal(ext)) {
                continue;
            }
            try {
                for (Extension.Parameter param : ext.getParameters("class"))
                    ((RulesEnvironment.Hook) JpfUtil.getClass(param).newInstance()).environmentInitialized(result);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed handling hook " + ext, e);
            }
        }
        return result;
    }

    /**
     * Each Number2WordsConverterRegistryConfigurator extension fills the registry, and the first
     * failure aborts.
     */
    private Number2WordsConverterRegistry createNumber2WordsConverterRegistry() {
        Number2WordsConverterRegistry registry = new Number2WordsConverterRegistry();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "Number2WordsConverterRegistryConfigurator"))
            try {
                ((Number2WordsConverterRegistryConfigurator) JpfUtil.getClass(ext).newInstance()).configure(registry);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed handling configurator " + ext, e);
            }
        return registry;
    }

    /**
     * Configurators fill the ACL resources environment, and the first failure aborts. The
     * permission and entry providers are published on their own here. Each provider's class can be
     * named by a system property, with the standard implementation supplied as the fallback.
     */
    private AclResourcesEnvironment createAclResourcesEnvironment() {
        AclResourcesEnvironment environment = new AclResourcesEnvironment();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "AclResourcesEnvironmentConfigurator"))
            try {
                ((AclResourcesEnvironmentConfigurator) JpfUtil.getClass(ext).newInstance()).configure(environment);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed handling configurator " + ext, e);
            }
        AclPermissionsProvider aclPermissionProvider = ReflectionUtil.createBySystemPropertyName("acl-permissions-provider.className", log, StandardAclPermissionsProvider::new);
        Environment.publish(AclPermissionsProvider.class, aclPermissionProvider);
        AclEntryProvider aclEntryProvider = ReflectionUtil.createBySystemPropertyName("acl-entry-provider.className", log, () -> new StandardAclEntryProvider());
        Environment.publish(AclEntryProvider.class, aclEntryProvider);
        return environment;
    }

    /**
     * Reads single bytes from standard input. An IOException returns false without printing the
     * message. At end of input, read returns -1, which casts to a char that is neither y nor n, so
     * the message is printed and false is returned. Input "ny" gives true, while "n" followed by a
     * newline ends the loop at the newline and gives false.
     */
    private boolean confirm(String question, String message) throws Exception {
        System.out.println(question);
        int c;
        // 'y' confirms, 'n' reads on to the next character, anything else aborts
        do {
            try {
                c = System.in.read();
            } catch (IOException ioe) {
                return false;
            }
            if ('y' == ((char) c) || 'Y' == ((char) c)) {
                return true;
            }
        } while ('n' == ((char) c) || 'N' == ((char) c));
        System.out.println(message);
        return false;
    }

    public void setConfiguration(ExtendedProperties configuration) {
        this.configuration = configuration;
    }

    public ExtendedProperties getConfiguration() {
        return configuration;
    }

    /**
     * An unknown UID throws IllegalArgumentException rather than returning null.
     */
    public Service getService(String serviceUID) {
        Service result = services.get(serviceUID);
        if (result == null) {
            throw new IllegalArgumentException("unknown service UID " + serviceUID);
        }
        return result;
    }

    public Service[] getServiceList() {
        // Returns a new array in registration order, so changes to the array do not affect the
        // map.
        return services.values().toArray(new Service[services.values().size()]);
    }

    /**
     * Each Service extension is instantiated, configured with the server configuration and
     * registered. The first failure aborts init.
     */
    protected void registerStandardServices() {
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "Service")) {
            try {
                Service service = (Service) JpfUtil.getClass(ext).newInstance();
                service.configure(configuration);
                registerService(service);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed configuring service from " + ext, e);
            }
        }
    }

    public void registerService(Service service) {
        // A second service with the same UID replaces the first one but keeps its original place
        // in the start order.
        services.put(service.getUid(), service);
        log.info("registered service " + service);
    }

    /**
     * In update mode, only updateServer runs, and its exception is rethrown after it is logged and
     * printed. Otherwise publishers run, database structure updates are applied, the integration
     * bus is published and services start in registration order. The started flag is set only
     * after all of them start.
     */
    void startApplication() throws Exception {
        long startTime = System.currentTimeMillis();
        if(updateMode) {
            try {
                updateServer();
                MiscUtil.logTiming(startTime, "server started in update mode");
                log.info("server started in update mode");
            } catch (Exception e) {
                log.error("error occured during update", e);
                System.err.println("Error:" + e.getMessage());
                throw e;
            }
            return;
        }
        handlePublishers();
        if (!updateMode) {
            processSetupUpdate();
        }
        publishIntegrationBus();
        // The stop hook is published before the services start, so it is already in place if a
        // service fails partway through the loop.
        Environment.publish((Disposable) this::stopStandardServices);
        for (Service service : services.values()) {
            try {
                long c = System.currentTimeMillis();
                service.start();
                MiscUtil.logTiming(c, String.format("service \"%s\" started", service.getUid()));
                log.info(String.format("service \"%s\" started", service.getUid()));
            } catch (Exception e) {
                // The first service that fails to start aborts startup, and the services after it
                // are never started.
                throw Xeption.forDeveloper("failed starting service " + service.getUid(), e);
            }
        }
        MiscUtil.logTiming(startTime, "server started");
        log.info("server started");
        // Setting this flag lets the entity cache updaters begin their checks.
        started.set(true);
    }

    private void publishIntegrationBus() throws Exception {
        // The default is "standard", compared case-insensitively. Any other value aborts with a
        // developer Xeption.
        String impl = configuration.getProperty("ibus.implementation", "standard");
        if ("standard".equalsIgnoreCase(impl)) {
            new StandardIntegrationBusPublisher().publish();
            return;
        }
        throw Xeption.forDeveloper("unsupported integration bus implementation " + impl);
    }

    /**
     * A SimpleEventBus is configured by every EventBusConfigurator extension before it is
     * published. A configurator that throws stops init.
     */
    private void publishEventBus() throws Exception {
        EventBus eventBus = new SimpleEventBus();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "EventBusConfigurator")) {
            log.debug("configuring event bus from " + ext);
            EventBusConfigurator conf = (EventBusConfigurator) JpfUtil.getClass(ext).newInstance();
            conf.configure(eventBus);
            log.debug("completed configuring event bus from " + ext);
        }
        Environment.publish(EventBus.class, eventBus);
    }

    /**
     * Each Publisher extension is instantiated and asked to publish. Unlike several other
     * extension points, these are not filtered by isExtensionLegal.
     */
    protected void handlePublishers() throws Exception {
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "Publisher")) {
            log.debug("processing publisher from " + ext);
            Publisher publisher = (Publisher) JpfUtil.getClass(ext).newInstance();
            publisher.publish();
        }
    }

    /**
     * Chooses the repository URL and credentials, refreshes the local repository copy when the
     * index checksums differ, and then applies the local repository to the plugins and setup
     * folders. Every failure is logged, printed and thrown.
     */
    private void updateServer() throws Exception {
        EntityContainer<UpdateServerSettings> updateServerSettingsContainer = LogicalStorage.get().getEntityStorage()
                .load(UpdateServerSettings.class,
                        UniqueSettingsRegistry.get().getUidByClassName(UpdateServerSettings.class.getName()),
                        new EntityStorageLoadParameters());
        String updateUrlStr;
        AuthorizationSettings authSettings = null;
        // Stored UpdateServerSettings are used unless they are missing or
        // use-update-params-from-boot.properties is "true". In that case the update.*
        // configuration properties are used.
        if (updateServerSettingsContainer != null && !"true".equals(System.getProperty("use-update-params-from-boot.properties"))) {
            updateUrlStr = updateServerSettingsContainer.getEntity().getUpdateUrl();
            // With stored settings, credentials are sent whenever the user name is set, even if
            // the password is blank. With configuration values, both must be non-blank.
            if (!TextUtil.isBlank(updateServerSettingsContainer.getEntity().getUserName())) {
                authSettings = new AuthorizationSettings();
                authSettings.setUserName(updateServerSettingsContainer.getEntity().getUserName());
                authSettings.setPassword(updateServerSettingsContainer.getEntity().getPassword());
            }
        } else {
            updateUrlStr = configuration.getProperty("update.url");
            String userName = configuration.getProperty("update.username");
            String password = configuration.getProperty("update.password");
            if (!TextUtil.isBlank(userName) && !TextUtil.isBlank(password)) {
                authSettings = new AuthorizationSettings();
                authSettings.setUserName(userName);
                authSettings.setPassword(password);
            }
        }
        if (TextUtil.isBlank(updateUrlStr)) {
            log.error("update repository URL is undefined");
            System.out.println("Update repository URL is undefined.");
            System.out.println("Update is aborted. Fix property file.");
            throw new Exception("update failed.");
        }
        File localRepositoryDir = new File(Environment.getDataFolder(), "update-repository/");
        if (!localRepositoryDir.exists() && !localRepositoryDir.mkdirs()) {
            log.error("unable to create local update repository");
            System.out.println("Unable to create local update repository.");
            throw new Exception("update failed.");
        }
        URL localRepository = IoUtil.file2url(localRepositoryDir);
        URL remoteRepository = new URL(updateUrlStr);
        UpdateIndexFile localIndexFile = new UpdateIndexFile();
        localIndexFile.readFromXml(new URL(localRepository, "index.xml"));
        UpdateIndexFile remoteIndexFile = new UpdateIndexFile();
        byte[] content = URLConnectionHelper.getContent(new URL(remoteRepository, "index.xml"), authSettings);
        if (content == null) {
            log.error(String.format("Unable load index file from remote update repository %s.", remoteRepository.toString()));
            System.out.println(String.format("Unable load index file from remote update repository %s.", remoteRepository.toString()));
            throw new Exception("update failed.");
        }
        remoteIndexFile.readFromStream(new ByteArrayInputStream(content));
        // Files are downloaded only when the local and remote checksums differ. The remote index
        // is then saved as the local index, so the next run sees them as equal.
        if (!MiscUtil.equals(localIndexFile.getCheckSum(), remoteIndexFile.getCheckSum())) {
            log.info(String.format("found updates at remote server %s", updateUrlStr));
            System.out.println(String.format("Found updates on remote server %s.", updateUrlStr));
            System.out.println("Starting download.");
            ServerRemoteUpdateHelper.synchronizeRepositories(localRepository, remoteRepository, remoteIndexFile, authSettings);
            RemoteUpdateHelper.updateFileSizes(remoteIndexFile, IoUtil.url2file(localRepository));
            remoteIndexFile.saveToXml(new File(localRepositoryDir, "index.xml"));
            System.out.println("Download done.");
        } else {
            log.info("local update repository is up-to-date");
            System.out.println("Local update repository is up-to-date. Skipping download.");
        }
        log.info("starting update of working directory");
        System.out.print("Starting update of working directory...");
        File pluginsDir = new File(Environment.getRootFolder(), "plugins/");
        File setupDir = new File(Environment.getConfigurationFolder(), "setup/");
        // The working directory is updated from the local repository even when no download was
        // needed.
        ServerRemoteUpdateHelper.updateServerFromLocalRepository(localRepositoryDir, pluginsDir, setupDir);
        log.info(String.format("server was successfully updated, new checksum is %s", remoteIndexFile.getCheckSum()));
        System.out.println(" done.");
        System.out.println("Server was successfully updated.");
        System.out.println("Please restart server.");
    }

    /**
     * Does nothing in update mode, where no services were started. Otherwise services stop in
     * reverse registration order; for example, A, B, C stop as C, B, A. A failing stop is logged
     * and the rest still stop.
     */
    protected void stopStandardServices() {
        if (updateMode) return;
        List<Service> list = new ArrayList<>(services.values());
        Collections.reverse(list);
        for (Service service : list) {
            try {
                long c = System.currentTimeMillis();
                service.stop();
                MiscUtil.logTiming(c, String.format("service \"%s\" stopped", service.getUid()));
                log.info(String.format("service \"%s\" stopped", service.getUid()));
            } catch (Exception e) {
                log.error("failed stopping service " + service.getUid(), e);
            }
        }
    }

    /**
     * The shutdown coordinator, if published, runs before Environment.dispose. Any exception is
     * logged and not rethrown.
     */
    void stopApplication() throws Exception {
        try {
            if(Environment.isPublished(ShutdownCoordinator.class))
                Environment.getPublished(ShutdownCoordinator.class).shutdown();
            long c = System.currentTimeMillis();
            Environment.dispose();
            MiscUtil.logTiming(c, "server stopped");
            log.info("server stopped");
        } catch (Exception e) {
            log.error("failed stopping server application", e);
        }
    }

    /**
     * The coordinator class named by the system property is loaded through this class's class
     * loader and created with its no-arg constructor. When the property is unset, nothing is
     * published. The call comes after populateSystemProperties, so a plugin resource can set the
     * property.
     */
    private void createShutdownCoordinator() throws Exception {
        String clsName = System.getProperty("shutdown-coordinator.className");
        if (clsName != null) {
            ShutdownCoordinator shutdownCoordinator = (ShutdownCoordinator) getClass().getClassLoader().loadClass(clsName).newInstance();
            Environment.publish(ShutdownCoordinator.class, shutdownCoordinator);
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * LinkedHashMap keeps registration order, which fixes the start order and, reversed, the stop
     * order.
     */
    private final Map<String, Service> services = new LinkedHashMap<String, Service>();
    /**
     * Set in init only after a confirmed "update" arg. It changes the profiler setup,
     * startApplication and stopStandardServices.
     */
    private boolean updateMode;
    /**
     * Set in init from the cleanup args before storage is published. It makes the fallback schema
     * be created, is passed to setupScheme, and changes processSetupUpdate from updating to
     * cleaning up.
     */
    private boolean cleanupMode;

    /**
     * An AtomicBoolean, so that the set at the end of startApplication is visible to cache updater
     * checks run on other threads.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    public boolean isApplicationStarted(){
        return started.get();
    }
}
