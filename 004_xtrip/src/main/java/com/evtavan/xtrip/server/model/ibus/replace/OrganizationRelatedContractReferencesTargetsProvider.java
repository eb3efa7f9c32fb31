/*
 * Finds the contracts that refer to any organization in the replace request. The profile of every
 * FIND_WHAT wrapper is taken, whatever its delete flag. Two index types, ContractIndex and
 * ContractCustomerIndex, are searched with the same role criteria, and the source contract of each
 * hit is collected once.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OrganizationRelatedContractReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Contract>>{



	@Override
	public List<EntityReference<Contract>> getTargets(MessageContext context) {

		@SuppressWarnings("unchecked")
		List<OrganizationWrapper> findWhatWrappers = (List<OrganizationWrapper>) context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
		// Wrappers without a profile contribute null here, and that null is passed on into the
		// equality criteria.
		List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());

		return searchContractReferences(findWhat);

	}
	
	
	/**
	 * ContractIndex hits come first, then ContractCustomerIndex hits. distinct() keeps the first
	 * occurrence by equals, so a contract found by both searches appears once, at the position of
	 * its ContractIndex hit. For example, hits C1, C2 followed by C2, C3 give C1, C2, C3.
	 */
	private static List<EntityReference<Contract>> searchContractReferences(List<EntityReference<Organization>> organizations){
		return Stream.concat(searchNewContractIndexes(organizations).stream(), searchOldContractIndexes(organizations).stream())
				.map(EntityIndex::getSource).distinct().collect(Collectors.toList());
	}

	
	/**
	 * Each organization is matched as vendor, supplier or customer of a ContractCustomerIndex
	 * entry. The per-organization ORs are combined with a further OR, so any listed organization
	 * in any of these roles matches.
	 */
	private static List<ContractCustomerIndex> searchOldContractIndexes(List<EntityReference<Organization>> organizations){
		List<SearchCriterion> criterions = organizations.stream()
				.map(organization -> SearchCriterion.or(
						SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), organization),
						SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), organization),
						SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), organization)))
				.collect(Collectors.toList());

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
		return EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
	}
	
	
	/**
	 * Builds the same vendor, supplier and customer criteria as the other search but runs them
	 * against ContractIndex, whose results are listed first in the merge above.
	 */
	private static List<ContractIndex> searchNewContractIndexes(List<EntityReference<Organization>> organizations){
		List<SearchCriterion> criterions = organizations.stream()
				.map(organization -> SearchCriterion.or(
						SearchCriterion.eq(ContractIndex.Property.vendor.name(), organization),
						SearchCriterion.eq(ContractIndex.Property.supplier.name(), organization),
						SearchCriterion.eq(ContractIndex.Property.customer.name(), organization)))
				.collect(Collectors.toList());

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
		return EntityStorage.get().search(ContractIndex.class, query).getData();		
		
	}
	

	
}
