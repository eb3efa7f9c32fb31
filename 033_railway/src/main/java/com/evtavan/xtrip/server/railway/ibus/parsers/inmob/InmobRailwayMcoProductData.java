/*
 * Holds the values parsed from one railway MCO record as a mutable bean on top of InmobData. Each
 * setter stores exactly what it receives, null included, and nothing is derived or checked.
 * toString appends every field after the base class's text.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;

public class InmobRailwayMcoProductData extends InmobData {

	private DictionaryReference<BlankType> blankType;

	private TicketType ticketType;

	private ProductStatus status;

	private String pnr;

	private String oldPnr;

	private EntityReference<Organization> blankOwner;

	/**
	 * The related product is kept as a full BaseProduct object, while relatedSystemNumber carries
	 * a separate string reference. The two are set independently, and nothing here keeps them
	 * consistent.
	 */
	private BaseProduct relatedProduct;

	private String relatedSystemNumber;

	public BaseProduct getRelatedProduct() {
		return relatedProduct;
	}

	public void setRelatedProduct(BaseProduct value) {
		this.relatedProduct = value;
	}

	public DictionaryReference<BlankType> getBlankType() {
		return blankType;
	}

	public void setBlankType(DictionaryReference<BlankType> value) {
		this.blankType = value;
	}

	public TicketType getTicketType() {
		return ticketType;
	}

	public void setTicketType(TicketType value) {
		this.ticketType = value;
	}

	public ProductStatus getStatus() {
		return status;
	}

	public void setStatus(ProductStatus value) {
		this.status = value;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getOldPnr() {
		return oldPnr;
	}

	public void setOldPnr(String oldPnr) {
		this.oldPnr = oldPnr;
	}

	public EntityReference<Organization> getBlankOwner() {
		return blankOwner;
	}

	public void setBlankOwner(EntityReference<Organization> blankOwner) {
		this.blankOwner = blankOwner;
	}

	public String getRelatedSystemNumber() {
		return relatedSystemNumber;
	}

	public void setRelatedSystemNumber(String relatedSystemNumber) {
		this.relatedSystemNumber = relatedSystemNumber;
	}

	@Override
	public String toString() {
		// Starting from the base class's text puts these lines after whatever InmobData prints.
		// Each field becomes one "name -> value" line ending in a newline, and a null field prints
		// as the word null through StringBuilder.append.
		StringBuilder stringBuilder = new StringBuilder(super.toString());
		stringBuilder.append("status -> ").append(status);
		stringBuilder.append("\n");
		stringBuilder.append("blankOwner -> ").append(blankOwner);
		stringBuilder.append("\n");
		stringBuilder.append("blankType -> ").append(blankType);
		stringBuilder.append("\n");
		stringBuilder.append("pnr -> ").append(pnr);
		stringBuilder.append("\n");
		stringBuilder.append("oldPnr -> ").append(oldPnr);
		stringBuilder.append("\n");
		stringBuilder.append("ticket type -> ").append(ticketType);
		stringBuilder.append("\n");
		stringBuilder.append("related system number -> ").append(relatedSystemNumber);
		stringBuilder.append("\n");
		// The related product is appended through its own toString, so its whole text, including
		// any line breaks it contains, lands after this one label.
		stringBuilder.append("related product -> ").append(relatedProduct);
		stringBuilder.append("\n");
		return stringBuilder.toString();
	}

}
