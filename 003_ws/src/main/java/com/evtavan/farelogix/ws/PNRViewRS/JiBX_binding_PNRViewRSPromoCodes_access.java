/*
 * Converts a PromoCodes to and from a PromoCodes element in no namespace that carries attributes
 * as well as content. Parsing stops on the start tag so the attribute hook can fill fields, moves
 * into content for the content hook, then consumes the end tag. Writing follows the same
 * attribute-then-content order, with the namespace set pushed first and popped last.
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
 * JiBX marshaller and unmarshaller access class for {@link PromoCodes}.
 */
public class JiBX_binding_PNRViewRSPromoCodes_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSPromoCodes_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    // Lets a caller test whether the parser is at a PromoCodes element in no namespace before
    // calling unmarshal, which expects to start there.
    return ctx.isAt(null, "PromoCodes");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    PromoCodes inst;
    if (obj == null) {
      inst = PromoCodes.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (PromoCodes) obj;
    }
    ((UnmarshallingContext) ictx).parseToStartTag(null, "PromoCodes");
    // This must run while the parser still sits on the start tag reached by parseToStartTag. Once
    // parsePastStartTag moves on, the attributes are no longer available.
    inst = PromoCodes.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "PromoCodes");
    inst = PromoCodes.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PromoCodes");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    // Activates the namespace set registered under the binding factory name. The popNamespaces at
    // the end restores the previous set, so the two calls have to stay paired or later output
    // would use the wrong namespaces.
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    PromoCodes inst =
            (PromoCodes) obj;
    ((MarshallingContext) ictx).startTagAttributes(0, "PromoCodes");
    PromoCodes.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).closeStartContent();
    PromoCodes.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "PromoCodes");
    ictx.popNamespaces();
  }



}
