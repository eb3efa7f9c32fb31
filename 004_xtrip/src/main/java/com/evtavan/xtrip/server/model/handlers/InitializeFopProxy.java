/*
 * Captures the sales point, the current product status and the previous product status when it is
 * built, and the getters return those fixed values.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

public class InitializeFopProxy {

	private final EntityReference<SalesPoint> salesPoint;

	private final ProductStatus productStatus;

	private final ProductStatus previousProductStatus;

	/**
	 * The previous status is null when the action proxy has no previous product.
	 */
	public InitializeFopProxy(GeneralProductCommissionActionSet.CommissionActionProxy actionProxy) {
		this.salesPoint = actionProxy.getSalesPoint();
		this.productStatus = actionProxy.getStatus();
		this.previousProductStatus = (actionProxy.getPreviousProduct() == null) ? null : actionProxy
				.getPreviousProduct().getStatus();
	}

	/**
	 * The caller passes the previous status directly instead of it being read from a previous
	 * product.
	 */
	public InitializeFopProxy(BaseTicketProduct baseTicketProduct, ProductStatus previousProductStatus) {
		this.salesPoint = baseTicketProduct.getSalesPoint();
		this.productStatus = baseTicketProduct.getStatus();
		this.previousProductStatus = previousProductStatus;
	}

	public EntityReference<SalesPoint> getSalesPoint() {
		return salesPoint;
	}

	public ProductStatus getProductStatus() {
		return productStatus;
	}

	public ProductStatus getPreviousProductStatus() {
		return previousProductStatus;
	}
}
