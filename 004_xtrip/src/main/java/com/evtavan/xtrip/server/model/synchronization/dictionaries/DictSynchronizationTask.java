/*
 * Scheduled job that pulls changed remote dictionaries from a server and merges them into local
 * storage. doJob runs the steps in order. getClassesAndDates picks remote dictionary classes by
 * descending priority, each with its last stored update date. getDictionaries sends one request
 * per class and groups the results by runtime class, and sortDictionaries orders each group by
 * creation date. updateDictionaries saves or merges each element, logElements reports local
 * elements still lacking a remote uid, and updateDates stores the run's start time per class, with
 * failedClasses carrying request failures from the download step to the date step.
 */
package com.evtavan.xtrip.server.model.synchronization.dictionaries;

import com.evtavan.xtrip.common.meta.BaseMetaElement;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.handlers.DictionaryHandler;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.dbproperties.LogicalDBPropertiesStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class DictSynchronizationTask extends BaseScheduledTask {

    /**
     * Prefix of the database property keys that hold each class's last update time; the full key
     * is this prefix followed by the fully qualified class name.
     */
    private static final String dbPropertyName = "dicts-remote-update-date.";
    /**
     * Written by updateDates and parsed by getClassesAndDates; it has second precision and no time
     * zone, so values are formatted and read in the default zone.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");

    /**
     * Classes whose own request returned errors in the current run; their dates are not written.
     */
    private final Set<Class<? extends BaseDictionary>> failedClasses = new HashSet<>();

    @Override
    protected void doJob() throws Exception {

        log.info("dictionaries update started");

        // Taken before any request, so the stored date is the run's start; elements changed on the
        // server while the run is going are newer than it and come again next time.
        Date startTime = new Date();

        LogicalDBPropertiesStorage dbPropertiesStorage = LogicalStorage.get().getDbPropertiesStorage();

        Map<Class<? extends BaseDictionary>, Date> classesAndDates = getClassesAndDates(dbPropertiesStorage);

        Map<Class<? extends BaseDictionary>, Collection<BaseDictionary>> classesAndDictionaries = getDictionaries(classesAndDates);

        sortDictionaries(classesAndDictionaries);

        // Counts every group, including related elements grouped under their own classes.
        int totalCount = classesAndDictionaries.values().stream().mapToInt(Collection::size).sum();
        if (totalCount == 0) {
            log.info("changed dictionaries not found");
        } else {
            log.info(totalCount + " dictionaries downloaded");
            int processed = updateDictionaries(classesAndDictionaries);
            log.info("all dictionaries updated, processed: " + processed);
        }

        logElements(classesAndDates.keySet());

        // Runs even when nothing changed, so classes that succeeded still get the new date. The
        // classes used are the download map's keys, which include related classes found in
        // responses but not classes skipped for lack of a handler.
        updateDates(classesAndDictionaries.keySet(), dbPropertiesStorage, startTime);

        log.info("dictionaries update finished");

    }

    /**
     * Builds an ordered map from each remote dictionary class to its last update date, or to null
     * when that date is missing or unparsable, which sends a request without a date. The
     * LinkedHashMap keeps the descending remote priority order, so higher-priority classes are
     * requested and processed first. Classes whose name cannot be loaded are logged and left out.
     */
    private Map<Class<? extends BaseDictionary>, Date> getClassesAndDates(LogicalDBPropertiesStorage dbPropertiesStorage) {
        @SuppressWarnings("unchecked")
        List<String> classNames = MetaRegistry.get().getDictionaries()
                .values()
                .stream()
                .filter(DictionaryType::isRemote)
                .sorted(Comparator.comparing(DictionaryType::getRemotePriority).reversed())
                .map(BaseMetaElement::getId)
                .collect(Collectors.toList());
        if (classNames.isEmpty()) {
            log.warn("dictionary classes for remote update not found");
            return Collections.emptyMap();
        }

        Map<Class<? extends BaseDictionary>, Date> result = new LinkedHashMap<>();

        Map<String, String> dbProperties = dbPropertiesStorage.getAllKeys();
        for (String className : classNames) {
            Class<? extends BaseDictionary> clazz;
            try {
                // Unchecked cast: the loaded class is not checked here to extend BaseDictionary.
                clazz = (Class<? extends BaseDictionary>) XSHelper.getClassForName(className);
            } catch (ClassNotFoundException e) {
                log.error(String.format("class %s not found", className), e);
                continue;
            }

            Date lastDateUpdate = null;
            String remoteUpdateDate = dbProperties.get(dbPropertyName + className);
            if (remoteUpdateDate != null) {
                try {
                    lastDateUpdate = DATE_FORMAT.parse(remoteUpdateDate);
                } catch (ParseException e) {
                    log.error(String.format("last remote update date for class %s is incorrect: %s. All dictionary elements will be downloaded", className, remoteUpdateDate), e);
                }
            } else {
                log.info(String.format("last remote update date for class %s is null. All dictionary elements will be downloaded", className));
            }
            result.put(clazz, lastDateUpdate);
        }
        return result;
    }

    /**
     * Sends one request per class and collects the downloaded elements keyed by class. A class
     * whose response has any ERROR message goes into failedClasses and contributes nothing. A
     * class that succeeds always gets an entry, even an empty one, which later lets updateDates
     * record its date.
     */
    private Map<Class<? extends BaseDictionary>, Collection<BaseDictionary>> getDictionaries(Map<Class<? extends BaseDictionary>, Date> classesAndDates) {
        if (classesAndDates.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<Class<? extends BaseDictionary>, Collection<BaseDictionary>> result = new LinkedHashMap<>();
        // Cleared at the start of each download so that failures from an earlier run do not block
        // this run's dates.
        failedClasses.clear();

        for (Map.Entry<Class<? extends BaseDictionary>, Date> entry : classesAndDates.entrySet()) {
            Class<? extends BaseDictionary> clazz = entry.getKey();
            Date lastUpdateDate = entry.getValue();

            DictionaryHandler<?> handler = HandlersRegistry.get().findDictionaryHandler(clazz);
            if (handler == null) {
                log.warn("handler for class " + clazz.getName() + " not found");
                continue;
            }

            DictSynchronizationRequest request = new DictSynchronizationRequest();
            request.setLastUpdateDate(lastUpdateDate);
            request.getClassNames().add(clazz.getName());
            // Related dictionaries are asked for only when at least one related class has a stored
            // date in this run; a related class that is not remote, or has no date, maps to null.
            // For example, with related classes A (dated) and B (no date) the flag is true, and
            // with only B it is false.
            request.setCollectRelatedDictionaries(handler.getRelatedDictionaryClasses()
                    .stream()
                    .map(classesAndDates::get)
                    .anyMatch(Objects::nonNull));

            log.info(String.format("updating dictionaries, class %s, last update date: %s", clazz, lastUpdateDate));

            // The task's URL parameter may be blank, in which case DictRemoteHelper looks the URL
            // up in the task settings.
            SynchronizationResponse<DictSynchronizationResponse> syncResponse = DictRemoteHelper.processRequest(request, getUrl());

            boolean hasErrors = false;
            for (Message msg : syncResponse.getMessages()) {
                if (msg.getType() == MessageType.ERROR) {
                    log.error("Request to dictionary server had error: " + msg.getMessage());
                    hasErrors = true;
                } else {
                    log.info("Request to dictionary server had message: " + msg.getMessage());
                }
            }
            if (hasErrors) {
                failedClasses.add(clazz);
                continue;
            }
            DictSynchronizationResponse response = syncResponse.getData();

            result.computeIfAbsent(clazz, k -> new HashSet<>())
                    .addAll(response.getDictionariesToUpdate());
            for (BaseDictionary relatedDict : response.getRelatedDictionaries()) {
                if (relatedDict == null) {
                    continue;
                }
                //noinspection unchecked
                result.computeIfAbsent((Class<? extends BaseDictionary>) relatedDict.getClass(), k -> new HashSet<>())
                        .add(relatedDict);
            }
            log.info(String.format("dictionaries for class %s downloaded, count: %s", clazz, response.getDictionariesToUpdate().size()));
        }

        return result;
    }

    /**
     * Replaces each group with a list ordered by creation date, compared through MiscUtil.compare,
     * so older elements are saved before newer ones within a class. Replacing a value keeps the
     * map's key order.
     */
    private void sortDictionaries(Map<Class<? extends BaseDictionary>, Collection<BaseDictionary>> dictionaries) {
        Set<Class<? extends BaseDictionary>> keys = new HashSet<>(dictionaries.keySet());
        for (Class<? extends BaseDictionary> key : keys) {
            List<BaseDictionary> sortedResult = dictionaries.get(key)
                    .stream()
                    .sorted((d1, d2) -> MiscUtil.compare(d1.getCreated(), d2.getCreated()))
                    .collect(Collectors.toList());
            dictionaries.put(key, sortedResult);
        }
    }

    @SuppressWarnings("unchecked")
    private int updateDictionaries(Map<Class<? extends BaseDictionary>, Collection<BaseDictionary>> classesAndDictionaries) {
        int processed = 0;
        for (Map.Entry<Class<? extends BaseDictionary>, Collection<BaseDictionary>> entry : classesAndDictionaries.entrySet()) {
            Class<? extends BaseDictionary> clazz = entry.getKey();
            Collection<BaseDictionary> dictionaries = entry.getValue();

            DictionaryHandler<BaseDictionary> handler = HandlersRegistry.get().findDictionaryHandler(clazz);
            if (handler == null) {
                log.warn("handler for class " + clazz.getName() + " not found");
                continue;
            }

            // All downloaded elements of the handler's related classes, pooled into one set and
            // passed to merge.
            Set<BaseDictionary> relatedDictionaries = handler.getRelatedDictionaryClasses()
                    .stream()
                    .map(classesAndDictionaries::get)
                    .filter(Objects::nonNull)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toSet());

            log.info("processing dictionaries for class " + clazz.getName());

            for (BaseDictionary remoteDictElement : dictionaries) {
                try {

                    if (remoteDictElement == null) {
                        log.warn("dictionary element is null");
                        continue;
                    }

                    Class<? extends BaseDictionary> dictClass = (Class<? extends BaseDictionary>) remoteDictElement.getClass();

                    if (!handler.isForRemoteUpdate(remoteDictElement)) {
                        log.info(remoteDictElement + " element is not for remote update");
                        continue;
                    }

                    // An element already linked by remote uid is preferred; only when none exists
                    // does the handler's own search try to match one.
                    BaseDictionary foundDictElement = DictionaryCache.get().findByRemoteUid(dictClass, remoteDictElement.getUid());

                    if (foundDictElement == null) {
                        foundDictElement = handler.search(remoteDictElement);
                    }

                    if (foundDictElement == null) {
                        log.info("old element is not found, saving new element " + remoteDictElement);
                        //unique code.
                        if (remoteDictElement.getCode() != null) {
                            // While another cached element of the same class already has this
                            // code, the code is changed by "+ 2" and checked again, so the new
                            // element gets a code not held locally.
                            while (DictionaryCache.get().findByCode(dictClass, remoteDictElement.getCode()) != null) {
                                remoteDictElement.setCode(remoteDictElement.getCode() + 2);
                            }
                        }

                        // The server uid becomes the remote uid, which findByRemoteUid matches on
                        // the next run.
                        remoteDictElement.setRemoteUid(remoteDictElement.getUid());
                        remoteDictElement.setDataSource("DictSynchronizationTask");
                        DictionaryStorage.get().save(remoteDictElement);
                    } else {
                        // A non-updatable element only gets its remote uid filled in when empty
                        // and is not merged.
                        if (foundDictElement.isNotUpdatable()) {
                            if (foundDictElement.getRemoteUid() == null) {
                                foundDictElement.setRemoteUid(remoteDictElement.getUid());
                                foundDictElement.setDataSource("DictSynchronizationTask");
                                DictionaryStorage.get().save(foundDictElement);
                            }
                            log.info(String.format("element %s (found for element %s) is not for update", foundDictElement, remoteDictElement));
                        } else if (TextUtil.nonBlank(foundDictElement.getRemoteUid())
                                && !TextUtil.isSame(foundDictElement.getRemoteUid(), remoteDictElement.getUid())) {
                            log.info(String.format("element %s (found for element %s) already has remoteUid for another dictionary element", foundDictElement, remoteDictElement));
                        } else {
                            List<String> messages = new ArrayList<>();
                            handler.merge(foundDictElement, remoteDictElement, relatedDictionaries, messages);
                            messages.forEach(log::info);
                            // The link is set after the merge so the next run finds this element
                            // by remote uid.
                            foundDictElement.setRemoteUid(remoteDictElement.getUid());

                            foundDictElement.setDataSource("DictSynchronizationTask");
                            DictionaryStorage.get().save(foundDictElement);
                        }
                    }

                    processed++;

                    //даем возможность экстренно остановить задачу
                    if (isToBeStopped()) {
                        log.info("task is interrupted");
                        return processed;
                    }
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
        }
        return processed;
    }

    /**
     * Logs, per class, the cached elements the handler marks for remote update that still have no
     * remote uid. An error for one class is logged, and the next class is still checked.
     */
    private void logElements(Collection<Class<? extends BaseDictionary>> classes) {
        for (Class<? extends BaseDictionary> cls : classes) {
            try {
                DictionaryHandler<BaseDictionary> dictHandler = HandlersRegistry.get().findDictionaryHandler(cls);
                if (dictHandler == null) {
                    log.error("handler for class " + cls.getName() + " not found");
                    continue;
                }
                List<String> elementsWithoutRemoteUid = DictionaryCache.get().getAll(cls)
                        .values().stream()
                        .filter(Objects::nonNull)
                        .filter(dictElement -> dictElement.getRemoteUid() == null)
                        .filter(dictHandler::isForRemoteUpdate)
                        .map(BaseDictionary::toString)
                        .collect(Collectors.toList());

                if (elementsWithoutRemoteUid.isEmpty()) {
                    log.info(String.format("All elements of class %s have remoteUid", cls));
                    continue;
                }
                log.info(String.format("%s elements of class %s don't have remoteUid: %s", elementsWithoutRemoteUid.size(), cls, String.join(", ", elementsWithoutRemoteUid)));
            } catch (Exception e) {
                log.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Writes the formatted date under the class's property key for each class that did not fail
     * this run, so a failed class is requested again from its old date next time.
     */
    private void updateDates(Collection<Class<? extends BaseDictionary>> classes, LogicalDBPropertiesStorage dbPropertiesStorage, Date date) {
        String dateString = DATE_FORMAT.format(date);
        for (Class<? extends BaseDictionary> cls : classes) {
            if (failedClasses.contains(cls)) {
                continue;
            }
            dbPropertiesStorage.putValue(dbPropertyName + cls.getName(), dateString);
        }
    }

    private String getUrl() {
        return getParameter("URL");
    }

}
