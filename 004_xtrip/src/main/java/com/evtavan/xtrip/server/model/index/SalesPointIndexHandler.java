/*
 * Builds the index record for a sales point. create allocates the record and an aggregator, lets
 * updateData fill both, then stores the aggregator's string and appends the record. updateData
 * copies flags, codes, names and references, flattens validators, PCCs and terminal names, and
 * renders each communication as a string. It also builds factual and contact addresses in the
 * current locale, and only part of these values is aggregated.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.SalesPointIndexData;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SalesPointIndexHandler implements IndexHandler<SalesPoint, SalesPointIndex> {
    @Override
    public Class<? extends BaseIndexData<SalesPoint, SalesPointIndex>> getDataClass() {
        return SalesPointIndexData.class;
    }

    @Override
    public Class<SalesPointIndex> getIndexClass() {
        return SalesPointIndex.class;
    }

    @Override
    public Class<SalesPoint> getEntityType() {
        return SalesPoint.class;
    }

    @Override
    public void create(EntityContainer<SalesPoint> etc, Collection<BaseIndexData<SalesPoint, SalesPointIndex>> indexes) {
        SalesPointIndexData data = new SalesPointIndexData();
        DataAggregator aggregator = new DataAggregator();
        updateData(data, aggregator,etc);
        data.setAggregatedData(aggregator.toString());

        indexes.add(data);
    }

    /**
     * This method is protected, so a subclass can override it. create relies on it to fill both
     * the record and the aggregator before the string is read.
     */
    protected void updateData(SalesPointIndexData data, DataAggregator aggregator, EntityContainer<SalesPoint> etc) {
        SalesPoint entity = etc.getEntity();
        data.setDisabled(entity.isDisabled());
        data.setCode(entity.getCode());
        List<String> validators = new ArrayList<>();
        for (Validator validator : entity.getValidators()) {
            validators.add(validator.getNumber());
        }
        data.setValidators(validators);
        // Validator numbers and PCC codes keep their order and duplicates. Terminal names go into
        // a HashSet, so repeats across PCCs collapse and their order is not kept.
        List<String> pccs = new ArrayList<>();
        Set<String> terminals = new HashSet<>();
        for (Pcc pcc : entity.getPccs()) {
            pccs.add(pcc.getCode());
            terminals.addAll(pcc.getTerminalNames());
        }
        data.setPccs(pccs);
        // The point-of-sale group is read from the entity metadata and is indexed but not
        // aggregated.
        data.setPointOfSaleGroup(SystemHelper.getMetadata(entity.getMetadata(), MetadataKey.POINT_OF_SALE));
        data.setTerminals(terminals);
        data.setAgency(entity.getAgency());
        data.setBranch(entity.getBranch());
        data.setPreferredLocale(entity.getPreferredLocale());
        Collection<String> communications = new ArrayList<>();
        for (Communication communication : entity.getCommunications()) {
            // A communication with a blank sense produces no entry at all.
            if (TextUtil.isBlank(communication.getSense())) {
                continue;
            }
            // New formats are built for each communication, and email and web share one pattern.
            CommunicationFormat phoneFormat = new CommunicationFormat("+C (T) N #I");
            CommunicationFormat emailFormat = new CommunicationFormat("N");
            CommunicationFormat webFormat = new CommunicationFormat("N");
            String communicationString = null;
            // A missing type, and any type not listed in the switch, use the phone pattern.
            if (communication.getType() == null) {
                communicationString = phoneFormat.format(communication);
            } else {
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
                    default:
                        communicationString = phoneFormat.format(communication);
                }
            }
            if (communicationString != null) {
                // A typed entry is prefixed with the enum's string form, so an EMAIL entry becomes
                // "EMAIL: " followed by its formatted text. An untyped entry has no prefix.
                communications.add(communication.getType() != null ? communication.getType() + ": " + communicationString : communicationString);
            }
        }
        data.setCommunications(communications);

        // Addresses are rendered in the locale current at indexing time, so the same sales point
        // can index differently under another locale.
        data.setAddressFactual(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.FACTUAL), LocaleHelper.getCurrentLocale(), false));
        data.setAddressContact(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.CONTACT), LocaleHelper.getCurrentLocale(), false));

        // Both name and full name take the entity's full name, and the short name is stored
        // separately.
        data.setName(entity.getFullName());
        data.setShortName(entity.getShortName());
        data.setFullName(entity.getFullName());
        data.setType(entity.getType());

        // The disabled flag, point-of-sale group, communications and addresses are fields only.
        // The validator and PCC lists and the terminal set are aggregated as whole collections.
        aggregator.aggregate(entity.getCode());
        aggregator.aggregate(entity.getFullName());
        aggregator.aggregate(entity.getShortName());
        aggregator.aggregate(validators);
        aggregator.aggregate(pccs);
        aggregator.aggregate(terminals);
        aggregator.aggregate(entity.getAgency());
        aggregator.aggregate(entity.getBranch());
        aggregator.aggregate(entity.getPreferredLocale());
        aggregator.aggregate(entity.getType());

    }
}
