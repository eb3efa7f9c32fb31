/*
 * Reads and writes FlownAirlineInfo as the FlownAirlineInfo element, going start tag, attributes,
 * body, end tag in each direction. Creation, attribute work and content work go to static hooks on
 * FlownAirlineInfo that carry the _2_0 suffix, unlike the _1_0 hooks the other access classes here
 * call.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlownAirlineInfo element */
public class JiBX_farelogix_ndcFlownAirlineInfo_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlownAirlineInfo");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlownAirlineInfo");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlownAirlineInfo newobj = (FlownAirlineInfo)obj;
        // A null obj leads to a new instance from the _2_0 factory hook; a given object is filled
        // in place.
        if (newobj == null) newobj = FlownAirlineInfo.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        ctx.parseToStartTag(null, "FlownAirlineInfo");
        // Runs while the parser is on the start tag, the only point where the element's attributes
        // can be read.
        newobj = FlownAirlineInfo.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FlownAirlineInfo");
        newobj = FlownAirlineInfo.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FlownAirlineInfo");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlownAirlineInfo mobj = (FlownAirlineInfo)obj;
        ctx.startTagNamespaces(0, "FlownAirlineInfo", new int[] { 3 }, new String[] { "ns1" });
        // Attributes go out before closeStartContent, because once the start tag is closed no more
        // can be added.
        FlownAirlineInfo.JiBX_farelogix_ndc_marshalAttr_2_0(mobj, ctx);
        ctx.closeStartContent();
        FlownAirlineInfo.JiBX_farelogix_ndc_marshal_2_0(mobj, ctx);
        ctx.endTag(0, "FlownAirlineInfo");
        ictx.popNamespaces();
    }
    
}
