/*
 * Produces one index row per keyed metadata entry of an organization, so an organization with five
 * such entries yields five rows that repeat its code, names, types and ancestor uids. create
 * resolves the ancestor uids once through ProfileHelper. Then, for each entry, it copies the value
 * into the typed column that matches its runtime class and builds a separate DataAggregator for
 * that row's search text. An entry with a null key produces no row, and an organization without
 * metadata adds nothing.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndexData;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganizationMetadataIndexHandler implements IndexHandler<Organization, OrganizationMetadataIndex> {

    private static transient Logger log = org.slf4j.LoggerFactory.getLogger(OrganizationMetadataIndexHandler.class.getName());

    @Override
    public Class<? extends BaseIndexData<Organization, OrganizationMetadataIndex>> getDataClass() {
        return OrganizationMetadataIndexData.class;
    }

    @Override
    public Class<OrganizationMetadataIndex> getIndexClass() {
        return OrganizationMetadataIndex.class;
    }

    @Override
    public Class<Organization> getEntityType() {
        return Organization.class;
    }

    @Override
    public void create(EntityContainer<Organization> etc, Collection<BaseIndexData<Organization, OrganizationMetadataIndex>> indexes) {
        Organization entity = etc.getEntity();
        List<String> parentUids = new ArrayList<>();
        // If resolving the parents throws, the error is logged and indexing continues with
        // whatever uids were collected before the failure, possibly none.
        try {
            Collection<EntityReference<Organization>> parents = ProfileHelper.getOrganizationParents(Collections.singletonList(etc.toReference()));
            for (EntityReference<Organization> parent : parents) {
                parentUids.add(parent.getUid());
            }
        } catch (Exception e) {
            log.error("failed retrieving parents", e);
        }
        for (Metadata metadata : entity.getMetadata()) {
            // Only a null key skips the entry; a null value still produces a row with empty value
            // columns.
            if (metadata.getKey() == null)
                continue;
            OrganizationMetadataIndexData data = new OrganizationMetadataIndexData();
            data.setDisabled(entity.isDisabled());
            data.setCode(entity.getCode());
            // The names are reduced to one string for the current locale with the false flag,
            // while the aggregator below receives the full localized values.
            data.setName(L10nStringHelper.getValue(entity.getFullName(), LocaleHelper.getCurrentLocale(), false));
            data.setShortName(L10nStringHelper.getValue(entity.getShortName(), LocaleHelper.getCurrentLocale(), false));
            data.setTypes(entity.getTypes());
            data.setMetadataKey(metadata.getKey());
            // Each row gets a new aggregator, so its search text holds only its own metadata value
            // plus the shared organization fields.
            DataAggregator aggregator = new DataAggregator();
            // Records whether the string column was already filled from a String value, so the
            // toString fallback below does not overwrite it.
            boolean isString = false;
            if (metadata.getValue() instanceof String) {
                String string = (String) metadata.getValue();
                data.setMetadataStringValue(string);
                aggregator.aggregate(string);
                isString = true;
            }
            // Boolean values get their own column but are not added to the search text.
            if (metadata.getValue() instanceof Boolean) {
                data.setMetadataBooleanValue((Boolean) metadata.getValue());
            }
            if (metadata.getValue() instanceof Date) {
                Date date = (Date) metadata.getValue();
                data.setMetadataDateValue(date);
                aggregator.aggregate(date);
            }
            // A dictionary reference is added to the search text twice, once as its bare code and
            // once as the reference itself.
            if (metadata.getValue() instanceof DictionaryReference) {
                DictionaryReference<?> dictionaryReference = (DictionaryReference<?>) metadata.getValue();
                String code = dictionaryReference.getCode();
                data.setMetadataDictValue(code);
                aggregator.aggregate(code);
                aggregator.aggregate(dictionaryReference);
            }
            // Enum values share the dictionary column with dictionary references and are stored by
            // name.
            if (metadata.getValue() instanceof Enum) {
                Enum<?> enumValue = (Enum<?>) metadata.getValue();
                String name = enumValue.name();
                data.setMetadataDictValue(name);
                aggregator.aggregate(name);
            }
            if (metadata.getValue() instanceof EntityReference) {
                EntityReference<?> value = (EntityReference<?>) metadata.getValue();
                data.setMetadataEntityValue(value);
                aggregator.aggregate(value);
            }
            // Every non-null value that is not a String also gets its toString in the string
            // column; for example, a Boolean true is stored as "true".
            if (!isString && metadata.getValue() != null) {
                data.setMetadataStringValue(metadata.getValue().toString());
            }
            data.setTypes(entity.getTypes());
            // The same list instance is given to every row of this organization.
            data.setParentUids(parentUids);
            aggregator.aggregate(entity.getTypes());
            aggregator.aggregate(entity.getCode());
            aggregator.aggregate(entity.getFullName());
            aggregator.aggregate(entity.getShortName());
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }

}
