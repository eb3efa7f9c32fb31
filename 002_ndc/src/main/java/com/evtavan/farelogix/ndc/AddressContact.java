/*
 * Gives a structured address its own class and binding under JiBX without adding fields of its
 * own. Each static reader and writer pushes this object on the context, runs the matching _1_0
 * method of StructuredAddrType, and pops it again. Attributes and content are therefore read and
 * written exactly as the parent type defines them.
 */
package com.evtavan.farelogix.ndc;

public class AddressContact extends com.evtavan.farelogix.ndc.StructuredAddrType
	implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	//
	// Unmarshalling

	public static com.evtavan.farelogix.ndc.AddressContact JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.AddressContact obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException
	{
		// Creates an instance only when none is supplied, letting the runtime fill an existing
		// object.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AddressContact();
		}

		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressContact JiBX_farelogix_ndc_unmarshalAttr_2_0
		(com.evtavan.farelogix.ndc.AddressContact obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		// Passing this object to the parent method works because AddressContact is a
		// StructuredAddrType; fields set there land on this instance.
		com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressContact JiBX_farelogix_ndc_unmarshal_2_0
		(com.evtavan.farelogix.ndc.AddressContact obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		// Resolves the unmarshaller by this subclass name, not the parent's, so the subclass
		// binding is the one that runs.
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").unmarshal(this, ictx);
	}

	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.AddressContact";
	}

	//
	// Marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.AddressContact obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.AddressContact obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// Content is written with the parent's layout; no extra child follows it.
		com.evtavan.farelogix.ndc.StructuredAddrType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.getMarshaller("com.evtavan.farelogix.ndc.AddressContact").marshal(this, ictx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AddressContact";
	}
}
