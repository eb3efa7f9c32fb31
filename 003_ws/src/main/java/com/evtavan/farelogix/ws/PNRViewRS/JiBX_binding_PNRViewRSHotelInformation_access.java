/*
 * Maps HotelInformation objects to and from a HotelInformation element that carries no attributes,
 * with static methods on HotelInformation handling creation and the content. Reading goes start
 * tag, content, end tag, and writing emits the same frame between a namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSHotelInformation_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "HotelInformation");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// A null obj gets a fresh HotelInformation from the factory method; otherwise the supplied
		// object is cast and filled, so an object of another type throws ClassCastException.
		if(obj==null) {
			obj = HotelInformation.JiBX_binding_PNRViewRS_newinstance_1_0((HotelInformation) obj, ctx);
		}
		HotelInformation inst = (HotelInformation)obj;
		ctx.parsePastStartTag(null, "HotelInformation");
		inst = HotelInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "HotelInformation");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		HotelInformation inst = (HotelInformation)obj;
		ctx.startTag(0x0, "HotelInformation");
		HotelInformation.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "HotelInformation");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// True only for the exact HotelInformation class name; a null name throws
		// NullPointerException.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.HotelInformation")) return false;
		return true;
	}
}
