/*
 * Converts a SegmentElementNumber to and from a SegmentElementNumber element in no namespace that
 * has both attributes and content. unmarshal obtains an instance (new or supplied), lets the
 * attribute hook read attributes while the parser is on the start tag, moves into content for the
 * content hook and then consumes the end tag. marshal reproduces that order when writing. A
 * namespace push comes first and a matching pop comes last, and the two must stay paired.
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
 * JiBX marshaller and unmarshaller access class for {@link SegmentElementNumber}.
 */
public class JiBX_binding_PNRViewRSSegmentElementNumber_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSSegmentElementNumber_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only for this class's own mapping name. Calling it with null throws from
    // equals.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    // Tells a caller whether the parser is at a SegmentElementNumber start tag in no namespace,
    // which is where unmarshal begins.
    return ctx.isAt(null, "SegmentElementNumber");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    SegmentElementNumber inst;
    if (obj == null) {
      inst = SegmentElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (SegmentElementNumber) obj;
    }
    ((UnmarshallingContext) ictx).parseToStartTag(null, "SegmentElementNumber");
    // Runs between parseToStartTag and parsePastStartTag, because attributes can only be read
    // while the parser is still on the start tag.
    inst = SegmentElementNumber.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "SegmentElementNumber");
    inst = SegmentElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "SegmentElementNumber");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    SegmentElementNumber inst =
            (SegmentElementNumber) obj;
    ((MarshallingContext) ictx).startTagAttributes(0, "SegmentElementNumber");
    // Attributes go out between startTagAttributes and closeStartContent, while the start tag is
    // still open.
    SegmentElementNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).closeStartContent();
    SegmentElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "SegmentElementNumber");
    // Restores the namespace set that was active before the push at the top of marshal.
    ictx.popNamespaces();
  }



}
