/*
 * Describes one billed item: its identity, service type, amount, product, supplier organization
 * and traveller uid, plus the fops, components and fopComponents lists. The lists hold
 * FinanceFopExport, BillingItemComponentExport and BillingItemFopComponentExport entries, so an
 * item is exported as a tree of these models. getValue and setValue map member names to fields and
 * pass any other name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AmountWithVatExport;

import java.util.ArrayList;
import java.util.List;

public class BillingItemExport extends BaseEntityExport {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	private ObjectReferenceExport serviceType;

	public ObjectReferenceExport getServiceType() {
		return serviceType;
	}

	public void setServiceType(ObjectReferenceExport value) {
		this.serviceType = value;
	}

	private AmountWithVatExport amount;

	public AmountWithVatExport getAmount() {
		return amount;
	}

	public void setAmount(AmountWithVatExport value) {
		this.amount = value;
	}

	private FinanceProductExport product;

	public FinanceProductExport getProduct() {
		return product;
	}

	public void setProduct(FinanceProductExport value) {
		this.product = value;
	}

	private BasicOrganizationExport supplier;

	public BasicOrganizationExport getSupplier() {
		return supplier;
	}

	public void setSupplier(BasicOrganizationExport value) {
		this.supplier = value;
	}

	/**
	 * Links the item to a traveller only by a uid string, not by an embedded person object.
	 */
	private String travellerUid;

	public String getTravellerUid() {
		return travellerUid;
	}

	public void setTravellerUid(String value) {
		this.travellerUid = value;
	}

	/**
	 * The three lists are final and start empty. Callers add entries to the lists returned by the
	 * getters.
	 */
	private final List<FinanceFopExport> fops = new ArrayList<>();

	public List<FinanceFopExport> getFops() {
		return fops;
	}

	private final List<BillingItemComponentExport> components = new ArrayList<>();

	public List<BillingItemComponentExport> getComponents() {
		return components;
	}

	private final List<BillingItemFopComponentExport> fopComponents = new ArrayList<>();

	public List<BillingItemFopComponentExport> getFopComponents() {
		return fopComponents;
	}

	/**
	 * Matches memberId against each field name with String.equals, so matching is exact and
	 * case-sensitive. A list member returns the live list.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("name".equals(memberId))
			return name;
		if ("serviceType".equals(memberId))
			return serviceType;
		if ("amount".equals(memberId))
			return amount;
		if ("product".equals(memberId))
			return product;
		if ("supplier".equals(memberId))
			return supplier;
		if ("travellerUid".equals(memberId))
			return travellerUid;
		if ("fops".equals(memberId))
			return fops;
		if ("components".equals(memberId))
			return components;
		if ("fopComponents".equals(memberId))
			return fopComponents;
		return super.getValue(memberId);
	}

	/**
	 * Covers the seven scalar and object fields. Names such as "fops" or "components" are not
	 * matched here and go to super.setValue. Each cast throws ClassCastException on a mismatched
	 * type, for example when a BasicOrganizationExport is passed for "product".
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			uid = (String) value;
			return;
		}
		if ("name".equals(memberId)) {
			name = (String) value;
			return;
		}
		if ("serviceType".equals(memberId)) {
			serviceType = (ObjectReferenceExport) value;
			return;
		}
		if ("amount".equals(memberId)) {
			amount = (AmountWithVatExport) value;
			return;
		}
		if ("product".equals(memberId)) {
			product = (FinanceProductExport) value;
			return;
		}
		if ("supplier".equals(memberId)) {
			supplier = (BasicOrganizationExport) value;
			return;
		}
		if ("travellerUid".equals(memberId)) {
			travellerUid = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
