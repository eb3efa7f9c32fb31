/*
 * Describes one line of a delivery for export: a name, a cost, a payment type reference, and
 * string uids for a booking file and a product. Members are reachable through typed accessors or
 * by name through getValue and setValue, and names not matched here go to the superclass.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class DeliveryItemExport extends BaseEntityExport {
	
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name=name;
	}
	
	/**
	 * BigDecimal keeps the cost exact; no scale, sign or currency rule is applied here.
	 */
	private BigDecimal cost;
	public BigDecimal getCost() {
		return cost;
	}
	public void setCost(BigDecimal cost) {
		this.cost=cost;
	}
	
	private ObjectReferenceExport paymentType;
	public ObjectReferenceExport getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(ObjectReferenceExport paymentType) {
		this.paymentType=paymentType;
	}
	
	/**
	 * The uids are plain strings; nothing here checks that they point to an existing booking file
	 * or product.
	 */
	private String bookingFileUid;
	public String getBookingFileUid() {
		return bookingFileUid;
	}
	public void setBookingFileUid(String bookingFileUid) {
		this.bookingFileUid=bookingFileUid;
	}
	
	private String productUid;
	public String getProductUid() {
		return productUid;
	}
	public void setProductUid(String productUid) {
		this.productUid=productUid;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) return name;
		if ("cost".equals(memberId)) return cost;
		if ("paymentType".equals(memberId)) return paymentType;
		if ("bookingFileUid".equals(memberId)) return bookingFileUid;
		if ("productUid".equals(memberId)) return productUid;
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {
			name=(String)value;
			return;
		}
		// Requires a BigDecimal or null; an Integer or Double here throws ClassCastException
		// rather than being converted.
		if ("cost".equals(memberId)) {
			cost=(BigDecimal)value;
			return;
		}
		if ("paymentType".equals(memberId)) {
			paymentType=(ObjectReferenceExport)value;
			return;
		}
		if ("bookingFileUid".equals(memberId)) {
			bookingFileUid=(String)value;
			return;
		}
		if ("productUid".equals(memberId)) {
			productUid=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
	
}
