/*
 * Converts a Penalty to and from a Penalty element in no namespace that has both attributes and
 * child content. unmarshal creates or reuses an instance, reads attributes while the parser sits
 * on the start tag, then reads content and consumes the end tag. marshal writes in the same
 * attribute-then-content order, between a namespace push and a matching pop. Static hooks on
 * Penalty read and write the fields, while this class only positions the parser or writer around
 * them.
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
 * JiBX marshaller and unmarshaller access class for {@link Penalty}.
 */
public class JiBX_binding_PNRViewRSPenalty_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSPenalty_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only for this exact mapping name. mapname must be non-null, because equals is
    // called on it.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.Penalty")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "Penalty");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    Penalty inst;
    // A null target gets a fresh Penalty from its factory hook. Otherwise the caller's object is
    // filled in place, and an object of another type fails the cast.
    if (obj == null) {
      inst = Penalty.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (Penalty) obj;
    }
    ((UnmarshallingContext) ictx).parseToStartTag(null, "Penalty");
    // The attribute hook must run while parseToStartTag has left the parser on the start tag.
    // After parsePastStartTag moves into content, the attributes can no longer be read.
    inst = Penalty.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "Penalty");
    inst = Penalty.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "Penalty");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    Penalty inst =
            (Penalty) obj;
    ((MarshallingContext) ictx).startTagAttributes(0, "Penalty");
    // Attributes are written only while the start tag is still open, that is after
    // startTagAttributes and before closeStartContent.
    Penalty.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).closeStartContent();
    Penalty.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "Penalty");
    ictx.popNamespaces();
  }



}
