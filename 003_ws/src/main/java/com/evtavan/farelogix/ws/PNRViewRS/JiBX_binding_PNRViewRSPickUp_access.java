/*
 * Converts a PickUp to and from a PickUp element in no namespace that has child content and no
 * attributes. unmarshal creates or reuses an instance, steps past the start tag, hands content
 * parsing to PickUp's static hook and then consumes the end tag. marshal writes a complete start
 * tag, the content through the matching hook and the end tag, all inside a namespace push and pop.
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
 * JiBX marshaller and unmarshaller access class for {@link PickUp}.
 */
public class JiBX_binding_PNRViewRSPickUp_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSPickUp_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only for this class's mapping name. A null name throws from the equals call.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.PickUp")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "PickUp");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    PickUp inst;
    if (obj == null) {
      inst = PickUp.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (PickUp) obj;
    }
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "PickUp");
    // The hook may return a different object from the one it was given. That is why inst is
    // reassigned, and the returned value is what the caller must use.
    inst = PickUp.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PickUp");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    PickUp inst =
            (PickUp) obj;
    ((MarshallingContext) ictx).startTag(0, "PickUp");
    PickUp.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "PickUp");
    ictx.popNamespaces();
  }



}
