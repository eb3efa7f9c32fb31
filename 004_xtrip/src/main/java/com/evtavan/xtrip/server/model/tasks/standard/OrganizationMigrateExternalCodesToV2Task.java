/*
 * Moves each organization's old-style external codes, which name their external system by an enum
 * constant, into the newer code list, where the system is a reference to a dictionary entry. doJob
 * searches the organization index for entries with external codes and hands each one to
 * tryMigrateExternalSystemCodes. That method resolves the organization, converts what it can
 * through migrateExternalSystemCode and convertEnumToDictionaryReference, removes the converted
 * codes from the old list and saves. The task has no configuration and keeps no state, so toXML,
 * fromXML and configure do nothing.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystemReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCode;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class OrganizationMigrateExternalCodesToV2Task extends BaseLongRunningTask<Serializable> {
    private final Logger logger = LoggerFactory.getLogger(OrganizationMigrateExternalCodesToV2Task.class);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        logger.debug("Start executing OrganizationMigrateExternalCodesToV2Task");
        // Only the save inside tryMigrateExternalSystemCodes is guarded, so any other exception
        // for one organization ends the whole run before taskFinished.
        findOrganizationsWithExternalCodes().getData()
                .forEach(this::tryMigrateExternalSystemCodes);

        callback.taskFinished();
        logger.debug("Finish executing OrganizationMigrateExternalCodesToV2Task");
    }

    @Override
    public void configure(Serializable configuration) throws Exception {
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.OrganizationMigrateExternalCodesToV2Task);
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }

    /**
     * Returns without saving when the organization cannot be resolved or has no old codes.
     */
    private void tryMigrateExternalSystemCodes(OrganizationIndex organizationIndex) {
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationIndex.getSource());
        if (organizationContainer == null) {
            return;
        }

        Organization organization = organizationContainer.getEntity();

        List<ExternalSystemCode> oldVersionSystemCodes = organization.getExternalCodes();

        if (oldVersionSystemCodes.isEmpty()) {
            return;
        }

        List<ExternalSystemCodeV2> newVersionSystemCodes = organization.getExternalCodesV2();

        // Converted codes are collected first and removed after the loop, because removing from
        // oldVersionSystemCodes while iterating over it would break the for-each.
        List<ExternalSystemCode> systemCodesToRemove = new ArrayList<>();
        for (ExternalSystemCode oldSystemCode : oldVersionSystemCodes) {
            ExternalSystemCodeV2 externalSystemCodeV2 = migrateExternalSystemCode(oldSystemCode);
            // A code whose system is missing or has no dictionary match stays in the old list and
            // is reported by the warning below.
            if (externalSystemCodeV2 == null) {
                continue;
            }

            newVersionSystemCodes.add(externalSystemCodeV2);
            systemCodesToRemove.add(oldSystemCode);
        }


        oldVersionSystemCodes.removeAll(systemCodesToRemove);

        try {
            // The save runs whenever the organization had old codes, even if none converted; on
            // failure only a warning is logged, and the in-memory lists stay changed.
            EntityStorage.get().save(organizationContainer, false);
            logger.info(String.format("Migrated codes %s for organization %s"
                    , mergeCodesToString(systemCodesToRemove)
                    , organization.getCode()));
        } catch (Exception ex) {
            logger.warn(String.format("Unable to migrate codes for  organization %s", organization.getCode()));
        }

        // Anything left in the old list could not be converted.
        if (!oldVersionSystemCodes.isEmpty()) {
            logger.warn(String.format("Unable to migrate codes %s for organization %s"
                    , mergeCodesToString(oldVersionSystemCodes)
                    , organization.getCode()));
        }
    }

    /**
     * Returns null when the code has no system; String.join then writes it as the text null, e.g.
     * "null: 123".
     */
    private static String getSystemName(ExternalSystemCode externalSystemCode) {
        ExternalSystem externalSystem = externalSystemCode.getSystem();

        if (externalSystem == null) {
            return null;
        }

        return externalSystem.name();
    }

    /**
     * Renders codes as system: code pairs joined by commas, e.g. two codes give "A: 1, B: 2".
     */
    private static String mergeCodesToString(List<ExternalSystemCode> codes) {
        return codes.stream()
                .map(code -> String.join(": ", getSystemName(code), code.getCode()))
                .collect(Collectors.joining(", "));
    }

    /**
     * Builds a new-style code with the same code text and a dictionary reference for its system,
     * or returns null when no reference can be made.
     */
    private ExternalSystemCodeV2 migrateExternalSystemCode(ExternalSystemCode oldSystemCode) {
        DictionaryReference<com.evtavan.xtrip.common.model.dict.ExternalSystem> externalSystemReference = convertEnumToDictionaryReference(oldSystemCode.getSystem());
        if (externalSystemReference == null) {
            return null;
        }

        ExternalSystemCodeV2 newSystemCode = new ExternalSystemCodeV2();
        newSystemCode.setSystem(externalSystemReference);
        newSystemCode.setCode(oldSystemCode.getCode());
        return newSystemCode;
    }

    /**
     * Looks up an ExternalSystem dictionary entry in the cache whose code equals the enum
     * constant's name, so an enum value without such an entry yields null.
     */
    private static DictionaryReference<com.evtavan.xtrip.common.model.dict.ExternalSystem> convertEnumToDictionaryReference(ExternalSystem externalSystem) {
        if (externalSystem == null) {
            return null;
        }
        com.evtavan.xtrip.common.model.dict.ExternalSystem cacheMatch = DictionaryCache.get().findByCode(com.evtavan.xtrip.common.model.dict.ExternalSystem.class, externalSystem.name());
        if (cacheMatch == null) {
            return null;
        }

        return new ExternalSystemReference(cacheMatch);
    }

    private static SearchResult<OrganizationIndex> findOrganizationsWithExternalCodes() {
        SearchQuery query = new SearchQuery();
        // Restricts the search to index entries whose externalCodes property is not empty.
        query.getCriteria().getCriterions().add(SearchCriterion.isNotEmpty(OrganizationIndex.Property.externalCodes.name()));
        return EntityStorage.get().search(OrganizationIndex.class, query);
    }
}
