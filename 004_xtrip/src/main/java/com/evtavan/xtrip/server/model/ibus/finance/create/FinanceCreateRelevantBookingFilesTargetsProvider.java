/*
 * Finds the booking files whose products involve one organization and have a relevant date after
 * the operation date, for the finance-creation flow. The organization, operation date and finance
 * handler come from the message context. The handler supplies the relevant product statuses. The
 * criteria are run against the product/FOP index, and the source booking file of each match is
 * added once, in search order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHandler;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceCreateRelevantBookingFilesTargetsProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {

	@Override
	public Collection<EntityReference<BookingFile>> getTargets(MessageContext context) throws Exception {
		EntityReference<Organization> organization=context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
		Date operationDate=context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
		FinanceIbusHandler handler=context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_HANDLER);
		Set<EntityReference<BookingFile>> bookingFileReferences=new LinkedHashSet<>();
		SearchQuery searchQuery=new SearchQuery();
		// A product row matches when the organization is any one of client, supplier, agency or
		// subagency.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(CommonProductFopIndex.Property.client.name(),organization),
																		SearchCriterion.eq(CommonProductFopIndex.Property.supplier.name(),organization),
																		SearchCriterion.eq(CommonProductFopIndex.Property.agency.name(),organization),
																		SearchCriterion.eq(CommonProductFopIndex.Property.subagency.name(),organization)));
		// Products of ticket type FAKE never become targets.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductFopIndex.Property.ticketType.name(), TicketType.FAKE));
		// Each relevant status becomes an equality criterion; for statuses A and B this gives
		// eq(status, A) and eq(status, B), which are then joined with or.
		List<SearchCriterion> criterions=handler.getRelevantProductStatuses().stream().map(item->{
			return SearchCriterion.eq(CommonProductFopIndex.Property.status.name(), item);
		}).collect(Collectors.toList());
		// With no relevant statuses the status filter is skipped, so products of every status pass
		// rather than none, and no or over zero terms is built.
		if(criterions.size()>0)
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
		// A product qualifies when at least one of its issue, unhold or FOP dates is set and
		// strictly later than operationDate; for example, an early issue date combined with a
		// later FOP date still matches.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.and(SearchCriterion.ne(CommonProductFopIndex.Property.issueDate.name(), null),
									SearchCriterion.gt(CommonProductFopIndex.Property.issueDate.name(), operationDate)),
				SearchCriterion.and(SearchCriterion.ne(CommonProductFopIndex.Property.unholdDate.name(), null),
									SearchCriterion.gt(CommonProductFopIndex.Property.unholdDate.name(), operationDate)),
				SearchCriterion.and(SearchCriterion.ne(CommonProductFopIndex.Property.fopDate.name(), null),
									SearchCriterion.gt(CommonProductFopIndex.Property.fopDate.name(), operationDate))));
		// Rows whose refuse flag is TRUE are dropped.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductFopIndex.Property.refuse.name(),Boolean.TRUE));
		searchQuery.getPreferredProperties().add("uid");
		List<CommonProductFopIndex> commonProductFopIndexes=EntityStorage.get().search(CommonProductFopIndex.class, searchQuery).getData();
		// Many product/FOP rows can point to the same booking file; the set collapses them to one
		// reference each, in first-seen order.
		for(CommonProductFopIndex commonProductFopIndex: commonProductFopIndexes){
			EntityReference<BookingFile> bookingFileReference=commonProductFopIndex.getSource();
			if(!bookingFileReferences.contains(bookingFileReference)){
				bookingFileReferences.add(bookingFileReference);
			}
		}
		return bookingFileReferences;
	}

}
