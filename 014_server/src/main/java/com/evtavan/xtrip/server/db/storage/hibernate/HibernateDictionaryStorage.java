/*
 * Persists dictionary items as DictionaryData entities through Hibernate Criteria, using the
 * Session held in each PhysicalStorageSession, and converts them to and from
 * PhysicalDictionaryData. Lookups filter by dictId, which holds the dictionary class name, plus
 * optional code, uid, deleted and date restrictions. Each PhysicalDictionaryData carries a context
 * map keyed by uid that holds the entity it came from. saveDictionary and deleteDictionary reuse
 * that entity by merging it into the current session instead of querying again, and saveDictionary
 * stores the resulting entity back in the map. The cleanupBlobs flag, fixed at construction, makes
 * every save write a null data value.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.DictionaryData;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateDictionaryStorage implements DictionaryPhysicalStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * When true, saveDictionary stores null in place of the item's data.
     */
    private final boolean cleanupBlobs;

    public HibernateDictionaryStorage(boolean cleanup) {
        this.cleanupBlobs = cleanup;
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls,
                                                                                     String code,
                                                                                     Boolean deleted,
                                                                                     PhysicalStorageSession session) throws Exception {
        return findDictionary(cls, null, code, deleted, session);
    }

    /**
     * Each non-blank code or uid and a non-null deleted adds an equality restriction, and dictId
     * is always restricted to cls.getName(). uniqueResult throws when more than one row matches,
     * so callers narrow the query by uid or code. A dictionary ID mismatch is only logged, and the
     * row is still returned.
     */
    public <D extends BaseDictionary> DictionaryData findDictionaryData(Class<D> cls, String uid,
                                                                        String code, Boolean deleted, PhysicalStorageSession session) throws Exception {
        Criteria crt = getSession(session).createCriteria(DictionaryData.class);
        if (!TextUtil.isBlank(code)) {
            crt.add(Restrictions.eq("code", code));
        }
        if (!TextUtil.isBlank(uid)) {
            crt.add(Restrictions.eq("uid", uid));
        }
        if (deleted != null) {
            crt.add(Restrictions.eq("deleted", deleted));
        }
        crt.add(Restrictions.eq("dictId", cls.getName()));
        DictionaryData data = (DictionaryData) crt.uniqueResult();
        if (data != null && !cls.getName().equals(data.getDictionaryId())) {
            log.warn(String.format("inconsistent ID for dictionary item data %s, expected %s, found %s",
                    data.getUid(),
                    cls.getName(),
                    data.getDictionaryId()));
        }
        return data;
    }

    /**
     * Returns null when no row matches and also when the stored dictionary class cannot be
     * resolved.
     */
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionary(Class<D> cls, String uid,
                                                                               String code, Boolean deleted, PhysicalStorageSession session) throws Exception {
        DictionaryData data = findDictionaryData(cls, uid, code, deleted, session);
        if (data == null) {
            return null;
        }
        return toPhysicalDictionaryData(data);
    }

    /**
     * The source entity goes into the result's context under its uid, so later saves or deletes
     * can reuse it without a query. Created and modified are passed through MiscUtil.cloneDate.
     * Returns null when XHelper cannot resolve dictionaryId to a class, either by returning null
     * or by throwing ClassNotFoundException, and loadAll relies on that null to drop the row.
     */
    private static <D extends BaseDictionary> PhysicalDictionaryData<D> toPhysicalDictionaryData(DictionaryData data) {
        PhysicalDictionaryData<D> result = new PhysicalDictionaryData<>();
        result.setUid(data.getUid());
        result.getContext().put(data.getUid(), data);
        result.setCode(data.getCode());
        result.setCreated(MiscUtil.cloneDate(data.getCreated()));
        result.setData(data.getData());
        result.setDeleted(data.isDeleted());
        Class<D> dictType;
        try {
            dictType = (Class<D>) XHelper.getClass(data.getDictionaryId());
            if (dictType == null) {
                return null;
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        result.setDictionaryType(dictType);
        result.setModified(MiscUtil.cloneDate(data.getModified()));
        return result;
    }

    /**
     * With ignoreDeleted true only deleted=false rows match. With false, null is passed, so the
     * deleted state is not filtered.
     */
    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls,
                                                                                    String uid,
                                                                                    boolean ignoreDeleted,
                                                                                    PhysicalStorageSession session) throws Exception {
        return findDictionary(cls, uid, null, ignoreDeleted ? Boolean.FALSE : null, session);
    }

    /**
     * Prefers the entity cached in the context. Because it may belong to an earlier session, it is
     * merged first and the managed copy that merge returns is deleted. Otherwise the row is looked
     * up by uid and the item's deleted flag, and when nothing is found the method does nothing.
     */
    @Override
    public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data,
                                                            PhysicalStorageSession session) throws Exception {
        DictionaryData dictData = (DictionaryData) data.getContext().get(data.getUid());
        if (dictData == null) {
            dictData = findDictionaryData(data.getDictionaryType(), data.getUid(), null, data.isDeleted(), session);
        } else {
            dictData = (DictionaryData) getSession(session).merge(dictData);
        }
        if (dictData == null) {
            return;
        }
        getSession(session).delete(dictData);
    }

    /**
     * Three cases: a cached entity is merged; a row found by query is already attached to this
     * session and needs no merge; no row at all gives a new entity with this uid, which is merged.
     * The lookup also filters on data.isDeleted(), so a stored row whose flag differs is not found
     * and this path builds a new entity with the same uid. Scalar fields are set before merge so
     * the managed copy receives them, and data is set afterwards on that managed instance.
     */
    @Override
    public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data,
                                                          PhysicalDictionaryData<D> oldData,
                                                          PhysicalStorageSession session) throws Exception {
        DictionaryData dictData = (DictionaryData) data.getContext().get(data.getUid());
        boolean merge = false;
        if (dictData == null) {
            dictData = findDictionaryData(data.getDictionaryType(), data.getUid(), null, data.isDeleted(), session);
        } else {
            merge = true;
        }
        if (dictData == null) {
            dictData = new DictionaryData();
            dictData.setUid(data.getUid());
            merge = true;
        }
        dictData.setDeleted(data.isDeleted());
        dictData.setCode(data.getCode());
        dictData.setDictId(data.getDictionaryType().getName());
        dictData.setCreated(data.getCreated());
        dictData.setModified(data.getModified());
        if (merge) {
            dictData = (DictionaryData) getSession(session).merge(dictData);
        }
        dictData.setData(cleanupBlobs ? null : data.getData());
        getSession(session).saveOrUpdate(dictData);
        // Replacing the context entry with the managed entity lets a following save or delete on
        // the same object skip the lookup.
        data.getContext().put(dictData.getUid(), dictData);
    }

    /**
     * All filters are combined with AND: optional deleted, optional dictClass, modified at or
     * after modifiedSynce (inclusive), and one dictId inequality per ignored type. ignoredTypes is
     * iterated, so it cannot be null. Rows whose class cannot be resolved are left out of the
     * list.
     */
    @Override
    public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSynce, Boolean deleted, Class<?> dictClass, Set<Class<?>> ignoredTypes,
                                                   PhysicalStorageSession session) throws Exception {
        Criteria crt = getSession(session).createCriteria(DictionaryData.class);
        if (deleted != null) {
            crt.add(Restrictions.eq("deleted", deleted));
        }
        if (dictClass != null) {
            crt.add(Restrictions.eq("dictId", dictClass.getName()));
        }
        if (modifiedSynce != null) {
            crt.add(Restrictions.ge("modified", modifiedSynce));
        }
        for (Class<?> type : ignoredTypes) {
            crt.add(Restrictions.ne("dictId", type.getName()));
        }
        List<PhysicalDictionaryData<?>> result = new ArrayList<>();
        for (DictionaryData data : (List<DictionaryData>) crt.list()) {
            PhysicalDictionaryData<?> physicalData = toPhysicalDictionaryData(data);
            if (physicalData != null) {
                result.add(physicalData);
            }
        }
        return result;
    }


    /**
     * Every PhysicalStorageSession given to this class must be a HibernatePhysicalStorageSession;
     * any other type throws ClassCastException.
     */
    Session getSession(PhysicalStorageSession session) {
        return ((HibernateSessionManager.HibernatePhysicalStorageSession) session).getSession();
    }

    /**
     * The date range is half-open on created or modified: startDate is inclusive and endDate
     * exclusive, so 1 Jan to 2 Jan covers the whole of 1 Jan. Ordering is added only for ASC or
     * DESC, and any other value leaves the order to the database. The limit is applied after that
     * ordering, and the projection returns uid strings only.
     */
    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(
            Class<D> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreDeleted, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        Session ss = getSession(session);
        Criteria crit = ss.createCriteria(DictionaryData.class.getName())
                .add(Restrictions.eq("dictId", cls.getName()));
        if (ignoreDeleted) {
            crit.add(Restrictions.ne("deleted", Boolean.TRUE));
        }
        String dateFieldName;
        if (useCreateDate) {
            dateFieldName = "created";
        } else {
            dateFieldName = "modified";
        }
        if (startDate != null) {
            crit.add(Restrictions.ge(dateFieldName, startDate));
        }
        if (endDate != null) {
            crit.add(Restrictions.lt(dateFieldName, endDate));
        }
        if (sortOrder == SortOrder.ASC) {
            crit.addOrder(Order.asc(dateFieldName));
        } else if (sortOrder == SortOrder.DESC) {
            crit.addOrder(Order.desc(dateFieldName));
        }
        if (limit != null) {
            crit.setMaxResults(limit);
        }
        crit.setProjection(Projections.property("uid"));
        return new ArrayList<String>(crit.list());
    }

    /**
     * Bulk HQL delete of every row for cls, run at once against the database. Entities already
     * held in the session or in context maps are not updated by it.
     */
    @Override
    public <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session) throws Exception {
        Session ss = getSession(session);
        ss.createQuery(String.format("delete from %s where dictid = '%s'", DictionaryData.class.getName(), cls.getName())
        ).executeUpdate();
    }
}
