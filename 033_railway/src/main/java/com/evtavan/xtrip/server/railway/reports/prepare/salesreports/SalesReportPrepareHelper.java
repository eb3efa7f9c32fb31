/*
 * Builds search queries for railway products in sales reports and loads the products they match.
 * createQuery starts from createProductQuery's ticket type, period and status filters and adds one
 * equality criterion for each report parameter that is set, plus any extra criteria from the
 * parameters. getProducts runs such a query over RailwayProductIndex and maps each hit back to the
 * product held in its booking file.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.salesreports;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex.Property;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.reports.model.ReportParameters;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper to prepare sales reports.
 *
 */
public final class SalesReportPrepareHelper {

	/**
	 * Creates search query.
	 *
	 * @param params Report parameters.
	 * @return New search query.
	 */
	public static SearchQuery createQuery(ReportParameters params){
		SearchQuery searchQuery=createProductQuery(params.getPeriodBegin(), params.getPeriodEnd());
		// Each filtered property is also added to the preferred properties, so the index values
		// used in the criteria are requested along with the results.
		searchQuery.getPreferredProperties().add(Property.issueDate.name());
		if (params.getBlankOwner()!=null){
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(Property.blankOwner.name(), params.getBlankOwner()));
			searchQuery.getPreferredProperties().add(Property.blankOwner.name());
		}
		// Additional criteria are appended as they are, combined with the others in the same
		// criteria list.
		if (!params.getAdditionalCriterions().isEmpty()){
			searchQuery.getCriteria().getCriterions().addAll(params.getAdditionalCriterions());
		}
		if(params.getAgency()!=null){
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(Property.agency.name(), params.getAgency()));
			searchQuery.getPreferredProperties().add(Property.agency.name());
		}
		if(params.getSalesPoint()!=null){
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(Property.salesPoint.name(), params.getSalesPoint()));
			searchQuery.getPreferredProperties().add(Property.salesPoint.name());
		}
		if(params.getSubagency()!=null){
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(Property.subagency.name(), params.getSubagency()));
			searchQuery.getPreferredProperties().add(Property.subagency.name());
		}
		if(params.getSupplier()!=null){
			searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(Property.supplier.name(), params.getSupplier()));
			searchQuery.getPreferredProperties().add(Property.supplier.name());
		}
		return searchQuery;
	}
	/**
	 * Creates default product search query.
	 *
	 * @param beginDate Begin date of period.
	 * @param endDate End date of period.
	 * @return Search query.
	 */
	public static SearchQuery createProductQuery(Date beginDate, Date endDate){
		SearchQuery query=new SearchQuery();
		// Accepts own and not-own tickets as well as products whose ticket type is unset; other
		// ticket types are excluded.
		query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(Property.ticketType.name(), TicketType.OWN),SearchCriterion.eq(Property.ticketType.name(), TicketType.NOT_OWN),SearchCriterion.eq(Property.ticketType.name(), null)));
		SearchCriterion searchCriterion=null;
		if(beginDate!=null){
			// Issue date runs from the start of the begin day up to endDate as given; this branch
			// applies only when beginDate is set.
			searchCriterion=SearchCriterion.and(SearchCriterion.ge(Property.issueDate.name(), MiscUtil.clearTime(beginDate)), SearchCriterion.le(Property.issueDate.name(), endDate));
		}
		if(endDate!=null){
			// Vendor payment date runs from beginDate as given to the end of the end day.
			SearchCriterion endDateSearchCriterion=SearchCriterion.and(SearchCriterion.ge(Property.dateOfVendorPayment.name(), beginDate), SearchCriterion.le(Property.dateOfVendorPayment.name(), MiscUtil.setDayEndTime(endDate)));
			// With both dates set, a product matches if either its issue date or its vendor
			// payment date falls in the period.
			searchCriterion=searchCriterion!=null?SearchCriterion.or(searchCriterion, endDateSearchCriterion):endDateSearchCriterion;
		}
		// With neither date set, no period restriction is added.
		if(searchCriterion!=null){
			query.getCriteria().getCriterions().add(searchCriterion);
		}
		// Products still being booked or whose booking was voided are left out.
		query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(Property.status.name(), ProductStatus.BOOKING), SearchCriterion.ne(ProductIndex.Property.status.name(), ProductStatus.VOID_BOOKING)));
		return query;
	}
	/**
	 * Loads products based on query.
	 *
	 * @param query Search query.
	 * @param messages List of messages.
	 * @return Set of products to process.
	 * @throws Exception In case of error.
	 */
	public static Set<RailwayProduct> getProducts(SearchQuery query, List<Message> messages) throws Exception {
		// Caches booking files by reference, so a file holding several matching products is
		// resolved once per call.
		Map<EntityReference<BookingFile>,EntityContainer<BookingFile>> loaded=new HashMap<>();
		Set<RailwayProduct> products=new HashSet<>();
		EntityStorage es=EntityStorage.get();
		for(RailwayProductIndex index:es.search(RailwayProductIndex.class, query).getData()){
			// The index's source points to the booking file that contains the indexed product.
			EntityContainer<BookingFile> container=loaded.get(index.getSource());
			if(container==null){
				container=es.resolve(index.getSource());
				loaded.put(index.getSource(), container);
			}
			for(Reservation res:container.getEntity().getReservations()){
				for(BaseProduct baseProduct:res.getProducts()){
					// The product is found by comparing the index's navigation key with the
					// product uid; only railway products are considered.
					if(baseProduct instanceof RailwayProduct && index.getNavigationKey().equals(baseProduct.getUid())){
						products.add((RailwayProduct) baseProduct);
						// Stops scanning the current reservation once matched; the remaining
						// reservations of the file are still scanned.
						break;
					}
				}
			}
		}
		return products;
	}
	
}
