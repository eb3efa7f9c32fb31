package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Baggage disclosure metadata entry that adds no fields of its own; every hook delegates to
 * MetadataObjectBaseType's binding code.
 */
public class BaggageDisclosureMetadata
		extends MetadataObjectBaseType
		implements Serializable, IUnmarshallable, IMarshallable {

	public BaggageDisclosureMetadata() {

	}

	/**
	 * <p>
	 * Deserializes an instance of this object using a {@link org.jibx.runtime.IUnmarshallingContext
	 * IUnmarshallingContext} to track the progress of the process and access to configuration for
	 * the specific run.
	 * </p>
	 * 
	 * @param ctx unmarshalling context
	 * @throws JiBXException on error in unmarshalling
	 */
	public void unmarshal(IUnmarshallingContext ctx)
			throws JiBXException {
		// The unmarshaller is looked up by this class's binding name, which must match the string
		// returned by JiBX_getName.
		IUnmarshaller unm = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata");
		unm.unmarshal(this, ctx);
	}

	/**
	 * <p>
	 * Returns the binding name of this class.
	 * </p>
	 * 
	 * @return binding name - always returns "com.evtavan.farelogix.ndc.BaggageDisclosureMetadata"
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BaggageDisclosureMetadata";
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadata
	public static BaggageDisclosureMetadata JiBX_farelogix_ndc_newinstance_2_0(BaggageDisclosureMetadata a, UnmarshallingContext ctx)
		throws JiBXException {
		if( a == null ) {
			a = new BaggageDisclosureMetadata();
		}
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadata
	public static BaggageDisclosureMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(BaggageDisclosureMetadata a, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(a);
		// Base-class attributes are read while this object is the tracked object on the context
		// stack.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a, ctx);
		ctx.popObject();
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadata
	public static BaggageDisclosureMetadata JiBX_farelogix_ndc_unmarshal_2_0(BaggageDisclosureMetadata a, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		// The body content is read entirely by the base type's element unmarshaller.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(a, ctx);
		ctx.popObject();
		return a;
	}

	/**
	 * <p>
	 * Serializes an instance of this object using a {@link org.jibx.runtime.IMarshallingContext
	 * IMarshallingContext} to track the progress of the process and access to configuration for the
	 * specific run.
	 * </p>
	 * 
	 * @param ctx marshalling context
	 * @throws JiBXException on error in marshalling
	 */
	public void marshal(IMarshallingContext ctx)
			throws JiBXException {
		// The marshaller is looked up by the same binding name used for unmarshalling.
		IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata");
		m.marshal(this, ctx);
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadata
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(BaggageDisclosureMetadata a, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		// Attributes must be written before the element content in marshal_2_0, because XML
		// attributes belong to the start tag.
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(a, ctx);
		ctx.popObject();
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadata
	public static void JiBX_farelogix_ndc_marshal_2_0(BaggageDisclosureMetadata a, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(a, ctx);
		ctx.popObject();
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BaggageDisclosureMetadata";
	}
}
