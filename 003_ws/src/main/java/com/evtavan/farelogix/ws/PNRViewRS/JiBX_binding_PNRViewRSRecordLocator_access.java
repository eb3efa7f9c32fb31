/*
 * Converts a RecordLocator to and from a RecordLocator element in no namespace that has attributes
 * and content. unmarshal reads in three steps: attributes while positioned on the start tag, then
 * content after stepping past it, then the end tag. marshal opens the tag, writes attributes,
 * closes the start tag and then writes content, inside a namespace push and pop. RecordLocator's
 * static hooks handle all field values.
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
 * JiBX marshaller and unmarshaller access class for {@link RecordLocator}.
 */
public class JiBX_binding_PNRViewRSRecordLocator_access
        implements IUnmarshaller,
        IMarshaller
{
  //~ Constructors ...........................................................................................................................................

  public JiBX_binding_PNRViewRSRecordLocator_access () {
  }


  //~ Methods ................................................................................................................................................

  public final boolean isExtension (String mapname)
  {
    // Returns true only when mapname equals this class's mapping name. A null mapname throws.
    if (!mapname.equals("com.evtavan.farelogix.ws.PNRViewRS.RecordLocator")) {
      return false;
    } else {
      return true;
    }
  }
  public final boolean isPresent (IUnmarshallingContext ctx) throws JiBXException
  {
    return ctx.isAt(null, "RecordLocator");
  }

  public final Object unmarshal (Object obj, IUnmarshallingContext ictx) throws JiBXException {
    RecordLocator inst;
    if (obj == null) {
      // With no target object, a new RecordLocator comes from its factory hook. A supplied object
      // is filled in place instead, and must be a RecordLocator or the cast fails.
      inst = RecordLocator.JiBX_binding_PNRViewRS_newinstance_1_0(null, (UnmarshallingContext) ictx);
    } else {
      inst = (RecordLocator) obj;
    }
    ((UnmarshallingContext) ictx).parseToStartTag(null, "RecordLocator");
    // Attributes are readable only while parseToStartTag has the parser on the start tag. That is
    // why this step comes before parsePastStartTag.
    inst = RecordLocator.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastStartTag(null, "RecordLocator");
    inst = RecordLocator.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext) ictx);
    ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "RecordLocator");
    return inst;
  }

  public final void marshal (Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    RecordLocator inst =
            (RecordLocator) obj;
    ((MarshallingContext) ictx).startTagAttributes(0, "RecordLocator");
    // closeStartContent, just below, ends the start tag. Attributes must therefore be written
    // before it, or the output would not be well-formed.
    RecordLocator.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).closeStartContent();
    RecordLocator.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
    ((MarshallingContext) ictx).endTag(0, "RecordLocator");
    ictx.popNamespaces();
  }



}
