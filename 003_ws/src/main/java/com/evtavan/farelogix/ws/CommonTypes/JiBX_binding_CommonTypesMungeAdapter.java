/*
 * Converts between runs of repeated XML sibling elements and java.util.List fields for the
 * CommonTypes binding, using the JiBX runtime contexts. Each unmarshal method pushes the target
 * list onto the context's object stack and reads consecutive elements of one name or one mapped
 * type. It appends one item per element until some other element appears, then pops the list. Each
 * marshal method mirrors this: it pushes the list, writes one element per item in iteration order,
 * and pops it again. The test methods only peek at the current element, so a caller can decide
 * whether a list is present, and newinstance_1_0 supplies the list to be filled.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Munge methods for mapping classes.
 */
public abstract class JiBX_binding_CommonTypesMungeAdapter
{
    // List fields

    public static List JiBX_binding_CommonTypes_newinstance_1_0(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        // A list the owner already holds is reused, so later reads append to it rather than
        // replace it. Only a null argument gets a fresh ArrayList, and the context argument is
        // ignored.
        if (obj == null) {
            obj = new ArrayList();
        }
        return obj;
    }
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ictx)
        throws JiBXException {
        // Looks ahead without consuming input. The unmarshaller registered for the SegmentIDRef
        // mapping reports whether its element starts at the current position, which is the same
        // check that drives the loop in unmarshal_1_1.
        return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ictx);
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_1(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        // obj must be non-null, and newinstance_1_0 is the helper here that supplies one. Pushing
        // it makes the list the current object on the context stack while nested items are read.
        // The popObject below restores the stack, so the two calls must stay paired.
        ictx.pushTrackedObject(obj);
        // Each unmarshal call consumes its element, so the loop moves forward and stops at the
        // first element the mapping does not recognise. Matching elements must be adjacent: in
        // SegmentIDRef, Other, SegmentIDRef only the first is collected by this call.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ictx)) {
            // Passing null lets the mapped unmarshaller create a new SegmentIDRef for each
            // element. Items are appended in document order, and duplicates are kept as separate
            // entries.
            obj.add((SegmentIDRef)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_2(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Matches on the element name in no namespace. This reader builds CertificateType items,
        // while unmarshal_1_9 reads the same name into DerivationType.Certificate, so which list
        // is filled depends on which method the caller invokes.
        while (ictx.isAt(null, "Certificate")) {
            // The start tag is consumed before the content reader runs because this Certificate
            // form carries no attributes that would need to be read from it.
            ictx.parsePastStartTag(null, "Certificate");
            // A fresh instance comes from the type's own factory and is filled from the element's
            // child content. The object returned by the content reader is what gets stored.
            CertificateType item = CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0
                (CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Certificate");
            // The item is added only after the end tag has been passed, so an element whose
            // reading throws part-way leaves nothing half-read in the list.
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_2(List items, MarshallingContext ictx)
        throws JiBXException {
        // items must be non-null because iterator() is called on it, and an empty list writes no
        // elements. The list is pushed as the current object for the duration of the writes,
        // mirroring pushTrackedObject on the reading side.
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // The cast throws ClassCastException if the list holds anything but SegmentIDRef. This
            // writer pairs with unmarshal_1_1 even though its suffix is 1_2, so pair readers and
            // writers by element and type, not by number.
            SegmentIDRef item = (SegmentIDRef)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_3(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_2. Each CertificateType is wrapped in a Certificate element
            // at namespace index 0, and the type's own marshal method writes the child content
            // between the start and end tags.
            CertificateType item = (CertificateType)iter.next();
            ictx.startTag(0, "Certificate");
            CertificateType.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Certificate");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_3(UnmarshallingContext ictx)
        throws JiBXException {
        // Checks only the element name and consumes nothing. The same check ends the loop in
        // unmarshal_1_3.
        return ictx.isAt(null, "Value");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_3(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Value")) {
            // Each Value element's text becomes one String item, and parseElementText moves past
            // the whole element. For <Value>A</Value><Value>B</Value><Other/>, the list gains "A"
            // then "B" and reading stops at Other.
            obj.add(ictx.parseElementText(null, "Value"));
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_4(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        // element returns the context to allow chaining, so xob0 only carries the chained result.
        // Reads and writes still go through the same ictx that was pushed.
        MarshallingContext xob0 = ictx;
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // Writes one Value element whose text is the String, so the list ["A", "B"] becomes
            // two Value elements in that order, the form unmarshal_1_3 reads back.
            xob0 = xob0.element(0, "Value", item);
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_4(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // One of three readers for elements named Text. This one builds
        // CustomRequest.Instructions.Text objects, unmarshal_1_10 uses the registered Text
        // mapping, and unmarshal_1_17 collects plain strings.
        while (ictx.isAt(null, "Text")) {
            // Positions on the Text start tag without consuming it, because attributes can only be
            // read while the reader still sits on that start tag.
            ictx.parseToStartTag(null, "Text");
            // The attributes fill a new instance first. item is typed Object here, so it is cast
            // back to its real type for the content step.
            Object item = CustomRequest.Instructions.Text.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (CustomRequest.Instructions.Text.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            // The start tag is consumed only after the attributes have been taken, so content
            // reading begins inside the element. Reversing these two steps would leave the
            // attributes unread.
            ictx.parsePastStartTag(null, "Text");
            // The content reader returns the instance to keep, and that replaces item. This
            // attributes-then-content pattern recurs in every reader here whose element has both
            // attributes and content.
            item = CustomRequest.Instructions.Text.JiBX_binding_CommonTypes_unmarshal_1_0((CustomRequest.Instructions.Text)item, ictx);
            ictx.parsePastCurrentEndTag(null, "Text");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_5(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Control items come through the mapping registered for Control, so that mapping owns the
        // element name and its parsing. The loop ends as soon as the mapping no longer recognises
        // the current element.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Control").isPresent(ictx)) {
            obj.add((Control)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Control").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_6(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Button")) {
            // Button elements are handled as attribute-only. After the attributes are read, the
            // start and end tags are passed with no content reader between them.
            ictx.parseToStartTag(null, "Button");
            Object item = CustomRequest.Button.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (CustomRequest.Button.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Button");
            ictx.parsePastCurrentEndTag(null, "Button");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_6(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            CustomRequest.Instructions.Text item = (CustomRequest.Instructions.Text)iter.next();
            // startTagAttributes leaves the start tag open so the attribute writer can add to it,
            // and closeStartContent then closes it for child content. Attributes must be written
            // before that close.
            ictx.startTagAttributes(0, "Text");
            CustomRequest.Instructions.Text.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            // The content follows the attributes, and the endTag after it closes the element. This
            // writer pairs with unmarshal_1_4 even though its suffix is 1_6.
            CustomRequest.Instructions.Text.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Text");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_7(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_5. The Control marshaller writes the whole element, tag
            // included, so no startTag or endTag call appears in this loop.
            Control item = (Control)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Control").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_8(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            CustomRequest.Button item = (CustomRequest.Button)iter.next();
            ictx.startTagAttributes(0, "Button");
            CustomRequest.Button.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            // closeStartEmpty ends the tag as an empty element. A Button is therefore written with
            // attributes only, matching unmarshal_1_6, which reads no content.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_8(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Response items are read through the registered Response mapping, using the same
        // presence-driven loop as the Control and SegmentIDRef readers.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Response").isPresent(ictx)) {
            obj.add((Response)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Response").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_9(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Writer for the lists that unmarshal_1_8 fills. Each Response is written whole by its
            // mapped marshaller.
            Response item = (Response)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Response").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_9(UnmarshallingContext ictx)
        throws JiBXException {
        // This check looks only at the name Certificate. It cannot tell whether the element
        // belongs to the CertificateType list or the DerivationType.Certificate list, since both
        // readers use that name.
        return ictx.isAt(null, "Certificate");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_9(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Certificate")) {
            ictx.parsePastStartTag(null, "Certificate");
            // Has the same no-attribute shape as unmarshal_1_2 but builds
            // DerivationType.Certificate items, which marshal_1_10 writes back.
            Object item = DerivationType.Certificate.JiBX_binding_CommonTypes_unmarshal_1_0
                (DerivationType.Certificate.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Certificate");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_10(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // The cast ties this list to DerivationType.Certificate. A CertificateType list must
            // go through marshal_1_3 instead, even though both write the same element name.
            DerivationType.Certificate item = (DerivationType.Certificate)iter.next();
            ictx.startTag(0, "Certificate");
            DerivationType.Certificate.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Certificate");
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_10(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Unlike unmarshal_1_4 and unmarshal_1_17, which test the literal name Text, this loop
        // asks the registered Text mapping whether it recognises the current element.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ictx)) {
            obj.add((Text)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_11(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_10. Each Text item is written by its mapped marshaller.
            Text item = (Text)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_12(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for AggregatorInfo, the element that unmarshal_1_12 collects.
        return ictx.isAt(null, "AggregatorInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_12(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "AggregatorInfo")) {
            // AggregatorInfo has both attributes and content, so it follows the same position,
            // read attributes, pass start tag, read content order as unmarshal_1_4.
            ictx.parseToStartTag(null, "AggregatorInfo");
            Object item = Identification.AggregatorInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (Identification.AggregatorInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "AggregatorInfo");
            item = Identification.AggregatorInfo.JiBX_binding_CommonTypes_unmarshal_1_0((Identification.AggregatorInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "AggregatorInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_12(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Identification.AggregatorInfo item = (Identification.AggregatorInfo)iter.next();
            // Mirror of unmarshal_1_12: the attributes go into the open start tag, the tag is
            // closed for content, the content is written, and the end tag finishes the element.
            ictx.startTagAttributes(0, "AggregatorInfo");
            Identification.AggregatorInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            Identification.AggregatorInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "AggregatorInfo");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_13(UnmarshallingContext ictx)
        throws JiBXException {
        // Asks the ForInfo mapping whether its element is current, without consuming input.
        return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").isPresent(ictx);
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_13(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // ForInfo items are appended in document order until the mapping stops matching.
        // marshal_1_15 writes them back.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").isPresent(ictx)) {
            obj.add((ForInfo)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_14(UnmarshallingContext ictx)
        throws JiBXException {
        // Asks the _Error mapping whether its element is current, without consuming input.
        return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").isPresent(ictx);
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_14(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Collects _Error items through their mapping. The pairing writer is marshal_1_16.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").isPresent(ictx)) {
            obj.add((_Error)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_15(UnmarshallingContext ictx)
        throws JiBXException {
        // Asks the MarketingData mapping whether its element is current, without consuming input.
        return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").isPresent(ictx);
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_15(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Collects MarketingData items through their mapping. The pairing writer is marshal_1_17.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").isPresent(ictx)) {
            obj.add((MarketingData)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_15(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_13. The suffixes of reader and writer differ here as well.
            ForInfo item = (ForInfo)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_16(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_14, writing each _Error through its mapped marshaller.
            _Error item = (_Error)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_17(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_15, writing each MarketingData through its mapped marshaller.
            MarketingData item = (MarketingData)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_17(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Text")) {
            // This Text reader stores only the text. For <Text>x</Text><Text>x</Text> it appends
            // "x" twice, since duplicates are kept, and marshal_1_20 writes the strings back.
            obj.add(ictx.parseElementText(null, "Text"));
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_18(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Image")) {
            ictx.parseToStartTag(null, "Image");
            // item is declared with its own Image type here, so no cast is needed between the
            // attribute and content steps. The flow is otherwise the same as unmarshal_1_4.
            MarketingData.MediaContent.Images.Image item = MarketingData.MediaContent.Images.Image.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (MarketingData.MediaContent.Images.Image.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Image");
            item = MarketingData.MediaContent.Images.Image.JiBX_binding_CommonTypes_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "Image");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_19(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // These MarketingData Link elements have both attributes and content, unlike the
        // MarketingDataType Link read by unmarshal_1_46, which is attribute-only.
        while (ictx.isAt(null, "Link")) {
            ictx.parseToStartTag(null, "Link");
            MarketingData.MediaContent.MediaLinks.Link item = MarketingData.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (MarketingData.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Link");
            item = MarketingData.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "Link");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_19(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for Message, the element that unmarshal_1_20 reads.
        return ictx.isAt(null, "Message");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_20(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Message has no attributes, so the start tag is passed first and the content reader fills
        // a new MarketingData.Message.
        while (ictx.isAt(null, "Message")) {
            ictx.parsePastStartTag(null, "Message");
            Object item = MarketingData.Message.JiBX_binding_CommonTypes_unmarshal_1_0
                (MarketingData.Message.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Message");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_20(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        MarshallingContext xob0 = ictx;
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // Writes the strings collected by unmarshal_1_17 back as Text elements in list order.
            xob0 = xob0.element(0, "Text", item);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_21(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MarketingData.MediaContent.Images.Image item = (MarketingData.MediaContent.Images.Image)iter.next();
            // Pairs with unmarshal_1_18 and uses the attribute-then-content order described for
            // marshal_1_6.
            ictx.startTagAttributes(0, "Image");
            MarketingData.MediaContent.Images.Image.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            MarketingData.MediaContent.Images.Image.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Image");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_22(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MarketingData.MediaContent.MediaLinks.Link item = (MarketingData.MediaContent.MediaLinks.Link)iter.next();
            // Pairs with unmarshal_1_19. Link is written with attributes and content here, unlike
            // marshal_1_48.
            ictx.startTagAttributes(0, "Link");
            MarketingData.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            MarketingData.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Link");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_23(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MarketingData.Message item = (MarketingData.Message)iter.next();
            // Pairs with unmarshal_1_20. A plain start tag is enough because Message has no
            // attributes.
            ictx.startTag(0, "Message");
            MarketingData.Message.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Message");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_23(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for TravelerRefInfo.
        return ictx.isAt(null, "TravelerRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_23(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // The TravelerRefInfo, FlightRefInfo, ServiceRefInfo, FareRefInfo, SeatRefInfo,
        // ChangeRefInfo and DeleteOtherRefInfo readers all follow this attribute-then-content
        // shape, and each item type is nested in ReferenceDefinitions.
        while (ictx.isAt(null, "TravelerRefInfo")) {
            ictx.parseToStartTag(null, "TravelerRefInfo");
            Object item = ReferenceDefinitions.TravelerRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.TravelerRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TravelerRefInfo");
            item = ReferenceDefinitions.TravelerRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.TravelerRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "TravelerRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_24(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for FlightRefInfo, the element unmarshal_1_24 reads.
        return ictx.isAt(null, "FlightRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_24(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Same shape as unmarshal_1_23. marshal_1_34 writes these items back.
        while (ictx.isAt(null, "FlightRefInfo")) {
            ictx.parseToStartTag(null, "FlightRefInfo");
            Object item = ReferenceDefinitions.FlightRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.FlightRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "FlightRefInfo");
            item = ReferenceDefinitions.FlightRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.FlightRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "FlightRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_25(UnmarshallingContext ictx)
        throws JiBXException {
        // The ServiceRefInfo check is numbered 1_25, while its reader is unmarshal_1_26 and its
        // writer is marshal_1_35. Match methods by element name, not by suffix.
        return ictx.isAt(null, "ServiceRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_26(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Builds ReferenceDefinitions.ServiceRefInfo items, with attributes first and content
        // second.
        while (ictx.isAt(null, "ServiceRefInfo")) {
            ictx.parseToStartTag(null, "ServiceRefInfo");
            Object item = ReferenceDefinitions.ServiceRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.ServiceRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "ServiceRefInfo");
            item = ReferenceDefinitions.ServiceRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.ServiceRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_26(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for FareRefInfo. Its reader is unmarshal_1_29 and its writer is
        // marshal_1_38.
        return ictx.isAt(null, "FareRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_27(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // TravelerIDRef items come through their registered mapping. marshal_1_36 writes them
        // back.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ictx)) {
            obj.add((TravelerIDRef)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_28(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // TravelerGroup elements, whose type is nested under FareRefInfo, have no attributes, so
        // the start tag is passed before the content reader runs.
        while (ictx.isAt(null, "TravelerGroup")) {
            ictx.parsePastStartTag(null, "TravelerGroup");
            Object item = ReferenceDefinitions.FareRefInfo.TravelerGroup.JiBX_binding_CommonTypes_unmarshal_1_0
                (ReferenceDefinitions.FareRefInfo.TravelerGroup.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "TravelerGroup");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_29(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // FareRefInfo items are read in attribute-then-content order. Whatever nested lists they
        // hold, such as TravelerGroup, come from the type's own content reader.
        while (ictx.isAt(null, "FareRefInfo")) {
            ictx.parseToStartTag(null, "FareRefInfo");
            Object item = ReferenceDefinitions.FareRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.FareRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "FareRefInfo");
            item = ReferenceDefinitions.FareRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.FareRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "FareRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_29(UnmarshallingContext ictx)
        throws JiBXException {
        // SeatRefInfo check numbered 1_29. Its reader is unmarshal_1_30 and its writer is
        // marshal_1_39.
        return ictx.isAt(null, "SeatRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_30(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Builds ReferenceDefinitions.SeatRefInfo items in the usual attribute-then-content order.
        while (ictx.isAt(null, "SeatRefInfo")) {
            ictx.parseToStartTag(null, "SeatRefInfo");
            Object item = ReferenceDefinitions.SeatRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.SeatRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "SeatRefInfo");
            item = ReferenceDefinitions.SeatRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.SeatRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "SeatRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_30(UnmarshallingContext ictx)
        throws JiBXException {
        // ChangeRefInfo check numbered 1_30. Its reader is unmarshal_1_32 and its writer is
        // marshal_1_41.
        return ictx.isAt(null, "ChangeRefInfo");
    }

    public static boolean JiBX_binding_CommonTypes_test_1_31(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for FOPOther, the element unmarshal_1_31 reads.
        return ictx.isAt(null, "FOPOther");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_31(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "FOPOther")) {
            // Each FOPOther element contributes its text as one String. marshal_1_40 writes the
            // strings back in the same order.
            obj.add(ictx.parseElementText(null, "FOPOther"));
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_32(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Builds ReferenceDefinitions.ChangeRefInfo items in the usual attribute-then-content
        // order.
        while (ictx.isAt(null, "ChangeRefInfo")) {
            ictx.parseToStartTag(null, "ChangeRefInfo");
            Object item = ReferenceDefinitions.ChangeRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.ChangeRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "ChangeRefInfo");
            item = ReferenceDefinitions.ChangeRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.ChangeRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "ChangeRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_CommonTypes_test_1_32(UnmarshallingContext ictx)
        throws JiBXException {
        // DeleteOtherRefInfo check numbered 1_32. Its reader is unmarshal_1_33 and its writer is
        // marshal_1_42.
        return ictx.isAt(null, "DeleteOtherRefInfo");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_33(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Builds ReferenceDefinitions.DeleteOtherRefInfo items in the usual attribute-then-content
        // order.
        while (ictx.isAt(null, "DeleteOtherRefInfo")) {
            ictx.parseToStartTag(null, "DeleteOtherRefInfo");
            Object item = ReferenceDefinitions.DeleteOtherRefInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (ReferenceDefinitions.DeleteOtherRefInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "DeleteOtherRefInfo");
            item = ReferenceDefinitions.DeleteOtherRefInfo.JiBX_binding_CommonTypes_unmarshal_1_0((ReferenceDefinitions.DeleteOtherRefInfo)item, ictx);
            ictx.parsePastCurrentEndTag(null, "DeleteOtherRefInfo");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_33(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.TravelerRefInfo item = (ReferenceDefinitions.TravelerRefInfo)iter.next();
            // Pairs with unmarshal_1_23. The attributes are written into the open start tag before
            // closeStartContent.
            ictx.startTagAttributes(0, "TravelerRefInfo");
            ReferenceDefinitions.TravelerRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.TravelerRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "TravelerRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_34(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.FlightRefInfo item = (ReferenceDefinitions.FlightRefInfo)iter.next();
            // Pairs with unmarshal_1_24 and follows the same attribute, content and end-tag
            // sequence.
            ictx.startTagAttributes(0, "FlightRefInfo");
            ReferenceDefinitions.FlightRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.FlightRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "FlightRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_35(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.ServiceRefInfo item = (ReferenceDefinitions.ServiceRefInfo)iter.next();
            // Pairs with unmarshal_1_26, the ServiceRefInfo reader.
            ictx.startTagAttributes(0, "ServiceRefInfo");
            ReferenceDefinitions.ServiceRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.ServiceRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "ServiceRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_36(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_27. The TravelerIDRef mapping writes each whole element.
            TravelerIDRef item = (TravelerIDRef)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_37(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.FareRefInfo.TravelerGroup item = (ReferenceDefinitions.FareRefInfo.TravelerGroup)iter.next();
            // Pairs with unmarshal_1_28. A plain start tag is used because TravelerGroup has no
            // attributes.
            ictx.startTag(0, "TravelerGroup");
            ReferenceDefinitions.FareRefInfo.TravelerGroup.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "TravelerGroup");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_38(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.FareRefInfo item = (ReferenceDefinitions.FareRefInfo)iter.next();
            // Pairs with unmarshal_1_29. Nested content such as TravelerGroup lists is written
            // inside by the type's own marshal method.
            ictx.startTagAttributes(0, "FareRefInfo");
            ReferenceDefinitions.FareRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.FareRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_39(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.SeatRefInfo item = (ReferenceDefinitions.SeatRefInfo)iter.next();
            // Pairs with unmarshal_1_30, the SeatRefInfo reader.
            ictx.startTagAttributes(0, "SeatRefInfo");
            ReferenceDefinitions.SeatRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.SeatRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "SeatRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_40(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        MarshallingContext xob0 = ictx;
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // Pairs with unmarshal_1_31. Each String becomes one FOPOther element.
            xob0 = xob0.element(0, "FOPOther", item);
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_41(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.ChangeRefInfo item = (ReferenceDefinitions.ChangeRefInfo)iter.next();
            // Pairs with unmarshal_1_32, the ChangeRefInfo reader.
            ictx.startTagAttributes(0, "ChangeRefInfo");
            ReferenceDefinitions.ChangeRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.ChangeRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "ChangeRefInfo");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_42(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            ReferenceDefinitions.DeleteOtherRefInfo item = (ReferenceDefinitions.DeleteOtherRefInfo)iter.next();
            // Pairs with unmarshal_1_33, the DeleteOtherRefInfo reader.
            ictx.startTagAttributes(0, "DeleteOtherRefInfo");
            ReferenceDefinitions.DeleteOtherRefInfo.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ReferenceDefinitions.DeleteOtherRefInfo.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "DeleteOtherRefInfo");
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_43(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Surcharge")) {
            ictx.parseToStartTag(null, "Surcharge");
            // SurchargeType is driven through its _2_0 attribute, factory and content methods,
            // where the other item types here use _1_0. The writer marshal_1_43 uses the same _2_0
            // set, so the two must change together.
            Object item = SurchargeType.JiBX_binding_CommonTypes_unmarshalAttr_2_0
                (SurchargeType.JiBX_binding_CommonTypes_newinstance_2_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Surcharge");
            item = SurchargeType.JiBX_binding_CommonTypes_unmarshal_2_0((SurchargeType)item, ictx);
            ictx.parsePastCurrentEndTag(null, "Surcharge");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_43(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            SurchargeType item = (SurchargeType)iter.next();
            // Mirror of unmarshal_1_43: the SurchargeType _2_0 attribute writer runs before the
            // tag is closed for content.
            ictx.startTagAttributes(0, "Surcharge");
            SurchargeType.JiBX_binding_CommonTypes_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            SurchargeType.JiBX_binding_CommonTypes_marshal_2_0(item, ictx);
            ictx.endTag(0, "Surcharge");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_43(UnmarshallingContext ictx)
        throws JiBXException {
        // Matches any element named Text by name alone. It does not pick between the object reader
        // unmarshal_1_4 and the string reader unmarshal_1_17.
        return ictx.isAt(null, "Text");
    }

    public static boolean JiBX_binding_CommonTypes_test_1_44(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for Child, the element unmarshal_1_44 reads.
        return ictx.isAt(null, "Child");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_44(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Child")) {
            // Child has no attributes. Each element becomes a new Children.Child filled by its
            // content reader, and marshal_1_44 writes it back.
            ictx.parsePastStartTag(null, "Child");
            Object item = Children.Child.JiBX_binding_CommonTypes_unmarshal_1_0
                (Children.Child.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Child");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_44(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Children.Child item = (Children.Child)iter.next();
            ictx.startTag(0, "Child");
            Children.Child.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Child");
        }
        ictx.popObject();
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_45(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Image")) {
            ictx.parseToStartTag(null, "Image");
            // Same attribute-then-content flow as unmarshal_1_18, but for the Image type nested in
            // MarketingDataType instead of MarketingData.
            MarketingDataType.MediaContent.Images.Image item = MarketingDataType.MediaContent.Images.Image.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (MarketingDataType.MediaContent.Images.Image.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Image");
            item = MarketingDataType.MediaContent.Images.Image.JiBX_binding_CommonTypes_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "Image");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_46(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Link")) {
            // Written back by marshal_1_48 as an empty element, so a round trip keeps these Links
            // attribute-only.
            ictx.parseToStartTag(null, "Link");
            MarketingDataType.MediaContent.MediaLinks.Link item = MarketingDataType.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (MarketingDataType.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            // attribute-only element, no content to read
            ictx.parsePastStartTag(null, "Link");
            ictx.parsePastCurrentEndTag(null, "Link");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_47(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Message")) {
            // Message under MarketingDataType has no attributes. The start tag is passed first and
            // a new MarketingDataType.Message is filled from the content.
            ictx.parsePastStartTag(null, "Message");
            Object item = MarketingDataType.Message.JiBX_binding_CommonTypes_unmarshal_1_0
                (MarketingDataType.Message.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Message");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_47(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_45 even though its suffix is 1_47.
            MarketingDataType.MediaContent.Images.Image item = (MarketingDataType.MediaContent.Images.Image)iter.next();
            ictx.startTagAttributes(0, "Image");
            MarketingDataType.MediaContent.Images.Image.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            MarketingDataType.MediaContent.Images.Image.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Image");
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_48(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MarketingDataType.MediaContent.MediaLinks.Link item = (MarketingDataType.MediaContent.MediaLinks.Link)iter.next();
            ictx.startTagAttributes(0, "Link");
            MarketingDataType.MediaContent.MediaLinks.Link.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ictx);
            // Ends each Link as an empty element after its attributes, matching unmarshal_1_46,
            // which reads no content.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_49(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Pairs with unmarshal_1_47 even though its suffix is 1_49.
            MarketingDataType.Message item = (MarketingDataType.Message)iter.next();
            ictx.startTag(0, "Message");
            MarketingDataType.Message.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Message");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_49(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for Preview, the element unmarshal_1_49 reads.
        return ictx.isAt(null, "Preview");
    }

    public static List JiBX_binding_CommonTypes_unmarshal_1_49(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (ictx.isAt(null, "Preview")) {
            // Preview elements hold MediaType items. They have no attributes, so the start tag is
            // passed before the content reader runs.
            ictx.parsePastStartTag(null, "Preview");
            Object item = MediaType.JiBX_binding_CommonTypes_unmarshal_1_0
                (MediaType.JiBX_binding_CommonTypes_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Preview");
            obj.add(item);
        }
        ictx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_50(List items, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(items);
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MediaType item = (MediaType)iter.next();
            // Pairs with unmarshal_1_49. Each MediaType is wrapped in a Preview element.
            ictx.startTag(0, "Preview");
            MediaType.JiBX_binding_CommonTypes_marshal_1_0(item, ictx);
            ictx.endTag(0, "Preview");
        }
        ictx.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_50(UnmarshallingContext ictx)
        throws JiBXException {
        // Name-only look-ahead for Surcharge, the element collected by unmarshal_1_43.
        return ictx.isAt(null, "Surcharge");
    }
}
