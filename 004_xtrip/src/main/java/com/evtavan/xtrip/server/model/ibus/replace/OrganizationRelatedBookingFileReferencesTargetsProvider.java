/*
 * Finds the booking files that refer to any organization in the replace request. It takes the
 * profile of every FIND_WHAT wrapper, whether or not it is marked for deletion. It then runs one
 * search over CommonProductIndex and one over CommonProductFopIndex, and merges the source booking
 * file of each hit into a single list without repeats.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class OrganizationRelatedBookingFileReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {

	@Override
	public Collection<EntityReference<BookingFile>> getTargets(MessageContext context) throws Exception {
		@SuppressWarnings("unchecked")
		List<OrganizationWrapper> findWhatWrappers = (List<OrganizationWrapper>) context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
		// Wrappers without a profile contribute null here, and that null is passed on into the
		// equality criteria.
		List<EntityReference<Organization>> findWhat =  findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList()); 	
				
		return searchBookingFileReferences(findWhat);
	}
	
	
	/**
	 * Product index hits are added before form-of-payment hits, and each booking file keeps its
	 * first position; List.contains relies on EntityReference equality. For example, if
	 * organization A is the agency on a product in file F1 and the payer on forms of payment in F1
	 * and F2, the result is F1, F2.
	 */
	private static List<EntityReference<BookingFile>> searchBookingFileReferences(List<EntityReference<Organization>> organizations){
		List<EntityReference<BookingFile>> bookingFileReferences = new ArrayList<EntityReference<BookingFile>>();
		
		List<CommonProductIndex> commonProductIndexes = searchCommonProductIndexes(organizations);
		for(CommonProductIndex commonProductIndex : commonProductIndexes){
			EntityReference<BookingFile> bookingFileReference = commonProductIndex.getSource();
			if(!bookingFileReferences.contains(bookingFileReference))
				bookingFileReferences.add(bookingFileReference);
		}
				
		List<CommonProductFopIndex> commonProductFopIndexes = searchCommonProductFopIndexes(organizations);
		for(CommonProductFopIndex commonProductFopIndex : commonProductFopIndexes){
			EntityReference<BookingFile> bookingFileReference = commonProductFopIndex.getSource();
			if(!bookingFileReferences.contains(bookingFileReference))
				bookingFileReferences.add(bookingFileReference);
		}
		
		return bookingFileReferences;
	}
	
	/**
	 * Each organization yields an OR over five product roles: agency, subagency, blank owner,
	 * client and supplier. These per-organization ORs are joined by a further OR, so a product
	 * index matches if any listed organization holds any of these roles.
	 */
	private static List<CommonProductIndex> searchCommonProductIndexes(List<EntityReference<Organization>> organizations){
		List<SearchCriterion> criterions = organizations.stream()
				.map(organization -> SearchCriterion.or(
						SearchCriterion.eq(CommonProductIndex.Property.agency.name(), organization),
						SearchCriterion.eq(CommonProductIndex.Property.subagency.name(), organization),
						SearchCriterion.eq(CommonProductIndex.Property.blankOwner.name(), organization),
						SearchCriterion.eq(CommonProductIndex.Property.client.name(), organization),
						SearchCriterion.eq(CommonProductIndex.Property.supplier.name(), organization)))
				.collect(Collectors.toList());

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
		return EntityStorage.get().search(CommonProductIndex.class, query).getData();
		
	}
	
	
	/**
	 * Only the payer of a form of payment is matched here: one equality criterion per
	 * organization, joined by OR.
	 */
	private static List<CommonProductFopIndex> searchCommonProductFopIndexes(List<EntityReference<Organization>> organizations){
		List<SearchCriterion> criterions = organizations.stream()
				.map(organization -> SearchCriterion.eq(CommonProductFopIndex.Property.payer.name(), organization))
				.collect(Collectors.toList());

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
		return EntityStorage.get().search(CommonProductFopIndex.class, query).getData();		
	}
	
}
