/*
 * Holds the security details of a SecurityType element and reads and writes them through the JiBX
 * runtime. For reading, newinstance supplies or reuses the object, then unmarshal consumes the
 * child elements in a fixed sequence order. For writing, marshal emits the same elements in the
 * same order and skips null fields. The nested PseudoCityCode carries text plus an Owner
 * attribute, so its reading and writing are split into attribute and content steps that must run
 * around its start tag. AirlineSpecificCodes is stored as an enum and travels as its constant
 * name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * c:complexType[@name='SecurityType']/c:sequence
 */
public class SecurityType implements Serializable, IUnmarshallable, IMarshallable {
    private String dutyCode;
    private String IATA;
    private PseudoCityCode pseudoCityCode;
    private String LNIATA;
    private String ERSP;
    private String department;
    private String departmentCode;
    private AirlineSpecificCodes airlineSpecificCodes;

    /**
     * Name of the binding factory class registered for this type, which the JiBX runtime reads to
     * find the binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getIATA() {
        return IATA;
    }

    public void setIATA(String IATA) {
        this.IATA = IATA;
    }

    /**
     * c:complexType[@name='SecurityType']/c:sequence/c:element[@name='PseudoCityCode']
     */
    public PseudoCityCode getPseudoCityCode() {
        return pseudoCityCode;
    }

    public void setPseudoCityCode(PseudoCityCode pseudoCityCode) {
        this.pseudoCityCode = pseudoCityCode;
    }

    public String getLNIATA() {
        return LNIATA;
    }

    public void setLNIATA(String LNIATA) {
        this.LNIATA = LNIATA;
    }

    public String getERSP() {
        return ERSP;
    }

