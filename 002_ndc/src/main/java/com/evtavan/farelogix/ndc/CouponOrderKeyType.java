/*
 * A bean of six optional key fields (order, order item, offer item, service ID list, booking
 * reference and shopping response ID) with JiBX static hooks that bind it to XML. The test method
 * reports whether any of the six child elements is present. The unmarshal method reads them in a
 * fixed order, and each absent element leaves its field null. The marshal method writes only the
 * non-null fields, in that same order. The service ID list is read and written by methods on
 * JiBX_farelogix_ndcMungeAdapter, not by a per-type unmarshaller.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CouponOrderKeyType
	implements Serializable
{
	private OrderIDType orderID;
	private OrderItemID orderItemID;
	private OfferItemID offerItemID;
	/**
	 * The constructor sets this list to empty, but unmarshalling sets it to null when no service
	 * ID element is present.
	 */
	private List<ServiceIDType> serviceIDList;
	private BookingReferenceType bookingReference;
	private ShoppingResponseIDType shoppingResponseID;
	
	// JiBX binding factories used by this class
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Pre-creates the service ID list so that a newly built instance returns a non-null list from
	 * getServiceIDList.
	 */
	public CouponOrderKeyType()
	{
		serviceIDList = new ArrayList<ServiceIDType>();
	}
	
	public OrderIDType getOrderID() {
		return orderID;
	}

	public void setOrderID(OrderIDType orderID) {
		this.orderID = orderID;
	}

	public OrderItemID getOrderItemID() {
		return orderItemID;
	}

	public void setOrderItemID(OrderItemID orderItemID) {
		this.orderItemID = orderItemID;
	}

	public OfferItemID getOfferItemID() {
		return offerItemID;
	}

	public void setOfferItemID(OfferItemID offerItemID) {
		this.offerItemID = offerItemID;
	}

	public List<ServiceIDType> getServiceIDList() {
		return serviceIDList;
	}

	public void setServiceIDList(List<ServiceIDType> serviceIDList) {
		this.serviceIDList = serviceIDList;
	}
	
	public BookingReferenceType getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(BookingReferenceType bookingReference) {
		this.bookingReference = bookingReference;
	}

	public ShoppingResponseIDType getShoppingResponseID() {
		return shoppingResponseID;
	}

	public void setShoppingResponseID(ShoppingResponseIDType shoppingResponseID) {
		this.shoppingResponseID = shoppingResponseID;
	}

	/**
	 * Object factory for unmarshalling: returns the supplied instance when one is given and builds
	 * a new one only when obj is null.
	 */
	public static CouponOrderKeyType JiBX_farelogix_ndc_newinstance_1_0(CouponOrderKeyType obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new CouponOrderKeyType();
		}
		return obj;
	}

	/**
	 * Returns false only when none of the six member elements is found at the current parse
	 * position. The service IDs are checked through the adapter's own test rather than a
	 * registered unmarshaller.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").isPresent(ctx) ||
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx) ||
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").isPresent(ctx) ||
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx) ||
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").isPresent(ctx) ||
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx);
	}

	public static CouponOrderKeyType JiBX_farelogix_ndc_unmarshal_1_0(CouponOrderKeyType obj, UnmarshallingContext ctx) throws JiBXException {
		java.lang.Object obj2;
		boolean test1;

		// The object is pushed before any child is read, and the popObject at the end must stay
		// paired with this push to keep the context stack balanced.
		ctx.pushTrackedObject(obj);
		// obj2 is reset before each member so an absent element stores null. For example, if
		// OrderIDType is missing, setOrderID(null) runs even when obj already held an order ID.
		obj2 = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").isPresent(ctx)) {
			// The current value is handed to the unmarshaller together with ctx, and whatever it
			// returns is stored back.
			obj2 = obj.getOrderID();
			obj2 = (OrderIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").unmarshal(obj2, ctx);
		}
		obj.setOrderID((OrderIDType)obj2);
		obj2 = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx)) {
			obj2 = obj.getOrderItemID();
			obj2 = (OrderItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").unmarshal(obj2, ctx);
		}
		obj.setOrderItemID((OrderItemID)obj2);
		obj2 = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").isPresent(ctx)) {
			obj2 = obj.getOfferItemID();
			obj2 = (OfferItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").unmarshal(obj2, ctx);
		}
		obj.setOfferItemID((OfferItemID)obj2);
		obj2 = null;
		// The current list goes through the adapter's factory and is then filled by the adapter's
		// unmarshal. If the test fails, the field becomes null rather than staying empty.
		test1 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx);
		if (test1) {
			obj2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_253(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceIDList(), ctx),
				ctx);
		}
		obj.setServiceIDList((List<ServiceIDType>)obj2);
		obj2 = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").isPresent(ctx)) {
			obj2 = obj.getBookingReference();
			obj2 = (BookingReferenceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").unmarshal(obj2, ctx);
		}
		obj.setBookingReference((BookingReferenceType)obj2);
		obj2 = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx)) {
			obj2 = obj.getShoppingResponseID();
			obj2 = (ShoppingResponseIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").unmarshal(obj2, ctx);
		}
		obj.setShoppingResponseID((ShoppingResponseIDType)obj2);
		ctx.popObject();
		return obj;
	}

	/**
	 * Writes members in the same order that unmarshal reads them, skipping null fields so their
	 * elements are left out of the output.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(CouponOrderKeyType obj, MarshallingContext ctx) throws JiBXException {
		java.lang.Object obj2;

		ctx.pushObject(obj);
		if (obj.getOrderID() != null) {
			obj2 = obj.getOrderID();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderIDType").marshal(obj2, ctx);
		}
		if (obj.getOrderItemID() != null) {
			obj2 = obj.getOrderItemID();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemID").marshal(obj2, ctx);
		}
		if (obj.getOfferItemID() != null) {
			obj2 = obj.getOfferItemID();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferItemID").marshal(obj2, ctx);
		}
		// Only a null list is skipped; an empty list is still passed to the adapter's marshal
		// method.
		obj2 = obj.getServiceIDList();
		if (obj2 != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_260((List)obj2, ctx);
		}
		if (obj.getBookingReference() != null) {
			obj2 = obj.getBookingReference();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").marshal(obj2, ctx);
		}
		if (obj.getShoppingResponseID() != null) {
			obj2 = obj.getShoppingResponseID();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").marshal(obj2, ctx);
		}
		// Balances the pushObject made at the start of this method.
		ctx.popObject();
	}
}
