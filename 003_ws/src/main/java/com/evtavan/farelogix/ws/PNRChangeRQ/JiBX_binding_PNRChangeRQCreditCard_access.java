/*
 * Reads and writes a CreditCard element by walking the parser or writer through start tag,
 * attributes, content and end tag, handing each stage to CreditCard's static binding steps. The
 * stage order is required: attributes can be read only while positioned on the start tag, and
 * written only before the start tag is closed. Each method casts the context to JiBX's
 * implementation classes, so any other implementation fails with ClassCastException.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

public class JiBX_binding_PNRChangeRQCreditCard_access
        implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    //~ Methods --------------------------------------------------------------

    // Access methods for element mappings

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Lets a caller test for an optional CreditCard before unmarshalling; it returns false at
        // any other element.
        return ictx.isAt(null, "CreditCard");
    }

    // Unmarshalling factory method

    public final Object unmarshal(Object obj,
                                  org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = CreditCard.JiBX_binding_PNRChangeRQ_newinstance_1_0(null,
                    (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        // The next call positions on the CreditCard start tag and throws if an end tag or a
        // different element comes first.
        CreditCard card = (CreditCard)obj;
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parseToStartTag(null, "CreditCard");
        card = CreditCard.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(card,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastStartTag(null, "CreditCard");
        // Once past the start tag, the content step reads the body, and the end-tag parse then
        // requires the matching CreditCard close tag.
        card = CreditCard.JiBX_binding_PNRChangeRQ_unmarshal_1_0(card,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastCurrentEndTag(null, "CreditCard");
        return card;
    }

    public final void marshal(Object obj,
                              org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory");
        CreditCard card = (CreditCard)obj;
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                startTagAttributes(0, "CreditCard");
        // Attributes go in the window between startTagAttributes and closeStartContent, and
        // nowhere else.
        CreditCard.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(card,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                closeStartContent();
        CreditCard.JiBX_binding_PNRChangeRQ_marshal_1_0(card,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                endTag(0, "CreditCard");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard")
               ? true : false;
    }
}
