/*
 * Holds a reference to a flight segment that carries either cabin data or class-of-service data,
 * plus a ref attribute, and converts it to and from XML through the JiBX runtime. An internal
 * choice flag records which branch is in use. The setters set that flag, and the marshal code
 * reads it to decide which child elements to write. Reading runs newinstance, then the attribute
 * pass for ref, then the content pass for the child elements. Writing runs the attribute pass,
 * then the content pass, in the same element order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightSegmentReference implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * -1 means no branch has been chosen; 0 and 1 match the constants below. A fresh object, or
     * one whose XML had neither the Cabin branch nor the ClassOfService branch, stays at -1 and
     * marshals no child elements.
     */
    private int choiceSelect = -1;
    private static final int CABIN_CHOICE = 0;
    private static final int CLASS_OF_SERVICE_CHOICE = 1;
    private FlightCabinCoreType cabin;
    private FlightCOSCoreType classOfService;
    private BagDetailAssociation bagDetailAssociation;
    private java.math.BigInteger marriedSegmentGroup;
    private String ref;

    /**
     * Locks in the first branch chosen. Repeating the same choice is allowed, so a setter may be
     * called several times. Switching branches, such as calling setCabin after setClassOfService,
     * throws until clearChoiceSelect resets the flag to -1.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect == -1) {
            choiceSelect = choice;
        } else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the flag; the field values of the previously chosen branch stay in place.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifCabin() {
        return choiceSelect == CABIN_CHOICE;
    }

    public com.evtavan.farelogix.ndc.FlightCabinCoreType getCabin() {
        return cabin;
    }

    public void setCabin(com.evtavan.farelogix.ndc.FlightCabinCoreType cabin) {
        setChoiceSelect(CABIN_CHOICE);
        this.cabin = cabin;
    }

    public boolean ifClassOfService() {
        return choiceSelect == CLASS_OF_SERVICE_CHOICE;
    }

    public com.evtavan.farelogix.ndc.FlightCOSCoreType getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(com.evtavan.farelogix.ndc.FlightCOSCoreType classOfService) {
        setChoiceSelect(CLASS_OF_SERVICE_CHOICE);
        this.classOfService = classOfService;
    }

    public com.evtavan.farelogix.ndc.BagDetailAssociation getBagDetailAssociation() {
        return bagDetailAssociation;
    }

    /**
     * Bag details belong to the class-of-service branch, so this setter selects that branch too.
     * Calling it on an object that already chose Cabin throws IllegalStateException, even with a
     * null argument.
     */
    public void setBagDetailAssociation(com.evtavan.farelogix.ndc.BagDetailAssociation bagDetailAssociation) {
        setChoiceSelect(CLASS_OF_SERVICE_CHOICE);
        this.bagDetailAssociation = bagDetailAssociation;
    }

    public java.math.BigInteger getMarriedSegmentGroup() {
        return marriedSegmentGroup;
    }

    /**
     * Also part of the class-of-service branch and bound by the same rule as
     * setBagDetailAssociation.
     */
    public void setMarriedSegmentGroup(java.math.BigInteger marriedSegmentGroup) {
        setChoiceSelect(CLASS_OF_SERVICE_CHOICE);
        this.marriedSegmentGroup = marriedSegmentGroup;
    }

    public java.lang.String getRef() {
        return ref;
    }

    /**
     * Independent of the branch choice, because ref is an attribute rather than branch content.
     */
    public void setRef(java.lang.String ref) {
        this.ref = ref;
    }


    // everything below this point is code to implement IUnmarshallable
    public static com.evtavan.farelogix.ndc.FlightSegmentReference JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentReference obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.FlightSegmentReference();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.FlightSegmentReference JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentReference obj, UnmarshallingContext ictx) throws JiBXException {
        // Only the ref attribute is read here; a missing attribute yields null because of the null
        // default.
        ictx.pushTrackedObject(obj);

        // process attributes for obj
        obj.setRef(ictx.attributeText(null, "ref", null));
        ictx.popObject();

        return obj;
    }

    public static com.evtavan.farelogix.ndc.FlightSegmentReference JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentReference obj, UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        ictx.pushObject(obj);

        // process content and attributes for obj
        if (ctx.isAt(null, "Cabin")) {
            if (ctx.isAt(null, "Cabin")) {
                ictx.parseToStartTag(null, "Cabin");
                // Cabin is filled in two passes: attributes while still at the start tag, then
                // content after moving past it. The existing cabin is reused if present, so
                // newinstance only allocates when getCabin returns null. Both setCabin calls
                // choose the same branch, so neither throws.
                obj.setCabin(com.evtavan.farelogix.ndc.FlightCabinCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType.JiBX_farelogix_ndc_newinstance_1_0(obj.getCabin(), ictx), ictx));
                ictx.parsePastStartTag(null, "Cabin");
                obj.setCabin(com.evtavan.farelogix.ndc.FlightCabinCoreType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCabin(), ictx));
                ictx.parsePastCurrentEndTag(null, "Cabin");
            } else {
                obj.setCabin((FlightCabinCoreType)null);
            }
        } else if (ctx.isAt(null, "ClassOfService") || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").isPresent(ictx) || ctx.isAt(null, "MarriedSegmentGroup")) {
            // This branch is entered when any of ClassOfService, a BagDetailAssociation or
            // MarriedSegmentGroup is next. ClassOfService is parsed first regardless, so the input
            // is expected to open this branch with it.
            ictx.parseToStartTag(null, "ClassOfService");
            obj.setClassOfService(com.evtavan.farelogix.ndc.FlightCOSCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassOfService(), ictx), ictx));
            ictx.parsePastStartTag(null, "ClassOfService");
            obj.setClassOfService(com.evtavan.farelogix.ndc.FlightCOSCoreType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getClassOfService(), ictx));
            ictx.parsePastCurrentEndTag(null, "ClassOfService");
            // Optional element: the registered unmarshaller is asked whether its element is
            // present, and if it is not, null is stored. Storing null still leaves the
            // class-of-service choice in place, since ClassOfService was set just above.
            obj.setBagDetailAssociation(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").isPresent(ictx) ? null : (com.evtavan.farelogix.ndc.BagDetailAssociation)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").unmarshal(obj.getBagDetailAssociation(), ictx));
            // An absent element gives null. Otherwise surrounding whitespace is trimmed before
            // conversion, so " 2 " becomes "2" and then BigInteger 2. Non-numeric text makes the
            // BigInteger constructor throw NumberFormatException.
            String marriedSegmentGroupText = WhitespaceConversions.trim(ictx.parseElementText(null, "MarriedSegmentGroup", null));
            obj.setMarriedSegmentGroup(marriedSegmentGroupText == null ? null : new BigInteger(marriedSegmentGroupText));
        }
        ictx.popObject();

        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class name in the context's binding.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").unmarshal(this, ictx);
    }

    /**
     * Get binding name for this class. This is FQCN of class associated with this
     * binding this binding is in the global namespace.
     *
     * @return bindingName
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightSegmentReference";
    }

    // everything below this point is code to implement IMarshallable
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentReference obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // process attributes for obj
        if (obj.getRef() != null) {
            // The attribute is written only when ref is non-null, so a null ref round-trips as an
            // absent attribute.
            ictx.attribute(0, "ref", obj.getRef());
        }
        ictx.popObject();

    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentReference obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // process content and attributes for obj
        if (obj.ifCabin()) {
            // The cabin branch mirrors the reading order: start tag, attributes, close of the
            // start tag, content, end tag.
            com.evtavan.farelogix.ndc.FlightCabinCoreType cabin;
            cabin = obj.getCabin();
            ictx.startTagAttributes(0, "Cabin");
            com.evtavan.farelogix.ndc.FlightCabinCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(cabin, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FlightCabinCoreType.JiBX_farelogix_ndc_marshal_1_0(cabin, ictx);
            ictx.endTag(0, "Cabin");
        }
        if (obj.ifClassOfService()) {
            // Unlike Cabin, this start tag also declares a namespace prefix taken from the
            // binding's namespace table.
            ictx.startTagNamespaces(0, "ClassOfService", new int[] {3
            }, new String[] {"ns1"
            });
            com.evtavan.farelogix.ndc.FlightCOSCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getClassOfService(), ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FlightCOSCoreType.JiBX_farelogix_ndc_marshal_1_0(obj.getClassOfService(), ictx);
            ictx.endTag(0, "ClassOfService");
            // Both trailing elements are optional. They are written after ClassOfService, in the
            // same order the unmarshal code reads them.
            if (obj.getBagDetailAssociation() != null) {
                com.evtavan.farelogix.ndc.BagDetailAssociation bagDetailAssociation;
                bagDetailAssociation = obj.getBagDetailAssociation();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").marshal(bagDetailAssociation, ictx);
            }
            if (obj.getMarriedSegmentGroup() != null) {
                // The number is written in its decimal string form, which the unmarshal code trims
                // and parses back into a BigInteger.
                ictx.element(0, "MarriedSegmentGroup", obj.getMarriedSegmentGroup().toString());
            }
        }
        ictx.popObject();

    }

    /**
     * Looks up the marshaller registered for this class name and hands it this object, so writing
     * starts from the binding rather than from the static methods directly.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").marshal(this, ictx);
    }

    /**
     * Names the binding factory this class is bound with, enclosed in pipe separators.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightSegmentReference";
    }
}
