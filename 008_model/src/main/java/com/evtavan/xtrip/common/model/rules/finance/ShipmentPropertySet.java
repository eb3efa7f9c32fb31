/*
 * Exposes a shipment's vendor and vendor agreement type to finance rules. init reads both from a
 * ShipmentHolder and traces them. The getters return those stored values until init runs again.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Свойства отгрузки для финансовых правил
 */
public class ShipmentPropertySet {

	private final RuleProxy<ShipmentPropertySet, ShipmentActionSet> proxy;

	private EntityReference<Organization> shipmentSupplier;

	private AgreementType shipmentVendorAgreementType;

	public ShipmentPropertySet(RuleProxy<ShipmentPropertySet, ShipmentActionSet> proxy) {
		this.proxy = proxy;
	}

	/**
	 * The holder must not be null, because getVendor is called on it without a check.
	 */
	public void init(ShipmentHolder holder) {
		shipmentSupplier = holder.getVendor();
		shipmentVendorAgreementType = holder.getVendorAgreementType();
		// The trace uses the fields just assigned, so it reports the values the rules will see.
		proxy.getTracer().traceLogic("shipment supplier: " + shipmentSupplier + ", vendor agreement type: " + shipmentVendorAgreementType);
	}

	public EntityReference<Organization> getShipmentSupplier() {
		return shipmentSupplier;
	}

	public AgreementType getShipmentVendorAgreementType() {
		return shipmentVendorAgreementType;
	}
}
