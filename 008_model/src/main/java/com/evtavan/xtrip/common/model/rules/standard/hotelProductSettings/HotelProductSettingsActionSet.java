/*
 * Collects what hotel product settings rules set: a vendor contract, a supplier, a blank owner and
 * the allowed payment types. Rule actions call the setters, and readers then take the values
 * through the getters. Each of the three references is replaced on every set, while payment types
 * accumulate across calls.
 */
package com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Результаты правил настроек гостиничного продукта: договор с поставщиком, поставщик, владелец
 * бланка, допустимые типы оплаты
 */
public class HotelProductSettingsActionSet {

	private EntityReference<Contract> vendorContract;

	private EntityReference<Organization> supplier;

	private EntityReference<Organization> blankOwner;

	/**
	 * An insertion-ordered set, so a repeated type collapses to one entry. No setter here clears
	 * it, and the getter returns this same live set.
	 */
	private final Set<PaymentType> allowedPaymentTypes = new LinkedHashSet<>();

	public void setHotelVendorContract(EntityReference<Contract> value) {
		vendorContract = value;
	}

	public void setSupplier(EntityReference<Organization> value) {
		supplier = value;
	}

	public void setProductBlankOwner(EntityReference<Organization> value) {
		blankOwner = value;
	}

	/**
	 * Accepts mixed input. Nulls are skipped, PaymentType items are added as they are, and any
	 * other item is looked up through PaymentType.valueOf of its toString, so a list of names also
	 * works. A null collection fails in the loop itself.
	 */
	public void setAllowedPaymentTypes(Collection<?> value) {
		for (Object item : value)
			if (item != null)
				allowedPaymentTypes.add(item instanceof PaymentType ? (PaymentType) item : PaymentType.valueOf(item.toString()));
	}

	public EntityReference<Contract> getVendorContract() {
		return vendorContract;
	}

	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	public EntityReference<Organization> getBlankOwner() {
		return blankOwner;
	}

	public Set<PaymentType> getAllowedPaymentTypes() {
		return allowedPaymentTypes;
	}
}
