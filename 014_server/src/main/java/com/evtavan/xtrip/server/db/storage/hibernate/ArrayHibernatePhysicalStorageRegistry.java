/*
 * Builds the set of entity classes handed to Hibernate for the array-based storage, starting from
 * the published standard registry. Each standard class whose name ends in "Data" is replaced by a
 * sibling class with "Array" appended when that class can be loaded. Asset data class mappings are
 * copied unchanged. More classes and asset mappings can be registered afterwards.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayHibernatePhysicalStorageRegistry implements Disposable {

	private transient final	Logger log = LoggerFactory.getLogger(getClass());
	protected final Set<Class<?>> persistedClasses = new HashSet<Class<?>>();
	protected final Map<Class<?>, Class<?>> assetDataClasses = new HashMap<Class<?>, Class<?>>();

	public ArrayHibernatePhysicalStorageRegistry() {
		registerStandardPersistedClasses();
	}

	protected void registerStandardPersistedClasses() {
		HibernatePhysicalStorageRegistry original = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
		assetDataClasses.putAll(original.getAssetDataClasses());
		// Example: for a class a.b.EntityData the loop tries a.b.EntityDataArray through the same
		// class loader and keeps the original if that class is missing; a class named a.b.Entity
		// is kept as is.
		for (Class<?> clazz: original.getPersistenClasses()){
			String className = clazz.getName();
			if (!className.endsWith("Data")){
				persistedClasses.add(clazz);
				continue;
			}
			Class<?> arrayClass;
			try {
				arrayClass = clazz.getClassLoader().loadClass(className+"Array");
			}catch (ClassNotFoundException e){
				persistedClasses.add(clazz);
				continue;
			}
			persistedClasses.add(arrayClass);
		}
	}

	public void registerPersistedClasses(PersistedClasses classes){
		persistedClasses.addAll(classes.getClasses());
	}
	/**
	 * @return the persistenClasses
	 */
	public Set<Class<?>> getPersistenClasses() {
		// Read-only view over the live set, so later registrations still show through it.
		return Collections.unmodifiableSet(persistedClasses);
	}

	/**
	 * @return the assetDataClasses
	 */
	public Map<Class<?>, Class<?>> getAssetDataClasses() {
		// Returns the mutable map itself, so callers can change the registry through it.
		return assetDataClasses;
	}

	@Override
	public void dispose() {
		persistedClasses.clear();
		assetDataClasses.clear();
	}

	public <A extends BaseAsset> void registerAssetDataClass(Class<A> assetCls, Class<? extends BaseAssetData<A>> dataCls) {
		assetDataClasses.put(assetCls, dataCls);
		log.debug(String.format("registered data class %s for asset %s", dataCls.getName(), assetCls.getName()));

	}

	@SuppressWarnings("unchecked")
	public <A extends BaseAsset> Class<? extends BaseAssetData<A>> getAssetDataClass(Class<A> cls) {
		Class<? extends BaseAssetData<A>> result = (Class<? extends BaseAssetData<A>>) assetDataClasses.get(cls);
		// Lookup is by exact class, so a subclass of a registered asset class does not match.
		if (result == null)
			throw new IllegalArgumentException("no data class registered for asset " + cls.getName());
		return result;
	}

}
