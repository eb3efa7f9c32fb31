/*
 * Collects the entity classes Hibernate must persist and maps asset types to the data classes that
 * store them. The constructor pulls PersistedClasses providers from the server plugin's
 * PersistedClassesProviders extension point. Callers add more through registerPersistedClasses and
 * registerAssetDataClass, and dispose empties both collections.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernatePhysicalStorageRegistry implements Disposable {
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Being a set, it holds a class only once even when several providers name it.
     */
    protected final Set<Class<?>> persistedClasses;

    protected final Map<Class<?>, Class<?>> assetDataClasses;

    public HibernatePhysicalStorageRegistry() {
        persistedClasses = new HashSet<>();
        assetDataClasses = new HashMap<>();
        registerStandardPersistedClasses();
    }

    protected void registerStandardPersistedClasses() {
        // Every class parameter of every connected extension is instantiated; the first failure is
        // logged and rethrown as a RuntimeException, which aborts construction of the registry.
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "PersistedClassesProviders")) {
            for (Extension.Parameter param : ext.getParameters("class")) {
                try {
                    registerPersistedClasses((PersistedClasses) JpfUtil.getClass(param).newInstance());
                } catch (Exception e) {
                    log.error("failed registering persisted classes for " + param, e);
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void registerPersistedClasses(PersistedClasses classes) {
        persistedClasses.addAll(classes.getClasses());
    }

    /**
     * Read-only view backed by the live set, so classes registered later show through it.
     */
    public Set<Class<?>> getPersistenClasses() {
        return Collections.unmodifiableSet(persistedClasses);
    }

    /**
     * Unlike the class set, this returns the mutable map itself, not a view.
     */
    public Map<Class<?>, Class<?>> getAssetDataClasses() {
        return assetDataClasses;
    }

    @Override
    public void dispose() {
        persistedClasses.clear();
        assetDataClasses.clear();
    }

    public <A extends BaseAsset> void registerAssetDataClass(Class<A> assetCls, Class<? extends BaseAssetData<A>> dataCls) {
        // A second registration for the same asset class replaces the earlier data class.
        assetDataClasses.put(assetCls, dataCls);
        log.debug(String.format("registered data class %s for asset %s", dataCls.getName(), assetCls.getName()));
    }

    public <A extends BaseAsset> Class<? extends BaseAssetData<A>> getAssetDataClass(Class<A> cls) {
        // Lookup uses the exact class as key, so an asset subclass needs its own entry; the
        // unchecked cast relies on entries having been paired through registerAssetDataClass.
        Class<? extends BaseAssetData<A>> result = (Class<? extends BaseAssetData<A>>) assetDataClasses.get(cls);
        if (result == null) {
            throw new IllegalArgumentException("no data class registered for asset " + cls.getName());
        }
        return result;
    }
}
