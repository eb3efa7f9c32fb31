/*
 * Maps a FlightPreferencesType object to and from an element named FlightPreferences, so the tag
 * name differs from the class name. Reading and writing both go start tag, attributes, body, end
 * tag, and each stage is delegated to a static hook on FlightPreferencesType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightPreferences element */
public class JiBX_farelogix_ndcFlightPreferencesType_access
implements IUnmarshaller, IMarshaller {
    
    /**
     * Keyed on the class name FlightPreferencesType, not on the element name that isPresent tests.
     */
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightPreferencesType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlightPreferences");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightPreferencesType newobj = (FlightPreferencesType)obj;
        if (newobj == null) newobj = FlightPreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ctx.parseToStartTag(null, "FlightPreferences");
        // The hook returns the object it worked on, so newobj is reassigned rather than assumed
        // unchanged.
        newobj = FlightPreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FlightPreferences");
        newobj = FlightPreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        // Consumes the closing tag of the element and leaves the parser after it, ready for the
        // next sibling.
        ctx.parsePastCurrentEndTag(null, "FlightPreferences");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        // Selects the namespace set for this binding. popNamespaces at the end restores the
        // previous set, so the two calls stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightPreferencesType mobj = (FlightPreferencesType)obj;
        ctx.startTagNamespaces(0, "FlightPreferences", new int[] { 3 }, new String[] { "ns1" });
        FlightPreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        ctx.closeStartContent();
        FlightPreferencesType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightPreferences");
        ictx.popNamespaces();
    }
    
}
