/*
 * Collects the billing transactions tied to one organization that are dated after a given
 * operation date, for the finance-creation flow to process. The organization reference and
 * operation date are read from the message context and turned into criteria on the billing
 * transaction index. Each matching row's source reference is added once to an insertion-ordered
 * set, which is returned as the targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceCreateRelevantBillingTransactionsTargetsProvider extends BaseTargetsProvider<EntityReference<BillingTransaction>>{

	@Override
	public Collection<EntityReference<BillingTransaction>> getTargets(MessageContext context) throws Exception {
		EntityReference<Organization> organization=context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
		Date operationDate=context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
		Set<EntityReference<BillingTransaction>> billingTransactionsReferences=new LinkedHashSet<>();
		SearchQuery searchQuery=new SearchQuery();
		// The organization may appear either as client or as agency, so both checks are joined
		// with or; a transaction where it is either party qualifies.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BillingTransactionIndex.Property.client.name(),organization),
																		SearchCriterion.eq(BillingTransactionIndex.Property.agency.name(),organization)));
		// Transactions with no transaction date are excluded here, independently of how the
		// following date comparison treats null.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(BillingTransactionIndex.Property.transactionDate.name(),null));
		// The comparison is strict: a transaction dated exactly at operationDate is not returned,
		// only later ones.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.gt(BillingTransactionIndex.Property.transactionDate.name(),operationDate));
		// Automatically created transactions are left out; only rows whose autoCreated flag equals
		// FALSE match.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.autoCreated.name(),Boolean.FALSE));
		searchQuery.getPreferredProperties().add("uid");
		List<BillingTransactionIndex> billingTransactionIndexes=EntityStorage.get().search(BillingTransactionIndex.class, searchQuery).getData();
		// Several index rows can share one source; the set keeps its first occurrence in search
		// order.
		for(BillingTransactionIndex billingTransactionIndex: billingTransactionIndexes){
			EntityReference<BillingTransaction> paymentDocumentReference=billingTransactionIndex.getSource();
			if(!billingTransactionsReferences.contains(paymentDocumentReference)){
				billingTransactionsReferences.add(paymentDocumentReference);
			}
		}
		return billingTransactionsReferences;
	}

}
