/*
 * Holds a response made of a required PNRLabel attribute and a list of string values carried as
 * child content. The attribute and the content are handled by separate steps: unmarshalAttr and
 * unmarshal on the way in, marshalAttr and marshal on the way out. List handling is handed to
 * static helpers in JiBX_binding_CommonTypesMungeAdapter. The instance marshal and unmarshal
 * methods look up the handlers registered under this class's full name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Response implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Starts as an empty list, but unmarshalling can replace it with null and setValueList stores
	 * whatever it is given, so readers should allow for null.
	 */
	private List<String> valueList = new ArrayList<String>();

	private String PNRLabel;

	public List<String> getValueList() {
		return valueList;
	}

	public void setValueList(List<String> valueList) {
		this.valueList = valueList;
	}

	public String getPNRLabel() {
		return PNRLabel;
	}

	public void setPNRLabel(String pNRLabel) {
		PNRLabel = pNRLabel;
	}
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	public static com.evtavan.farelogix.ws.CommonTypes.Response JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.Response obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.Response();
		}
		return obj;
	}
	public static com.evtavan.farelogix.ws.CommonTypes.Response JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.Response obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushTrackedObject(obj);
		// The two-argument attributeText has no default, so a start tag without PNRLabel makes
		// reading fail with a JiBXException.
		obj.setPNRLabel(ctx.attributeText(null, "PNRLabel"));
		ctx.popObject();
		return obj;
	}
	public static com.evtavan.farelogix.ws.CommonTypes.Response JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.Response obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		// When the adapter's test finds no list content next, the list becomes null, not empty.
		// Otherwise the current list passes through the adapter's newinstance and unmarshal steps,
		// and the result is stored.
		obj.setValueList(!com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_3(ctx) ? null : com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_3(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getValueList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	/**
	 * Delegates to the unmarshaller the context has registered under this class's full name, so
	 * the name string must match that registration.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Response").unmarshal(this, ctx);
	}
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.Response";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.Response";
	}
	public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.Response obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		java.lang.String str;
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext tagMappingContext0 = ctx;
		str = obj.getPNRLabel();
		// PNRLabel is written with no null check, matching its required read.
		tagMappingContext0.attribute(0, "PNRLabel", str);
		ctx.popObject();
	}
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.Response obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		java.util.List temp = null;
		ctx.pushObject(obj);
		temp = obj.getValueList();
		// A null list writes no content; a non-null list, even an empty one, is handed to the
		// adapter's writer.
		if (temp != null) {
			com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_4(temp, ctx);
		}
		ctx.popObject();
	}
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Response").marshal(this, ctx);
	}
}
