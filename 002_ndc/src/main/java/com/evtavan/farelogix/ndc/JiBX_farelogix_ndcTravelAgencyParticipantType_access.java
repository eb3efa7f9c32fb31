/*
 * Maps a TravelAgencyParticipantType object onto a "TravelAgencyParticipant" element with no
 * namespace. It uses the _7_0 family of static helpers on that type for creation, attributes and
 * content. Input flows from start tag attributes to body to end tag, reusing a passed-in object
 * when one is given. Output mirrors that order inside a pushed namespace set that is popped at the
 * end.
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
public class JiBX_farelogix_ndcTravelAgencyParticipantType_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTravelAgencyParticipantType_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is at a "TravelAgencyParticipant" start tag in no namespace.
        return ictx.isAt(null, "TravelAgencyParticipant");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            // When obj is null, a new instance comes from the _7_0 factory helper; the same helper
            // number is used by every other call in this class.
            obj = TravelAgencyParticipantType.JiBX_farelogix_ndc_newinstance_7_0(null, (UnmarshallingContext)ictx);
        }
        TravelAgencyParticipantType objx = (TravelAgencyParticipantType)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TravelAgencyParticipant");
        // The parser is still on the start tag after parseToStartTag, which is the only point
        // where its attributes can be read.
        objx = TravelAgencyParticipantType.JiBX_farelogix_ndc_unmarshalAttr_7_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TravelAgencyParticipant");
        objx = TravelAgencyParticipantType.JiBX_farelogix_ndc_unmarshal_7_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TravelAgencyParticipant");
        // The returned object is the one produced by the body helper, which may differ from the
        // obj passed in.
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TravelAgencyParticipantType objx = (TravelAgencyParticipantType)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TravelAgencyParticipant",
            new int[] { 3 }, new String[] { "ns1" });
        // Attribute writing must precede closeStartContent, because after that call the start tag
        // can no longer take attributes.
        TravelAgencyParticipantType.JiBX_farelogix_ndc_marshalAttr_7_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        // Writes the element body once the start tag is closed; endTag follows with the same index
        // and name as the start tag.
        TravelAgencyParticipantType.JiBX_farelogix_ndc_marshal_7_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TravelAgencyParticipant");
        ictx.popNamespaces();
    }

    /**
     * Returns true only if uri equals "com.evtavan.farelogix.ndc.TravelAgencyParticipantType"
     * character for character.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TravelAgencyParticipantType")) {
            dflag = true;
        }
        return dflag;
    }
}
