/*
 * Reads and writes a TotalJourneyType as a "TotalJourney" element with no namespace, handing
 * attribute and content work to TotalJourneyType's static helpers. On input, attributes are taken
 * while the parser rests on the start tag, then content is read and the matching end tag is
 * consumed. On output, the start tag is opened with its namespace declaration, filled with
 * attributes, closed, and followed by content and the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX binding wrapper access class. */
public class JiBX_farelogix_ndcTotalJourneyType_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTotalJourneyType_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the next start tag is "TotalJourney" with no namespace; in that
        // case the caller may call unmarshal.
        return ictx.isAt(null, "TotalJourney");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TotalJourneyType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        TotalJourneyType objx = (TotalJourneyType)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TotalJourney");
        // The attribute helper runs before parsePastStartTag because the attributes belong to the
        // start tag the parser is still sitting on.
        objx = TotalJourneyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TotalJourney");
        // The content helper returns the object to use, so objx is reassigned from its result
        // rather than assumed unchanged.
        objx = TotalJourneyType.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TotalJourney");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TotalJourneyType objx = (TotalJourneyType)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TotalJourney",
            new int[] { 3 }, new String[] { "ns1" });
        // The start tag is still open here, and it declares prefix ns1 for namespace index 3, so
        // the attribute helper can add attributes to it.
        TotalJourneyType.JiBX_farelogix_ndc_marshalAttr_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        TotalJourneyType.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TotalJourney");
        // Pops the namespace set pushed at the start of marshal so that sibling and outer elements
        // see the set that was active before.
        ictx.popNamespaces();
    }

    /**
     * Returns true only for the string "com.evtavan.farelogix.ndc.TotalJourneyType"; any other
     * class name, including a subclass name, returns false.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TotalJourneyType")) {
            dflag = true;
        }
        return dflag;
    }
}
