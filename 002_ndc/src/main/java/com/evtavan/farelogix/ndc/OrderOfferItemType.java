package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding class for an order offer item: a required offer item ID, an OfferItemType element
 * holding one of four item lists, optional TimeLimits and an optional "refs" attribute.
 */
public class OrderOfferItemType  implements Serializable {

	private OfferItemID m_offerItemID;
	/**
	 * Index of the active OfferItemType choice; -1 means no choice has been made yet.
	 */
	private int m_offerItemTypeSelect = -1;
	
	
	
	
	/**
	 * All four choice lists start empty, so each getter returns a non-null list even for choices
	 * that are not active.
	 */
	private List<BaggageItemType> m_offerItemTypeBaggageItemList = new ArrayList<BaggageItemType>();
	private List<FlightItemType> m_offerItemTypeDetailedFlightItemList = new ArrayList<FlightItemType>();
	private List<OtherItemType> m_offerItemTypeOtherItemList = new ArrayList<OtherItemType>();
	private List<SeatItemType> m_offerItemTypeSeatItemList = new ArrayList<SeatItemType>();
	private OfferItemTimeLimitSetType m_timeLimits;
	private String m_refs;
	
	
	/**
	 * Get the 'offerItemID' element value.
	 * 
	 * @return value
	 */
	public OfferItemID getOfferItemID() {
		return m_offerItemID;
	}

	/**
	 * Set the 'offerItemID' element value.
	 * 
	 * @param offerItemID
	 */
	public void setOfferItemID(OfferItemID offerItemID) {
		m_offerItemID = offerItemID;
	}

	/** Choice selection for offerItemType. */
	private static final int OFFER_ITEM_TYPE_BAGGAGE_ITEM_LIST_CHOICE = 0;
	/** Choice selection for offerItemType. */
	private static final int OFFER_ITEM_TYPE_DETAILED_FLIGHT_ITEM_LIST_CHOICE = 1;
	/** Choice selection for offerItemType. */
	private static final int OFFER_ITEM_TYPE_OTHER_ITEM_LIST_CHOICE = 2;
	/** Choice selection for offerItemType. */
	private static final int OFFER_ITEM_TYPE_SEAT_ITEM_LIST_CHOICE = 3;

	/** Set choice selection for offerItemType. */
	private void setOfferItemTypeSelect(int select) {
		// The first setter called fixes the choice. Calling the same setter again is allowed, but
		// a different one throws until clearOfferItemTypeSelect() resets the index to -1.
		if (m_offerItemTypeSelect == -1) {
			m_offerItemTypeSelect = select;
		} else if (m_offerItemTypeSelect != select) {
			throw new IllegalStateException("Need to call clearOfferItemTypeSelect() before changing existing choice");
		}
	}

	/** Clear choice selection for offerItemType. */
	public void clearOfferItemTypeSelect() {
		// Only resets the choice marker; the lists set earlier keep their contents.
		m_offerItemTypeSelect = -1;
	}

	/**
	 * Check if choice selection for baggageItemList is active.
	 * 
	 * @return <code>true</code> if choice active, <code>false</code> otherwise
	 */
	public boolean ifOfferItemTypeBaggageItemList() {
		return m_offerItemTypeSelect == OFFER_ITEM_TYPE_BAGGAGE_ITEM_LIST_CHOICE;
	}

	/**
	 * Get the 'baggageItemList' choice value.
	 * 
	 * @return value
	 */
	public List<BaggageItemType> getOfferItemTypeBaggageItemList() {
		return m_offerItemTypeBaggageItemList;
	}

	/**
	 * Set the 'baggageItemList' element value, marking the choice as active.
	 * 
	 * @param baggageItemList
	 */
	public void setOfferItemTypeBaggageItemList(List<BaggageItemType> baggageItemList) {
		setOfferItemTypeSelect(OFFER_ITEM_TYPE_BAGGAGE_ITEM_LIST_CHOICE);
		m_offerItemTypeBaggageItemList = baggageItemList;
	}

	/**
	 * Check if choice selection for detailedFlightItemList is active.
	 * 
	 * @return <code>true</code> if choice active, <code>false</code> otherwise
	 */
	public boolean ifOfferItemTypeDetailedFlightItemList() {
		return m_offerItemTypeSelect == OFFER_ITEM_TYPE_DETAILED_FLIGHT_ITEM_LIST_CHOICE;
	}

	/**
	 * Get the 'detailedFlightItemList' choice value.
	 * 
	 * @return value
	 */
	public List<FlightItemType> getOfferItemTypeDetailedFlightItemList() {
		return m_offerItemTypeDetailedFlightItemList;
	}

	/**
	 * Set the 'detailedFlightItemList' element value, marking the choice as active.
	 * 
	 * @param detailedFlightItemList
	 */
	public void setOfferItemTypeDetailedFlightItemList(List<FlightItemType> detailedFlightItemList) {
		setOfferItemTypeSelect(OFFER_ITEM_TYPE_DETAILED_FLIGHT_ITEM_LIST_CHOICE);
		m_offerItemTypeDetailedFlightItemList = detailedFlightItemList;
	}

