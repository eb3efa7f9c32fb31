/*
 * Serves one dictionary type from predefined entries read at construction from XML files
 * registered at a plugin extension point, and sends all other codes to the standard provider.
 * Predefined entries win on load, cannot be saved or deleted, and are returned by loadAll only for
 * a full load.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider;
import com.evtavan.xtrip.server.storage.StandardDictionaryDataProvider;

import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public abstract class BaseDictionaryWithPredefinedValuesDataProvider<T extends BaseDictionary> implements DictionaryDataProvider {

    /**
     * Handles every code that is not predefined.
     */
    private final StandardDictionaryDataProvider delegate;
    /**
     * Keyed by dictionary code; a later file with the same code replaces the earlier entry.
     */
    private final Map<String, T> predefinedValues = new HashMap<String, T>();
    private final Class<T> dictCls;

    @SuppressWarnings("unchecked")
    public BaseDictionaryWithPredefinedValuesDataProvider() {
        delegate = new StandardDictionaryDataProvider();
        // Both abstract methods are called from this constructor, so subclasses must answer them
        // without relying on their own fields.
        dictCls = getDictClass();
        String pointId = getExtensionPointId();
        if (!TextUtil.isBlank(pointId)) {
            PluginManager pluginManager = PluginManager.lookup(this);
            if (pluginManager == null) {
                // Without a plugin manager, the provider starts with no predefined values.
                return;
            }
            // The id is split at its last dot: "com.evtavan.xtrip.server.model.EventTypesFile"
            // gives plugin "com.evtavan.xtrip.server.model" and point "EventTypesFile".
            int index = pointId.lastIndexOf('.');
            try {
                for (Extension ext : JpfUtil.getConnectedExtensions(pointId.substring(0, index), pointId.substring(index + 1))) {
                    // The "url" parameter is resolved through the class loader of the plugin that
                    // declared the extension.
                    URL resource = pluginManager.getPluginClassLoader(ext.getDeclaringPluginDescriptor()).getResource(ext.getParameter("url").valueAsString());
                    registerMetadataFile(resource);
                }
            } catch (Exception e) {
                // Any failure, including an id with no dot, is only logged, and extensions after
                // the failing one are not read.
                LoggerFactory.getLogger(this.getClass()).error("unable to load predefined person positions", e);
            }
        }
    }

    /**
     * Each "object" element under the document root becomes one entry, built with the dictionary
     * class's no-argument constructor and fromXML; the stream is closed even if parsing fails.
     */
    public void registerMetadataFile(URL resource) throws Exception {
        LoggerFactory.getLogger(this.getClass()).info("registering person positions from " + resource);
        InputStream in = resource.openStream();
        try {
            for (Element elm : XmlUtil.getElements(DocumentBuilderHelper.parse(new InputSource(in)).getDocumentElement(), "object")) {
                T dict = dictCls.newInstance();
                dict.fromXML(elm);
                predefinedValues.put(dict.getCode(), dict);
            }
        } finally {
            in.close();
        }
    }

    @Override
    public Collection<? extends BaseDictionary> loadAll(Date modifiedSince, Class<? extends BaseDictionary> cls, Set<String> ignoredTypes) throws Exception {
        // Predefined values come back only for a full load (modifiedSince null) for a null or
        // matching class that is not in ignoredTypes; any other request gets an empty list.
        return modifiedSince == null && (cls == null || !ignoredTypes.contains(cls.getName())) && (cls == null || dictCls.equals(cls)) ? predefinedValues.values() : Collections.<BaseDictionary>emptyList();
    }

    @Override
    public <D extends BaseDictionary> D load(Class<D> cls, String code) throws Exception {
        // The class must equal the provider's class exactly; a subclass is rejected.
        if (!dictCls.equals(cls)) {
            throw new IllegalAccessException("bad class in load method: " + cls);
        }
        T res = predefinedValues.get(code);
        if (res != null) {
            return (D) res;
        }
        // A predefined code shadows any stored entry with the same code.
        return delegate.load(cls, code);
    }

    @Override
    public <D extends BaseDictionary> DictionaryUpdateResult<D> save(D dictionary, boolean ignoreInterceptors) throws Exception {
        if (!dictCls.equals(dictionary.getClass())) {
            throw new IllegalAccessException("bad class in save method: " + dictionary.getClass());
        }
        // Predefined codes are read-only, so saving one throws a localized error.
        if (predefinedValues.containsKey(dictionary.getCode())) {
            throw new Exception(L10nResourcesManager.getStr(Messages.BaseDictionaryWithPredefinedValuesDataProvider_cantChangePresetValue));
        }
        return delegate.save(dictionary, ignoreInterceptors);
    }

    @Override
    public <D extends BaseDictionary> DictionaryUpdateResult<D> delete(D dictionary, boolean ignoreInterceptors) throws Exception {
        if (!dictCls.equals(dictionary.getClass())) {
            throw new IllegalAccessException("bad class in delete method: " + dictionary.getClass());
        }
        // Deleting a predefined code is refused in the same way.
        if (predefinedValues.containsKey(dictionary.getCode())) {
            throw new Exception(L10nResourcesManager.getStr(Messages.BaseDictionaryWithPredefinedValuesDataProvider_cantDeletePresetValue));
        }
        return delegate.delete(dictionary, ignoreInterceptors);
    }

    @Override
    public <D extends BaseDictionary> DictionaryUpdateResult<D> update(Collection<D> dictionaries, Class<D> cls, boolean ignoreInterceptors) throws Exception {
        // Bulk updates always throw.
        throw new UnsupportedOperationException("bulk update is not supported");
    }

    @Override
    public Collection<String> getResetTypes(Date modifiedSince, Class<? extends BaseDictionary> dictCls, Set<String> ignoredTypes) throws Exception {
        // Predefined values never report reset types or deletions, so both queries return empty
        // collections.
        return Collections.emptySet();
    }

    @Override
    public Collection<? extends DictionaryReference<?>> getDeleted(Date modifiedSince, Class<? extends BaseDictionary> dictCls, Set<String> ignoredTypes) throws Exception {
        return Collections.emptyList();
    }

    protected abstract Class<T> getDictClass();

    protected abstract String getExtensionPointId();

}
