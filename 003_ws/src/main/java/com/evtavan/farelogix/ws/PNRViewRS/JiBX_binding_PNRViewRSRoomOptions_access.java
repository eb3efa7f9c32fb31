/*
 * Maps a RoomOptions to and from a RoomOptions element in no namespace that has child content and
 * no attributes. unmarshal creates or reuses an instance, steps past the start tag, delegates
 * content to RoomOptions' static hook and consumes the end tag. marshal writes the start tag, the
 * hook's content and the end tag, bracketed by a namespace push and pop that must stay paired.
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
 * JiBX marshaller and unmarshaller access class for {@link RoomOptions}.
 */
public class JiBX_binding_PNRViewRSRoomOptions_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSRoomOptions_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only for the exact RoomOptions mapping name. mapname must not be null.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.RoomOptions")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "RoomOptions");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    RoomOptions inst;
    if (obj == null) {
      inst = RoomOptions.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      // A caller-supplied object is reused rather than replaced, and must be a RoomOptions or the
      // cast throws.
      inst = (RoomOptions) obj;
    }
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "RoomOptions");
    // The hook's return value replaces inst, so the object returned to the caller may differ from
    // the one passed in.
    inst = RoomOptions.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "RoomOptions");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    RoomOptions inst =
            (RoomOptions) obj;
    ((MarshallingContext) ictx).startTag(0, "RoomOptions");
    // startTag has already closed the start tag, so the hook writes only child content here.
    RoomOptions.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "RoomOptions");
    ictx.popNamespaces();
  }



}
