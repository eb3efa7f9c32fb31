/*
 * Starts a Java Plugin Framework manager over a plugin repository directory and publishes only
 * plugins whose ids contain "common" or "server". It then checks the registry's integrity,
 * activates every published plugin and calls a static run method of a class from the
 * com.evtavan.xtrip.server plugin. BaseIntegrationBusTask calls start reflectively from its own
 * class loader. The steps run in this order because activation and the class lookup need the
 * published descriptors.
 */
package com.evtavan.xtrip.server.ibus.tools;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.java.plugin.ObjectFactory;
import org.java.plugin.PluginManager;
import org.java.plugin.PluginManager.PluginLocation;
import org.java.plugin.boot.DefaultPluginsCollector;
import org.java.plugin.boot.PluginsCollector;
import org.java.plugin.registry.IntegrityCheckReport;
import org.java.plugin.registry.ManifestInfo;
import org.java.plugin.registry.ManifestProcessingException;
import org.java.plugin.registry.PluginDescriptor;
import org.java.plugin.registry.PluginRegistry;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPFStarter {
    private static final Logger log = LoggerFactory.getLogger(JPFStarter.class);

    /**
     * <p>Поднимает менеджер плагинов JPF и вызывает статический метод run класса className
     * из серверного плагина с переданными аргументами.</p>
     */
    public static void start(Path plugins, String className, Object... args) throws Throwable {
        ExtendedProperties config = new ExtendedProperties();
        config.put("org.java.plugin.standard.StandardPluginLifecycleHandler.stickySynchronizing", "true");
        // The absolute path is the repository that DefaultPluginsCollector scans for plugin
        // locations.
        config.put("org.java.plugin.boot.pluginsRepositories", plugins.toAbsolutePath().toString());
        config.put("org.java.plugin.standard.StandardPluginLifecycleHandler.probeParentLoaderLast", "true");
        log.info("collecting plug-in locations");
        PluginsCollector collector = new DefaultPluginsCollector();
        collector.configure(config);
        log.info("collecting plug-in locations");
        Collection<PluginLocation> pluginLocations = collector.collectPluginLocations();
        log.info("collected " + pluginLocations.size() + " plug-in locations, instantiating plug-in manager");
        PluginManager pluginManager = ObjectFactory.newInstance(config).createManager();
        // Each manifest is read and filtered before anything is published, so plugins that fail
        // the filter are never registered.
        pluginLocations = filterPluginLocations(pluginManager.getRegistry(), pluginLocations);
        log.info(pluginLocations.size() + " plug-in locations remain after applying filters, publishing plug-ins");
        pluginManager.publishPlugins(pluginLocations.toArray((new PluginManager.PluginLocation[pluginLocations.size()])));
        log.info("checking plug-ins set integrity");
        IntegrityCheckReport integrityCheckReport = pluginManager.getRegistry().checkIntegrity(null);
        log.info("integrity check done: errors - "
                + integrityCheckReport.countErrors() + ", warnings - " + integrityCheckReport.countWarnings());
        // Any error stops the run and logs the full report first; warnings alone are only logged
        // below.
        if (integrityCheckReport.countErrors() != 0) {
            log.info(integrityCheckReport2str(integrityCheckReport));
            throw new Exception("integrity check error");
        }
        if (integrityCheckReport.countErrors() > 0 || integrityCheckReport.countWarnings() > 0)
            log.info(integrityCheckReport2str(integrityCheckReport));
        // The registry holds only the published plugins, so only the filtered common and server
        // plugins are activated.
        for (PluginDescriptor plugin : pluginManager.getRegistry().getPluginDescriptors()) {
            pluginManager.activatePlugin(plugin.getId());
        }
        // Parameter types come from the runtime classes of args, so run must declare exactly those
        // types. A single String route id finds run(String), and no args finds run(). A null
        // argument fails here with a NullPointerException.
        Class[] params = Arrays.stream(args).map(a -> a.getClass()).toArray(Class[]::new);
        // The class is loaded through the server plugin's class loader so it sees that plugin's
        // dependencies; the null target means run must be static.
        pluginManager.
                getPluginClassLoader(pluginManager.getRegistry().getPluginDescriptor("com.evtavan.xtrip.server")).loadClass(className).getMethod("run", params).invoke(null, args);
    }

    /**
     * A plain substring test on the manifest id: an id with "server" anywhere in it is kept, any
     * id without "common" or "server" is dropped, and input order is kept.
     */
    private static Collection<PluginLocation> filterPluginLocations(
            PluginRegistry registry, Collection<PluginLocation> pluginLocations
    ) throws ManifestProcessingException {
        List<PluginLocation> result = new ArrayList<PluginLocation>();
        for (PluginLocation pluginLocation : pluginLocations) {
            ManifestInfo manifestInfo = registry.readManifestInfo(pluginLocation.getManifestLocation());
            String id = manifestInfo.getId();
            if (!(id.contains("common") || id.contains("server")))
                continue;
            result.add(pluginLocation);
        }
        return result;
    }

    /**
     * Puts each report item on its own CRLF-ended line between begin and end marker lines.
     */
    private static String integrityCheckReport2str(IntegrityCheckReport report) {
        StringBuilder buf = new StringBuilder();
        buf.append("integrity check report:\r\n");
        buf.append("-------------- REPORT BEGIN -----------------\r\n");
        for (IntegrityCheckReport.ReportItem item : report.getItems()) {
            buf.append("\tseverity=").append(item.getSeverity()).append("; code=").append(item.getCode())
                    .append("; message=").append(item.getMessage()).append("; source=")
                    .append(item.getSource()).append("\r\n");
        }
        buf.append("-------------- REPORT END -----------------");
        return buf.toString();
    }

}
