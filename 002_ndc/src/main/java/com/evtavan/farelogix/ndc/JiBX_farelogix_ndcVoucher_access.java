/*
 * Handles a Voucher as an unqualified Voucher element, pairing content-only parsing with
 * content-only writing through the JiBX runtime.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcVoucher_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.Voucher")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    // Reports whether the parser is on a Voucher start tag, so a caller can skip unmarshal when
    // the optional element is absent.
    return ctx.isAt(null, "Voucher");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = Voucher.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    Voucher inst = (Voucher)obj;
    tctx.parsePastStartTag(null, "Voucher");
    inst = Voucher.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    // Consumes the closing tag after the content helper returns, so that helper must leave the
    // parser at the Voucher end tag for this step to succeed.
    tctx.parsePastCurrentEndTag(null, "Voucher");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    // Installs the namespace table named by the factory class so that indexes such as 0x3 below
    // can be resolved; popNamespaces at the end removes it again.
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    Voucher inst = (Voucher)obj;
    ctx.startTagNamespaces(0, "Voucher", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    Voucher.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "Voucher");
    ictx.popNamespaces();
  }
}
