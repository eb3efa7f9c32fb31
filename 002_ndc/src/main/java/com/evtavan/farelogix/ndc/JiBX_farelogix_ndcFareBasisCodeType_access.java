/*
 * Reads and writes a FareBasisCode element for a FareBasisCodeType object through the JiBX
 * runtime. Unmarshalling reads the start tag's attributes first and the element body second, and
 * marshalling writes them in the same order. The static FareBasisCodeType methods handle the
 * fields, while this class handles only the enclosing tags and the namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareBasisCodeType_access implements IUnmarshaller, IMarshaller {
    
    /**
     * True only when the parser is on a FareBasisCode start tag with no namespace URI.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareBasisCode");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareBasisCodeType newobj = null;
        if (obj == null) {
            newobj = FareBasisCodeType.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareBasisCodeType)obj;
        }
        // Stops on the start tag without consuming it, so the attribute reader can still see the
        // attributes. parsePastStartTag then moves into the element body; swapping these steps
        // would lose the attributes.
        ctx.parseToStartTag(null, "FareBasisCode");
        newobj = FareBasisCodeType.
          JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FareBasisCode");
        newobj = FareBasisCodeType.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FareBasisCode");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
                throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareBasisCodeType mobj = (FareBasisCodeType)obj;
        ctx.startTagNamespaces(0, "FareBasisCode", new int[] {3}, new String[] {
          "ns1"
        });
        FareBasisCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(mobj,
          ctx);
        // Attributes are written before this call because closing the start tag ends the point
        // where they can be added.
        ctx.closeStartContent();
        FareBasisCodeType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FareBasisCode");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareBasisCodeType")) {
            return false;
        } else {
            return true;
        }
    }
}
