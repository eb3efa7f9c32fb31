package com.evtavan.farelogix.ndc;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers for repeated elements: each marshal method writes one element per list entry, and
 * each unmarshal method appends one entry per matching sibling element.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
  public static void JiBX_farelogix_ndc_marshal_1_214(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    // The list is pushed so nested marshallers can reach it as the enclosing object, and it is
    // popped after the loop; an empty list writes nothing.
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      AugPointAssocType.AugPointAssoc item__ =
                (AugPointAssocType.AugPointAssoc)ix__.next();
      // Attribute-only element: the start tag is closed empty, so no child content or end tag
      // follows.
      ctx.startTagNamespaces(0,"AugPointAssoc",new int[] {3},
                             new String[] {"ns1"});
      AugPointAssocType.AugPointAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item__
                            ,ctx);
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_215(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      NodePathType item__ = (NodePathType)ix__.next();
      // Content-only element: the start tag is closed at once because there are no attributes to
      // write.
      ctx.startTagNamespaces(0,"Node",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      NodePathType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Node");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_216(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkFormattedType.Link item__ = (LinkFormattedType.Link)ix__.next();
      // Attributes have to be written after the start tag is opened and before closeStartContent,
      // since no attribute can be added once the tag is closed.
      ctx.startTagNamespaces(0,"Link",new int[] {3},
                             new String[] {"ns1"});
      LinkFormattedType.Link.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      LinkFormattedType.Link.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"Link");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_217(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkFormattedType item__ = (LinkFormattedType)ix__.next();
      ctx.startTagNamespaces(0,"Link",new int[] {3},
                             new String[] {"ns1"});
      LinkFormattedType.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      LinkFormattedType.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"Link");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_218(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkDescriptionType item__ = (LinkDescriptionType)ix__.next();
      ctx.startTagNamespaces(0,"Description",new int[] {3},
                             new String[] {"ns1"});
      LinkDescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      LinkDescriptionType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Description");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_219(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      RemarkType item__ = (RemarkType)ix__.next();
      ctx.startTagNamespaces(0,"Remarks",new int[] {3},
                             new String[] {"ns1"});
      RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      RemarkType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Remarks");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_220(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      EncSchemeType.Detail.SupportedDomain item__ =
                (EncSchemeType.Detail.SupportedDomain)ix__.next();
      ctx.startTagNamespaces(0,"SupportedDomain",new int[] {3},
                             new String[] {"ns1"});
      EncSchemeType.Detail.SupportedDomain.JiBX_farelogix_ndc_marshalAttr_1_0(item__
                            ,ctx);
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_221(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      CorePeriodGrpType item__ = (CorePeriodGrpType)ix__.next();
      ctx.startTagNamespaces(0,"ValidPeriod",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      CorePeriodGrpType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"ValidPeriod");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_222(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      // Writes Policies.Policy entries, while unmarshal_1_222, which shares the same number, reads
      // PolicyDefaultType.Policy; a list filled by that reader cannot be passed here.
      Policies.Policy item__ = (Policies.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      Policies.Policy.JiBX_farelogix_ndc_marshalAttr_3_0(item__,ctx);
      ctx.closeStartContent();
      Policies.Policy.JiBX_farelogix_ndc_marshal_3_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_222(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    // The list is pushed as tracked so children created inside the loop can see it as their
    // parent; the pop before returning keeps the context stack balanced.
    ctx.pushTrackedObject(list__);
    // The loop stops at the first sibling that is not a Policy, so only a consecutive run is
    // collected; zero matches leave the list unchanged and return it as passed.
    while (ctx.isAt(null,"Policy")) {
      // When the element carries attributes, the parser stops at the start tag so they can be read
      // before moving into the content; unmarshal_1_223, 1_226, 1_228 and 1_232 follow the same
      // order.
      ctx.parseToStartTag(null,"Policy");
      PolicyDefaultType.Policy item__ =
        PolicyDefaultType.Policy.JiBX_farelogix_ndc_unmarshalAttr_1_0(PolicyDefaultType.Policy.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      // Attributes must be consumed before this call, because after it the parser is positioned
      // inside the element content.
      ctx.parsePastStartTag(null,"Policy");
      item__ = PolicyDefaultType.Policy.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Policy");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  /**
   * The number here is one higher than the unmarshal_1_222 method that reads the same
   * PolicyDefaultType.Policy type; the pairs that follow keep this offset.
   */
  public static void JiBX_farelogix_ndc_marshal_1_223(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      PolicyDefaultType.Policy item__ = (PolicyDefaultType.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      PolicyDefaultType.Policy.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      PolicyDefaultType.Policy.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_223(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Policy")) {
      ctx.parseToStartTag(null,"Policy");
      PolicyAugmentationType.Policy item__ =
        PolicyAugmentationType.Policy.JiBX_farelogix_ndc_unmarshalAttr_1_0(PolicyAugmentationType.Policy.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastStartTag(null,"Policy");
      item__ = PolicyAugmentationType.Policy.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Policy");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_224(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      PolicyAugmentationType.Policy item__ = (PolicyAugmentationType.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      PolicyAugmentationType.Policy.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      PolicyAugmentationType.Policy.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_224(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Participant")) {
      // Participant has no attribute step, so the parser moves straight past the start tag and the
      // instance reads only child content; unmarshal_1_225, 1_227 and 1_231 do the same for
      // Contact, Alert and ProcessingInfo.
      ctx.parsePastStartTag(null,"Participant");
      MsgPartiesType.Participants.Participant item__ =
        MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_unmarshal_1_0(MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_newinstance_1_0(null
                                    ,ctx),ctx);
      ctx.parsePastCurrentEndTag(null,"Participant");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_225(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      MsgPartiesType.Participants.Participant item__ =
                (MsgPartiesType.Participants.Participant)ix__.next();
      ctx.startTagNamespaces(0,"Participant",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Participant");
    }
    ctx.popObject();
  }

  /**
   * Presence test only: it checks the current element name without consuming anything, so a caller
   * can decide whether to run unmarshal_1_225.
   */
  public static boolean JiBX_farelogix_ndc_test_1_225(UnmarshallingContext ctx) throws
                                                                              JiBXException {
    return ctx.isAt(null,"Contact");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_225(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Contact")) {
      ctx.parsePastStartTag(null,"Contact");
      IntermediaryCoreRepType.Contact item__ =
        IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_unmarshal_1_0(IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastCurrentEndTag(null,"Contact");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_226(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      IntermediaryCoreRepType.Contact item__ = (IntermediaryCoreRepType.Contact)ix__.next();
      ctx.startTagNamespaces(0,"Contact",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Contact");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_226(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Error")) {
      ctx.parseToStartTag(null,"Error");
      ErrorType item__ =
        ErrorType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ErrorType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastStartTag(null,"Error");
      item__ = ErrorType.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Error");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_227(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      ErrorType item__ = (ErrorType)ix__.next();
      ctx.startTagNamespaces(0,"Error",new int[] {3},
                             new String[] {"ns1"});
      ErrorType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      ErrorType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Error");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_227(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Alert")) {
      ctx.parsePastStartTag(null,"Alert");
      AlertType item__ =
        AlertType.JiBX_farelogix_ndc_unmarshal_1_0(AlertType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastCurrentEndTag(null,"Alert");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_228(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      AlertType item__ = (AlertType)ix__.next();
      ctx.startTagNamespaces(0,"Alert",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      AlertType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Alert");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_228(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"AlternateOffer")) {
      ctx.parseToStartTag(null,"AlternateOffer");
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer item__ =
        InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_unmarshalAttr_2_0(InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_newinstance_2_0(null
                                    ,ctx),ctx);
      ctx.parsePastStartTag(null,"AlternateOffer");
      item__ = InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_unmarshal_2_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"AlternateOffer");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_229(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer item__ =
                (InvDiscrepencyAlertType.AlternateOffers.AlternateOffer)ix__.next();
      ctx.startTagNamespaces(0,"AlternateOffer",new int[] {3},
                             new String[] {"ns1"});
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"AlternateOffer");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_229(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Position")) {
      BigInteger item__;
      // parseElementText consumes the whole element, so the loop advances without a separate
      // end-tag call.
      String tmp__ = ctx.parseElementText(null,"Position");
      tmp__ = WhitespaceConversions.trim(tmp__);
      // Text that is empty after trimming throws NumberFormatException from new BigInteger; only a
      // null result from parseElementText becomes a null list entry.
      item__ = (tmp__ == null ? null : new BigInteger(tmp__));
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_230(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      BigInteger item__ = (BigInteger)ix__.next();
      // Each entry must be non-null: toString() on a null Position throws NullPointerException, so
      // nulls read back by the matching unmarshal cannot be written out again.
      ctx.element(0,"Position",item__.toString());
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_230(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    // Dates are kept as raw text with no trimming or parsing, so any whitespace is preserved in
    // the value.
    while (ctx.isAt(null,"TxnDate")) {
      String item__ = ctx.parseElementText(null,"TxnDate");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_231(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"ProcessingInfo")) {
      ctx.parsePastStartTag(null,"ProcessingInfo");
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo item__ =
        SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_unmarshal_1_0(SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_newinstance_1_0(null
                                    ,ctx),ctx);
      ctx.parsePastCurrentEndTag(null,"ProcessingInfo");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  /**
   * Writes TxnDate strings, matching unmarshal_1_230 rather than unmarshal_1_231, which reads
   * ProcessingInfo.
   */
  public static void JiBX_farelogix_ndc_marshal_1_231(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      String item__ = (String)ix__.next();
      ctx.element(0,"TxnDate",item__);
    }
    ctx.popObject();
  }

  /**
   * Writes ProcessingInfo entries, the type read by unmarshal_1_231.
   */
  public static void JiBX_farelogix_ndc_marshal_1_232(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo item__ =
                (SecurePaymentAlertType.ProcessingInfos.ProcessingInfo)ix__.next();
      ctx.startTagNamespaces(0,"ProcessingInfo",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"ProcessingInfo");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_232(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Carrier")) {
      ctx.parseToStartTag(null,"Carrier");
      SecurePaymentPaxInfoType.Carriers.Carrier item__ =
        SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_unmarshalAttr_2_0(SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_newinstance_2_0(null
                                    ,ctx),ctx);
      ctx.parsePastStartTag(null,"Carrier");
      item__ = SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_unmarshal_2_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Carrier");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }
}
