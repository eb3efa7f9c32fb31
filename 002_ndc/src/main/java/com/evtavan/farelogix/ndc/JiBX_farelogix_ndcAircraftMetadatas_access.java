/*
 * Converts an AircraftMetadatas object to and from an AircraftMetadatas XML element using the JiBX
 * runtime contexts. Both directions handle only the element's own tags and pass the child content
 * to static helpers on AircraftMetadatas. The element has no attribute step, and the class holds
 * no state between calls.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAircraftMetadatas_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.AircraftMetadatas");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Paired with popNamespaces after the end tag, so the pushed namespace set covers
        // everything the helper writes inside the element.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AircraftMetadatas typedobj = (AircraftMetadatas)obj;
        ctx.startTagNamespaces(0, "AircraftMetadatas", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        AircraftMetadatas.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "AircraftMetadatas");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AircraftMetadatas"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AircraftMetadatas typedinst;
        // A null obj gets a fresh instance; otherwise the caller's object is filled in place, and
        // an object of any other type fails the cast.
        if (obj == null) typedinst = AircraftMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AircraftMetadatas)obj;
        ctx.parsePastStartTag(null, "AircraftMetadatas");
        typedinst = AircraftMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "AircraftMetadatas");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAircraftMetadatas_access() {}
}
