/*
 * Indexes a branch profile into one BranchIndexData. create makes the record and an aggregator,
 * updateData fills both, and create then stores the aggregator text and adds the record.
 * updateData copies identity fields and turns each usable communication into a "type: formatted"
 * string. It also builds one full address for each of the legal, factual, contact and delivery
 * types, in the current locale. Only code, names, preferred locale, agency and kpp go into the
 * aggregated text; communications and addresses stay in typed fields.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.BranchIndex;
import com.evtavan.xtrip.common.model.profile.BranchIndexData;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;

public class BranchIndexHandler implements IndexHandler<Branch, BranchIndex> {
	@Override
	public Class<? extends BaseIndexData<Branch, BranchIndex>> getDataClass() {
		return BranchIndexData.class;
	}

	@Override
	public Class<BranchIndex> getIndexClass() {
		return BranchIndex.class;
	}

	@Override
	public Class<Branch> getEntityType() {
		return Branch.class;
	}

	@Override
	public void create(EntityContainer<Branch> etc, Collection<BaseIndexData<Branch, BranchIndex>> indexes) {
		BranchIndexData data = new BranchIndexData();
		DataAggregator aggregator = new DataAggregator();
		updateData(data, aggregator, etc);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	/**
	 * The caller owns data and aggregator and this method only adds to them, so create must read
	 * the aggregator text after this call returns.
	 */
	protected void updateData(BranchIndexData data, DataAggregator aggregator, EntityContainer<Branch> etc) {
		Branch entity = etc.getEntity();
		data.setDisabled(entity.isDisabled());
		data.setCode(entity.getCode());
		data.setShortName(entity.getShortName());
		data.setFullName(entity.getFullName());
		data.setAgency(entity.getAgency());
		data.setPreferredLocale(entity.getPreferredLocale());
		data.setKpp(entity.getKpp());
		Collection<String> communications = new ArrayList<>();

		for (Communication communication : entity.getCommunications()) {
			// Communications with a blank sense or no type are skipped and never appear in the
			// list.
			if (TextUtil.isBlank(communication.getSense()) || communication.getType() == null) {
				continue;
			}
			// Phone-like types use the "+C (T) N #I" pattern, while email and web both use "N".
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
				// Any other type leaves communicationString null, so that entry is dropped below.
				default:
					break;
			}
			if (communicationString != null) {
				// Each entry is prefixed with the type's toString and a colon, followed by the
				// formatted text.
				communications.add(communication.getType() != null
								? communication.getType() + ": " + communicationString
								: communicationString);
			}
		}
		data.setCommunications(communications);
		// Each address kind is filtered from the same address list and formatted in whatever
		// locale LocaleHelper reports as current at indexing time, so the stored text depends on
		// that locale.
		data.setAddressLegal(ProfileHelper.buildFullAddress(
						ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.LEGAL), LocaleHelper.getCurrentLocale(),
						false));
		data.setAddressFactual(ProfileHelper.buildFullAddress(
						ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.FACTUAL), LocaleHelper.getCurrentLocale(),
						false));
		data.setAddressContact(ProfileHelper.buildFullAddress(
						ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.CONTACT), LocaleHelper.getCurrentLocale(),
						false));
		data.setAddressDelivery(ProfileHelper.buildFullAddress(
						ProfileHelper.filterAddresses(entity.getAddresses(), AddressType.DELIVERY), LocaleHelper.getCurrentLocale(),
						false));
		aggregator.aggregate(entity.getCode());
		aggregator.aggregate(entity.getShortName());
		aggregator.aggregate(entity.getFullName());
		aggregator.aggregate(entity.getPreferredLocale());
		aggregator.aggregate(entity.getAgency());
		aggregator.aggregate(entity.getKpp());
	}



}
