/*
 * ElectronicTicketing wraps a single Y/N flag held in the element's text content and moves it to
 * and from XML through JiBX. Reading trims the text and maps it to an ElectronicTicketingInner
 * constant by name. Writing emits the constant's name as the text, so the two directions
 * round-trip. The public marshal and unmarshal methods delegate to the marshaller or unmarshaller
 * registered under this class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

/**
 * <p>Java class for ElectronicTicketing.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ElectronicTicketing">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Y"/>
 *     &lt;enumeration value="N"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
public class ElectronicTicketing implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    /**
     * Holds null when no text was read; it must be set before marshalling, because the write path
     * calls name() on it directly.
     */
    private ElectronicTicketingInner electronicTicketing;
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Gets the value of the electronicTicketing property.
     *
     * @return possible object is
     *         {@link ElectronicTicketingInner }
     */
    public ElectronicTicketingInner getElectronicTicketing() {
        return electronicTicketing;
    }

    /**
     * Sets the value of the electronicTicketing property.
     *
     * @param value allowed object is
     *              {@link ElectronicTicketingInner }
     */
    public void setElectronicTicketing(ElectronicTicketingInner value) {
        this.electronicTicketing = value;
    }

    public static
    ElectronicTicketing
    JiBX_binding_CommonTicketingTypes_newinstance_1_0(
            ElectronicTicketing instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        // Reuses a supplied instance; a new one is created only for null.
        if (instance == null) {
            instance = new ElectronicTicketing();
        }
        return instance;
    }

    public static
    ElectronicTicketing
    JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
            ElectronicTicketing instance,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(instance);
        ElectronicTicketing.ElectronicTicketingInner value1 = null;
        // Trimming lets text such as " Y " match the constant Y.
        String text1 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
        if (text1 != null) {
            // Enum.valueOf accepts only the exact constant names "Y" and "N"; any other text
            // throws IllegalArgumentException rather than a JiBXException.
            value1 = ElectronicTicketingInner.valueOf(text1);
        }
        instance.setElectronicTicketing(value1);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IUnmarshaller um =
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing");
        um.unmarshal(this, ictx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing";
    }

    public static
    void
    JiBX_binding_CommonTicketingTypes_marshal_1_0(
            ElectronicTicketing instance,
            org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        ElectronicTicketing.ElectronicTicketingInner val1 =
                instance.getElectronicTicketing();
        // The constant's name is written as the element text, which is the same string valueOf
        // expects on the way back in.
        ctx.content(val1.name());
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {

        org.jibx.runtime.IMarshaller m =
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing");
        m.marshal(this, ctx);
    }

    /**
     * The constant names are the XML values themselves, so no separate value mapping is needed.
     */
    public enum ElectronicTicketingInner implements java.io.Serializable {

        Y,
        N
    }
}
