/*
 * Converts Directions objects to and from the XML element "Directions" through static methods on
 * Directions. No attributes are handled here, so the parser steps straight past the start tag and
 * the writer closes that tag at once, before the child content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDirections_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirections_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        // Only this exact class name matches; any other name, including a subclass name, returns
        // false.
        return mapped.equals("com.evtavan.farelogix.ndc.Directions");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Reuses the object handed in when it is non-null, so existing data is filled rather than
        // replaced.
        Directions instance =
            (Directions)(object != null ? object : Directions
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        ctx.parsePastStartTag(null, "Directions");
        instance = Directions
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Consumes the closing tag so the parser rests on whatever follows this element.
        ctx.parsePastCurrentEndTag(null, "Directions");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Directions");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx
            .pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Directions instance = (Directions)object;
        // closeStartContent is chained straight on because no attributes are written between it
        // and the start tag.
        ctx.startTagNamespaces(0, "Directions",
            new int[] { 3 },
            new String[] { "ns1" }).closeStartContent();
        Directions
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "Directions");
        ictx.popNamespaces();
    }
}
