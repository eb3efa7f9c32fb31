/*
 * Converts a ServicePrice to and from a ServicePrice element in no namespace that has attributes
 * and content. Reading positions on the start tag, lets ServicePrice's attribute hook fill fields,
 * moves into content for the content hook and consumes the end tag. Writing opens the tag, writes
 * attributes, closes the start tag, writes content and ends the tag, all between a namespace push
 * and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshaller and unmarshaller access class for {@link ServicePrice}.
 */
public class JiBX_binding_PNRViewRSServicePrice_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSServicePrice_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only for the exact ServicePrice mapping name. mapname must be non-null.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "ServicePrice");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    ServicePrice inst;
    if (obj == null) {
      // With no target, a fresh ServicePrice comes from its factory hook. Otherwise the given
      // object is filled in place and must be a ServicePrice.
      inst = ServicePrice.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (ServicePrice) obj;
    }
    ((UnmarshallingContext) ictx).parseToStartTag(null, "ServicePrice");
    // Must run while parseToStartTag still has the parser on the start tag. Moving this after
    // parsePastStartTag would leave the attributes unread.
    inst = ServicePrice.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "ServicePrice");
    inst = ServicePrice.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "ServicePrice");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    ServicePrice inst =
            (ServicePrice) obj;
    ((MarshallingContext) ictx).startTagAttributes(0, "ServicePrice");
    // Attributes can only be added while the start tag is open, that is after startTagAttributes
    // and before closeStartContent ends it.
    ServicePrice.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).closeStartContent();
    ServicePrice.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "ServicePrice");
    // Pairs with the pushNamespaces at the top of marshal. It restores the outer namespace set for
    // whatever is written next.
    ictx.popNamespaces();
  }



}
