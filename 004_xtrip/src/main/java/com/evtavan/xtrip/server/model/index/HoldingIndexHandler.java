/*
 * Builds one search-index record for each holding entity. create looks up the holding's
 * organizations, then updateData fills a HoldingIndexData with copied holding fields, one rendered
 * text per address type, the formatted communications and the profile groups from metadata. The
 * same pass feeds selected values into a DataAggregator, whose text becomes the record's
 * aggregated search data. updateData must finish before aggregator.toString is read, and create
 * adds exactly one record to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.HoldingIndex;
import com.evtavan.xtrip.common.model.profile.HoldingIndexData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler tying Holding entities to HoldingIndex records; the three class getters tell the
 * storage layer which entity, index and data types it serves.
 */
public class HoldingIndexHandler implements IndexHandler<Holding, HoldingIndex> {

    private static transient Logger log = LoggerFactory.getLogger(HoldingIndexHandler.class.getName());

    public HoldingIndexHandler() {
    }

    @Override
    public Class<? extends BaseIndexData<Holding, HoldingIndex>> getDataClass() {
        return HoldingIndexData.class;
    }

    @Override
    public Class<HoldingIndex> getIndexClass() {
        return HoldingIndex.class;
    }

    @Override
    public Class<Holding> getEntityType() {
        return Holding.class;
    }

