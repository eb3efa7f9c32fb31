/*
 * Maps an Account object to and from an Account element for the JiBX runtime. isPresent lets a
 * caller test for an optional Account element before reading it. unmarshal consumes the start tag,
 * lets Account fill its fields from the element's content, and then consumes the matching end tag.
 * marshal writes the same pair of tags around Account's own content writer.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAccount_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Account");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Creates an Account only when the caller gives none, so an existing object is filled
        // instead of being replaced.
        if (obj == null) obj = Account.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,
                (UnmarshallingContext)ictx);
        Account account = (Account)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "Account");
        // The result of Account's unmarshal is what this method returns, not the local variable
        // that was cast above.
        obj = Account.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(account, ctx);
        ctx.parsePastCurrentEndTag(null, "Account");
        return obj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The binding's namespaces are pushed before the tags are written and popped after the end
        // tag, so they are in effect only for this element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Account account = (Account)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "Account");
        Account.JiBX_binding_CommonTicketingTypes_marshal_1_0(account, ctx);
        ctx.endTag(0, "Account");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for the exact mapping name of Account; any other name gives false.
        return !(mapping.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Account")) ? false : true;
    }
    
}
