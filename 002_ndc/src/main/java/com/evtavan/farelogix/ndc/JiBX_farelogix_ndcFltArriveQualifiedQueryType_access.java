/*
 * Binds FltArriveQualifiedQueryType objects to elements named AirportCityArrival, so the XML tag
 * and the Java class have different names. unmarshal positions on the start tag, reads the
 * attributes, then the body, then consumes the end tag. marshal writes the tag, its attributes,
 * the body and the end tag, with all field work done by static hooks on the class.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the AirportCityArrival element */
public class JiBX_farelogix_ndcFltArriveQualifiedQueryType_access
implements IUnmarshaller, IMarshaller {
    
    /**
     * Tested against the class name, while isPresent and both conversion methods use the element
     * name AirportCityArrival.
     */
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FltArriveQualifiedQueryType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "AirportCityArrival");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FltArriveQualifiedQueryType newobj = (FltArriveQualifiedQueryType)obj;
        if (newobj == null) newobj = FltArriveQualifiedQueryType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        // If the next start tag is not AirportCityArrival, parsing stops with a JiBXException.
        ctx.parseToStartTag(null, "AirportCityArrival");
        newobj = FltArriveQualifiedQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "AirportCityArrival");
        newobj = FltArriveQualifiedQueryType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "AirportCityArrival");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FltArriveQualifiedQueryType mobj = (FltArriveQualifiedQueryType)obj;
        // Opens AirportCityArrival with namespace index 0 and declares index 3 under prefix ns1.
        // The endTag call below repeats the same index and name.
        ctx.startTagNamespaces(0, "AirportCityArrival", new int[] { 3 }, new String[] { "ns1" });
        FltArriveQualifiedQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        ctx.closeStartContent();
        FltArriveQualifiedQueryType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "AirportCityArrival");
        ictx.popNamespaces();
    }
    
}
