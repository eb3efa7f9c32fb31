/*
 * Holds a list of offer penalties and maps it to and from XML through the JiBX runtime, passing
 * the list to JiBX_farelogix_ndcMungeAdapter for both reading and writing. The class carries no
 * attributes of its own, and its entries are PenaltyType objects.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ListOfOfferPenaltyType implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts empty; unmarshalling stores whatever list the adapter returns after being given this
	 * one.
	 */
	private List<PenaltyType> penaltyList = new ArrayList<PenaltyType>();
	
	public List<PenaltyType> getPenaltyList() {
		return penaltyList;
	}

	public void setPenaltyList(List<PenaltyType> penaltyList) {
		this.penaltyList = penaltyList;
	}
	
	/**
	 * Returns a non-null argument unchanged and creates a new instance only for null.
	 */
	public static ListOfOfferPenaltyType JiBX_farelogix_ndc_newinstance_1_0(ListOfOfferPenaltyType obj, UnmarshallingContext ctx)
			throws JiBXException {
		if (obj == null) {
			obj = new ListOfOfferPenaltyType();
		}
		return obj;
	}
	public static ListOfOfferPenaltyType JiBX_farelogix_ndc_unmarshal_1_0(ListOfOfferPenaltyType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A tracked push before the list read, matched by the pop after it so the context stack
		// stays balanced.
		ctx.pushTrackedObject(obj);
		obj.setPenaltyList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_274(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPenaltyList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The unmarshaller lookup key is the class name string that JiBX_getName also returns.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ListOfOfferPenaltyType";
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(ListOfOfferPenaltyType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_275(obj.getPenaltyList(), ctx);
		ctx.popObject();
	}
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").marshal(this, ctx);
	}
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Delegates the presence test to the adapter.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_495(ctx);
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ListOfOfferPenaltyType";
	}
}
