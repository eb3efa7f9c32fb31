/*
 * Reads and writes the CCExpiration element around a CCExpiration object. Unmarshal moves past the
 * start tag, lets the class's static method parse Month and Year, then consumes the end tag.
 * Marshal mirrors this with startTag and endTag inside the factory's namespace scope.
 */
package com.evtavan.farelogix.ws.TicketRefundRS;

public class JiBX_binding_TicketRefundRSCCExpiration_access
   implements org.jibx.runtime.IUnmarshaller,
      org.jibx.runtime.IMarshaller
{
 /**
  * True only when the parser sits on a CCExpiration start tag with no namespace.
  */
 public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx)
  throws org.jibx.runtime.JiBXException {
 return ctx.isAt(null, "CCExpiration");
}
public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
  throws org.jibx.runtime.JiBXException {
 // A null target gets a fresh instance, so callers may also pass an existing object to be filled.
 if (obj == null) obj = com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration.JiBX_binding_TicketRefundRS_newinstance_1_0(null, (org.jibx.runtime.impl.UnmarshallingContext) ictx);
 com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration inst = (com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration)obj;
 org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext) ictx;
 ctx.parsePastStartTag(null, "CCExpiration");
obj = com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration.JiBX_binding_TicketRefundRS_unmarshal_1_0(inst , (org.jibx.runtime.impl.UnmarshallingContext) ictx);
 ctx.parsePastCurrentEndTag(null, "CCExpiration");
return obj;
}
public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
  throws org.jibx.runtime.JiBXException {
 // The namespaces pushed here are popped after the end tag is written, which keeps the context's
 // namespace stack balanced.
 ictx.pushNamespaces("com.evtavan.farelogix.ws.TicketRefundRS.JiBX_binding_TicketRefundRSFactory");
 com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration inst = (com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration)obj;
 org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext) ictx;
 ctx.startTag(0, "CCExpiration");
com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration.JiBX_binding_TicketRefundRS_marshal_1_0(inst,  (org.jibx.runtime.impl.MarshallingContext) ictx );
 ctx.endTag(0, "CCExpiration");
 ictx.popNamespaces();
}
/**
 * Matches only the exact CCExpiration class name.
 */
public final boolean isExtension(String name) {
 return (name.equals("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration"))?true:false;
}
}
