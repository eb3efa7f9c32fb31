/*
 * Writes an AirlineIDType object as an AirlineID element and reads one back, using the JiBX
 * runtime. marshal opens the tag, lets AirlineIDType's static helpers emit attributes and then
 * content, and closes the tag; unmarshal follows the same order on the parser. No fields are kept,
 * so calls share nothing.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirlineIDType_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirlineIDType");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The cast assumes the runtime's own MarshallingContext; any other IMarshallingContext
        // implementation raises ClassCastException.
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirlineIDType typedobj = (AirlineIDType)obj;
        ctx.startTagNamespaces(0, "AirlineID", new int[] { 3 }, new String[] { "ns1" });
        AirlineIDType.JiBX_farelogix_ndc_marshalAttr_1_0(typedobj, ctx);
        ctx.closeStartContent();
        AirlineIDType.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "AirlineID");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirlineID"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirlineIDType typedinst;
        // Reuses obj when one is given, so unmarshalling can fill an existing AirlineIDType; only
        // a null obj triggers creation.
        if (obj == null) typedinst = AirlineIDType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AirlineIDType)obj;
        ctx.parseToStartTag(null, "AirlineID");
        typedinst = AirlineIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "AirlineID");
        typedinst = AirlineIDType.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        // Advances past the AirlineID end tag so the caller's parse continues after this element.
        ctx.parsePastCurrentEndTag(null, "AirlineID");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirlineIDType_access() {}
}
