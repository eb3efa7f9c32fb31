/*
 * Carries a fiscal receipt item's properties for fiscal rules through plain setters and getters,
 * with no proxy and no init step. Callers must set each field before the rules read it.
 * getFiscalReceiptItemPositionType is the getter named by the position type property and returns
 * the same value as getReceiptDataType.
 */
package com.evtavan.xtrip.common.model.rules.fiscal;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Свойства позиции фискального чека для фискальных правил
 */
public class FiscalReceiptItemPropertySet {

	private ExtendedProductType productType;

	private ProductStatus productStatus;

	private EntityReference<Organization> productSupplier;

	/**
	 * This is a primitive, so it stays false until setIssuedInExchange is called.
	 */
	private boolean issuedInExchange;

	private ReceiptDataType receiptDataType;

	public ExtendedProductType getProductType() {
		return productType;
	}

	public void setProductType(ExtendedProductType productType) {
		this.productType = productType;
	}

	public ProductStatus getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(ProductStatus productStatus) {
		this.productStatus = productStatus;
	}

	public EntityReference<Organization> getProductSupplier() {
		return productSupplier;
	}

	public void setProductSupplier(EntityReference<Organization> productSupplier) {
		this.productSupplier = productSupplier;
	}

	public boolean isIssuedInExchange() {
		return issuedInExchange;
	}

	public void setIssuedInExchange(boolean issuedInExchange) {
		this.issuedInExchange = issuedInExchange;
	}

	public ReceiptDataType getReceiptDataType() {
		return receiptDataType;
	}

	public void setReceiptDataType(ReceiptDataType receiptDataType) {
		this.receiptDataType = receiptDataType;
	}

	/**
	 * Тип позиции чека
	 */
	public ReceiptDataType getFiscalReceiptItemPositionType() {
		// It reads the same field as getReceiptDataType, so setReceiptDataType changes the result
		// of both getters.
		return receiptDataType;
	}
}
