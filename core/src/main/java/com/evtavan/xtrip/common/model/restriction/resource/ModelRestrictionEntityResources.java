package com.evtavan.xtrip.common.model.restriction.resource;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResource;
import com.evtavan.xtrip.common.security.acl.resource.AclEntityResource;

/**
 * Model entities and parts of them that access is restricted on; an entity resource has the id of
 * the entity class, so subclasses without a resource of their own resolve to it through the
 * metadata.
 */
public enum ModelRestrictionEntityResources implements RestrictionResource, AclEntityResource {
	ENTITY_BOOKING_FILE(BookingFile.class.getName()),
	ENTITY_PRODUCT(BaseProduct.class.getName()),
	/**
	 * A part of an entity has the entity's class name, a dot and the member name, as in
	 * BaseProduct's name plus ".agent".
	 */
	ENTITY_PRODUCT_AGENT(BaseProduct.class.getName() + ".agent"),
	ENTITY_PRODUCT_CLIENT_SHIPMENTS_DATE(BaseProduct.class.getName() + ".clientShipmentsDate"),
	ENTITY_PRODUCT_SUBAGENT_SHIPMENTS_DATE(BaseProduct.class.getName() + ".subagentShipmentsDate"),
	ENTITY_FOP(Fop.class.getName()),
	ENTITY_STOCK_ORDER(StockOrder.class.getName()),
	ENTITY_STOCK_BLANK(StockBlank.class.getName());

	/**
	 * Ids come from class names at run time, so renaming an entity class changes its id.
	 */
	private final String id;

	ModelRestrictionEntityResources(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
