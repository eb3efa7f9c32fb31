package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that write or read repeated child elements for lists in the ndc binding. Each
 * marshal method writes one element per list item in iteration order, and each unmarshal method
 * appends items to the list it is given and returns that same list.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {

    public static void JiBX_farelogix_ndc_marshal_1_440(List list, MarshallingContext ictx) throws JiBXException {
        // The list is pushed onto the context's object stack for the duration of the loop and
        // popped at the end, so nested marshal calls see it as their parent. Every push must be
        // matched by the popObject below.
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Cabins.Cabin obj = (FlightPreferencesType.Aircraft.Cabins.Cabin) iter.next();
            // Namespace index 0 is used for the element name itself, while index 3 is declared
            // with the "ns1" prefix on each item. An empty list writes nothing at all, not even a
            // wrapper element.
            ictx.startTagNamespaces(0, "Cabin", new int[]{3}, new String[]{"ns1"});
            // Attributes have to be written before closeStartContent, because once the start tag
            // is closed no more attributes can be added to it.
            FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            // The start tag is closed here so that the child content written by the next call goes
            // inside this element.
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Cabin");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_441(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Classes._Class obj = (FlightPreferencesType.Aircraft.Classes._Class) iter.next();
            ictx.startTagNamespaces(0, "Class", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Class");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_442(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Seats.Characteristic obj = (FlightPreferencesType.Aircraft.Seats.Characteristic) iter.next();
            ictx.startTagNamespaces(0, "Characteristic", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Characteristic");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_443(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Rows.Feature obj = (FlightPreferencesType.Aircraft.Rows.Feature) iter.next();
            ictx.startTagNamespaces(0, "Feature", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Feature");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_444(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Rows._Number obj = (FlightPreferencesType.Aircraft.Rows._Number) iter.next();
            ictx.startTagNamespaces(0, "Number", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Number");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_445(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            AircraftFeaturesQueryType.Feature obj = (AircraftFeaturesQueryType.Feature) iter.next();
            ictx.startTagNamespaces(0, "Feature", new int[]{3}, new String[]{"ns1"});
            AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Feature");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_446(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        // element() returns the context it wrote to, so the loop reassigns ictx0 and chains each
        // call on it. The original ictx is kept so that popObject runs on the same context that
        // received the push.
        MarshallingContext ictx0 = ictx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each item has to be a String, and any other type throws ClassCastException. Every
            // entry produces its own TailNumber element with the string as its text.
            String obj = (String) iter.next();
            ictx0 = ictx0.element(0, "TailNumber", obj);
        }
        ictx.popObject();
    }

    /**
     * This reads every consecutive Code element that sits at the current position and stops at the
     * first sibling with a different name. With zero matches the list comes back unchanged. The
     * null namespace passed to isAt means the element's namespace is not checked.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_446(List list, UnmarshallingContext ictx) throws JiBXException {
        // pushTrackedObject is used here, unlike the plain push in the marshal methods, so the
        // list is registered as the owning object while its children are parsed.
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "Code")) {
            ictx.parseToStartTag(null, "Code");
            // The attributes are read onto a fresh instance while the parser is still at the start
            // tag. Only after that does parsePastStartTag move into the content. Swapping these
            // two steps would lose the attributes.
            TransferPreferencesType.Codes.Code obj0 = TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_unmarshalAttr_1_0(TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Code");
            // The content unmarshaller returns an instance, and it is that returned object, not
            // obj0, that gets added to the list.
            TransferPreferencesType.Codes.Code obj1 = TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag(null, "Code");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_447(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TransferPreferencesType.Codes.Code obj = (TransferPreferencesType.Codes.Code) iter.next();
            ictx.startTagNamespaces(0, "Code", new int[]{3}, new String[]{"ns1"});
            TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Code");
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_447(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The Param elements read here must be in the aug namespace. Elements with the same local
        // name in other namespaces end the loop.
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Param")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Param");
            CustomParams.Param obj0 = CustomParams.Param.JiBX_farelogix_ndc_unmarshalAttr_1_0(CustomParams.Param.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Param");
            CustomParams.Param obj1 = CustomParams.Param.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Param");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_448(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CustomParams.Param obj = (CustomParams.Param) iter.next();
            // Namespace index 3 is used for both the element and the declared "ns1" prefix, so
            // Param comes out as ns1:Param. This matches the aug namespace the unmarshal side
            // expects.
            ictx.startTagNamespaces(3, "Param", new int[]{3}, new String[]{"ns1"});
            CustomParams.Param.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            CustomParams.Param.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Param");
        }
        ictx.popObject();
    }

    /**
     * This tells a caller whether a Diagnostic element comes next, so it can decide whether to run
     * the list unmarshaller at all.
     */
    public static boolean JiBX_farelogix_ndc_test_1_448(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "Diagnostic");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_448(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Diagnostic")) {
            // Diagnostic has no attribute step, so the parser moves straight past the start tag
            // before the content is read.
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Diagnostic");
            Diagnostics.Diagnostic obj0 = Diagnostics.Diagnostic.JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics.Diagnostic.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Diagnostic");
            list.add((Object) obj0);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_449(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Diagnostics.Diagnostic obj = (Diagnostics.Diagnostic) iter.next();
            // No attributes are written for Diagnostic, so the start tag is closed immediately in
            // the same chained call.
            ictx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            Diagnostics.Diagnostic.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Diagnostic");
        }
        ictx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_449(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "Tax");
    }

    public static boolean JiBX_farelogix_ndc_test_1_450(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "CollectionPoint");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_450(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Reading stops at the first element that is not a CollectionPoint, so any CollectionPoint
        // that appears after a different sibling is not picked up by this call.
        while (ictx.isAt("http://ndc.farelogix.com/aug", "CollectionPoint")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj0 = FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj1 = FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_451(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Tax")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Tax");
            FeeGroup.Fee.Taxes.Tax obj0 = FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Tax");
            FeeGroup.Fee.Taxes.Tax obj1 = FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Tax");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_452(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Text")) {
            // parseElementText reads the whole element, start tag, text and end tag, in one call.
            // No separate parsePast steps are needed here.
            String obj = ictx.parseElementText("http://ndc.farelogix.com/aug", "Text");
            list.add((Object) obj);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_453(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Fee")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Fee");
            FeeGroup.Fee obj0 = FeeGroup.Fee.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Fee");
            FeeGroup.Fee obj1 = FeeGroup.Fee.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Fee");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_453(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj = (FeeGroup.Fee.Taxes.Tax.CollectionPoint) iter.next();
            ictx.startTagNamespaces(3, "CollectionPoint", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "CollectionPoint");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_454(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee.Taxes.Tax obj = (FeeGroup.Fee.Taxes.Tax) iter.next();
            ictx.startTagNamespaces(3, "Tax", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Tax");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_455(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ictx0 = ictx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String obj = (String) iter.next();
            // Each string in the list becomes a Text element in namespace index 3. An item that is
            // not a String makes the cast throw ClassCastException.
            ictx0 = ictx0.element(3, "Text", obj);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_456(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee obj = (FeeGroup.Fee) iter.next();
            ictx.startTagNamespaces(3, "Fee", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Fee");
        }
        ictx.popObject();
    }

    /**
     * The check is handed off to the Choice type's own test, so what counts as a match depends on
     * that type's binding and not on a fixed element name here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_456(UnmarshallingContext ictx) throws JiBXException {
        return LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ictx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_456(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The Choice unmarshaller is expected to consume its own tags, because this loop does no
        // tag parsing itself. If that unmarshaller does not move the parser forward, this loop
        // never ends.
        while (LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ictx)) {
            LoyaltyAccrual.Associations.Flight.Choice obj0 = LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            list.add((Object) obj0);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_457(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Choice items write their own elements, so no start or end tag is written here.
            LoyaltyAccrual.Associations.Flight.Choice obj = (LoyaltyAccrual.Associations.Flight.Choice) iter.next();
            LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_457(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Remark")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Remark");
            OrderCommission.Remark obj0 = OrderCommission.Remark.JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderCommission.Remark.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Remark");
            OrderCommission.Remark obj1 = OrderCommission.Remark.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Remark");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_458(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            OrderCommission.Remark obj = (OrderCommission.Remark) iter.next();
            ictx.startTagNamespaces(3, "Remark", new int[]{3}, new String[]{"ns1"});
            OrderCommission.Remark.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            OrderCommission.Remark.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Remark");
        }
        ictx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_458(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "TravelerIDRef");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_458(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "TravelerIDRef")) {
            // The TravelerIDRef values are kept as plain strings. An element with empty content
            // adds its text rather than being skipped.
            String obj = ictx.parseElementText("http://ndc.farelogix.com/aug", "TravelerIDRef");
            list.add((Object) obj);
        }
        ictx.popObject();
        return list;
    }

}
