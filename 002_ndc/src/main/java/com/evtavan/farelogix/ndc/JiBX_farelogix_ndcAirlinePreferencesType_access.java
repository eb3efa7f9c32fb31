/*
 * Binds an AirlinePreferencesType object to an AirlinePreferences XML element in both directions
 * through the JiBX runtime. Element-level work stays here, while static helpers on
 * AirlinePreferencesType read and write attributes and child content. The element name drops the
 * Type suffix, so every tag call and isPresent use AirlinePreferences.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirlinePreferencesType_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String mapping) {
        // Matches only the exact name AirlinePreferencesType; a null mapping throws
        // NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ndc.AirlinePreferencesType");
    }
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AirlinePreferencesType typedobj = (AirlinePreferencesType)obj;
        ctx.startTagNamespaces(0, "AirlinePreferences", new int[] { 3 }, new String[] { "ns1" });
        // Runs while the start tag is still open, which is the only point at which attributes can
        // be added.
        AirlinePreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(typedobj, ctx);
        ctx.closeStartContent();
        AirlinePreferencesType.JiBX_farelogix_ndc_marshal_1_0(typedobj, ctx);
        ctx.endTag(0, "AirlinePreferences");
        ictx.popNamespaces();
        
    }
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException { return ictx.isAt(null, "AirlinePreferences"); }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirlinePreferencesType typedinst;
        if (obj == null) typedinst = AirlinePreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx); 
        else typedinst = (AirlinePreferencesType)obj;
        // The attribute helper needs the parser still sitting on the start tag, so it runs between
        // this call and parsePastStartTag.
        ctx.parseToStartTag(null, "AirlinePreferences");
        typedinst = AirlinePreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typedinst, ctx);
        ctx.parsePastStartTag(null, "AirlinePreferences");
        typedinst = AirlinePreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(typedinst, ctx);
        ctx.parsePastCurrentEndTag(null, "AirlinePreferences");
        return typedinst;
        
    }
    public JiBX_farelogix_ndcAirlinePreferencesType_access() {}
}