    @Override
    public void create(EntityContainer<Holding> etc, Collection<BaseIndexData<Holding, HoldingIndex>> indexes) {
        HoldingIndexData data = new HoldingIndexData();
        DataAggregator aggregator = new DataAggregator();
        // The lookup takes a one-element list holding this holding's reference; only the size of
        // the result is used, to set hasOrganizations.
        List<EntityReference<Organization>> holdingOrganizations = ProfileHelper.getHoldingOrganizations(Collections.singletonList(etc.toReference()));
        updateData(data, aggregator, etc, holdingOrganizations);
        // This must run after updateData, because updateAggregator adds its values during that
        // call; reading the text earlier would leave them out of the stored search data.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    /**
     * Fills both the record and the aggregator from one holding; holdingOrganizations must not be
     * null because its size is read.
     */
    protected void updateData(HoldingIndexData holdingIndexData, DataAggregator aggregator, EntityContainer<Holding> holdingEntityContainer, List<EntityReference<Organization>> holdingOrganizations) {
        Holding holding = holdingEntityContainer.getEntity();
        Collection<String> communications = buildCommunications(aggregator, holding);
        // Computed once and reused: it is stored as englishShortName and, when not blank, added to
        // the aggregated text.
        String shortNameEng = L10nStringHelper.getValue(holding.getShortName(), LocaleUtil.LOCALE_EN, true);
        List<DictionaryReference<ProfileGroup>> groups = new ArrayList<>();
        // Only entries with both a key and a value, and whose key code equals the name of
        // KEY_HOLDING_PROFILE_GROUP, become groups, in metadata order with duplicates kept; the
        // value is cast to ProfileGroupReference, so a value of another type under that key throws
        // ClassCastException.
        for (Metadata metadata : holding.getMetadata()) {
            if (metadata.getKey() != null && metadata.getValue() != null) {
                String metadataKeyCode = metadata.getKey().getCode();
                if (MetadataKey.KEY_HOLDING_PROFILE_GROUP.name().equals(metadataKeyCode)) {
                    groups.add((ProfileGroupReference) metadata.getValue());
                }
            }
        }

        // Each address type is filtered and rendered in the current locale, so the stored address
        // text depends on the locale active while indexing runs.
        holdingIndexData.setAddressLegal(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(holding.getAddresses(), AddressType.LEGAL), LocaleHelper.getCurrentLocale(), false));
        holdingIndexData.setAddressFactual(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(holding.getAddresses(), AddressType.FACTUAL), LocaleHelper.getCurrentLocale(), false));
        holdingIndexData.setAddressContact(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(holding.getAddresses(), AddressType.CONTACT), LocaleHelper.getCurrentLocale(), false));
        holdingIndexData.setAddressDelivery(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(holding.getAddresses(), AddressType.DELIVERY), LocaleHelper.getCurrentLocale(), false));
        // True when at least one organization came back from the lookup.
        holdingIndexData.setHasOrganizations(holdingOrganizations.size() > 0);
        updateHoldingIndexData(holdingIndexData, holding, communications, shortNameEng, groups);
        updateAggregator(aggregator, holding, shortNameEng);
    }

    private void updateHoldingIndexData(HoldingIndexData holdingIndexData, Holding holding, Collection<String> communications, String shortNameEng, List<DictionaryReference<ProfileGroup>> groups) {
        LoggerFactory.getLogger(getClass()).debug(String.format("creating holding balance index for person " + holding.toString()));
        holdingIndexData.setDisabled(holding.isDisabled());
        holdingIndexData.setCode(holding.getCode());
        holdingIndexData.setName(holding.getFullName());
        holdingIndexData.setPreferredLocale(holding.getPreferredLocale());
        holdingIndexData.setKpp(holding.getKpp());
        holdingIndexData.setLegalForm(holding.getLegalForm());
        holdingIndexData.setRegistrationId(holding.getRegistrationId());
        holdingIndexData.setShortName(holding.getShortName());
        holdingIndexData.setEnglishShortName(shortNameEng);
        holdingIndexData.setSimpleTaxed(holding.isSimpleTaxed());
        holdingIndexData.setGroups(groups);
        holdingIndexData.setCommunications(communications);
    }


    /**
     * Builds the free-text search values. The active and foreign flags go only into this text and
     * are never stored as record fields. The English short name is added only when it is not
     * blank.
     */
    private void updateAggregator(DataAggregator aggregator, Holding holding, String shortNameEng) {
        aggregator.aggregate(holding.getCode());
        aggregator.aggregate(holding.getFullName());
        aggregator.aggregate(holding.isActive());
        aggregator.aggregate(holding.isForeign());
        aggregator.aggregate(holding.getKpp());
        aggregator.aggregate(holding.getLegalForm());
        aggregator.aggregate(holding.getRegistrationId());
        aggregator.aggregate(holding.getShortName());
        aggregator.aggregate(holding.getPreferredLocale());
        if (!TextUtil.isBlank(shortNameEng)) {
            aggregator.aggregate(shortNameEng);
        }
    }

    /**
     * Turns each communication into a "TYPE: text" string. Entries with a blank sense or a null
     * type are skipped, and so are types that match no case, because their string stays null. For
     * example, an EMAIL entry is formatted with "N" and stored as "EMAIL: " followed by that
     * result.
     */
    private Collection<String> buildCommunications(DataAggregator aggregator, Holding holding) {
        Collection<String> communications = new ArrayList<>();
        for (Communication communication : holding.getCommunications()) {
            if (TextUtil.isBlank(communication.getSense()) || communication.getType() == null) {
                continue;
            }
            // Phone-like types use the pattern "+C (T) N #I", while email and web both use "N";
            // the formatters are rebuilt for each communication.
            CommunicationFormat phoneFormat = new CommunicationFormat("+C (T) N #I");
            CommunicationFormat emailFormat = new CommunicationFormat("N");
            CommunicationFormat webFormat = new CommunicationFormat("N");
            String communicationString = null;
            switch (communication.getType()) {
                case WORK_PHONE:
                case HOME_PHONE:
                case FAX:
                case MOBILE:
                case AGENCY:
                case HOTEL:
                case CELL:
                case EMERGENCY:
                    communicationString = phoneFormat.format(communication);
                    break;
                case EMAIL:
                    communicationString = emailFormat.format(communication);
                    break;
                case WEB:
                    communicationString = webFormat.format(communication);
                    break;
            }
            // Any type missing from the switch leaves this null, so the entry is dropped.
            if (communicationString != null) {
                communications.add(communication.getType() != null ? communication.getType() + ": " + communicationString : communicationString);
            }
        }
        return communications;
    }

    private List<String> buildAddresses(Holding holding) {
        List<String> addresses = new ArrayList<>();
        for (Address address : holding.getAddresses()) {
            addresses.add(ProfileHelper.buildFullAddress(address, LocaleHelper.getCurrentLocale(), false));
        }
        return addresses;
    }
}
