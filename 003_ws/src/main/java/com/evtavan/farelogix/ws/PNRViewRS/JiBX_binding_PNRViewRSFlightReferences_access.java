/*
 * Maps FlightReferences objects to and from a FlightReferences element with attributes, and hands
 * the field work to static methods on FlightReferences. unmarshal moves through start tag,
 * attributes, content and end tag in that order. marshal writes the same sequence inside a
 * namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSFlightReferences_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "FlightReferences");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			obj = FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0((FlightReferences) obj, ctx);
		}
		FlightReferences inst = (FlightReferences)obj;
		// Attributes are readable only while the parser rests on the start tag, so it stops there
		// for unmarshalAttr before moving into the content.
		ctx.parseToStartTag(null, "FlightReferences");
		inst = FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "FlightReferences");
		inst = FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "FlightReferences");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		FlightReferences inst = (FlightReferences)obj;
		// The start tag stays open so marshalAttr can add attributes, and closeStartContent ends
		// it before child content is written.
		ctx.startTagAttributes(0x0, "FlightReferences");
		FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "FlightReferences");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// True only for the exact FlightReferences class name; a null name throws
		// NullPointerException.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences")) return false;
		return true;
	}
}