    public void setERSP(String ERSP) {
        this.ERSP = ERSP;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public AirlineSpecificCodes getAirlineSpecificCodes() {
        return airlineSpecificCodes;
    }

    public void setAirlineSpecificCodes(AirlineSpecificCodes airlineSpecificCodes) {
        this.airlineSpecificCodes = airlineSpecificCodes;
    }

    /**
     * Returns the given object unchanged when there is one, so unmarshalling can fill an existing
     * instance; a new SecurityType is created only for a null argument.
     */
    public static SecurityType JiBX_farelogix_ndc_newinstance_1_0(SecurityType instance, UnmarshallingContext ctx)
        throws JiBXException {
        if(instance == null) instance = new SecurityType();
        return instance;
    }

    /**
     * Elements are read strictly in the order DutyCode, IATA, PseudoCityCode, LNIATA, ERSP,
     * Department, DepartmentCode, AirlineSpecificCodes. Each step looks only at the current
     * position, so a missing element leaves its field null. The push here is matched by the pop
     * before return, keeping the context's object stack balanced.
     */
    public static SecurityType JiBX_farelogix_ndc_unmarshal_1_0(SecurityType instance, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setDutyCode(ctx.parseElementText(null, "DutyCode", null));
        instance.setIATA(ctx.parseElementText(null, "IATA", null));
        // The Owner attribute must be read while the parser still sits on the PseudoCityCode start
        // tag. So the attribute step runs first, the parser then moves past the tag to read the
        // text, and finally moves past the end tag. The object returned by the attribute step is
        // fetched again for the content step, so the text and Owner land on one instance.
        if(((IUnmarshallingContext)ctx).isAt(null, "PseudoCityCode")) {
            ctx.parseToStartTag(null, "PseudoCityCode");
            instance.setPseudoCityCode
                (PseudoCityCode.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (PseudoCityCode.JiBX_farelogix_ndc_newinstance_1_0(instance.getPseudoCityCode(), ctx), ctx));
            ctx.parsePastStartTag(null, "PseudoCityCode");
            instance.setPseudoCityCode
                (PseudoCityCode.JiBX_farelogix_ndc_unmarshal_1_0
                (instance.getPseudoCityCode(), ctx));
            ctx.parsePastCurrentEndTag(null, "PseudoCityCode");
        } else {
            // An absent element clears any value left from earlier use, since newinstance may hand
            // back an existing object.
            instance.setPseudoCityCode((PseudoCityCode)null);
        }
        instance.setLNIATA(ctx.parseElementText(null, "LNIATA", null));
        instance.setERSP(ctx.parseElementText(null, "ERSP", null));
        instance.setDepartment(ctx.parseElementText(null, "Department", null));
        instance.setDepartmentCode(ctx.parseElementText(null, "DepartmentCode", null));
        // Surrounding whitespace is trimmed before the name lookup, so " WEB " gives WEB. valueOf
        // matches constant names exactly, so "web" or any other unknown text throws
        // IllegalArgumentException instead of yielding null.
        String temp = WhitespaceConversions.trim(ctx.parseElementText(null, "AirlineSpecificCodes", null));
        instance.setAirlineSpecificCodes((temp == null)?null:AirlineSpecificCodes.valueOf(temp));
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, the same name that
     * JiBX_getName and JiBX_className return.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurityType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SecurityType";
    }

    /**
     * Writes each non-null field as a child element in the order unmarshal reads them, so the
     * output reads back into the same fields. A null field writes nothing, and an object with all
     * fields null writes no children. PseudoCityCode is written as start tag, Owner attribute,
     * closed start tag, text, then end tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(SecurityType instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext ctx2 = ctx;
        if(instance.getDutyCode() != null) {
            ctx2 = ctx2.element(0, "DutyCode", instance.getDutyCode());
        }
        if(instance.getIATA() != null) {
            ctx2 = ctx2.element(0, "IATA", instance.getIATA());
        }
        if(instance.getPseudoCityCode() != null) {
            PseudoCityCode obj = instance.getPseudoCityCode();
            ctx.startTagAttributes(0, "PseudoCityCode");
            PseudoCityCode.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PseudoCityCode.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "PseudoCityCode");
        }
        if(instance.getLNIATA() != null) {
            ctx2 = ctx2.element(0, "LNIATA", instance.getLNIATA());
        }
        if(instance.getERSP() != null) {
            ctx2 = ctx2.element(0, "ERSP", instance.getERSP());
        }
        if(instance.getDepartment() != null) {
            ctx2 = ctx2.element(0, "Department", instance.getDepartment());
        }
        if(instance.getDepartmentCode() != null) {
            ctx2 = ctx2.element(0, "DepartmentCode", instance.getDepartmentCode());
        }
        if(instance.getAirlineSpecificCodes() != null) {
            // Writes the constant name, which matches the valueOf lookup used when reading.
            ctx2.element(0, "AirlineSpecificCodes", instance.getAirlineSpecificCodes().name());
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SecurityType").marshal(this, ctx);
    }

    /**
     * Returns true when the parser is positioned at any one of the eight child elements. This
     * tells a caller whether SecurityType content is present at this point; if none of them is
     * there, the result is false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "DutyCode") ||
            ctx.isAt(null, "IATA") ||
            ((IUnmarshallingContext)ctx).isAt(null, "PseudoCityCode") ||
            ctx.isAt(null, "LNIATA") ||
            ctx.isAt(null, "ERSP") ||
            ctx.isAt(null, "Department") ||
            ctx.isAt(null, "DepartmentCode") ||
            ctx.isAt(null, "AirlineSpecificCodes");
    }

    /**
     * AirlineSpecificCodes is an enumeration of String
     */
    public enum AirlineSpecificCodes implements Serializable {
        /**
         * These constant names are the exact text written and accepted for AirlineSpecificCodes,
         * so renaming a constant changes the XML format.
         */
        RES,
        ATO,
        CTO,
        WEB;
    }

    /**
     * c:complexType[@name='SecurityType']/c:sequence/c:element[@name='PseudoCityCode']
     */
    public static class PseudoCityCode implements Serializable {
        /**
         * c:element[@name='PseudoCityCode']/value
         */
        private String string;
        /**
         * c:element[@name='PseudoCityCode']/attribute[@name='Owner']
         */
        private String owner;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        /**
         * Reuses a given instance and creates one only for null, as SecurityType does.
         */
        public static PseudoCityCode JiBX_farelogix_ndc_newinstance_1_0(PseudoCityCode instance,
            UnmarshallingContext ctx) throws JiBXException {
            if(instance == null) instance = new PseudoCityCode();
            return instance;
        }

        /**
         * Reads only the Owner attribute, which stays null when absent. This must run while the
         * parser is on the start tag, before the content is parsed.
         */
        public static PseudoCityCode JiBX_farelogix_ndc_unmarshalAttr_1_0(PseudoCityCode instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setOwner(ctx.attributeText(null, "Owner", null));
            ctx.popObject();
            return instance;
        }

        /**
         * Reads only the element's text content into string; the surrounding tags are handled by
         * the caller.
         */
        public static PseudoCityCode JiBX_farelogix_ndc_unmarshal_1_0(PseudoCityCode instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        /**
         * Leaves out Owner entirely when it is null, so no empty attribute is written. This must
         * run after the start tag is opened and before it is closed.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PseudoCityCode instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            if(instance.getOwner() != null) {
                ctx.attribute(0, "Owner", instance.getOwner());
            }
            ctx.popObject();
        }

        /**
         * Writes string as the element text; the caller must already have closed the start tag.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PseudoCityCode instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            ctx.content(instance.getString());
            ctx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SecurityType";
    }
}
