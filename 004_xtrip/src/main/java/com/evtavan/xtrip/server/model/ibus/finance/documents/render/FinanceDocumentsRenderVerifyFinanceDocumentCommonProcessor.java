/*
 * Checks the finance document in the context before rendering goes on. It needs a supplier, a
 * customer, a payer, a contract and a currency, checked in that fixed order. At the first missing
 * value it adds an ERROR message to the context and throws a plain Exception to stop processing.
 * The message key names the missing field, and its details are built from the document's
 * reference. Only one message is added per call: a document missing both its supplier and its
 * currency reports only the supplier.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderVerifyFinanceDocumentCommonProcessor extends BaseProcessor
{

	@Override
	public void process(final MessageContext context) throws Exception
	{
		// The whole container is kept, not just the entity, because its reference goes into the
		// details of every error message below.
		final EntityContainer<FinanceDocument> documentContainer =
			(EntityContainer<FinanceDocument>)context
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		
		final FinanceDocument document = documentContainer.getEntity();
		
		final EntityReference<Organization> supplier = document.getSupplier();
		
		if (supplier == null)
		{
			context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
				.key(Messages.FinanceDocuments_renderSupplierNotDefined)
				.details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty, 
					documentContainer.toReference()))
					.build());
			
			// Each check throws right after adding its message, which stops the remaining checks.
			// The exception text is the same for every field, so the specific cause is carried
			// only by the message key added to the context.
			throw new Exception("verification failed");
		}
		
		final EntityReference<Organization> customer = document.getCustomer();
		
		if (customer == null)
		{
			context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
				.key(Messages.FinanceDocuments_renderCustomerNotDefined)
				.details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty, 
					documentContainer.toReference()))
					.build());
			
			throw new Exception("verification failed");
		}
		
		// The payer may be any BaseProfile subtype, while the supplier and customer must be
		// Organization references.
		final EntityReference<? extends BaseProfile> payer = document.getPayer();
		
		if (payer == null)
		{
			context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
				.key(Messages.FinanceDocuments_renderPayerNotDefined)
				.details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty, 
					documentContainer.toReference()))
					.build());
			
			throw new Exception("verification failed");
		}
		
		final EntityReference<Contract> contract = document.getContract();
		
		if (contract == null)
		{
			context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
				.key(Messages.FinanceDocuments_renderContractNotDefined)
				.details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty, 
					documentContainer.toReference()))
					.build());
			
			throw new Exception("verification failed");
		}
		
		// The currency is a dictionary reference rather than an entity reference, but a null value
		// is reported the same way.
		final DictionaryReference<CurrencyInfo> currency = document.getCurrency();
		
		if (currency == null)
		{
			context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
				.key(Messages.FinanceDocuments_renderCurrencyNotDefined)
				.details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty, 
					documentContainer.toReference()))
					.build());
			
			throw new Exception("verification failed");
		}
	}

}
