/*
 * Supplies finance rules with the vendor and vendor agreement type of an invoice prepayment.
 * Unlike ShipmentPropertySet, init receives both values directly instead of through a holder. Its
 * getter names match SHIPMENT_SUPPLIER and SHIPMENT_VENDOR_AGREEMENT_TYPE, so the same two
 * property constants name getters on both classes.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Свойства счёта на предоплату для финансовых правил: поставщик и тип соглашения с ним
 */
public class InvoicePrepaymentPropertySet {

	private final RuleProxy<InvoicePrepaymentPropertySet, InvoicePrepaymentActionSet> proxy;

	/**
	 * The field is named shipmentSupplier but holds the vendor passed to init.
	 */
	private EntityReference<Organization> shipmentSupplier;

	private AgreementType shipmentVendorAgreementType;

	public InvoicePrepaymentPropertySet(RuleProxy<InvoicePrepaymentPropertySet, InvoicePrepaymentActionSet> proxy) {
		this.proxy = proxy;
	}

	/**
	 * Both values are stored before the trace line, so the trace shows exactly what the getters
	 * will return; nulls are kept as they are.
	 */
	public void init(EntityReference<Organization> vendor, AgreementType vendorAgreementType) {
		shipmentSupplier = vendor;
		shipmentVendorAgreementType = vendorAgreementType;
		proxy.getTracer().traceLogic("shipment supplier: " + vendor + ", vendor agreement type: " + vendorAgreementType);
	}

	public EntityReference<Organization> getShipmentSupplier() {
		return shipmentSupplier;
	}

	public AgreementType getShipmentVendorAgreementType() {
		return shipmentVendorAgreementType;
	}
}
