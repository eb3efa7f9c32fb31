/*
 * Maps a RateInformation to and from a RateInformation element in no namespace that has content
 * only. unmarshal obtains an instance (new or supplied), moves past the start tag, lets
 * RateInformation's content hook fill it and then consumes the end tag. marshal writes the start
 * tag, the hook's content and the end tag, inside a paired namespace push and pop.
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
 * JiBX marshaller and unmarshaller access class for {@link RateInformation}.
 */
public class JiBX_binding_PNRViewRSRateInformation_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSRateInformation_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.RateInformation")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    // Reports whether the parser is at a RateInformation start tag in no namespace, which is the
    // position unmarshal expects.
    return ctx.isAt(null, "RateInformation");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    RateInformation inst;
    if (obj == null) {
      inst = RateInformation.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (RateInformation) obj;
    }
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "RateInformation");
    // Content is parsed only after the start tag is consumed. The parsePastCurrentEndTag call that
    // follows needs the hook to leave the parser at the closing RateInformation tag.
    inst = RateInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "RateInformation");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    RateInformation inst =
            (RateInformation) obj;
    ((MarshallingContext) ictx).startTag(0, "RateInformation");
    RateInformation.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "RateInformation");
    ictx.popNamespaces();
  }



}
