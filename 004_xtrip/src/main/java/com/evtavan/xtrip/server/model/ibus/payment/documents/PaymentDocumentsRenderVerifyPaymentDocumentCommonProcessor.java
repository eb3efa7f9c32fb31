/*
 * Checks that the payment document in the context names an organization before rendering goes on.
 * A null organization reference makes it add a warning with localized text to the context and then
 * throw, so the step fails instead of returning. When an organization is set, the processor does
 * nothing and leaves the context unchanged.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PaymentDocumentsRenderVerifyPaymentDocumentCommonProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		@SuppressWarnings("unchecked")
		EntityContainer<BasePaymentDocument> documentContainer = 
			(EntityContainer<BasePaymentDocument>) context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
		BasePaymentDocument document = documentContainer.getEntity();
		
		EntityReference<Organization> organization = document.getOrganization();
		if(organization == null){
			// The warning is added before the throw, so it is already in the context when the
			// failure is handled.
			context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderAgencyNotDefined, 
					L10nResourcesManager.getStr(Messages.PaymentDocuments_renderAgencyEmpty),new Object[0]));
			throw new Exception("verification failed");
		}
	}

}
