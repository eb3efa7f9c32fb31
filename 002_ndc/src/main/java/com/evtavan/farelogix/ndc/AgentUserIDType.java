/*
 * Maps an identifier element that carries the UniqueIDContextType data plus an optional Name
 * attribute. On read, newinstance supplies the object, the attribute step fills the base
 * attributes and then Name, and the content step reads only the base content; writing follows the
 * same order. The attrTest and test methods let a caller ask whether the current element holds
 * anything for this type before reading it. The unmarshal and marshal entry points find their
 * handler by this class's full name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class AgentUserIDType extends UniqueIDContextType implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Value of the Name attribute; null means the attribute was absent on read and is left out on
	 * write.
	 */
	private String name;
	
	public AgentUserIDType() {
	}
	
	public java.lang.String getName() {
		return name;
	}
	
	public void setName(java.lang.String value) {
		name = value;
	}
	
	public static AgentUserIDType JiBX_farelogix_ndc_newinstance_2_0(AgentUserIDType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AgentUserIDType newobj = obj;
		if (obj == null) {
			newobj =  new AgentUserIDType();
		}
		return newobj;
	}
	
	public static AgentUserIDType JiBX_farelogix_ndc_unmarshalAttr_2_0(AgentUserIDType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		// A missing Name attribute yields the default null, which overwrites any value already set
		// on a reused object.
		obj.setName(
			ctx.attributeText(null, "Name", null));
		ctx.popObject();
		return obj;
	}
	
	public static AgentUserIDType JiBX_farelogix_ndc_unmarshal_2_0(AgentUserIDType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AgentUserIDType";
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(AgentUserIDType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		// Skipping null keeps a round trip stable: an absent attribute reads back as null and
		// writes back as absent.
		if (obj.getName() != null) {
			ctx.attribute(0, "Name", obj.getName());
		}
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_2_0(AgentUserIDType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").marshal(this, ctx);
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// True when any base attribute or the Name attribute is on the current element; Name is
		// checked only when the base test returns false.
		return (UniqueIDContextType.JiBX_farelogix_ndc_attrTest_1_0(ctx) || ctx.hasAttribute(null, "Name"));
	}
	
	public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		return UniqueIDContextType.JiBX_farelogix_ndc_test_1_0(ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AgentUserIDType";
	}
}
