/*
 * Reads and writes the PNRRetrieveRQ root element as a JiBX unmarshaller and marshaller, handing
 * the attribute and child-content work to static binding methods on PNRRetrieveRQ. Both directions
 * follow the same order: start tag, then attributes, then child content, then end tag.
 */
package com.evtavan.farelogix.ws.PNRRetrieveRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access methods for collection of related binding definitions.
 */
public class JiBX_binding_PNRRetrieveRQPNRRetrieveRQ_access implements IUnmarshaller, IMarshaller {
  
	public JiBX_binding_PNRRetrieveRQPNRRetrieveRQ_access() {
    super();
  }

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "PNRRetrieveRQ");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		// work with type-specific context to avoid method-per-element cast
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// A caller-supplied object is filled in place; a fresh instance is created only when obj
		// is null.
		if (obj == null) {
			obj = PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(null, ctx);
		}
		PNRRetrieveRQ inst = (PNRRetrieveRQ) obj;
		ctx.parseToStartTag(null, "PNRRetrieveRQ");
		// Attributes can only be read while the parser sits on the start tag, so this must come
		// before parsePastStartTag.
		inst = PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQ_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "PNRRetrieveRQ");
		inst = PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "PNRRetrieveRQ");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The namespaces pushed here are popped again after the end tag, keeping the context's
		// namespace stack balanced.
		ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQFactory");
		// work with type-specific context to avoid method-per-element cast
		MarshallingContext ctx = (MarshallingContext) ictx;
		PNRRetrieveRQ inst = (PNRRetrieveRQ) obj;
		// The start tag is left open so attributes can still be added; closeStartContent ends it
		// before child content is written.
		ctx.startTagAttributes(0, "PNRRetrieveRQ");
		PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQ_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQ_marshal_1_0(inst, ctx);
		ctx.endTag(0, "PNRRetrieveRQ");
		ictx.popNamespaces();
	}

	/**
	 * Returns true only for an exact match of the PNRRetrieveRQ class name.
	 */
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ");
	}

}
