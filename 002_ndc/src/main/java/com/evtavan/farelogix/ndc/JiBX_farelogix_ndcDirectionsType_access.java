/*
 * Converts DirectionsType objects to and from the XML element "Direction" by calling static read
 * and write methods on DirectionsType in a fixed order: start tag, attributes, child content, end
 * tag. Marshalling wraps that sequence in a namespace push and a matching pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDirectionsType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirectionsType_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.DirectionsType");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A non-null object passed in is filled in place; only a null one makes DirectionsType
        // create a fresh instance.
        DirectionsType instance = (DirectionsType)
            (object != null ? object : DirectionsType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        ctx.parseToStartTag(null, "Direction");
        // Attributes are read while the parser still sits on the start tag, because
        // parsePastStartTag below moves beyond them.
        instance = DirectionsType
            .JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "Direction");
        instance = DirectionsType
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "Direction");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Direction");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DirectionsType instance = (DirectionsType)object;
        ctx.startTagNamespaces(0, "Direction",
            new int[] { 3 },
            new String[] { "ns1" });
        // Attributes must be written before closeStartContent, since after that call the start tag
        // is closed.
        DirectionsType
            .JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        DirectionsType
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "Direction");
        // Restores the namespace set that was active before pushNamespaces, so sibling elements
        // written later are unaffected.
        ictx.popNamespaces();
    }
}
