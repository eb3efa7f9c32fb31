/*
 * Collects the payment documents tied to one organization that are dated after a given operation
 * date, for the finance-creation flow to process. The organization reference and operation date
 * are read from the message context and turned into criteria on the payment document index. Each
 * matching row's source reference is added once to an insertion-ordered set, which is returned as
 * the targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceCreateRelevantPaymentDocumentsTargetsProvider extends BaseTargetsProvider<EntityReference<BasePaymentDocument>>{

	@Override
	public Collection<EntityReference<BasePaymentDocument>> getTargets(MessageContext context) throws Exception {
		EntityReference<Organization> organization=context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
		Date operationDate=context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
		Set<EntityReference<BasePaymentDocument>> paymentDocumentsReferences=new LinkedHashSet<>();
		SearchQuery searchQuery=new SearchQuery();
		// The organization may be either the document's organization or its payer, so both checks
		// are joined with or.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(BasicPaymentDocumentIndex.Property.organization.name(),organization),
																		SearchCriterion.eq(BasicPaymentDocumentIndex.Property.payer.name(),organization)));
		// Documents with no date are excluded here, independently of how the following comparison
		// treats null.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(BasicPaymentDocumentIndex.Property.date.name(),null));
		// The comparison is strict: a document dated exactly at operationDate is not returned,
		// only later ones.
		searchQuery.getCriteria().getCriterions().add(SearchCriterion.gt(BasicPaymentDocumentIndex.Property.date.name(),operationDate));
		searchQuery.getPreferredProperties().add("uid");
		List<BasicPaymentDocumentIndex> paymentDocumentIndexes=EntityStorage.get().search(BasicPaymentDocumentIndex.class, searchQuery).getData();
		// Several index rows can share one source document; the set keeps only its first
		// occurrence, in search order.
		for(BasicPaymentDocumentIndex paymentDocumentIndex: paymentDocumentIndexes){
			EntityReference<BasePaymentDocument> paymentDocumentReference=paymentDocumentIndex.getSource();
			if(!paymentDocumentsReferences.contains(paymentDocumentReference)){
				paymentDocumentsReferences.add(paymentDocumentReference);
			}
		}
		return paymentDocumentsReferences;
	}

}
