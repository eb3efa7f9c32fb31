/*
 * Turns a system settings entity into one index record holding name, type, compound key and
 * installation id, plus an aggregated text of name, type, key and uid. The compound key comes from
 * a provider found by walking the settings' class up through its superclasses. Providers are
 * created once, on first use, from plugin extensions, and each is keyed by the settings class read
 * from its generic interface declaration. Each create call adds exactly one record to the given
 * collection.
 */
package com.evtavan.xtrip.server.model.standard.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.logging.CentralizedLoggingSettings;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndexData;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the BasicSystemSettingsIndex row of any system settings: name, type, installation and the
 * compound key given by the provider registered for the settings class (extension point
 * SystemSettingsCompaundKeyProvider of com.evtavan.xtrip.server.model, parameter "class").
 */
public class BasicSystemSettingsIndexHandler implements IndexHandler<BaseSystemSettings, BasicSystemSettingsIndex> {

    /**
     * Key that tells apart the records of one settings class, e.g. the organization of the settings.
     */
    public interface SystemSettingsCompaundKeyProvider<T extends BaseSystemSettings> {

        /**
         * Called only with settings whose class is the provider's declared class or a subclass of
         * it.
         */
        String getCompaundKey(T settings);
    }

    private static final Logger log = LoggerFactory.getLogger(BasicSystemSettingsIndexHandler.class);

    /**
     * Null until the first getProviders call, then fixed for the life of the handler; only read
     * and written through the synchronized getter.
     */
    private Map<Class<?>, SystemSettingsCompaundKeyProvider<BaseSystemSettings>> providers;

    @Override
    public Class<? extends BaseIndexData<BaseSystemSettings, BasicSystemSettingsIndex>> getDataClass() {
        return BasicSystemSettingsIndexData.class;
    }

    @Override
    public Class<BasicSystemSettingsIndex> getIndexClass() {
        return BasicSystemSettingsIndex.class;
    }

    @Override
    public Class<BaseSystemSettings> getEntityType() {
        return BaseSystemSettings.class;
    }

    @Override
    public void create(EntityContainer<BaseSystemSettings> etc, Collection<BaseIndexData<BaseSystemSettings, BasicSystemSettingsIndex>> indexes) {
        BaseSystemSettings settings = etc.getEntity();
        BasicSystemSettingsIndexData data = new BasicSystemSettingsIndexData();
        // Collects name, type, compound key and uid in that order; the installation id itself is
        // not aggregated.
        DataAggregator aggregator = new DataAggregator();
        data.setName(settings.getName());
        aggregator.aggregate(settings.getName());
        data.setType(settings.getType());
        aggregator.aggregate(settings.getType());
        String compoundKey = getCompaundKey(settings);
        data.setCompoundKey(compoundKey);
        aggregator.aggregate(compoundKey);
        // settings not tied to an installation are found by their uid (the Sabre access settings)
        String installationId = settings instanceof ScheduledTaskSettings ? ((ScheduledTaskSettings) settings).getInstallationId()
                : settings instanceof CentralizedLoggingSettings ? ((CentralizedLoggingSettings) settings).getInstallationId() : etc.getUid();
        // For the two kinds above this can differ from the uid; every other kind gets the uid, so
        // the field always has a value.
        data.setInstallationId(installationId);
        // The uid goes into the aggregated text even when installationId already holds it.
        aggregator.aggregate(etc.getUid());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    /**
     * The key of the provider registered for the nearest class of the settings; null without one.
     */
    private String getCompaundKey(BaseSystemSettings settings) {
        // Nearest class wins: for X extends Y extends BaseSystemSettings with a provider
        // registered for Y, X misses and Y answers; a provider registered for BaseSystemSettings
        // covers every settings class without a nearer one.
        Map<Class<?>, SystemSettingsCompaundKeyProvider<BaseSystemSettings>> map = getProviders();
        for (Class<?> cls = settings.getClass(); cls != null; cls = cls.getSuperclass()) {
            SystemSettingsCompaundKeyProvider<BaseSystemSettings> provider = map.get(cls);
            if (provider != null) {
                return provider.getCompaundKey(settings);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<Class<?>, SystemSettingsCompaundKeyProvider<BaseSystemSettings>> getProviders() {
        if (providers == null) {
            Map<Class<?>, SystemSettingsCompaundKeyProvider<BaseSystemSettings>> result = new LinkedHashMap<>();
            for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.model", "SystemSettingsCompaundKeyProvider")) {
                try {
                    Class<?> cls = JpfUtil.getClass(ext);
                    // Needs a no-argument constructor; a failure here is logged and only that
                    // extension is skipped. Two providers for the same class leave the one listed
                    // later.
                    result.put(getSettingsClass(cls), (SystemSettingsCompaundKeyProvider<BaseSystemSettings>) cls.getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    log.error("unable to create compound key provider from " + ext.getUniqueId(), e);
                }
            }
            // Stored even when empty, so loading is not retried on later calls.
            providers = result;
        }
        return providers;
    }

    /**
     * The settings class a provider class is declared for (its type argument of the provider
     * interface).
     */
    private static Class<?> getSettingsClass(Class<?> providerClass) {
        // Superclasses are walked because a provider may inherit the interface from a base class;
        // only interfaces declared directly on each class are checked.
        for (Class<?> cls = providerClass; cls != null; cls = cls.getSuperclass()) {
            for (Type type : cls.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SystemSettingsCompaundKeyProvider.class) {
                    // Only a concrete class argument is used; a type variable or wildcard falls
                    // through to BaseSystemSettings, making that provider apply to all settings
                    // without a closer match.
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return BaseSystemSettings.class;
    }
}
