/*
 * Answers a client's request for remote dictionary data by collecting elements from
 * DictionaryCache for each requested class name. A class is skipped unless MetaRegistry marks its
 * dictionary type as remote, the class loads through XHelper and HandlersRegistry has a handler
 * for it. Without a last update date every cached element of the class is returned; with one, only
 * elements modified after it. When asked, the related dictionaries of each selected element are
 * resolved through the cache and returned in a separate list. A null request or null request data
 * yields an empty response, not an exception.
 */
package com.evtavan.xtrip.server.support.dictremote;

import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.handlers.DictionaryHandler;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.dictionaries.DictSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.dictionaries.DictSynchronizationResponse;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DictSynchronizationHandler implements SynchronizationHandler<DictSynchronizationRequest, DictSynchronizationResponse> {

    @SuppressWarnings("FieldCanBeLocal")
    protected final transient Log log = LogFactory.getLog(getClass());

    /**
     * Value returned by getOperationId, naming the operation this handler processes.
     */
    private static final String OPERATION = "dict-synchronization-processing";

    @Override
    public SynchronizationResponse<DictSynchronizationResponse> process(SynchronizationRequest<DictSynchronizationRequest> request) throws Exception {
        DictSynchronizationResponse dictResponse = new DictSynchronizationResponse();
        SynchronizationResponse<DictSynchronizationResponse> response = new SynchronizationResponse<>();
        response.setData(dictResponse);
        // Gathers elements over all requested classes; as a set, equal elements found more than
        // once are returned once.
        Set<BaseDictionary> dictSet = new HashSet<>();
        if (request != null && request.getData() != null) {
            log.info(String.format("processing dictionary synchronization request, operation id = %s, client id = %s", request.getOperationId(), request.getClientId()));
            Date lastUpdateDate = request.getData().getLastUpdateDate();
            for (String className : request.getData().getClassNames()) {
                DictionaryType dictionaryType = MetaRegistry.get().getDictionaries().get(className);
                // Unknown class names and dictionary types not flagged as remote are skipped; the
                // warning shows the type's display name, or "null" when the name is unknown.
                if (dictionaryType == null || !dictionaryType.isRemote()) {
                    log.warn(String.format("dictionaryType is null or dictionary type %s is not remote",
                            dictionaryType != null ? dictionaryType.getDisplayName() : "null"));
                    continue;
                }
                Class<? extends BaseDictionary> dictClass;
                try {
                    // A class that fails to load is logged with its stack trace and skipped; the
                    // remaining names are still processed.
                    dictClass = XHelper.getClass(className);
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                    continue;
                }
                DictionaryHandler<BaseDictionary> dictHandler = HandlersRegistry.get().findDictionaryHandler(dictClass);
                if (dictHandler == null) {
                    log.warn(String.format("handler for class %s not found", className));
                    continue;
                }
                Set<BaseDictionary> classDictSet = new HashSet<>();
                // A null date means a full download of the class; null entries in the cache map
                // are dropped in both branches.
                if (lastUpdateDate == null) {
                    classDictSet.addAll(DictionaryCache.get().getAll(dictClass).values().stream().filter(Objects::nonNull).collect(Collectors.toSet()));
                } else {
                    // The comparison is strict and needs a modification date: with a last update
                    // date of 10:00, an element modified at exactly 10:00, or one with no
                    // modification date, is not sent, although both would be sent in a full
                    // download.
                    classDictSet.addAll(DictionaryCache.get().getAll(dictClass).values().stream()
                            .filter(Objects::nonNull)
                            .filter(dictElement -> dictElement.getModified() != null && dictElement.getModified().after(lastUpdateDate))
                            .collect(Collectors.toSet()));
                }
                // Related dictionaries are gathered only for the elements selected above, so in
                // incremental mode unchanged elements contribute none.
                if (request.getData().isCollectRelatedDictionaries()) {
                    DictionaryCache cache = DictionaryCache.get();
                    for (BaseDictionary dict : classDictSet) {
                        // Null references are dropped and duplicates removed before resolving, but
                        // distinct only works within one element's list; references the cache
                        // cannot resolve are dropped afterwards.
                        dictHandler.getRelatedDictionaries(dict).stream().filter(Objects::nonNull).distinct()
                                .map(cache::resolveReference)
                                .filter(Objects::nonNull)
                                .forEach(dictResponse.getRelatedDictionaries()::add);
                    }
                }
                dictSet.addAll(classDictSet);
                // The count is the size of dictSet after this class was merged, so it is a running
                // total over all classes processed so far rather than this class's own count.
                log.info(String.format("found %s changed dictionary elements for class %s and last update date %s", dictSet.size(), className, lastUpdateDate));
            }
            // Elements reach the response only after every class name has been processed.
            dictResponse.getDictionariesToUpdate().addAll(dictSet);
        } else {
            log.warn("request is null or request.getData() is null");
        }
        return response;
    }

    @Override
    public String getOperationId() {
        return OPERATION;
    }
}
