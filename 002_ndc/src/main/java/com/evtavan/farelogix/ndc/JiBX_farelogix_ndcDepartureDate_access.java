/*
 * Handles a DepartureDate element for the JiBX runtime, turning it into a DepartureDate object and
 * back, with no attributes read or written. The static helpers on DepartureDate carry the
 * element's content, while this class handles tags and namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDepartureDate_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // Only a null obj leads to a new instance; otherwise the given object is reused and
            // filled.
            obj = DepartureDate.JiBX_farelogix_ndc_newinstance_1_0((DepartureDate) obj,
                (UnmarshallingContext)ictx);
        }
        
        DepartureDate instance = (DepartureDate)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "DepartureDate");
        instance = DepartureDate.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DepartureDate");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DepartureDate");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Switches to the factory's namespace set for this element; popNamespaces at the end must
        // stay paired with it.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DepartureDate instance = (DepartureDate)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        // The zero passed here and again to endTag keeps start and end tags under the same
        // namespace index.
        ctx.startTagNamespaces(0, "DepartureDate", idx, new String[] {
            "ns1",
        }).closeStartContent();
        DepartureDate.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DepartureDate");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DepartureDate"))
            ))))));
    }
}
