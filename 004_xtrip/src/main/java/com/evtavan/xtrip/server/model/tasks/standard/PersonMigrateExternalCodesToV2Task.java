/*
 * Copies each person's legacy external codes into the person's V2 code list, which refers to the
 * external system through a dictionary reference instead of the enum. doJob takes the persons from
 * getPersonsWithExternalCodes and compares each non-blank legacy code with the V2 entries the
 * person already has. Codes not present get new V2 entries, with the enum resolved through
 * getExternalSystemReference, and the person is saved only when something was added. The task
 * keeps no configuration or XML state, so each run searches again, and entries migrated earlier
 * are skipped by the comparisons.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.dict.ExternalSystemReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCode;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class PersonMigrateExternalCodesToV2Task extends BaseLongRunningTask<Serializable> {

    private final Logger logger = LoggerFactory.getLogger(PersonMigrateExternalCodesToV2Task.class);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        logger.debug("Start executing PersonMigrateExternalCodesToV2Task");
        List<EntityContainer<Person>> persons = getPersonsWithExternalCodes();

        // This loop has no stop check, so a started run goes through every person returned by the
        // search.
        for (EntityContainer<Person> personCtr : persons) {
            Person person = personCtr.getEntity();

            logger.info(String.format("executing migration external system codes for person %s (%s)", personCtr.getUid(), person.getCode()));
            List<ExternalSystemCode> externalCodes = person.getExternalCodes();
            List<ExternalSystemCodeV2> externalCodesV2 = person.getExternalCodesV2();

            List<ExternalSystemCodeV2> externalSystemCodeV2ToAdd = new ArrayList<>();

            for (ExternalSystemCode externalSystemCode : externalCodes) {
                // Blank legacy codes are ignored, matching the filter used when selecting persons.
                if (TextUtil.isBlank(externalSystemCode.getCode())) {
                    continue;
                }

                // если нет системы и такого же кода из V1 нет в V2 = добавляю, иначе пропускаю
                if (externalSystemCode.getSystem() == null) {
                    // A legacy code without a system counts as present when a V2 entry also has no
                    // system and the same code.
                    ExternalSystemCodeV2 externalSystemCodeV2 = externalCodesV2
                            .stream()
                            .filter(item -> item.getSystem() == null
                                    && MiscUtil.equals(item.getCode(), externalSystemCode.getCode()))
                            .findFirst().orElse(null);
                    if (externalSystemCodeV2 != null) {
                        continue;
                    }
                }

                // если есть система и нет такого кода из V1 но с системой = добавляю, иначе пропускаю
                DictionaryReference<ExternalSystem> externalSystemReference = null;
                if (externalSystemCode.getSystem() != null) {
                    // With a system, a match needs a V2 entry whose system code equals the enum
                    // constant's name and whose code is equal; e.g. legacy code "123" with
                    // constant A matches a V2 entry with system code "A" and code "123".
                    ExternalSystemCodeV2 externalSystemCodeV2 = externalCodesV2.stream()
                            .filter(item -> item.getSystem() != null
                                    && MiscUtil.equals(item.getSystem().getCode(), externalSystemCode.getSystem().name())
                                    && MiscUtil.equals(item.getCode(), externalSystemCode.getCode())
                            )
                            .findFirst().orElse(null);
                    if (externalSystemCodeV2 != null) {
                        continue;
                    }
                    // Resolved only for codes that will be added; a null result leaves the new
                    // entry without a system.
                    externalSystemReference = getExternalSystemReference(externalSystemCode.getSystem());
                }

                ExternalSystemCodeV2 externalSystemCodeV2 = new ExternalSystemCodeV2();
                externalSystemCodeV2.setSystem(externalSystemReference);
                externalSystemCodeV2.setCode(externalSystemCode.getCode());
                externalSystemCodeV2ToAdd.add(externalSystemCodeV2);
            }

            // New entries are appended only after the whole legacy list is checked, so the
            // comparisons above see only the V2 entries the person had before.
            externalCodesV2.addAll(externalSystemCodeV2ToAdd);

            try {
                // Persons with no new entries are not saved; the data source marks the version as
                // written by this task.
                if (!externalSystemCodeV2ToAdd.isEmpty()) {
                    personCtr.getVersionInfo().setDataSource("personMigrateExternalCodesToV2Task");
                    EntityStorage.get().save(personCtr, true);
                    logger.info(String.format("Migrated external system codes %s for person %s",
                            externalSystemCodeV2ToAdd.stream()
                                    .map(item -> String.format("%s (%s)", item.getCode(), item.getSystem()))
                                    .collect(Collectors.joining(", ")),
                            String.format("%s (%s)", person.getCode(), person.getUid()))
                    );
                }
            } catch (Exception ex) {
                // A save failure is logged as a warning without the exception, and the loop moves
                // to the next person.
                logger.warn(String.format("Unable to migrate external system codes for person %s", person.getCode()));
            }
        }
        callback.taskFinished();
        logger.debug("Finish executing PersonMigrateExternalCodesToV2Task");
    }

    /**
     * The task needs no configuration, so the argument is ignored.
     */
    @Override
    public void configure(Serializable configuration) throws Exception {
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonMigrateExternalCodesToV2Task);
    }

    /**
     * The task has no state to write or read, so both XML methods do nothing.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }

    /**
     * Looks up the dictionary entry whose code is the enum constant's name in DictionaryCache;
     * when none exists, it creates one with that code and this task's data source and saves it
     * through DictionaryStorage, returning null after a warning if saving throws.
     */
    private DictionaryReference<ExternalSystem> getExternalSystemReference(com.evtavan.xtrip.common.model.profile.ExternalSystem externalSystem) {
        ExternalSystem externalSystemDict = DictionaryCache.get().findByCode(ExternalSystem.class, externalSystem.name());
        if (externalSystemDict != null) {
            return new ExternalSystemReference(externalSystemDict);
        }
        try {
            ExternalSystem newExternalSystemDict = new ExternalSystem();
            newExternalSystemDict.setCode(externalSystem.name());
            newExternalSystemDict.setDataSource("PersonMigrateExternalCodesToV2Task");
            DictionaryStorage.get().save(newExternalSystemDict);
            return new ExternalSystemReference(newExternalSystemDict);
        } catch (Exception e) {
            logger.warn(String.format("Unable to save dictionary element ExternalSystem with code %s", externalSystem.name()));
        }
        return null;
    }

    /**
     * Searches the person index for hits with a non-empty externalCodes property and resolves each
     * hit to its person container. Hits that do not resolve are dropped, and only persons with at
     * least one non-blank legacy code are kept, all held in one list.
     */
    private List<EntityContainer<Person>> getPersonsWithExternalCodes() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.isNotEmpty(PersonIndex.Property.externalCodes.name()));

        return EntityStorage.get().search(PersonIndex.class, query).getData()
                .stream()
                .map(index -> EntityStorage.get().resolve(index.getSource()))
                .filter(Objects::nonNull)
                .filter(person ->
                        person.getEntity().getExternalCodes()
                                .stream()
                                .anyMatch(item -> TextUtil.nonBlank(item.getCode()))
                )
                .collect(Collectors.toList());
    }
}
