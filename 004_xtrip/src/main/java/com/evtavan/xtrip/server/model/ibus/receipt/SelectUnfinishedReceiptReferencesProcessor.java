/*
 * Searches the ReceiptIndex entries in entity storage for receipts of one service type whose
 * status is neither COMPLETE nor ERROR. The service type comes from the context as a string under
 * RECEIPT_SERVICE_TYPE. Matching indexes are stored under UNFINISHED_RECEIPT_INDEXES only when
 * there is at least one; when nothing matches, the context is left unchanged.
 */
package com.evtavan.xtrip.server.model.ibus.receipt;

import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.fiscal.ReceiptIndex;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.IBusStandardModelContextKeys;

import java.util.Collections;
import java.util.List;

public class SelectUnfinishedReceiptReferencesProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		String receiptServiceType = (String) ctx.getMandatoryObject(IBusStandardModelContextKeys.RECEIPT_SERVICE_TYPE);

		SearchQuery searchQuery = new SearchQuery();
		List<SearchCriterion> criterions = searchQuery.getCriteria().getCriterions();
		// These two statuses count as finished, so the negated filter keeps every other status,
		// including any ReceiptStatus constant not listed here.
		ReceiptStatus[] finishedStatuses = new ReceiptStatus[] {
				ReceiptStatus.COMPLETE,
				ReceiptStatus.ERROR
		};
		criterions.add(SearchCriterion.not(
				SearchCriterion.in(ReceiptIndex.Property.status.name(), (Object[])finishedStatuses)));

		// The string must equal a ReceiptServiceType constant name exactly, or valueOf throws
		// IllegalArgumentException before any search runs.
		ReceiptServiceType serviceType = ReceiptServiceType.valueOf(receiptServiceType);
		criterions.add(
				SearchCriterion.eq(ReceiptIndex.Property.serviceType.name(), serviceType));

		SearchResult<ReceiptIndex> searchResult = EntityStorage.get().search(ReceiptIndex.class, searchQuery,
				IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS);

		// When EntityStorageHelper.isEmpty reports the result empty, an immutable empty list is
		// used and the result's data is not read.
		List<ReceiptIndex> indexes = EntityStorageHelper.isEmpty(searchResult) ? Collections.<ReceiptIndex>emptyList() : searchResult.getData();

		if (!indexes.isEmpty()) {
			ctx.putObject(IBusStandardModelContextKeys.UNFINISHED_RECEIPT_INDEXES, indexes);
		}
	}

}