	/**
	 * Check if choice selection for otherItemList is active.
	 * 
	 * @return <code>true</code> if choice active, <code>false</code> otherwise
	 */
	public boolean ifOfferItemTypeOtherItemList() {
		return m_offerItemTypeSelect == OFFER_ITEM_TYPE_OTHER_ITEM_LIST_CHOICE;
	}

	/**
	 * Get the 'otherItemList' choice value.
	 * 
	 * @return value
	 */
	public List<OtherItemType> getOfferItemTypeOtherItemList() {
		return m_offerItemTypeOtherItemList;
	}

	/**
	 * Set the 'otherItemList' element value, marking the choice as active.
	 * 
	 * @param otherItemList
	 */
	public void setOfferItemTypeOtherItemList(List<OtherItemType> otherItemList) {
		setOfferItemTypeSelect(OFFER_ITEM_TYPE_OTHER_ITEM_LIST_CHOICE);
		m_offerItemTypeOtherItemList = otherItemList;
	}

	/**
	 * Check if choice selection for seatItemList is active.
	 * 
	 * @return <code>true</code> if choice active, <code>false</code> otherwise
	 */
	public boolean ifOfferItemTypeSeatItemList() {
		return m_offerItemTypeSelect == OFFER_ITEM_TYPE_SEAT_ITEM_LIST_CHOICE;
	}

	/**
	 * Get the 'seatItemList' choice value.
	 * 
	 * @return value
	 */
	public List<SeatItemType> getOfferItemTypeSeatItemList() {
		return m_offerItemTypeSeatItemList;
	}

	/**
	 * Set the 'seatItemList' element value, marking the choice as active.
	 * 
	 * @param seatItemList
	 */
	public void setOfferItemTypeSeatItemList(List<SeatItemType> seatItemList) {
		setOfferItemTypeSelect(OFFER_ITEM_TYPE_SEAT_ITEM_LIST_CHOICE);
		m_offerItemTypeSeatItemList = seatItemList;
	}

	/**
	 * Get the 'timeLimits' element value.
	 * 
	 * @return value
	 */
	public OfferItemTimeLimitSetType getTimeLimits() {
		return m_timeLimits;
	}

	/**
	 * Set the 'timeLimits' element value.
	 * 
	 * @param timeLimits
	 */
	public void setTimeLimits(OfferItemTimeLimitSetType timeLimits) {
		m_timeLimits = timeLimits;
	}

	/**
	 * Get the 'refs' attribute value.
	 * 
	 * @return value
	 */
	public String getRefs() {
		return m_refs;
	}

	/**
	 * Set the 'refs' attribute value.
	 * 
	 * @param refs
	 */
	public void setRefs(String refs) {
		m_refs = refs;
	}


	/** Generated constructor. */
	public static OrderOfferItemType JiBX_farelogix_ndc_newinstance_1_0(OrderOfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {

		if (obj == null) {
			obj = new OrderOfferItemType();
		}
		return obj;
	}


	/** Generated test method for attributes. */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return (ctx.hasAttribute(null, "refs"));
	}


