package com.evtavan.xtrip.common.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java.plugin.PluginLifecycleException;
import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.java.plugin.registry.ExtensionPoint;
import org.java.plugin.registry.PluginDescriptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Access to the plug-in registry of the running JPF {@link PluginManager}.
 */
public final class JpfUtil {

    private static final Logger log = LoggerFactory.getLogger(JpfUtil.class);

    /**
     * Unique ids of the extensions already handed to a caller, each logged once.
     */
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private JpfUtil() {
    }

    /**
     * The manager that loaded the core plug-in; null when running outside of the plug-in framework.
     */
    public static PluginManager getPluginManager() {
        return PluginManager.lookup(JpfUtil.class);
    }

    /**
     * Extensions connected to the extension point pointId of the plug-in pluginId; empty when the
     * point is not known or there is no plug-in manager.
     */
    public static Collection<Extension> getConnectedExtensions(String pluginId, String pointId) {
        PluginManager pm = getPluginManager();
        if (pm == null)
            return Collections.emptyList();
        ExtensionPoint point;
        try {
            // An unknown plug-in or extension point comes back as IllegalArgumentException and
            // gives an empty result.
            point = pm.getRegistry().getExtensionPoint(pluginId, pointId);
        } catch (IllegalArgumentException e) {
            return Collections.emptyList();
        }
        // A copy, so callers can change the list without touching the registry.
        Collection<Extension> result = new ArrayList<>(point.getConnectedExtensions());
        // add returns true once per id, so each extension is logged once, even with concurrent
        // callers; the set is never cleared.
        for (Extension ext : result)
            if (LOADED.add(ext.getUniqueId()))
                log.debug("loading " + ext + " of " + pluginId + "@" + pointId);
        return result;
    }

    /**
     * An extension is disabled with its parameter "disabled" set to true.
     */
    public static boolean isExtensionDisabled(Extension ext) {
        Extension.Parameter param = ext.getParameter("disabled");
        // Only "true", in any case, disables; a missing parameter or any other value leaves the
        // extension enabled.
        return param != null && "true".equalsIgnoreCase(param.valueAsString());
    }

    /**
     * The class named by the parameter "class" of the extension.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClass(Extension ext) throws ClassNotFoundException {
        return getClass(ext, "class");
    }

    @SuppressWarnings("rawtypes")
    public static Class getClass(Extension ext, String paramId) throws ClassNotFoundException {
        Extension.Parameter param = ext.getParameter(paramId);
        if (param == null)
            throw new ClassNotFoundException("no parameter " + paramId + " in extension " + ext.getUniqueId());
        return getClass(param);
    }

    /**
     * Loads the class named by the parameter value with the class loader of the plug-in that declares
     * the extension, activating that plug-in first.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClass(Extension.Parameter param) throws ClassNotFoundException {
        PluginDescriptor descr = param.getDeclaringExtension().getDeclaringPluginDescriptor();
        String className = param.valueAsString();
        PluginManager pm = getPluginManager();
        // Outside the framework the class is looked up with Class.forName from the loader of this
        // class.
        if (pm == null)
            return Class.forName(className);
        try {
            // The declaring plug-in is activated before its class loader is asked for the class.
            pm.activatePlugin(descr.getId());
        } catch (PluginLifecycleException e) {
            throw new ClassNotFoundException("failed activating plug-in " + descr.getId(), e);
        }
        return pm.getPluginClassLoader(descr).loadClass(className);
    }

    public static URL getResource(Extension ext, String paramId) {
        Extension.Parameter param = ext.getParameter(paramId);
        return param == null ? null : getResource(param);
    }

    /**
     * Resolves the parameter value as a path relative to the home of the plug-in declaring the
     * extension, falling back to the resources of its class loader; null when neither exists.
     */
    public static URL getResource(Extension.Parameter param) {
        PluginDescriptor descr = param.getDeclaringExtension().getDeclaringPluginDescriptor();
        String path = param.valueAsString();
        PluginManager pm = getPluginManager();
        // Without a manager the path is looked up on the class path of this class's loader.
        if (pm == null)
            return JpfUtil.class.getClassLoader().getResource(path);
        // The resolved URL may point to nothing, so its existence is checked before it is
        // returned; a null URL counts as missing.
        URL result = pm.getPathResolver().resolvePath(descr, path);
        if (IoUtil.isResourceExists(result))
            return result;
        return pm.getPluginClassLoader(descr).getResource(path);
    }
}
