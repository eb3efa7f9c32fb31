/*
 * EMDNumber carries an EMD number as the element's text content, plus three attributes: Status,
 * Type and ConjDocumentNumber. It converts to and from XML through JiBX. Reading is split across
 * two methods: the attribute method fills the three attribute fields, and the content method fills
 * the number from the element text. Writing mirrors this, with marshalAttr emitting the attributes
 * and marshal_1_0 emitting the text. The public marshal and unmarshal methods look up the
 * marshaller or unmarshaller registered under this class name and hand this object to it. The
 * nested Type enum converts the Type attribute between constants and XML strings in both
 * directions.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

public class EMDNumber implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    /**
     * The EMD number.
     */
    private String string;
    /**
     * The status of the EMD.
     */
    private String status;
    /**
     * An indicator of the type of EMD.
     */
    private EMDNumber.Type type;
    /**
     * Optional attribute: it reads as null when absent and is left off on output when null.
     */
    private String conjDocumentNumber;
    /**
     * The JiBX runtime reads this constant to find the binding factory for this class.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * The EMD Number.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getString() {
        return string;
    }

    /**
     * Sets the EMD Number.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setString(String value) {
        this.string = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link EMDNumber.Type }
     */
    public EMDNumber.Type getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link EMDNumber.Type }
     */
    public void setType(EMDNumber.Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the conjDocumentNumber property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getConjDocumentNumber() {
        return conjDocumentNumber;
    }

    /**
     * Sets the value of the conjDocumentNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConjDocumentNumber(String value) {
        this.conjDocumentNumber = value;
    }

    public static
    EMDNumber
    JiBX_binding_CommonTicketingTypes_newinstance_1_0(
            EMDNumber instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        // An instance passed in is reused and filled in place; a new object is created only when
        // none is given.
        if (instance == null) {
            instance = new EMDNumber();
        }
        return instance;
    }

    public static
    EMDNumber
    JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
            EMDNumber instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        // Pushes the instance onto the context's object stack for the duration of parsing; the
        // matching popObject below keeps the stack balanced for the enclosing element.
        ctx.pushTrackedObject(instance);
        //  attribute metadata and extraction
        String attrib1 = null;
        // The third argument is the default, so a missing Status attribute yields null instead of
        // an error.
        attrib1 = ctx.attributeText(null, "Status", null);
        instance.setStatus(attrib1);
        //  attribute metadata and extraction
        EMDNumber.Type attrib2 = null;
        // This overload has no default, so JiBX reports an error when Type is missing, which makes
        // the attribute required. Trimming lets " MD50 " become "MD50", which then maps to M_D50.
        String text2 = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        if (text2 != null) {
            attrib2 = Type._jibx_deserialize(text2);
        }
        instance.setType(attrib2);
        //  attribute metadata and extraction
        String attrib3 = null;
        // Read with a null default, so this attribute is optional like Status.
        attrib3 = ctx.attributeText(null, "ConjDocumentNumber", null);
        instance.setConjDocumentNumber(attrib3);
        ctx.popObject();
        return instance;
    }

    public static
    EMDNumber
    JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
            EMDNumber instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        // The raw element text becomes the number without trimming, so any surrounding whitespace
        // is kept.
        String value1 = ctx.parseContentText();
        instance.setString(value1);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IUnmarshaller um =
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber");
        um.unmarshal(this, ictx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber";
    }

    public static
    void
    JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
            EMDNumber instance,
            org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        String val1 = instance.getStatus();
        // Status is written only when set, matching its optional read.
        if (val1 != null) {
            mctx = mctx.attribute(0, "Status", val1);
        }
        EMDNumber.Type val2 = instance.getType();
        // Written without a null check, mirroring the required read; the serializer turns M_D50
        // into "MD50".
        mctx = mctx.attribute(0, "Type", Type._jibx_serialize(val2));
        String val3;
        val3 = instance.getConjDocumentNumber();
        // ConjDocumentNumber is omitted from the output when null.
        if (val3 != null) {
            mctx.attribute(0, "ConjDocumentNumber", val3);
        }
        ctx.popObject();
    }

    public static
    void
    JiBX_binding_CommonTicketingTypes_marshal_1_0(
            EMDNumber instance,
            org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        String val1 = instance.getString();
        // The number is written as the element's text content.
        ctx.content(val1);
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IMarshaller m =
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber");
        m.marshal(this, ctx);
    }

    /**
     * Each constant holds its XML string. Only M_D50 differs from its constant name, because its
     * XML value is "MD50".
     */
    public enum Type implements java.io.Serializable {

        EMDA("EMDA"),
        EMDS("EMDS"),
        M_D50("MD50");
        private final String value;

        Type(String v) {
            value = v;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Does a lenient lookup that returns null for unknown or null input, whereas
         * _jibx_deserialize throws on unknown text. For example, convert("EMDX") returns null.
         */
        public static EMDNumber.Type convert(String value) {
            for (EMDNumber.Type inst : EMDNumber.Type.values()) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }
            return null;
        }

        public static
        String
        _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDNumber$Type_jibx_serialize(
                com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type value) {

            // A null constant serializes to null; otherwise the result is the stored XML string.
            return value == null ? null : value.xmlValue();
        }

        public static
        String
        _jibx_serialize(
                com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type value) {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDNumber$Type_jibx_serialize(
                    value);
        }

        public static
        com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type
        _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDNumber$Type_jibx_deserialize(
                String text)
                throws org.jibx.runtime.JiBXException {

            com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type[] values =
                    com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type.values();
            if (text == null) {
                return null;
            }
            // Scans from the last constant to the first; because the XML values are distinct, the
            // scan order does not change the result. For example, "EMDS" fails at index 2 (MD50)
            // and matches at index 1.
            for (int i = values.length; --i >= 0; ) {
                if (text.equals(values[i].xmlValue())) {
                    return values[i];
                }
            }
            // Any text that is not an exact match ends here, including a case variant such as
            // "emda".
            throw new org.jibx.runtime.JiBXException("No match found for value '" + text +
                    "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber$Type");
        }

        public static
        com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber.Type
        _jibx_deserialize(
                String text)
                throws org.jibx.runtime.JiBXException {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDNumber$Type_jibx_deserialize(
                    text);
        }
    }
}
