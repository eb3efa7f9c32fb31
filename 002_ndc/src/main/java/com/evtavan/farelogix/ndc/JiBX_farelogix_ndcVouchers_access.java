/*
 * Binds Vouchers to a Vouchers element in a specific namespace, unlike the unqualified elements of
 * the neighbouring classes. The presence check and parsing both name that namespace URI
 * explicitly, and writing places the element name in namespace index 0x3, the same index it
 * declares with prefix ns1.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcVouchers_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.Vouchers")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    // Matches only when both the namespace URI and the local name agree, so an unqualified
    // Vouchers element is not recognised.
    return ctx.isAt("http://ndc.farelogix.com/aug", "Vouchers");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = Vouchers.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    Vouchers inst = (Vouchers)obj;
    tctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Vouchers");
    inst = Vouchers.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Vouchers");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    Vouchers inst = (Vouchers)obj;
    // Passing 0x3 rather than 0 as the element's own index puts the tag under the ns1 prefix
    // declared in this same call, and endTag below must use the same index.
    ctx.startTagNamespaces(0x3, "Vouchers", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    Vouchers.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0x3, "Vouchers");
    ictx.popNamespaces();
  }
}
