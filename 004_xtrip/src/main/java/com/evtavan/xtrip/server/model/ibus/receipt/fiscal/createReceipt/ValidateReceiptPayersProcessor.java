/*
 * Checks every payer organization in the FOP-to-payer map before receipts are built. It resolves
 * each payer and requires a full name and a registration id of 10 to 12 characters that are all
 * digits. Errors are added to the shared message list in the context, and the step throws
 * ValidationException if that list is not empty at the end.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.createMessage;
import static com.evtavan.xtrip.common.model.system.MessageType.ERROR;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;

public class ValidateReceiptPayersProcessor extends BaseProcessor{
	@Override
	public void process(MessageContext ctx) throws Exception {
	EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		// When no payer map is in the context an empty one is used, so no payer checks run and
		// only messages already present can fail the step.
		Map<String, EntityReference<Organization>> fopPayerMap = IbusHelper.getObjectN
				(ctx, IBusFiscalReceiptContextKeys.FOP_PAYER_MAP, HashMap::new);
		List<Message> messages =IbusHelper.getObjectN(
				ctx,IBusFiscalReceiptContextKeys.MESSAGE,ArrayList::new);
		// A payer mapped from several FOPs appears once per entry and is checked, and reported,
		// that many times.
		for (EntityReference<Organization> payerRef : fopPayerMap.values()) {
			EntityContainer<Organization> payerCtr = EntityStorageHelper.resolve(payerRef, context);
			// An unresolvable payer gets one error and skips the remaining checks, which need the
			// entity.
			if (payerCtr == null) {
				messages.add(createMessage(ERROR, "FiscalReceiptPayer_missingPayer", payerRef));
				continue;
			}
			Organization payer = payerCtr.getEntity();

			String name = payer.getFullName().toString(LocaleHelper.getCurrentLocale());
			if (isBlank(name))
				messages.add(createMessage(ERROR, "FiscalReceiptPayer_missingPayerName"));
			if (isBlank(payer.getRegistrationId()))
				messages.add(createMessage(ERROR, "FiscalReceiptPayer_missingRegistrationId"));
			else {
				// Length is measured on the trimmed value but the digit pattern is matched on the
				// raw one. So "7701234567" passes, while " 7701234567" passes the length test but
				// fails the digit test because of the space.
				boolean validLength = MiscUtil.isBetween(10, 12, payer.getRegistrationId().trim().length());
				boolean validValue = payer.getRegistrationId().matches("\\d*");
				if (!validLength || !validValue) {
					messages.add(createMessage(ERROR, "FiscalReceiptPayer_invalidRegistrationId"));
				}
			}
		}
		// Messages from earlier steps in the same list also trigger this exception, even if every
		// payer here is valid.
		if (!messages.isEmpty())
			throw new ValidationException();
	}
}
