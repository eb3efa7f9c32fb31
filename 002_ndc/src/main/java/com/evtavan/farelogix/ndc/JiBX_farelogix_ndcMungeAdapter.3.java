package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that write and read repeated XML child elements for the farelogix NDC bindings.
 * Each marshal method writes one element per list item in list order, and each unmarshal method
 * reads consecutive matching siblings into a list. Every method pushes the list onto the context
 * stack first and pops it at the end, so the stack is balanced when the method returns normally.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    public static void JiBX_farelogix_ndc_marshal_1_58(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            // The cast assumes every list element is an EmailAddressType. Any other type throws
            // ClassCastException partway through the output.
            EmailAddressType miitem$ = (EmailAddressType)mi$.next();
            // Namespace index 3 is declared with the prefix ns1 on every emitted element. The
            // element's own name uses namespace index 0.
            ictx.startTagNamespaces(0, "EmailAddress",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Nothing is written between opening the tag and closeStartContent, so this element
            // gets no attributes here. Its content is written by the item's own marshal method.
            ictx.closeStartContent();
            EmailAddressType.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                               ictx);
            ictx.endTag(0, "EmailAddress");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_59(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            PhoneTypeAIDM miitem$ = (PhoneTypeAIDM)mi$.next();
            ictx.startTagNamespaces(0, "Phone", new int[] { 3, },
                                      new String[] { "ns1", });
            ictx.closeStartContent();
            PhoneTypeAIDM.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                            ictx);
            ictx.endTag(0, "Phone");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_60(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            ContactInformationType.ContactProvided miitem$ =
                (ContactInformationType.ContactProvided)mi$.next();
            ictx.startTagNamespaces(0, "ContactProvided",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            ContactInformationType.ContactProvided
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "ContactProvided");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_61(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            OtherAddressType miitem$ = (OtherAddressType)mi$.next();
            ictx.startTagNamespaces(0, "OtherAddress",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            OtherAddressType.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                               ictx);
            ictx.endTag(0, "OtherAddress");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_62(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            ContactInformationType miitem$ =
                (ContactInformationType)mi$.next();
            ictx.startTagNamespaces(0, "ContactInformation",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Attributes have to be written after startTagNamespaces and before closeStartContent.
            // Once the start tag is closed, no further attributes can be added to it, so moving
            // this call below closeStartContent would break the output.
            ContactInformationType.JiBX_farelogix_ndc_marshalAttr_1_0
                (miitem$, ictx);
            ictx.closeStartContent();
            ContactInformationType.JiBX_farelogix_ndc_marshal_1_0
                (miitem$, ictx);
            ictx.endTag(0, "ContactInformation");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_63(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            // element() returns the context, and the loop reuses that returned reference for the
            // next item. Each string becomes its own element holding that text. An empty list
            // writes nothing.
            ixlt$ = ixlt$.element(0, "GivenNamePrefix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_64(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "TitleSuffix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_65(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "SurnameSuffix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_66(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqMetadataType.Other.OtherMetadata miitem$ =
                (AirShopReqMetadataType.Other.OtherMetadata)mi$.next();
            ictx.startTagNamespaces(0, "OtherMetadata",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            AirShopReqMetadataType.Other.OtherMetadata
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "OtherMetadata");
        }
        ictx.popObject();
    }
    /**
     * The boolean test methods only check the current position and never consume any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_66(UnmarshallingContext ictx)
        throws JiBXException {
        // This test matches only on the local name, because the namespace argument is null.
        return ((IUnmarshallingContext)ictx).isAt(null,
                                                     "FlightSegment");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_66(List list, UnmarshallingContext ictx)
        throws JiBXException {
        // The tracked push registers the list while its items are being read. If any step throws
        // JiBXException, the method exits before popObject runs.
        ictx.pushTrackedObject(list);
        // This reads zero or more adjacent FlightSegment siblings and stops at the first element
        // with a different name. If no FlightSegment is present, the list passed in is returned
        // unchanged.
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "FlightSegment")) {
            AirShopFlightSpecificType.FlightSegment miitem$;
            ictx.parseToStartTag(null, "FlightSegment");
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            // The order here is fixed. Attributes are read while the parser is still on the start
            // tag, and child content is read only after parsePastStartTag. Swapping these two
            // steps would read the wrong part of the element.
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "FlightSegment");
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "FlightSegment");
            // Items are appended to the list the caller supplied, so anything already in the list
            // stays ahead of the new items. The same list object is returned.
            list.add(miitem$);
        }
        // The popObject here pairs with pushTrackedObject above. It is reached only after the loop
        // exits normally.
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_67(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Flight");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_67(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Flight")) {
            AirShopFlightSpecificType.Flight miitem$;
            ictx.parseToStartTag(null, "Flight");
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "Flight");
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "Flight");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_68(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by the unmarshaller registered under this class name, not by a fixed
        // tag name. The element it accepts therefore depends on that mapping.
        return ((IUnmarshallingContext)ictx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.OriginDestination").isPresent
            (((UnmarshallingContext)ictx));
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_68(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).getUnmarshaller
                   ("com.evtavan.farelogix.ndc.OriginDestination").
                   isPresent(((UnmarshallingContext)ictx))) {
            // The loop test and the item read both look up the same registered unmarshaller by
            // class name. The loop stops as soon as isPresent reports that the next element is not
            // one it handles.
            OriginDestination miitem$ = (OriginDestination)
                ((IUnmarshallingContext)ictx)
                    .getUnmarshaller
                        ("com.evtavan.farelogix.ndc.OriginDestination").
                    unmarshal(null, ((UnmarshallingContext)ictx));
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static void JiBX_farelogix_ndc_marshal_1_68(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopFlightSpecificType.FlightSegment miitem$ =
                (AirShopFlightSpecificType.FlightSegment)mi$.next();
            ictx.startTagNamespaces(0, "FlightSegment",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Attributes go between opening the tag and closing the start content, the same as for
            // ContactInformation. If this call is reordered after closeStartContent, the
            // attributes can no longer be written.
            AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_marshalAttr_1_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "FlightSegment");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_69(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopFlightSpecificType.Flight miitem$ =
                (AirShopFlightSpecificType.Flight)mi$.next();
            ictx.startTagNamespaces(0, "Flight", new int[] { 3, },
                                      new String[] { "ns1", });
            AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_marshalAttr_1_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_70(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            OriginDestination miitem$ = (OriginDestination)mi$.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ndc.OriginDestination").
                marshal(miitem$, ictx);
        }
        ictx.popObject();
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_70(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "OriginDestination")) {
            AirShopReqAffinityQueryType.OriginDestination miitem$;
            ictx.parseToStartTag(null, "OriginDestination");
            // These calls use the _2_0 variants, unlike the _1_0 ones used by other item types.
            // Changing to a different variant would read the element with a different mapping.
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_newinstance_2_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "OriginDestination");
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_unmarshal_2_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "OriginDestination");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_70(UnmarshallingContext ictx)
        throws JiBXException {
        // The context is used directly here, without the IUnmarshallingContext cast. The check is
        // the same name-only isAt test used by the other readers.
        return ictx.isAt(null, "Value");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_71(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "Value")) {
            // parseElementText reads the whole Value element and returns its text content as the
            // item.
            String miitem$ = ictx.parseElementText(null, "Value");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_72(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "KeywordPreference")) {
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference miitem$;
            ictx.parseToStartTag(null,
                                 "KeywordPreference");
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_newinstance_2_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null,
                                   "KeywordPreference");
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_unmarshal_2_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null,
                                        "KeywordPreference");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static void JiBX_farelogix_ndc_marshal_1_72(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqAffinityQueryType
                .OriginDestination miitem$ =
                (AirShopReqAffinityQueryType.OriginDestination)mi$.next();
            ictx.startTagNamespaces(0, "OriginDestination",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_marshalAttr_2_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_marshal_2_0(miitem$, ictx);
            ictx.endTag(0, "OriginDestination");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_73(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "Value", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_74(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference miitem$ =
                (AirShopReqAffinityQueryType.KeywordPreferences
                 .KeywordPreference)mi$.next();
            ictx.startTagNamespaces(0, "KeywordPreference",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_marshalAttr_2_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_marshal_2_0(miitem$, ictx);
            ictx.endTag(0, "KeywordPreference");
        }
        ictx.popObject();
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_74(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Warning elements are read in the same way as the other typed items. An empty run leaves
        // the list unchanged.
        while (((IUnmarshallingContext)ictx).isAt(null, "Warning")) {
            WarningType miitem$;
            ictx.parseToStartTag(null, "Warning");
            miitem$ = WarningType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ((UnmarshallingContext)ictx));
            miitem$ = WarningType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (miitem$, ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "Warning");
            miitem$ = WarningType.JiBX_farelogix_ndc_unmarshal_1_0
                (miitem$, ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "Warning");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_74(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Offer");
    }
    public static boolean JiBX_farelogix_ndc_test_1_75(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.PTCQuantityPricedType").
            isPresent(((UnmarshallingContext)ictx));
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_75(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // The loop continues for as long as the registered PTCQuantityPricedType unmarshaller
        // reports a match. Each pass unmarshals a new instance from a null starting object.
        while (((IUnmarshallingContext)ictx).getUnmarshaller
                   ("com.evtavan.farelogix.ndc.PTCQuantityPricedType")
                   .isPresent(((UnmarshallingContext)ictx))) {
            PTCQuantityPricedType miitem$ = (PTCQuantityPricedType)
                ((IUnmarshallingContext)ictx)
                    .getUnmarshaller
                        ("com.evtavan.farelogix.ndc.PTCQuantityPricedType")
                    .unmarshal(null, ((UnmarshallingContext)ictx));
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_76(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // OtherLimit elements are read one after another until a sibling with a different name
        // appears. Each one is created, has its attributes read, and then has its content read.
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "OtherLimit")) {
            OfferTimeLimitSetType
                .OtherLimits.OtherLimit miitem$;
            ictx.parseToStartTag(null, "OtherLimit");
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "OtherLimit");
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "OtherLimit");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_77(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Reading Remark follows the same order as the other readers: create the item, read its
        // attributes, then read its body.
        while (((IUnmarshallingContext)ictx).isAt(null, "Remark")) {
            RemarkType.Remark miitem$;
            ictx.parseToStartTag(null, "Remark");
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "Remark");
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "Remark");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_78(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Amount")) {
            PenaltyType.Details.Detail.Amounts
                .Amount miitem$;
            // Unlike the other element readers, this one goes straight past the start tag without
            // calling parseToStartTag or reading attributes first. Any attributes on Amount are
            // therefore never handed to the item. The newinstance call must still come after the
            // parse step, because it runs with the context already inside the element.
            ictx.parsePastStartTag(null, "Amount");
            miitem$ = PenaltyType.Details.Detail
                .Amounts.Amount
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = PenaltyType.Details.Detail
                .Amounts.Amount
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "Amount");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_79(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Detail is read attributes first and then its body, and its content may in turn hold
        // Amount lists that are read by the method above.
        while (((IUnmarshallingContext)ictx).isAt(null, "Detail")) {
            PenaltyType.Details.Detail miitem$;
            ictx.parseToStartTag(null, "Detail");
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ((UnmarshallingContext)ictx));
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ((UnmarshallingContext)ictx));
            ictx.parsePastStartTag(null, "Detail");
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ((UnmarshallingContext)ictx));
            ictx.parsePastCurrentEndTag(null, "Detail");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
}
