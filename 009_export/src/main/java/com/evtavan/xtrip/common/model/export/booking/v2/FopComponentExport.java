/*
 * Describes one component of a fop entry for export: an amount with its VAT figures, the traveller
 * it belongs to, references to type, nomenclature, shipment, correction shipment and receipt, a
 * hidden flag and a tax code. Each member has a typed accessor and can also be reached by name
 * through getValue and setValue. Both routes read and write the same fields, and names not matched
 * here go to the superclass.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class FopComponentExport extends BaseEntityExport {
	
	/**
	 * The traveller is held as a full TravellerExport object by reference, not as an
	 * ObjectReferenceExport like the other links.
	 */
	private TravellerExport traveller;
	public TravellerExport getTraveller() {
		return traveller;
	}
	public void setTraveller(TravellerExport traveller) {
		this.traveller=traveller;
	}
	
	/**
	 * amount, vatAmount and vatRate are stored independently; nothing here derives vatAmount from
	 * amount and vatRate, so the caller must set all three.
	 */
	private BigDecimal amount;
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount=amount;
	}
	
	private BigDecimal vatAmount;
	public BigDecimal getVatAmount() {
		return vatAmount;
	}
	public void setVatAmount(BigDecimal vatAmount) {
		this.vatAmount=vatAmount;
	}
	
	private BigDecimal vatRate;
	public BigDecimal getVatRate() {
		return vatRate;
	}
	public void setVatRate(BigDecimal vatRate) {
		this.vatRate=vatRate;
	}
	
	private ObjectReferenceExport type;
	public ObjectReferenceExport getType() {
		return type;
	}
	public void setType(ObjectReferenceExport type) {
		this.type=type;
	}
	
	private ObjectReferenceExport nomenclature;
	public ObjectReferenceExport getNomenclature() {
		return nomenclature;
	}
	public void setNomenclature(ObjectReferenceExport nomenclature) {
		this.nomenclature=nomenclature;
	}
	
	/**
	 * Wrapper Boolean, so null is possible and distinct from false.
	 */
	private Boolean hidden;
	public Boolean getHidden() {
		return hidden;
	}
	public void setHidden(Boolean hidden) {
		this.hidden=hidden;
	}
	
	private ObjectReferenceExport shipment;
	public ObjectReferenceExport getShipment() {
		return shipment;
	}
	public void setShipment(ObjectReferenceExport shipment) {
		this.shipment=shipment;
	}
	
	/**
	 * Kept apart from shipment; both references may be set at once, and this class does not choose
	 * between them.
	 */
	private ObjectReferenceExport correctionShipment;
	public ObjectReferenceExport getCorrectionShipment() {
		return correctionShipment;
	}
	public void setCorrectionShipment(ObjectReferenceExport correctionShipment) {
		this.correctionShipment=correctionShipment;
	}
	
	private ObjectReferenceExport receipt;
	public ObjectReferenceExport getReceipt() {
		return receipt;
	}
	public void setReceipt(ObjectReferenceExport receipt) {
		this.receipt=receipt;
	}
	
	private String taxCode;
	public String getTaxCode() {
		return taxCode;
	}
	public void setTaxCode(String taxCode) {
		this.taxCode=taxCode;
	}
	
	/**
	 * Matches memberId exactly and case-sensitively; a null memberId falls through every equals
	 * check to the superclass.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("traveller".equals(memberId)) return traveller;
		if ("amount".equals(memberId)) return amount;
		if ("vatAmount".equals(memberId)) return vatAmount;
		if ("vatRate".equals(memberId)) return vatRate;
		if ("type".equals(memberId)) return type;
		if ("nomenclature".equals(memberId)) return nomenclature;
		if ("hidden".equals(memberId)) return hidden;
		if ("shipment".equals(memberId)) return shipment;
		if ("correctionShipment".equals(memberId)) return correctionShipment;
		if ("receipt".equals(memberId)) return receipt;
		if ("taxCode".equals(memberId)) return taxCode;
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("traveller".equals(memberId)) {
			// A value that is not a TravellerExport throws ClassCastException here, leaving the
			// old traveller in place.
			traveller=(TravellerExport)value;
			return;
		}
		if ("amount".equals(memberId)) {
			amount=(BigDecimal)value;
			return;
		}
		if ("vatAmount".equals(memberId)) {
			vatAmount=(BigDecimal)value;
			return;
		}
		if ("vatRate".equals(memberId)) {
			vatRate=(BigDecimal)value;
			return;
		}
		if ("type".equals(memberId)) {
			type=(ObjectReferenceExport)value;
			return;
		}
		if ("nomenclature".equals(memberId)) {
			nomenclature=(ObjectReferenceExport)value;
			return;
		}
		if ("hidden".equals(memberId)) {
			hidden=(Boolean)value;
			return;
		}
		if ("shipment".equals(memberId)) {
			shipment=(ObjectReferenceExport)value;
			return;
		}
		if ("correctionShipment".equals(memberId)) {
			correctionShipment=(ObjectReferenceExport)value;
			return;
		}
		if ("receipt".equals(memberId)) {
			receipt=(ObjectReferenceExport)value;
			return;
		}
		if ("taxCode".equals(memberId)) {
			taxCode=(String)value;
			return;
		}
		// Names with no branch above reach the superclass, which decides what to do with them.
		super.setValue(memberId, value);
	}
	
}
