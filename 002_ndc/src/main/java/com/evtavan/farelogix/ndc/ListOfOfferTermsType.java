/*
 * Holds a list of offer terms plus an attribute group, and maps both to and from XML through the
 * JiBX runtime. Reading happens in two steps. First, JiBX_farelogix_ndc_unmarshalAttr_1_0 fills
 * dataListObjAttrGroup from the start tag's attributes. Then JiBX_farelogix_ndc_unmarshal_1_0
 * hands the term list to JiBX_farelogix_ndcMungeAdapter and keeps the list it returns. Writing
 * follows the same split, with the attribute method running before the content method.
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

public class ListOfOfferTermsType implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts empty and is replaced by the adapter's result during unmarshalling.
	 */
	private List<OfferTermsType> termList = new ArrayList<OfferTermsType>();
	/**
	 * Null until the attributes are read or set; the attribute read passes the current value to
	 * the group's newinstance call.
	 */
	private DataListObjAttrGroup dataListObjAttrGroup;
	
	public List<OfferTermsType> getTermList() {
		return termList;
	}

	public void setTermList(List<OfferTermsType> termList) {
		this.termList = termList;
	}

	public DataListObjAttrGroup getDataListObjAttrGroup() {
		return dataListObjAttrGroup;
	}

	public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
		this.dataListObjAttrGroup = dataListObjAttrGroup;
	}

	/**
	 * Returns a non-null argument unchanged, so an existing instance is filled in place.
	 */
	public static ListOfOfferTermsType JiBX_farelogix_ndc_newinstance_1_0(ListOfOfferTermsType obj, UnmarshallingContext ctx)
			throws JiBXException {
		if (obj == null) {
			obj = new ListOfOfferTermsType();
		}
		return obj;
	}
	public static ListOfOfferTermsType JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfOfferTermsType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Must run before the content read, while the parser is still on this element's start tag.
		obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	public static ListOfOfferTermsType JiBX_farelogix_ndc_unmarshal_1_0(ListOfOfferTermsType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// The adapter receives the current term list through its newinstance call, and the list it
		// returns becomes the field.
		obj.setTermList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_277(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getTermList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ListOfOfferTermsType";
	}
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(ListOfOfferTermsType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Writes the group's attributes onto the start tag, which must still be open.
		DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(), ctx);
		ctx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(ListOfOfferTermsType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_279(obj.getTermList(), ctx);
		ctx.popObject();
	}
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").marshal(this, ctx);
	}
	/**
	 * Answers the attribute presence test by delegating it to DataListObjAttrGroup, the only
	 * attributes this type reads.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return DataListObjAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Delegates the content presence test to the adapter.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_496(ctx);
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ListOfOfferTermsType";
	}
}
