/*
 * Reads and writes a CityCode element with no namespace. The element's tags are handled here and
 * its content by CityCode's static binding methods. A namespace scope is pushed for writing and
 * popped afterwards.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the CityCode element.
 */
 public class JiBX_binding_CommonTypesCityCode_access implements IUnmarshaller,IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "CityCode");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		if (obj == null) {
			obj = CityCode.JiBX_binding_CommonTypes_newinstance_1_0(
					(CityCode) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "CityCode");
		// Called only after the start tag is consumed; the end tag is consumed once this returns,
		// which leaves the parser past CityCode.
		obj = CityCode.JiBX_binding_CommonTypes_unmarshal_1_0(
				(CityCode) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "CityCode");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "CityCode");
	   CityCode.JiBX_binding_CommonTypes_marshal_1_0((CityCode) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "CityCode");
	   ctx.popNamespaces();
	}

    /**
     * Returns true only for the exact CityCode mapping name, so no other name is treated as an
     * extension.
     */
    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.CityCode");
    }

 }
