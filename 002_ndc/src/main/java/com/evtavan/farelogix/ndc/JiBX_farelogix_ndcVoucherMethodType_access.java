/*
 * Reads and writes a VoucherMethodType as a VoucherMethod element with no namespace, acting as the
 * JiBX marshaller and unmarshaller for that class. Attributes and child content go through
 * separate static helpers of the class, and each direction calls them in a fixed order around the
 * start tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcVoucherMethodType_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.VoucherMethodType")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "VoucherMethod");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = VoucherMethodType.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    VoucherMethodType inst = (VoucherMethodType)obj;
    // Positions the parser at the opening tag without consuming it, which the attribute helper
    // needs; calling parsePastStartTag first would leave the attributes unreadable.
    tctx.parseToStartTag(null, "VoucherMethod");
    inst = VoucherMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, tctx);
    tctx.parsePastStartTag(null, "VoucherMethod");
    inst = VoucherMethodType.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "VoucherMethod");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    VoucherMethodType inst = (VoucherMethodType)obj;
    ctx.startTagNamespaces(0, "VoucherMethod", new int[] { 0x3 }, new String[] { "ns1" });
    // Runs between opening the tag and closeStartContent, the only point at which attributes can
    // be added to the element.
    VoucherMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
    ctx.closeStartContent();
    VoucherMethodType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "VoucherMethod");
    ictx.popNamespaces();
  }
}
