package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that unmarshal and marshal lists of NDC element types.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {

  public static List JiBX_farelogix_ndc_unmarshal_1_233(List ret, UnmarshallingContext ctx) throws JiBXException {
    // The list is appended to, never cleared, so entries already in ret stay ahead of the parsed
    // ones. It is pushed as the tracked object for the whole loop and popped only after the last
    // element, so the push/pop must stay paired.
    ctx.pushTrackedObject(ret);
    // The loop stops at the first sibling that is not a DateTime element. With no match the list
    // comes back unchanged. ret must be non-null once a match is found, or ret.add throws.
    while (ctx.isAt(null, "DateTime")) {
      // Stop on the start tag rather than past it, because attributes can only be read while the
      // parser sits on the start tag.
      ctx.parseToStartTag(null, "DateTime");
      SecurePaymentPaxInfoType.DateTimes.DateTime time = SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_unmarshalAttr_1_0(SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "DateTime");
      // DateTime carries only attributes, so no child content is read before skipping to its end
      // tag. This matches the marshal side, which writes it with closeStartEmpty.
      ctx.parsePastCurrentEndTag(null, "DateTime");
      ret.add(time);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_234(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "StopLocation")) {
      // StopLocation has no attributes of its own, so the parser moves straight past its start
      // tag. Its only content is one AirportCode child.
      ctx.parsePastStartTag(null, "StopLocation");
      AirportCode code = AirportCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
      // Attributes first, while still on the start tag. After that, step past it and read the text
      // content.
      ctx.parseToStartTag(null, "AirportCode");
      code = AirportCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(code, ctx);
      ctx.parsePastStartTag(null, "AirportCode");
      code = AirportCode.JiBX_farelogix_ndc_unmarshal_1_0(code, ctx);
      ctx.parsePastCurrentEndTag(null, "AirportCode");
      // Two end tags are consumed, inner first, because each AirportCode sits inside its own
      // StopLocation wrapper.
      ctx.parsePastCurrentEndTag(null, "StopLocation");
      ret.add(code);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_235(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // Detection and parsing are delegated to the marshaller registered under the class name. That
    // string must match the binding's class name exactly, or the lookup fails.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ctx)) {
      ret.add((FareBasisCodeType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_236(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx)) {
      ret.add((FlightNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_236(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    // Elements are written in list order. Each cast fails with ClassCastException if the list
    // holds any other type.
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      SecurePaymentPaxInfoType.Carriers.Carrier carrier = (SecurePaymentPaxInfoType.Carriers.Carrier)iter.next();
      // The element name uses namespace index 0. Namespace index 3 is declared with prefix ns1 on
      // each element that is written.
      ctx.startTagNamespaces(0, "Carrier", new int[]{3}, new String[]{"ns1"});
      // Attributes must be written before closeStartContent. Once the start tag is closed, no more
      // attributes can be added.
      SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_marshalAttr_2_0(carrier, ctx);
      ctx.closeStartContent();
      SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_marshal_2_0(carrier, ctx);
      ctx.endTag(0, "Carrier");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_237(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      SecurePaymentPaxInfoType.DateTimes.DateTime time = (SecurePaymentPaxInfoType.DateTimes.DateTime)iter.next();
      ctx.startTagNamespaces(0, "DateTime", new int[]{3}, new String[]{"ns1"});
      SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_marshalAttr_1_0(time, ctx);
      // DateTime is written as an empty element with attributes only. This mirrors the unmarshal
      // side, which reads no content for it.
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_238(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      AirportCode code = (AirportCode)iter.next();
      // The StopLocation wrapper has no attributes, so its start tag is closed right away. One
      // wrapper is written per AirportCode.
      ctx.startTagNamespaces(0, "StopLocation", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      ctx.startTagNamespaces(0, "AirportCode", new int[]{3}, new String[]{"ns1"});
      AirportCode.JiBX_farelogix_ndc_marshalAttr_1_0(code, ctx);
      ctx.closeStartContent();
      AirportCode.JiBX_farelogix_ndc_marshal_1_0(code, ctx);
      ctx.endTag(0, "AirportCode");
      // The end tags close in reverse order of opening, so the inner AirportCode is closed before
      // the outer StopLocation.
      ctx.endTag(0, "StopLocation");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_239(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      FareBasisCodeType type = (FareBasisCodeType)iter.next();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").marshal(type, ctx);
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_240(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      FlightNumber number = (FlightNumber)iter.next();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").marshal(number, ctx);
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_240(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "MarketMessage")) {
      ctx.parseToStartTag(null, "MarketMessage");
      MarketingMessages.MarketMessage message = MarketingMessages.MarketMessage.JiBX_farelogix_ndc_unmarshalAttr_2_0(MarketingMessages.MarketMessage.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "MarketMessage");
      // MarketMessage has both attributes and content. Attributes are read on the start tag, then
      // the content is read after stepping past it.
      message = MarketingMessages.MarketMessage.JiBX_farelogix_ndc_unmarshal_2_0(message, ctx);
      ctx.parsePastCurrentEndTag(null, "MarketMessage");
      ret.add(message);
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_241(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      MarketingMessages.MarketMessage message = (MarketingMessages.MarketMessage)iter.next();
      ctx.startTagNamespaces(0, "MarketMessage", new int[]{3}, new String[]{"ns1"});
      MarketingMessages.MarketMessage.JiBX_farelogix_ndc_marshalAttr_2_0(message, ctx);
      ctx.closeStartContent();
      MarketingMessages.MarketMessage.JiBX_farelogix_ndc_marshal_2_0(message, ctx);
      ctx.endTag(0, "MarketMessage");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_241(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "Notice")) {
      // Notice is read without an attribute pass, so any attributes on it are not read into the
      // object.
      ctx.parsePastStartTag(null, "Notice");
      Notices.Notice notice = Notices.Notice.JiBX_farelogix_ndc_unmarshal_1_0(Notices.Notice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "Notice");
      ret.add(notice);
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_242(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      Notices.Notice notice = (Notices.Notice)iter.next();
      ctx.startTagNamespaces(0, "Notice", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      Notices.Notice.JiBX_farelogix_ndc_marshal_1_0(notice, ctx);
      ctx.endTag(0, "Notice");
    }
    ctx.popObject();
  }

  /**
   * This lets a caller check for an optional InputCode list before creating or filling one. It
   * reads nothing from the input.
   */
  public static boolean JiBX_farelogix_ndc_test_1_242(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "InputCode");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_242(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // InputCode and SettlementCode share the CurrencyCodeType mappings and differ only in the
    // element name. Each list collects only its own consecutive run of elements.
    while (ctx.isAt(null, "InputCode")) {
      ctx.parseToStartTag(null, "InputCode");
      CurrencyCodeType type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "InputCode");
      type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
      ctx.parsePastCurrentEndTag(null, "InputCode");
      ret.add(type);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_243(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "SettlementCode");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_243(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "SettlementCode")) {
      ctx.parseToStartTag(null, "SettlementCode");
      CurrencyCodeType type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "SettlementCode");
      type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
      ctx.parsePastCurrentEndTag(null, "SettlementCode");
      ret.add(type);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_244(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "PriceVarianceRule")) {
      ctx.parsePastStartTag(null, "PriceVarianceRule");
      PriceVarianceRuleNoticeType.PriceVarianceRule rule = PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "PriceVarianceRule");
      ret.add(rule);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_244(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "PriceVariance");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_245(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "PriceVariance")) {
      ctx.parsePastStartTag(null, "PriceVariance");
      PriceVarianceRuleNoticeType.Results.PriceVariance variance = PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "PriceVariance");
      ret.add(variance);
    }
    ctx.popObject();
    return ret;
  }

  /**
   * Writes the list read by the InputCode unmarshaller. The element name must stay the same on
   * both sides so a round trip keeps each list's entries.
   */
  public static void JiBX_farelogix_ndc_marshal_1_245(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      CurrencyCodeType type = (CurrencyCodeType)iter.next();
      ctx.startTagNamespaces(0, "InputCode", new int[]{3}, new String[]{"ns1"});
      CurrencyCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
      ctx.closeStartContent();
      CurrencyCodeType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
      ctx.endTag(0, "InputCode");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_246(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      CurrencyCodeType type = (CurrencyCodeType)iter.next();
      // Same shape as the InputCode writer. Only the element name differs, and it keeps settlement
      // codes apart from input codes.
      ctx.startTagNamespaces(0, "SettlementCode", new int[]{3}, new String[]{"ns1"});
      CurrencyCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
      ctx.closeStartContent();
      CurrencyCodeType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
      ctx.endTag(0, "SettlementCode");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_247(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      // PriceVarianceRule is written with no attributes and only child content. This matches the
      // reader, which skips an attribute pass for it.
      PriceVarianceRuleNoticeType.PriceVarianceRule rule = (PriceVarianceRuleNoticeType.PriceVarianceRule)iter.next();
      ctx.startTagNamespaces(0, "PriceVarianceRule", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_marshal_1_0(rule, ctx);
      ctx.endTag(0, "PriceVarianceRule");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_248(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      PriceVarianceRuleNoticeType.Results.PriceVariance variance = (PriceVarianceRuleNoticeType.Results.PriceVariance)iter.next();
      ctx.startTagNamespaces(0, "PriceVariance", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_marshal_1_0(variance, ctx);
      ctx.endTag(0, "PriceVariance");
    }
    ctx.popObject();
  }

  public static boolean JiBX_farelogix_ndc_test_1_248(UnmarshallingContext ctx) throws JiBXException {
    return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").isPresent(ctx);
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_248(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // The unmarshaller is looked up again for every element. The isPresent check and the unmarshal
    // call must use the same class name.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").isPresent(ctx)) {
      ret.add((FlightSegmentReference)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_249(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "OtherAssociation");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_249(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "OtherAssociation")) {
      // OtherAssociation carries only attributes. Its body is skipped straight to the end tag, so
      // any content it has is not kept.
      ctx.parseToStartTag(null, "OtherAssociation");
      ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation association = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "OtherAssociation");
      ctx.parsePastCurrentEndTag(null, "OtherAssociation");
      ret.add(association);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_250(UnmarshallingContext ctx) throws JiBXException {
    return OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_250(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // Presence is decided by the Choice type's own test, not by an element name. The loop keeps
    // adding Choice instances while that test matches at the current position.
    while (OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
      // A new instance is created for each element, with null as the existing object. No earlier
      // entry is reused or updated.
      ret.add(OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_unmarshal_1_0(OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_251(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // OrderItemID, OfferItemID and ServiceIDType are each read through their registered
    // unmarshaller. The list gains one entry per consecutive matching element.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx)) {
      ret.add((OrderItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_252(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").isPresent(ctx)) {
      ret.add((OfferItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_253(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").isPresent(ctx)) {
      ret.add((ServiceIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }
}
