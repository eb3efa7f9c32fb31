/*
 * Reads and writes Amount objects as an Amount XML element that carries attributes as well as
 * content. Both directions split the work into two Amount static methods: one for attributes,
 * handled while the start tag is still open, and one for the body. unmarshal positions on the
 * start tag, reads the attributes, then steps past the tag. marshal opens the tag, writes the
 * attributes, closes it, then writes the content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAmount_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "Amount")) {
            retval = true;
        }
        return retval;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Amount new_obj =
            (obj == null ? Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) : (Amount)obj);
        // parsing attribute fields
        ctx.parseToStartTag(null, "Amount");
        // Must run while the parser is still on the start tag, since parsePastStartTag moves past
        // it and its attributes would no longer be available.
        new_obj = Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(new_obj, ctx);
        ctx.parsePastStartTag(null, "Amount");
        new_obj = Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Amount");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Amount amount = (Amount)obj;
        ctx.startTagAttributes(0, "Amount");
        // attributes are written before the start tag is closed
        Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(amount, ctx);
        // Closes the start tag; after this point no more attributes can be added, so content
        // marshalling has to come after it.
        ctx.closeStartContent();
        Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(amount, ctx);
        ctx.endTag(0, "Amount");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // Only the exact string naming the Amount class returns true.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount")) {
            return false;
        }
        return true;
    }
}
