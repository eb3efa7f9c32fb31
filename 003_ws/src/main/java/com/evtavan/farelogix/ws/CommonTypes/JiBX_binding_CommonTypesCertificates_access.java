/*
 * Reads and writes a Certificates element with no namespace by wrapping Certificates' static
 * binding methods with the element's tags. isPresent lets a caller detect the element first, and
 * unmarshal returns the filled object with the parser positioned just past the end tag.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the Certificates element.
 */
 public class JiBX_binding_CommonTypesCertificates_access implements IUnmarshaller,IMarshaller
{

    /**
     * Checks only the current position against the Certificates name with no namespace URI and
     * does not advance the parser.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Certificates");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		if (obj == null) {
			obj = Certificates.JiBX_binding_CommonTypes_newinstance_1_0(
					(Certificates) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "Certificates");
		obj = Certificates.JiBX_binding_CommonTypes_unmarshal_1_0(
				(Certificates) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Certificates");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "Certificates");
	   // Content goes out between startTag and endTag, so whatever the Certificates method writes
	   // becomes this element's body.
	   Certificates.JiBX_binding_CommonTypes_marshal_1_0((Certificates) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "Certificates");
	   ctx.popNamespaces();
	}

    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Certificates");
    }

 }