	/** Generated deserialization method for attributes. */
	public static OrderOfferItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderOfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// process attribute refs - simple property
		ctx.pushTrackedObject(obj);
		String attrValue = ctx.attributeText(null, "refs", null);
		obj.setRefs(attrValue);
		ctx.popObject();
		return obj;
	}


	/** Generated test method for child element. */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return 
			((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID"
			).isPresent(ctx) ||
			((IUnmarshallingContext)ctx).isAt(null, "OfferItemType") ||
			((IUnmarshallingContext)ctx).isAt(null, "TimeLimits");
	}


	/** Generated deserialization method. */
	public static OrderOfferItemType JiBX_farelogix_ndc_unmarshal_1_0(OrderOfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {

		// unmarshal element properties
		ctx.pushObject(obj);

		// parse content for first child
		OfferItemID offerItemIDValue0 = null;
		OfferItemID temp0 = obj.getOfferItemID();
		offerItemIDValue0 = (OfferItemID)((IUnmarshallingContext)ctx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.OfferItemID").unmarshal(temp0, ctx);
		obj.setOfferItemID(offerItemIDValue0);

		// parse content for second child
		ctx.parsePastStartTag(null, "OfferItemType");
		// At most one branch runs, tested in the order baggage, flight, other, seat. If none
		// matches, OfferItemType is read as empty, no choice is set and the lists keep their old
		// contents.
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_515(ctx)) {
			List listValue0 = null;
			// Repeats the outer test, so listValue0 is always assigned inside this branch.
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_515(ctx)) {
				List arrayList0 = null;
				List temp1 = obj.getOfferItemTypeBaggageItemList();
				// The existing list is passed in so entries are read into it rather than into a
				// new list.
				arrayList0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_515(
					(arrayList0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
					temp1, ctx)), ctx);
				listValue0 = arrayList0;
			}
			// Calling this setter on an object reused after a different choice throws
			// IllegalStateException unless the choice was cleared first.
			obj.setOfferItemTypeBaggageItemList(listValue0);
		}
		else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_516(ctx)) {
			List listValue1 = null;
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_516(ctx)) {
				List arrayList1 = null;
				List temp2 = obj.getOfferItemTypeDetailedFlightItemList();
				arrayList1 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_516(
					(arrayList1 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
					temp2, ctx)), ctx);
				listValue1 = arrayList1;
			}
			obj.setOfferItemTypeDetailedFlightItemList(listValue1);
		}
		else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_517(ctx)) {
			List listValue2 = null;
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_517(ctx)) {
				List arrayList2 = null;
				List temp3 = obj.getOfferItemTypeOtherItemList();
				arrayList2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_517(
					(arrayList2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
					temp3, ctx)), ctx);
				listValue2 = arrayList2;
			}
			obj.setOfferItemTypeOtherItemList(listValue2);
		}
		else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_518(ctx)) {
			List listValue3 = null;
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_518(ctx)) {
				List arrayList3 = null;
				List temp4 = obj.getOfferItemTypeSeatItemList();
				arrayList3 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_518(
					(arrayList3 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
					temp4, ctx)), ctx);
				listValue3 = arrayList3;
			}
			obj.setOfferItemTypeSeatItemList(listValue3);
		}
		ctx.parsePastCurrentEndTag(null, "OfferItemType");

		// parse content for third child
		OfferItemTimeLimitSetType timeLimitsValue1 = null;
		// TimeLimits is optional; when it is absent the field is set to null, replacing any
		// earlier value.
		if (((IUnmarshallingContext)ctx).isAt(null, "TimeLimits")) {
			ctx.parsePastStartTag(null, "TimeLimits");
			OfferItemTimeLimitSetType temp5 = obj.getTimeLimits();
			temp5 = (OfferItemTimeLimitSetType.JiBX_farelogix_ndc_newinstance_1_0(temp5, ctx));
			timeLimitsValue1 = (OfferItemTimeLimitSetType.JiBX_farelogix_ndc_unmarshal_1_0(temp5, ctx));
			ctx.parsePastCurrentEndTag(null, "TimeLimits");
		}
		obj.setTimeLimits(timeLimitsValue1);

		ctx.popObject();
		return obj;
	}


	/** Generated serialization method for attributes. */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderOfferItemType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// start with attribute refs - simple property
		if (obj.getRefs() != null) {
			String attrValue = obj.getRefs();
			ctx.attribute(0, "refs", attrValue);
		}
		ctx.popObject();
	}


	/** Generated serialization method. */
	public static void JiBX_farelogix_ndc_marshal_1_0(OrderOfferItemType obj, MarshallingContext ctx)
			throws JiBXException {

		// output element properties
		ctx.pushObject(obj);
		// OfferItemID is written without a null check, matching the required read above.
		OfferItemID offerItemIDValue0 = obj.getOfferItemID();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OfferItemID"
			).marshal(offerItemIDValue0, ctx);
		// OfferItemType is always written, even when empty, because the read side requires its
		// start tag unconditionally.
		MarshallingContext mCtx1 = ctx.startTagNamespaces(0, "OfferItemType", new int[]{ 3 }, new String[]{ "ns1" })
			.closeStartContent();
		// Lists are non-null by default, so only the list of the active choice is written here;
		// lists of choices that are not selected are skipped even when they hold entries.
		List listValue0 = obj.getOfferItemTypeBaggageItemList();
		if (obj.ifOfferItemTypeBaggageItemList() && listValue0 != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_518(listValue0, ctx);
		}
		List listValue1 = obj.getOfferItemTypeDetailedFlightItemList();
		if (obj.ifOfferItemTypeDetailedFlightItemList() && listValue1 != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_519(listValue1, ctx);
		}
		List listValue2 = obj.getOfferItemTypeOtherItemList();
		if (obj.ifOfferItemTypeOtherItemList() && listValue2 != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_520(listValue2, ctx);
		}
		List listValue3 = obj.getOfferItemTypeSeatItemList();
		if (obj.ifOfferItemTypeSeatItemList() && listValue3 != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_521(listValue3, ctx);
		}
		mCtx1.endTag(0, "OfferItemType");
		if (obj.getTimeLimits() != null) {
			OfferItemTimeLimitSetType timeLimitsValue0 = obj.getTimeLimits();
			// Written only when set, matching the optional read side.
			ctx.startTag(0, "TimeLimits");
			OfferItemTimeLimitSetType.JiBX_farelogix_ndc_marshal_1_0(timeLimitsValue0, ctx);
			ctx.endTag(0, "TimeLimits");
		}
		ctx.popObject();
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
