/*
 * Keeps asset records in memory, in one concurrent map per data class keyed by uid, and serves the
 * asset storage contract from those maps. Saving turns an asset into its data record: it reuses a
 * record found in the asset's context when the uids match, or else builds a new one. Load, delete
 * and search find a table through the data class that the published registry maps the asset class
 * to. Search and XML export read record properties by reflection, through column lists built from
 * persistence annotations and cached per class under a static lock. Date-window uid listing sorts
 * in memory, and projection search always throws.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.QueryComparisonHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Entity;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 * DB-заглушка для хранилища (данные хранятся в памяти)
 *
 */
public class NoSchemeAssetPhysicalStorage implements AssetPhysicalStorage {
    /**
     * Filtering, sorting and paging are left to the helper; this method only supplies the records
     * and a provider that reads record properties, then turns the matching records back into
     * assets.
     */
    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> clazz,
            SearchQuery query, final PhysicalStorageSession session) throws Exception {
        // The registry maps the asset class to its data class, and the table for that class holds
        // every stored record of it; with no table (nothing saved yet) the helper gets an empty
        // list.
        final Class<? extends BaseAssetData<A>> dataClass = Environment.getPublished(HibernatePhysicalStorageRegistry.class).getAssetDataClass(clazz);
        // The raw cast lets the wildcard-typed table be read as records of A.
        Map<String, BaseAssetData<A>> table = (Map<String, BaseAssetData<A>>)(Map)tables.get(dataClass);//hack!
        // Copying the values gives the helper a list of its own, so puts and removes made after
        // this point do not change the rows being searched.
        List<BaseAssetData<A>> allData = new ArrayList<>();
        if(table != null)
           allData.addAll(table.values());
        SearchResult<BaseAssetData<A>> data = NoSchemePhysicalStorageHelper.search(allData, query, new QueryComparisonHelper.FieldValuesProviderEx<BaseAssetData<A>>() {
            @Override
            public Class<?> getFieldClass(String property) {
                // Type info is built once per data class and then served from the cache; an
                // unknown property name raises NoSchemeException, which is rethrown as
                // IllegalArgumentException.
                try {
                    NoSchemeAssetPhysicalStorage.TypeInfo typeInfo = getTypeInfo(dataClass);
                    PropertyInfo propertyInfo = typeInfo.getColumnByPropertyName(property);
                    return propertyInfo.getPropertyType();
                } catch(Exception ex) {
                    throw new IllegalArgumentException(ex);
                }
            }

            @Override
            public Object getFieldValue(BaseAssetData<A> object, String property) {
                try {
                    NoSchemeAssetPhysicalStorage.TypeInfo typeInfo = getTypeInfo(dataClass);
                    PropertyInfo propertyInfo = typeInfo.getColumnByPropertyName(property);
                    Object value = propertyInfo.getPropertyValue(object);
                    // A value is returned unchanged unless it is a Class and the declared type is
                    // String or one of its supertypes; in that case it becomes the class name, so
                    // a Class held in an Object-typed property compares as text such as its fully
                    // qualified name.
                    if(! (Class.class.isInstance(value)) || ! (String.class.isAssignableFrom(propertyInfo.getPropertyType()))) {
                        return value;
                    }
                    else {
                        Class<?> cls = (Class<?>)value;
                        return cls.getName();
                    }
                } catch(Exception ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            
            // Turns filter values into the plain form that records hold. A nested reference is
            // tested before a plain EntityReference, so a value that is both gets the combined
            // form, and any other value passes through unchanged.
            public Object prepareValue(String property, Object value) {
                if(value instanceof NestedEntityReference<?,?>) {
                    NestedEntityReference<?,?> nref = (NestedEntityReference<?,?>)value;
                    // Example: nested uid "n1" and uid "u7" give "n1||u7".
                    return String.format("%s||%s", nref.getNestedEntityUid(), nref.getUid());
                }
                else if(value instanceof EntityReference) {
                    EntityReference<?> ref = (EntityReference<?>)value;
                    return ref.getUid();
                }
                else if(value instanceof DictionaryReference) {
                    DictionaryReference ref = (DictionaryReference)value;
                    return ref.getCode();
                }
                return value;
            }
            
            @Override
            public String getSortProperty(String property) {
                return property;
            }
        });
        
        // Преобразователь BaseAssetData<A> -> A
        SearchResult<A> result = new SearchResult<A>();
        // Timestamp and total count are taken as the helper computed them, and are not recounted
        // from the converted page.
        result.setTimestamp(data.getTimestamp());
        result.setTotalCount(data.getTotalCount());
        
        // Each record builds its asset with the query's preferred properties, so the conversion
        // can limit the properties it fills.
        Set<String> preferredProperties = query.getPreferredProperties();
        for (final BaseAssetData<A> item : data.getData()) {
            result.getData().add(item.toAsset(preferredProperties));
        }
        
        // For each filter in the query, the helper's collected values for that property are copied
        // into the result's filter of the same name.
        for (FilterQuery filter : query.getFilters()) {
            result.getFilter(filter.getProperty()).addAll(data.getFilter(filter.getProperty()));
        }
        return result;
    }

    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> clazz,
            ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        // Always throws, whatever the query.
        throw new UnsupportedOperationException("projections search is not supported by this (NoSql) storage");
    }

    @Override
    public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
        // If the record was loaded earlier, it is found in the context and updated in place;
        // otherwise a new record is built from the asset.
        BaseAssetData<A> assetData = toAssetData(asset);
        // The record is stored under its runtime class and uid, replacing any record with the same
        // uid.
        save(assetData);
    }

    @Override
    public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
        // The data class comes from the asset's runtime class; an absent table or an unknown uid
        // makes the delete do nothing.
        Class<BaseAssetData<A>> dataClass = getAssetDataClass(asset);
        delete(dataClass, asset.getAsset().getUid());
    }

    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> clazz, String uid, PhysicalStorageSession session) throws Exception {
        // Null comes back both when no table exists for the data class and when the uid is not
        // stored in it.
        BaseAssetData<A> data = get(Environment.getPublished(HibernatePhysicalStorageRegistry.class).getAssetDataClass(clazz), uid);
        if (data == null) {
            return null;
        }
        PhysicalAssetData<A> result = new PhysicalAssetData<A>();
        // An empty preferred set is passed, so the whole asset is built.
        A asset = data.toAsset(Collections.<String>emptySet());
        result.setAsset(asset);
        // The record is kept in the context under its uid, so a later saveAsset for this asset
        // finds it in toAssetData and updates that same record instead of creating a new one.
        result.getContext().put(data.getUid(), data);
        return result;
    }
    @Override
    public <A extends BaseAsset> boolean isAssetExist(Class<A> clazz, String uid, PhysicalStorageSession session) throws Exception {
        
        // Existence is tested by a full load, which also converts the record to an asset.
        PhysicalAssetData<A> data = loadAsset(clazz, uid, session);
        return data != null;
    }

    @Override
    public <A extends BaseAsset> List<String> getAssetUids(Class<A> clazz,
            Date startDate, Date endDate, final SortOrder sortOrder, Integer limit,
            PhysicalStorageSession session) throws Exception {

        Class<? extends BaseAssetData<A>> dataClass = Environment.getPublished(HibernatePhysicalStorageRegistry.class).getAssetDataClass(clazz);
        List<String> result = new ArrayList<String>();
        
        // A limit below 1 yields an empty list; a null limit means no limit.
        if(limit != null && limit < 1) {
            return result; // валидация
        }
        
        // With no table for the data class, the result is an empty list.
        final Map<String, BaseAssetData<?>> ttables = tables.get(dataClass);
        if(null == ttables) {
            return result;
        }
        
        List<TempRow> tmpList = new ArrayList<>();
        
        for(BaseAssetData<?> data : ttables.values()) {
            // The date window is half-open, modified >= startDate and < endDate, and records with
            // a null modified date are dropped whenever either bound is set; e.g. with bounds
            // 10:00 and 11:00, a record modified at 10:00 is kept and one at 11:00 is not.
            if(startDate != null) {
                Date dateFiledValue = data.getModified();
                if(dateFiledValue == null || dateFiledValue.getTime() < startDate.getTime()) {
                    continue;
                }
            }
            if(endDate != null) {
                Date dateFiledValue = data.getModified();
                if(dateFiledValue == null || dateFiledValue.getTime() >= endDate.getTime()) {
                    continue;
                }
            }
            // Without a sort order the limit counts rows as they are met in the map's iteration
            // order; with a sort order it is applied after sorting.
            if(sortOrder != null) {
                // Rows are collected in full here, because the limit can only be applied once
                // sorting is done.
                tmpList.add(new TempRow(data.getUid(), data.getModified()));
            }
            else {
                result.add(data.getUid());
                if(limit != null && result.size() >= limit) {
                    break;
                }
            }
        }
        
        if(sortOrder != null) {
            // сортировка в памяти по Modified
            if(tmpList.size() > 1) {
                // Null dates go after all dated rows in both orders, and equal times compare as 0;
                // Collections.sort is stable, so equal rows keep the order in which they were
                // collected.
                Collections.sort(tmpList, new Comparator<TempRow>() {
                    @Override
                    public int compare(TempRow o1, TempRow o2) {
                    	if(o1.getDate() == null) {
                    		return o2.getDate() == null ? 0 : 1;
                    	}
                    	if(o2.getDate() == null) {
                    		return o1.getDate() == null ? 0 : -1;
                    	}
                        long time1 = o1.getDate().getTime();
                        long time2 = o2.getDate().getTime();
                        if(time1 == time2) {
                            return 0;
                        }
                        switch (sortOrder) {
                            case ASC:
                                // ASC puts earlier modification times first, and DESC puts later
                                // ones first.
                                return time1 > time2 ? 1 : -1;
                            case DESC:
                                return time1 > time2 ? -1 : 1;
                            default:
                                return 1;
                        }
                    }
                    
                });
            }
            // The limit is applied after sorting: with DESC and a limit of 2, the two most
            // recently modified uids come back.
            for(TempRow row : tmpList) {
                if(limit != null && result.size() >= limit) {
                    break;
                }
                result.add(row.getUid());
            }
        }
        
        return result;
    }
    
    /**
     * Pairs a uid with its modified date so rows can be sorted without keeping the records.
     */
    private final class TempRow {
        private final String uid;
        private final Date date;
        
        public TempRow(String uid, Date date) {
            super();
            this.uid = uid;
            this.date = date;
        }
        
        public String getUid() {
            return uid;
        }
        public Date getDate() {
            return date;
        }
    }
    
    /**
     * Writes every table as XML: assets holds one type element per data class, that holds one
     * asset element per uid with key and class attributes, and inside are one child per column,
     * filled with the value's toString() or left empty when the value is null.
     */
    public void save(XMLStreamWriter writer) throws Exception {
        writer.writeStartElement("assets");
        for(Map.Entry<Class<?>, Map<String, BaseAssetData<?>>> classes : tables.entrySet()) {
            writer.writeStartElement("type");
            writer.writeAttribute("class", classes.getKey().getName());
            for(Map.Entry<String, BaseAssetData<?>> asset : classes.getValue().entrySet()) {
                writer.writeStartElement("asset");
                writer.writeAttribute("key", asset.getKey());
                BaseAssetData<?> data = asset.getValue();
                // When the stored value is null, the class attribute falls back to the table's
                // data class and no property elements are written.
                writer.writeAttribute("class", (data != null ? data.getClass().getName() : classes.getKey().getName()));
                if(data != null) {
                    // Columns come from the values of a HashMap, so the order of property elements
                    // inside an asset is not fixed.
                    NoSchemeAssetPhysicalStorage.TypeInfo typeInfo = getTypeInfo(data.getClass());
                    if(typeInfo != null) {
                        for(PropertyInfo property : typeInfo.getColumns()) {
                            // A property such as "createdDate" becomes the tag "created-date".
                            writer.writeStartElement(getXmlTagName(property.getPropertyName()));
                            Object value = property.getPropertyValue(data);
                            if(value != null) {
                                writer.writeCharacters(value.toString());
                            }
                            writer.writeEndElement();
                        }
                    }
                    else { 
                        writer.writeStartElement("uid");
                        if(data.getUid() != null) {
                            writer.writeCharacters(data.getUid());
                        }
                        writer.writeEndElement();
                        writer.writeStartElement("modified");
                        if(data.getModified() != null) {
                            writer.writeCharacters(data.getModified().toString());
                        }
                        writer.writeEndElement();
                    }
                }
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }
    
    
    /**
     * Maps each data class to its own map of uid to record. Both levels are concurrent maps, so
     * reads and puts go without a lock and only the creation of a table is locked.
     */
    private final Map<Class<?>, Map<String, BaseAssetData<?>>> tables = new ConcurrentHashMap<Class<?>, Map<String, BaseAssetData<?>>>();
    /**
     * Guards the creation of a class's table, so two first saves of the same class cannot each put
     * a fresh map and lose one of the records.
     */
    private final Lock TABLE_LOCK = new ReentrantLock();
    
    /**
     * Drops every table at once. It synchronizes on the instance, not on TABLE_LOCK.
     */
    public synchronized void reset() {
        tables.clear();
    }
    
    private <A extends BaseAsset, D extends BaseAssetData<A>> void save(D data) {
        // The first read runs without the lock; the lookup is repeated under the lock so that only
        // one thread creates the table.
        Map<String, BaseAssetData<?>> table = tables.get(data.getClass());
        if(table == null) {
            Lock lock = TABLE_LOCK;
            lock.lock();
            try {
                table = tables.get(data.getClass());
                if(table == null) {
                    table = new ConcurrentHashMap<String, BaseAssetData<?>>();
                    tables.put(data.getClass(), table);
                }
            }
            finally {
              lock.unlock();
            }
        }
        // The key is the record's uid. ConcurrentHashMap rejects null keys and values, so a record
        // with a null uid throws NullPointerException here.
        table.put(data.getUid(), data);
    }
    
    private <A extends BaseAsset, D extends BaseAssetData<A>> void delete(Class<D> clazz, String id) {
        Map<String, BaseAssetData<?>> table = tables.get(clazz);
        if(table != null) {
            table.remove(id);
        }
    }
    
    private <D extends BaseAssetData<?>> D get(Class<D> clazz, String id) {
        Map<String, BaseAssetData<?>> table = tables.get(clazz);
        // Unchecked cast: the caller's class is the table key, so the stored records are taken to
        // be of that type.
        return table != null ? (D)table.get(id) : null;
    }
    
    /**
     * Resolves the data class from the asset's runtime class, not from a declared type.
     */
    private static <A extends BaseAsset, D extends BaseAssetData<A>> Class<D> getAssetDataClass(PhysicalAssetData<A> data) {
        return (Class<D>)Environment.getPublished(HibernatePhysicalStorageRegistry.class).
                                    getAssetDataClass(data.getAsset().getClass());
    }
    
    /**
     * Scans the context for a data record whose uid equals the asset's uid, refreshes it from the
     * asset and returns it. Otherwise it creates the registry's data class through its no-argument
     * constructor and fills it from the asset.
     */
    private static <A extends BaseAsset> BaseAssetData<A> toAssetData(PhysicalAssetData<A> data) throws Exception {
        for (Object obj : data.getContext().values()) {
            if(obj instanceof BaseAssetData<?>) {
                BaseAssetData<A> bad = (BaseAssetData<A>)obj;
                if(bad.getUid().equals(data.getAsset().getUid())) {
                    bad.fromAsset(data.getAsset());
                    return bad;
                }
            }
        }
        BaseAssetData<A> result = (BaseAssetData< A >) Environment.getPublished(HibernatePhysicalStorageRegistry.class).
                                                   getAssetDataClass(data.getAsset().getClass()).newInstance();
        result.fromAsset(data.getAsset());
        return result;
    }

    // ----------------------------------------------------------------------------------
    // Получение информации о типе
    // ----------------------------------------------------------------------------------

    private static final Map<Class<?>, TypeInfo> typeInfoList = new HashMap<Class<?>, TypeInfo>(); 
    /**
     * Guards typeInfoList, which is a plain HashMap. The lock must be reentrant because
     * getTypeInfo calls itself for the superclass while holding it.
     */
    private static final Lock TYPE_INFO_LIST_LOCK = new ReentrantLock();
    /**
     * Holds a class's columns keyed by property name. A later column with the same name replaces
     * the earlier one, so a subclass column overrides the superclass column collected before it.
     */
    private static class TypeInfo {

        private final Class<?> clazz;
        private final Map<String, PropertyInfo> infoByPropertyName = new HashMap<String, PropertyInfo>(); 

        public TypeInfo(Class<?> clazz, Collection<PropertyInfo> columns) throws Exception {
            super();
            this.clazz = clazz;
            for (PropertyInfo column : columns) {
                infoByPropertyName.put(column.getPropertyName(), column);
            }
        }

        public Class<?> getTypeClass() {
            return clazz;
        }
        
        public Collection<PropertyInfo> getColumns() {
            return infoByPropertyName.values();
        }
        
        /**
         * An unknown name throws NoSchemeException naming both the property and the class.
         */
        public PropertyInfo getColumnByPropertyName(String propertyName) throws NoSchemeException {
            PropertyInfo column = infoByPropertyName.get(propertyName);
            if(column == null) {
                throw new NoSchemeException(String.format("Property \"%s\" not found in type info %s", propertyName, getTypeClass().getName()));
            }
            return column;
        }
    }
    
    /**
     * A column is just a name and a declared type; its value is looked up by reflection on every
     * read, with no cached Field or Method.
     */
    private static class PropertyInfo {
        private final String propertyName;
        private final Class<?> propertyType;


        public PropertyInfo(String propertyName, Class<?> propertyType) {
            super();
            this.propertyName = propertyName;
            this.propertyType = propertyType;
        }

        public String getPropertyName() {
            return propertyName;
        }
        public Class<?> getPropertyType() {
            return propertyType;
        }

        /**
         * Lookup order is: a field with exactly this name in the class or any superclass, then a
         * no-argument non-void getX, then isX; e.g. "active" tries the field active, then
         * getActive, then isActive. If none exists, NoSchemeException is thrown.
         */
        public Object getPropertyValue(Object obj) throws NoSchemeException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {

            Class<?> clazz = obj.getClass();
            Field    field = getDeclaredField(clazz, propertyName);
            if (field != null) {
                if (!Modifier.isPublic(field.getModifiers())) {
                    // Non-public fields and methods are made accessible before the read.
                    field.setAccessible(true);
                }
                return field.get(obj);
            }
            String	 methodName 	 = getGetterMethodName(propertyName);
            Method   method 		 = getDeclaredMethod(clazz, methodName);

            if(method == null) {
                methodName 	 = getIsGetterMethodName(propertyName);
                method 		 = getDeclaredMethod(clazz, methodName);
            }

            if (method != null) {
                if (!Modifier.isPublic(method.getModifiers())) {
                    method.setAccessible(true);
                }
                return method.invoke(obj);
            }
            
            throw new NoSchemeException(String.format("Property \"%s\" not found in class %s", propertyName, clazz.getName()));
        }

        /**
         * Walks up the superclass chain, so a field in the most derived class shadows a field of
         * the same name higher up; null comes back once Object has been searched.
         */
        private static Field getDeclaredField(Class<?> clazz, String fieldName) {
            for (Field field : clazz.getDeclaredFields()) {
                if(fieldName.equals(field.getName())) {
                    return field;
                }
            }
            Class<?> superclass = clazz.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getDeclaredField(superclass, fieldName);
        }

        private static Method getDeclaredMethod(Class<?> clazz, String methodName) {
            // getDeclaredMethods includes non-public methods; void methods and methods with
            // parameters are skipped, so only a no-argument getter matches.
            for (Method method : clazz.getDeclaredMethods()) {
                if(methodName.equals(method.getName())) {
                    if(method.getReturnType() == void.class) {
                        continue;
                    }
                    if(method.getParameterTypes().length != 0) {
                        continue;
                    }
                    return method;
                }
            }
            Class<?> superclass = clazz.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getDeclaredMethod(superclass, methodName);
        }

        private static String getGetterMethodName(String propertyName) {
            // The first letter is uppercased, e.g. "name" gives "getName"; an empty property name
            // makes charAt throw StringIndexOutOfBoundsException.
            return new StringBuilder().append("get").append(Character.toUpperCase(propertyName.charAt(0))).append(propertyName.substring(1)).toString();
        }

        private static String getIsGetterMethodName(String propertyName) {
            return new StringBuilder().append("is").append(Character.toUpperCase(propertyName.charAt(0))).append(propertyName.substring(1)).toString();
        }
    }


    /**
     * Builds and caches a class's column list. Superclass columns come first, built recursively
     * down to Object. Own columns are added only for classes annotated with either Entity or with
     * MappedSuperclass, so an unannotated class still inherits its superclass's columns.
     */
    public static NoSchemeAssetPhysicalStorage.TypeInfo getTypeInfo(Class<?> clazz) throws Exception {
        Lock lock = TYPE_INFO_LIST_LOCK;
        lock.lock();
        try {
            NoSchemeAssetPhysicalStorage.TypeInfo typeInfo = typeInfoList.get(clazz);
            if(typeInfo != null) {
                return typeInfo;
            }

            Collection<PropertyInfo> columns = new ArrayList<PropertyInfo>();
            // The recursive call takes the lock again, which ReentrantLock allows; Object has no
            // superclass, so the recursion ends there.
            if(clazz.getSuperclass() != null) {
                // Получаем колонки суперкласса
                Collection<PropertyInfo> superColumns = getTypeInfo(clazz.getSuperclass()).getColumns();
                if(superColumns != null) {
                    columns.addAll(superColumns);
                }
            }

            Entity entityAnottation = clazz.getAnnotation(javax.persistence.Entity.class);
            org.hibernate.annotations.Entity entityAnottation2 = clazz.getAnnotation(org.hibernate.annotations.Entity.class);
            if(entityAnottation != null || entityAnottation2 != null || clazz.getAnnotation(javax.persistence.MappedSuperclass.class) != null) {
                // Сначала найдем по полям

                final String javax_persistence_prefix = "javax.persistence.";
                final String org_hibernate_annotations_prefix = "org.hibernate.annotations.";

                // Each declared field becomes a column, static fields included, unless it is
                // Transient or OneToMany.
                for (Field field : clazz.getDeclaredFields()) {
                    if(field.getAnnotation(javax.persistence.Transient.class) != null) {
                        // Игнорируем
                        continue;
                    }
                    if(field.getAnnotation(javax.persistence.OneToMany.class) != null) {
                        // Игнорируем
                        continue;
                    }
                    // Добавляем!
                    columns.add(new PropertyInfo(getProperyNameFromField(field), field.getType()));
                }
                // Теперь поищем среди методов Geter-ы с аннотацией.
                for (Method method : clazz.getDeclaredMethods()) {
                    if(method.getAnnotation(javax.persistence.Transient.class) != null) {
                        // Игнорируем
                        continue;
                    }
                    if(method.getAnnotation(javax.persistence.OneToMany.class) != null) {
                        // Игнорируем
                        continue;
                    }
                    // Ищем аннотации к методу
                    boolean found = false;
                    // A method counts only if one of its annotations has a runtime class name, or
                    // for proxy annotations an interface name, in the javax.persistence or
                    // org.hibernate.annotations packages.
                    for (Annotation annotation : method.getAnnotations()) {
                        if(annotation.getClass().getName().startsWith(javax_persistence_prefix)) {
                            found = true;
                            break;
                        }
                        if(annotation.getClass().getName().startsWith(org_hibernate_annotations_prefix)) {
                            found = true;
                            break;
                        }
                        // Для аннотаций-прокси проверяем интерфейсы
                        if(annotation instanceof Proxy) {
                            for(Class<?> inf : annotation.getClass().getInterfaces()) {
                                if(inf.getName().startsWith(javax_persistence_prefix)) {
                                    found = true;
                                    break;
                                }
                                if(inf.getName().startsWith(org_hibernate_annotations_prefix)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if(found) break;
                    }
                    if(!found) continue;
                    if(method.getReturnType() != null) {
                        // Of the annotated methods, only names beginning with get or is become
                        // columns; a column found both as a field and as a getter keeps the
                        // getter's entry, which is added last.
                        if(method.getName().startsWith("get") || method.getName().startsWith("is")) {
                            // Добавляем!
                            columns.add(new PropertyInfo(getProperyNameFromMethod(method), method.getReturnType()));
                        }
                    }
                }
            }
            typeInfo = new NoSchemeAssetPhysicalStorage.TypeInfo(clazz, columns);
            // Once built, a class's entry stays cached for the rest of the run and is never
            // rebuilt.
            typeInfoList.put(clazz, typeInfo);
            return typeInfo;
        } finally {
            lock.unlock();
        }
    }

    private static String getProperyNameFromField(Field field) {
        return field.getName();
    }

    /**
     * Strips a leading get, set or is; the empty alternative lets any other name match whole, and
     * a bare "is" backtracks to that alternative, so it yields "is".
     */
    private static final Pattern METHOD_NAME_PATTERN = Pattern.compile("\\A(?:get|set|is|)(.+)$");

    private static String getProperyNameFromMethod(Method method) throws NoSchemeException {
        Matcher matcher = METHOD_NAME_PATTERN.matcher(method.getName());
        if(!matcher.matches()) {
            throw new NoSchemeException("Internal exception: can't get correctly property name from method");
        }
        String name = matcher.group(1);
        if(name.length() < 1) {
            throw new NoSchemeException("Internal exception: can't get correctly property name from method (property name is empty)");
        }
        // Only the first letter is lowercased, and only when it is upper case: "isActive" gives
        // "active", and "getURL" gives "uRL".
        return Character.isUpperCase(name.charAt(0)) ? "" + Character.toLowerCase(name.charAt(0)) + name.substring(1) : name;
    }
    
    /**
     * Puts a hyphen before each upper-case letter that follows a letter and lowercases it:
     * "createdDate" gives "created-date", "uRL" gives "u-r-l", and "field2Name" gives
     * "field2name", since a digit comes before the N.
     */
    private static String getXmlTagName(String property) {
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<property.length(); i++) {
            char c = property.charAt(i);
            if(Character.isUpperCase(c)) {
                if(i > 0 && Character.isLetter(property.charAt(i-1))) {
                    sb.append('-');
                }
                sb.append(Character.toLowerCase(c));
            }
            else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
