/*
 * Converts an AirportMetadatas object to and from an AirportMetadatas XML element through the JiBX
 * runtime contexts. The tags are handled here, and child content is delegated to static helpers on
 * AirportMetadatas. The element carries no attributes, so each direction skips the attribute step.
 * No state is shared between calls.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirportMetadatas_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AirportMetadatas");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirportMetadatas typedobj = (AirportMetadatas)obj;
        ctx.startTagNamespaces(0, "AirportMetadatas", new int[] { 3 }, new String[] { "ns1" });
        // With no attributes to add, the start tag is closed before the content helper writes the
        // child content.
        ctx.closeStartContent();
        AirportMetadatas.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "AirportMetadatas");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirportMetadatas"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirportMetadatas typedinst;
        // Only a null obj causes a new instance; otherwise the passed object is filled and
        // returned.
        if (obj == null) typedinst = AirportMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AirportMetadatas)obj;
        ctx.parsePastStartTag(null, "AirportMetadatas");
        typedinst = AirportMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "AirportMetadatas");
        return typedinst;
        
    }
    /**
     * Takes no arguments and sets nothing, since marshal and unmarshal rely only on their
     * parameters.
     */
    public JiBX_farelogix_ndcAirportMetadatas_access() {}
}
