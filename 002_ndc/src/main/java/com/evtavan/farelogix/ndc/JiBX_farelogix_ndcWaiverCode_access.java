/*
 * Converts WaiverCode objects to and from a namespaced WaiverCode element through the JiBX
 * runtime. unmarshal does no check of its own beforehand and relies on the runtime to reject a
 * mismatched element, while isPresent offers a check that consumes nothing for optional
 * occurrences.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcWaiverCode_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.WaiverCode")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt("http://ndc.farelogix.com/aug", "WaiverCode");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = WaiverCode.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    WaiverCode inst = (WaiverCode)obj;
    // The namespace URI and local name here must match those in isPresent and
    // parsePastCurrentEndTag, or a document that passes the presence check would fail to parse.
    tctx.parsePastStartTag("http://ndc.farelogix.com/aug", "WaiverCode");
    inst = WaiverCode.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "WaiverCode");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    WaiverCode inst = (WaiverCode)obj;
    ctx.startTagNamespaces(0x3, "WaiverCode", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    WaiverCode.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    // The closing tag repeats the namespace index used when the tag was opened, so the end tag is
    // written with the same prefix.
    ctx.endTag(0x3, "WaiverCode");
    ictx.popNamespaces();
  }
}
