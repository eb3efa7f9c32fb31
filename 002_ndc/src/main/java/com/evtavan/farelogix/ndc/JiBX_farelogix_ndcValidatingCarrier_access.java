/*
 * Moves a ValidatingCarrier between Java and an unqualified ValidatingCarrier element using the
 * JiBX runtime. unmarshal creates or reuses the target, steps into the element, lets the class
 * read its content and steps past the end tag; marshal opens the tag with its namespace
 * declaration, writes the content and closes the tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcValidatingCarrier_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.ValidatingCarrier")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "ValidatingCarrier");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    // A null obj means there is no existing instance to fill, so the class's static factory
    // supplies one.
    if (obj == null) { obj = ValidatingCarrier.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    ValidatingCarrier inst = (ValidatingCarrier)obj;
    tctx.parsePastStartTag(null, "ValidatingCarrier");
    inst = ValidatingCarrier.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "ValidatingCarrier");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    // The cast throws a ClassCastException if marshal receives anything other than a
    // ValidatingCarrier.
    ValidatingCarrier inst = (ValidatingCarrier)obj;
    ctx.startTagNamespaces(0, "ValidatingCarrier", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    ValidatingCarrier.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "ValidatingCarrier");
    ictx.popNamespaces();
  }
}
