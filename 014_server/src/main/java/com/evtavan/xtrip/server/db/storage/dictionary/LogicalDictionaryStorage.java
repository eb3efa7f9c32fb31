/*
 * Stores dictionary objects in the physical storage and reads them back, converting each object to
 * and from XML bytes on a storage record. Every read and write runs inside a unit of work opened
 * through the sessions helper. Save and delete first run the started interceptors, then register
 * save or delete operations and end the unit of work. Each of those operations carries completed
 * interceptors and an error holder, and the error is rethrown once the unit of work has ended.
 * Records are removed softly by setting a deleted flag, and a previously deleted record with the
 * same code is purged before it can be reused. Each method that opens a unit of work also cancels
 * it in its finally block.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no per-call state of its own; each call works through the LogicalSession it opens, so one
 * instance can serve calls that run one after another.
 */
public class LogicalDictionaryStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Separate logger named with an ".UPDATE" suffix, so that write tracing (stack traces and
     * before/after XML) can be switched on apart from the main log.
     */
    private final static Logger updateLog = LoggerFactory.getLogger(LogicalDictionaryStorage.class.getName() + ".UPDATE");

    private final PhysicalStorage ps;

    private final SessionsHelper sh;

    /**
     * Both collaborators are stored as given and used by every public method; neither is checked
     * for null here.
     */
    public LogicalDictionaryStorage(PhysicalStorage ps, SessionsHelper sh) {
        this.ps = ps;
        this.sh = sh;
    }

    /**
     * Returns the active record for the code as a fresh object, or null when there is none;
     * Boolean.FALSE asks for non-deleted records only. Any failure is logged and rethrown wrapped
     * in StorageException.
     */
    public <D extends BaseDictionary> D load(Class<D> cls,
                                             String code) {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            PhysicalDictionaryData<D> data = ps.getDictionaryStorage().findDictionaryByCode(cls, code, Boolean.FALSE, sd.getSession());
            if (data == null) {
                return null;
            }
            return toDictionary(data);
        } catch (Throwable ex) {
            log.error(String.format("unable to load dictionary: cls = %s, code = %s",
                    MiscUtil.getSimpleClassName(cls),
                    code), ex);
            throw new StorageException("unable to search", ex);
        } finally {
            // Nothing is registered during a load, so the unit of work is only cancelled, never
            // ended. Metric keys carry the simple class name, e.g. "profiling.storage.dicts.load."
            // plus that name.
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.dicts.load." + MiscUtil.getSimpleClassName(cls), timing);
            ProfilingUtils.monitorStacktrace(timing, String.format("load.%s",MiscUtil.getSimpleClassName(cls)));
            String key = "storage.dictionary.load" + MiscUtil.getSimpleClassName(cls);
            if(Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key,timing,null);
            }
        }
    }

    public <D extends BaseDictionary> void save(D dict) {
        save(dict, false);
    }

    /**
     * The result lists objects to put (the saved dict) and objects to evict (entries under a uid
     * that no longer holds the object). A null dict returns an empty result without opening a unit
     * of work.
     */
    public <D extends BaseDictionary> DictionaryDataProvider.DictionaryUpdateResult<D> save(D dict,
                                                                     boolean ignoreInterceptors) {
        DictionaryDataProvider.DictionaryUpdateResult<D> result = new DictionaryDataProvider.DictionaryUpdateResult<>();
        if(dict == null) {
            return result;
        }
        if(updateLog.isDebugEnabled()) {
            updateLog.debug(String.format("saving %s %s, login = %s,  threadName = %s, stacktrace =\n %s",
                    MiscUtil.getSimpleClassName(dict.getClass()),
                    dict.getCode(),
                    UserData.get().getCurrentUser(),
                    Thread.currentThread().getName(),
                    DebugUtil.getStackTrace()));
        }
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        // A blank data source is only reported with a stack trace; the save still goes ahead.
        if (TextUtil.isBlank(dict.getDataSource())) {
            IncidentsLog.reportStackTrace("no dataSource when saving " + dict.getClass().getName() + " "
                    + dict.toReference().toString());
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        PhysicalStorageSession session = sd.getSession();
        SessionCallback callback = sh.createSessionCallback();
        Class<D> dictClass = (Class<D>) dict.getClass();
        try {
            // The copy is taken before any change is made, so the final save operation receives
            // the record as it was before this call, or null for a new uid.
            PhysicalDictionaryData<D> originalData = ps.getDictionaryStorage().findDictionaryByUid(dictClass, dict.getUid(), true, session);
            PhysicalDictionaryData<D> toRestore = null;
            if (originalData != null) {
                toRestore = new PhysicalDictionaryData<>();
                originalData.copy(toRestore);
            }
            // Started interceptors run before the code comparison below, so that comparison sees
            // dict as the interceptors left it.
            for (DictionaryStorageOperationStartedInterceptor interceptor : getOperationStartedInterceptor(ignoreInterceptors)) {
                interceptor.beforeSave(callback, dict);
            }

            PhysicalDictionaryData<D> data = originalData;
            boolean createNewData = false;
            PhysicalDictionaryData<D> deletedData;
            // the code has changed: the old record is marked deleted and the item gets a new uid
            if (data != null && !data.getCode().equals(dict.getCode())) {
                // A deleted record that already holds the new code is purged first. Every
                // intermediate step in this method ends the unit of work with false, and only the
                // final save ends it with true.
                if (!TextUtil.isBlank(dict.getCode())) {

                    deletedData = ps.getDictionaryStorage().findDictionaryByCode(dictClass, dict.getCode(), Boolean.TRUE, session);
                    if (deletedData != null) {
                        sh.registerOperation(new DeleteDictionaryOperation<>(deletedData, dict, getOperationCompletedInterceptor(true),callback, new ValueHolder<>()));
                        sh.endUnitOfWork(sd, false);
                    }
                }
                // The record is read again by uid after the unit of work ended, then flagged
                // deleted. It is saved with no restore copy and only the system completed
                // interceptors, because getOperationCompletedInterceptor(true) filters to those.
                data = ps.getDictionaryStorage().findDictionaryByUid(dictClass, dict.getUid(), true, session);
                data.setDeleted(true);
                data.setModified(new Date());
                sh.registerOperation(new SaveDictionaryOperation<>(data, null, toDictionary(data), null, getOperationCompletedInterceptor(true),callback, new ValueHolder<>()));
                sh.endUnitOfWork(sd, false);
                // The eviction object is built with the class's no-arg constructor and carries the
                // old uid and code, plus an English translation equal to the code.
                D toEvict = dictClass.newInstance();
                toEvict.setUid(data.getUid());
                toEvict.setCode(data.getCode());
                toEvict.getTranslations().put(LocaleHelper.EN_LOCALE, data.getCode());
                result.toEvict.add(toEvict);
                // The item moves to a freshly generated uid, and createNewData forces a new record
                // for it below.
                dict.setUid(UUIDGenerator.generate(true).toString());
                createNewData = true;

            }

            // Second check on the code. A deleted record with this code is purged and a new record
            // is forced. Otherwise an active record with this code becomes the target, which sets
            // currentDataIsActive. Example: saving code "A" while an active "A" exists updates
            // that record.
            boolean currentDataIsActive = false;
            if (!TextUtil.isBlank(dict.getCode())) {
                deletedData = ps.getDictionaryStorage().findDictionaryByCode(dictClass, dict.getCode(), Boolean.TRUE, session);
                if (deletedData != null) {
                    sh.registerOperation(new DeleteDictionaryOperation<>(deletedData, dict, getOperationCompletedInterceptor(true),callback, new ValueHolder<>()));
                    sh.endUnitOfWork(sd, false);
                    createNewData = true;
                } else {
                    data = ps.getDictionaryStorage().findDictionaryByCode(dictClass, dict.getCode(), Boolean.FALSE, session);
                    if (data != null) {
                        currentDataIsActive = true;
                    }
                }
            }
            // A new record takes dict's uid, which may be the one just generated for a code
            // change.
            if (createNewData || (data == null)) {
                data = new PhysicalDictionaryData<>();
                data.setUid(dict.getUid());
            }
            if (TextUtil.isBlank(dict.getCode())) {
                // generate a code not yet taken by any record
                DictCompositeNumber cn = new DictCompositeNumber();
                // Each pass clears the number, draws the next value from the sequence keyed by the
                // class name, and retries while any record already uses the built code. The lookup
                // passes null for the deleted flag, unlike the TRUE/FALSE used elsewhere. The
                // prefix "auto" comes from DictCompositeNumber.
                do {
                    cn.setNumber(null);
                    SequenceNumberHelper.get().generateInc(cn, dict.getClass().getName(), null);
                }
                while (ps.getDictionaryStorage().findDictionaryByCode(dictClass, TextUtil.buildFullNumber(cn), null, session) != null);

                dict.setCode(TextUtil.buildFullNumber(cn));
            }
            // Created time and creator are filled only when missing, so a re-save keeps them;
            // modified time and modifier are set on every save.
            if (dict.getCreated() == null) {
                dict.setCreated(new Date());
            }
            if (dict.getCreatedBy() == null) {
                dict.setCreatedBy(UserData.get().getCurrentUser());
            }
            dict.setModified(new Date());
            dict.setModifiedBy(UserData.get().getCurrentUser());
            // The flag is true only when an active record with the same code was found in the
            // second check above.
            if (currentDataIsActive) {
                fromDictionary(dict, data, true);
            } else {
                fromDictionary(dict, data, false);
            }
            // The before/after XML dump is written only for updates, since toRestore is null for
            // new records.
            if (updateLog.isDebugEnabled() && toRestore != null) {
                updateLog.debug(String.format("login = %s, threadName = %s\ndictionary version before saving: \n%s\ndictionary version after saving: \n%s",
                        UserData.get().getCurrentUser(),
                        Thread.currentThread().getName(),
                        new String(toRestore.getData(),StandardCharsets.UTF_8),
                        new String(data.getData(),StandardCharsets.UTF_8)
                ));

            }
            // The operation reports its failure through this holder instead of throwing. After the
            // unit of work ends with true, the holder is checked and its error is rethrown, then
            // wrapped by the catch below.
            ValueHolder<Throwable> errorHolder = new ValueHolder<>();
            // toDictionary(toRestore) gives null when there was no earlier record, so the
            // operation gets no previous object for new items.
            sh.registerOperation(new SaveDictionaryOperation<>(data, toRestore, dict, toDictionary(toRestore),
                    getOperationCompletedInterceptor(ignoreInterceptors), callback, errorHolder));
            sh.endUnitOfWork(sd, true);
            if (errorHolder.getValue() != null) {
                throw errorHolder.getValue();
            }

            result.toPut.add(dict);

            log.debug("save() END dict="  + dict);
            return result;
        } catch (Throwable ex) {
            log.error(String.format("unable to save dictionary: cls = %s, code = %s",
                    MiscUtil.getSimpleClassName(dict.getClass()),
                    dict.getCode()), ex);
            throw new StorageException("unable to search", ex);
        } finally {
            // Cancelling after a successful endUnitOfWork still runs on every path, including the
            // early returns and the rethrow.
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.dicts.save." + MiscUtil.getSimpleClassName(dict.getClass()), timing);
            ProfilingUtils.monitorStacktrace(timing, String.format("save.%s",MiscUtil.getSimpleClassName(dict.getClass())));
            String key = "storage.dictionary.save" + MiscUtil.getSimpleClassName(dict.getClass());
            if(Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key,timing,null);
            }
        }
    }



    /**
     * Runs every interceptor; the two-argument form allows skipping the non-system ones.
     */
    public <D extends BaseDictionary> void delete(D dict) throws Exception {
        delete(dict, false);
    }

    /**
     * Soft delete by code. With no active record, it logs a warning and still returns dict for
     * eviction. A null dict returns an empty result.
     */
    public <D extends BaseDictionary> DictionaryDataProvider.DictionaryUpdateResult<D> delete(D dict,
                                                                                              boolean ignoreInterceptors) throws Exception {
        DictionaryDataProvider.DictionaryUpdateResult<D> result = new DictionaryDataProvider.DictionaryUpdateResult<>();
        if(dict == null) {
            return result;
        }
        if(updateLog.isDebugEnabled()) {
            updateLog.debug(String.format("deleting %s %s, login = %s,  thread = %s, stacktrace =\n %s",
                    MiscUtil.getSimpleClassName(dict.getClass()),
                    dict.getCode(),
                    UserData.get().getCurrentUser(),
                    Thread.currentThread().getName(),
                    DebugUtil.getStackTrace()));
        }
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        SessionCallback callback = sh.createSessionCallback();
        PhysicalStorageSession session = sd.getSession();
        Class<D> dictClass = (Class<D>) dict.getClass();
        String code = dict.getCode();
        try {
            for (DictionaryStorageOperationStartedInterceptor interceptor : getOperationStartedInterceptor(ignoreInterceptors)) {
                interceptor.beforeDelete(callback, dict);
            }
            PhysicalDictionaryData<D> existingData = ps.getDictionaryStorage().findDictionaryByCode(dictClass,code,Boolean.FALSE,session);
            if (existingData == null) {
                log.warn("no data found for dictionary item " + dict);
                result.toEvict.add(dict);
                return result;
            }
            // The copy keeps the pre-delete state and is passed to the save operation as the
            // record to restore.
            PhysicalDictionaryData<D> testData = new PhysicalDictionaryData<>();
            existingData.copy(testData);
            // An older deleted record with the same code is purged first. The active record is
            // then read again, because the unit of work ended in between.
            PhysicalDictionaryData<D> deletedData = ps.getDictionaryStorage().findDictionaryByCode(dictClass,code,Boolean.TRUE,session);
            if(deletedData != null) {
                sh.registerOperation(new DeleteDictionaryOperation<>(deletedData,toDictionary(deletedData),
                        getOperationCompletedInterceptor(true),callback, new ValueHolder<>()));
                sh.endUnitOfWork(sd,false);
                existingData = ps.getDictionaryStorage().findDictionaryByCode(dictClass,code,Boolean.FALSE,session);
            }
            existingData.setDeleted(true);
            existingData.setModified(new Date());
            ValueHolder<Throwable> errorHolder = new ValueHolder<>();
            // dict is passed as both the new and the previous object. The record itself only gets
            // its deleted flag and modified time changed.
            sh.registerOperation(new SaveDictionaryOperation<>(existingData,testData, dict, dict,
                    getOperationCompletedInterceptor(ignoreInterceptors),callback,errorHolder));
            sh.endUnitOfWork(sd, true);
            if (errorHolder.getValue() != null) {
                throw errorHolder.getValue();
            }

            result.toEvict.add(dict);
            log.debug("delete() END dict=" + dict);
            return result;
        } catch (Throwable ex) {
            log.error(String.format("unable to delete dictionary: cls = %s, code = %s",
                    MiscUtil.getSimpleClassName(dict.getClass()),
                    dict.getCode()),ex);
            throw new StorageException("unable to delete dictionary", ex);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.dicts.delete." + MiscUtil.getSimpleClassName(dict.getClass()), timing);
            ProfilingUtils.monitorStacktrace(timing, String.format("delete.%s",MiscUtil.getSimpleClassName(dict.getClass())));
            String key = "storage.dictionary.delete" + MiscUtil.getSimpleClassName(dict.getClass());
            if(Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key,timing,null);
            }
        }

    }

    /**
     * Returns active records modified after the date, rebuilt as objects. ignoredTypes holds class
     * names resolved through XHelper.getClass, and it must not be null because the loop iterates
     * it directly.
     */
    public Collection<? extends BaseDictionary> loadAll(Date modifiedAfter,
                                                                                   Class<? extends BaseDictionary> dictCls,
                                                                                   Set<String> ignoredTypes) throws Exception {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        if (log.isDebugEnabled()) {
            // The formatter is built per call and only when debug logging is on, so it is never
            // shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
            log.debug(String.format("loading dictionary: cls = %s, modifiedSince = %s, ignoredTypes = %s",
                    dictCls,
                    modifiedAfter == null ? null : sdf.format(modifiedAfter),
                    ignoredTypes));
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        PhysicalStorageSession session = sd.getSession();
        try {
            Set<Class<?>> _ignoredTypes = new HashSet<>();
            for (String str : ignoredTypes) {
                _ignoredTypes.add(XHelper.getClass(str));
            }
            List<PhysicalDictionaryData<?>> items = ps.getDictionaryStorage().loadAll(modifiedAfter, Boolean.FALSE, dictCls, _ignoredTypes, session);
            Collection<BaseDictionary> lst = new ArrayList<>();
            for (PhysicalDictionaryData<?> item : items) {

                lst.add(toDictionary(item));
            }
            if (log.isDebugEnabled()) {
                log.debug(String.format("got %s dictionaries", Integer.toString(lst.size())));
            }
            // Records the number of rebuilt objects as a value metric, separate from the timing
            // recorded in finally.
            Metrics.get().value("profiling.storage.dicts.dataSize", lst.size());
            return lst;
        } catch (Throwable ex) {
            log.error(String.format("unable to getModifications: modified = %s, ignored types = %s",
                    modifiedAfter,
                    ignoredTypes), ex);
            throw new StorageException("unable to search", ex);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.dicts.load", timing);
            ProfilingUtils.monitorStacktrace(timing, "dict-loadAll");
            String key = "storage.dictionary.getModifications";
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, timing, null);
            }
        }

    }

    /**
     * Lists deleted records modified after the date as references. The inner catch logs and wraps
     * failures, and the outer finally cancels the unit of work and records timings.
     */
    public Collection<? extends DictionaryReference<?>> getDeleted(Date modifiedAfter,
                                                                                              Class<? extends BaseDictionary> dictCls,
                                                                                              Set<String> ignoredTypes) throws Exception {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        long timing = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        PhysicalStorageSession session = sd.getSession();
        try {
            try {
                Set<Class<?>> _ignoredTypes = new HashSet<>();
                for (String str : ignoredTypes) {
                    _ignoredTypes.add(XHelper.getClass(str));
                }
                List<PhysicalDictionaryData<?>> items = ps.getDictionaryStorage().loadAll(modifiedAfter, Boolean.TRUE, dictCls, _ignoredTypes, session);
                Collection<DictionaryReference<?>> result = new ArrayList<>();
                Class<DictionaryReference<?>> cls;
                for (PhysicalDictionaryData<?> item : items) {
                    // The reference class name is the stored type's full name plus "Reference";
                    // e.g. type a.b.Country gives a.b.CountryReference. It is built through its
                    // String constructor with the record's code.
                    cls = XHelper.getClass(item.getDictionaryType().getName() + "Reference");
                    result.add(cls.getConstructor(String.class).newInstance(item.getCode()));
                }
                return result;
            } catch (Throwable ex) {
                log.error(String.format("unable to get deleted items: modified = %s, ignored types = %s",
                        modifiedAfter,
                        ignoredTypes), ex);
                throw new StorageException("unable to search", ex);
            }
        }
        finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.dicts.getDeleted", timing);
            ProfilingUtils.monitorStacktrace(timing, "dict-getDeleted");
            String key = "storage.dictionary.getDeleted";
            if(Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key,timing,null);
            }
        }
    }

    /**
     * With the flag set, only system interceptors are kept. The intermediate purge and soft-delete
     * steps always pass true, so user interceptors see only the main operation.
     */
    private List<DictionaryStorageOperationCompletedInterceptor> getOperationCompletedInterceptor(boolean ignoreInterceptors) {
        return ignoreInterceptors ? LogicalStorageRegistry.get().getDictionaryOperationCompletedInterceptors().
                stream().filter(DictionaryStorageOperationCompletedInterceptor::isSystem).collect(Collectors.toList()) :
                LogicalStorageRegistry.get().getDictionaryOperationCompletedInterceptors();
    }

    /**
     * With the flag set, no started interceptors run at all.
     */
    private List<DictionaryStorageOperationStartedInterceptor> getOperationStartedInterceptor(boolean ignoreInterceptors) {
        return ignoreInterceptors ? Collections.emptyList() : LogicalStorageRegistry.get().getDictionaryOperationStartedInterceptors();
    }

    /**
     * Returns null for a null record. Otherwise it builds the stored type through its no-arg
     * constructor, sets the record's uid, and then fills the object from the parsed XML bytes.
     */
    private <D extends BaseDictionary> D toDictionary(PhysicalDictionaryData<D> data) throws Exception {
        if (data == null) {
            return null;
        }
        D result = data.getDictionaryType().newInstance();
        result.setUid(data.getUid());
        result.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(data.getData()))).getDocumentElement());
        return result;
    }

    /**
     * Only the number is mutable. The prefix is always "auto", the suffix always null, and the
     * prefix and suffix setters ignore their input.
     */
    static final class DictCompositeNumber implements CompositeNumber {

        private String number;

        @Override
        public String getNumber() {
            return number;
        }

        @Override
        public String getNumberPrefix() {
            return "auto";
        }

        @Override
        public String getNumberSuffix() {
            return null;
        }

        @Override
        public void setNumber(String number) {
            this.number = number;
        }

        public void setNumberPrefix(String numberPrefix) {
        }

        public void setNumberSuffix(String numberSuffix) {
        }
    }

    /**
     * Copies type, code, created and modified onto the record and serializes dict to XML as its
     * data. The record's uid is left as set by the caller.
     */
    private <D extends BaseDictionary> void fromDictionary(D dict,
                                                           PhysicalDictionaryData<D> data,
                                                           boolean useCurrentUid) throws Exception {
        if (!useCurrentUid) {
            data.setCode(dict.getUid());
        }
        data.setDictionaryType((Class) dict.getClass());
        data.setCode(dict.getCode());
        data.setCreated(dict.getCreated());
        data.setModified(dict.getModified());
        ByteArrayOutputStream strm = new ByteArrayOutputStream();
        XSUtil.serialize(dict, strm);
        data.setData(strm.toByteArray());
    }


    /**
     * Bulk removal for one class through the storage, committed with endUnitOfWork(true). No
     * interceptors run, no result is returned, and any failure is logged and rethrown as
     * StorageException.
     */
    public void deleteAll(Class<? extends BaseDictionary> cls) {
        if(updateLog.isDebugEnabled()) {
            updateLog.debug(String.format("deleting all of %s, login = %s,  thread = %s, stacktrace =\n %s",
                    MiscUtil.getSimpleClassName(cls),
                    UserData.get().getCurrentUser(),
                    Thread.currentThread().getName(),
                    DebugUtil.getStackTrace()));
        }
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            ps.getDictionaryStorage().deleteAll(cls, sd.getSession());
            sh.endUnitOfWork(sd,true);
        } catch (Throwable ex) {
            log.error(String.format("unable to delete all dictionaries: cls = %s",MiscUtil.getSimpleClassName(cls)), ex);
            throw new StorageException("unable delete all dictionaries", ex);
        } finally {
            sh.cancelUnitOfWork(sd);
        }
    }
}
