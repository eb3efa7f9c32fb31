/*
 * Maps a Purchase to and from a Purchase element in no namespace that has content but no
 * attributes. The two directions mirror each other. unmarshal skips the start tag, fills the
 * instance through Purchase's content hook and consumes the end tag. marshal emits the start tag,
 * the content through the matching hook and the end tag, inside a namespace push and pop.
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
 * JiBX marshaller and unmarshaller access class for {@link Purchase}.
 */
public class JiBX_binding_PNRViewRSPurchase_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSPurchase_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.Purchase")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "Purchase");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    Purchase inst;
    // With no target, a new Purchase comes from its factory hook. A supplied target is reused as
    // is and must already be a Purchase, or the cast fails.
    if (obj == null) {
      inst = Purchase.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (Purchase) obj;
    }
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "Purchase");
    inst = Purchase.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "Purchase");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    Purchase inst =
            (Purchase) obj;
    ((MarshallingContext) ictx).startTag(0, "Purchase");
    // The startTag call above writes a complete start tag at namespace index 0, so no attributes
    // can follow. This fits a type with no attribute hook.
    Purchase.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "Purchase");
    ictx.popNamespaces();
  }



}
