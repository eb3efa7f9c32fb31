/*
 * Converts FarePreferencesType objects to and from the FarePreferences element using the JiBX
 * runtime. Both directions work in two phases: attributes on the start tag first, element content
 * second. The static FarePreferencesType methods carry out each phase, and this class manages the
 * tags around them.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFarePreferencesType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FarePreferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FarePreferencesType newobj = null;
        if (obj == null) {
            newobj = FarePreferencesType.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FarePreferencesType)obj;
        }
        // Positions on the start tag without moving past it, because the attribute reader needs
        // the tag to still be current. parsePastStartTag afterward enters the content.
        ctx.parseToStartTag(null, "FarePreferences");
        newobj = FarePreferencesType.
          JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FarePreferences");
        newobj = FarePreferencesType.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FarePreferences");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FarePreferencesType mobj = (FarePreferencesType)obj;
        // Opens the start tag and declares prefix ns1 for namespace index 3, leaving the tag open
        // for the attribute writer.
        ctx.startTagNamespaces(0, "FarePreferences", new int[] {3}, new String[] {
          "ns1"
        });
        FarePreferencesType.
          JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        ctx.closeStartContent();
        FarePreferencesType.JiBX_farelogix_ndc_marshal_1_0(mobj,
          ctx);
        ctx.endTag(0, "FarePreferences");
        // Restores the namespace table that was in force before pushNamespaces, so elements
        // marshalled after this one see their own scope again.
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FarePreferencesType")) {
            return false;
        } else {
            return true;
        }
    }
}
