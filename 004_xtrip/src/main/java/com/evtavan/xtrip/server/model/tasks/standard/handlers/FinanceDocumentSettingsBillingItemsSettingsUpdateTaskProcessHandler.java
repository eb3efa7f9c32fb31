/*
 * Decides, by finance document type, which service types a document bills, then makes its billing
 * item settings match. Each ServiceType gets an entry, its use flag is set by membership in that
 * list, and used items take the document's VAT flag. process returns true only when something was
 * added or changed, and false for unlisted types or documents that do not use their own settings.
 */
package com.evtavan.xtrip.server.model.tasks.standard.handlers;

import static com.evtavan.xtrip.common.model.booking.ServiceType.DISCOUNT;
import static com.evtavan.xtrip.common.model.booking.ServiceType.FEE;
import static com.evtavan.xtrip.common.model.booking.ServiceType.PENALTY;
import static com.evtavan.xtrip.common.model.booking.ServiceType.TICKET;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.model.tasks.TaskProcessHandler;

import java.util.Arrays;
import java.util.List;

public class FinanceDocumentSettingsBillingItemsSettingsUpdateTaskProcessHandler implements TaskProcessHandler<FinanceDocumentSettings> {

	@Override
	public String getId() {
		return TaskProcessHandlerIDs.FINANCE_DOCUMENT_SETTINGS_BILLING_ITEMS_SETTINGS_UPDATE_TASK_PROCESS_HANDLER;
	}

	@Override
	public boolean process(FinanceDocumentSettings entity) {
		// Acceptance certificates and fee-only factura invoices bill only FEE, and cash orders
		// omit DISCOUNT; every other listed type bills TICKET, FEE, DISCOUNT and PENALTY.
		if (entity.getType() == FinanceDocumentType.ACCEPTANCE_CERTIFICATE)
			return updateBillingItemsSettings(entity, Arrays.asList(FEE));
		if (entity.getType() == FinanceDocumentType.CASH_ORDER)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, PENALTY));
		if (entity.getType() == FinanceDocumentType.INTERNAL_BILL)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.INVOICE_DETAILED)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.INVOICE_FACTURA_FEES)
			return updateBillingItemsSettings(entity, Arrays.asList(FEE));
		if (entity.getType() == FinanceDocumentType.INVOICE_FACTURA)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.INVOICE)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.INVOICE_CONSOLIDATED)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.INVOICE_PREPAYMENT)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.CORRECTION_DOCUMENT)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.RECEIPT)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.STANDARD_BILL)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		if (entity.getType() == FinanceDocumentType.UNIVERSAL_DOCUMENT)
			return updateBillingItemsSettings(entity, Arrays.asList(TICKET, FEE, DISCOUNT, PENALTY));
		// Document types not listed above are left unchanged.
		return false;
	}

	private boolean updateBillingItemsSettings(FinanceDocumentSettings financeDocumentSettings, List<ServiceType> serviceTypes) {
		// Documents with isUseSettings off are not modified at all.
		if (!financeDocumentSettings.isUseSettings())
			return false;
		boolean processed = false;
		// Loops over every ServiceType, not just the listed ones, so unlisted types also get an
		// entry with use switched off.
		for (ServiceType serviceType : ServiceType.values()) {
			BillingItemSettings billingItemSettings = FinanceDocumentsHelper.getBillingItemSettings(financeDocumentSettings.getBillingItemsSettings(), serviceType);
			if (billingItemSettings == null) {
				// A newly added entry counts as a change even if its defaults already match.
				billingItemSettings = new BillingItemSettings();
				billingItemSettings.setType(serviceType);
				financeDocumentSettings.getBillingItemsSettings().add(billingItemSettings);
				processed = true;
			}
			boolean useBillingItem = serviceTypes.contains(serviceType);
			if (useBillingItem != billingItemSettings.isUseBillingItem()) {
				billingItemSettings.setUseBillingItem(useBillingItem);
				processed = true;
			}
			// VAT is synced only for used items; unused ones keep whatever includeVat they had.
			if (useBillingItem) {
				boolean includeVat = financeDocumentSettings.isIncludeVat();
				if (includeVat != billingItemSettings.isIncludeVat()) {
					billingItemSettings.setIncludeVat(includeVat);
					processed = true;
				}
			}
		}
		return processed;
	}
}
