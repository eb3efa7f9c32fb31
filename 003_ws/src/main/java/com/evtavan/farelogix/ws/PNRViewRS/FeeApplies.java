/*
 * Carries five independent yes/no flags, each an optional attribute of one element, and converts
 * them to and from XML attributes through the JiBX runtime. Reading goes through newinstance,
 * which supplies or reuses the object, and then the attribute method, which sets every flag from
 * its attribute. Writing goes through marshalAttr, which emits each flag that is set. Only
 * attributes are read or written here, so the element's whole state lives in them. Each flag has
 * its own nested enum with the constants Y and N.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

public class FeeApplies implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    /**
     * Null means the attribute was absent when read, and it makes marshalling skip that attribute;
     * the same holds for the four fields below.
     */
    private FailureToConfirm failureToConfirm;
    private Cancellation cancellation;
    private Carrier carrier;
    private ReplaceTicket replaceTicket;
    private ChangeItinerary changeItinerary;

    public FeeApplies()
    {
    }

    /**
     * Get the 'failureToConfirm' attribute value.
     * 
     * @return value
     */
    public FailureToConfirm getFailureToConfirm()
    {
        return failureToConfirm;
    }

    /**
     * Set the 'failureToConfirm' attribute value.
     * 
     * @param failureToConfirm
     */
    public void setFailureToConfirm(FailureToConfirm failureToConfirm)
    {
        this.failureToConfirm = failureToConfirm;
    }

    /**
     * Get the 'cancellation' attribute value.
     * 
     * @return value
     */
    public Cancellation getCancellation()
    {
        return cancellation;
    }

    /**
     * Set the 'cancellation' attribute value.
     * 
     * @param cancellation
     */
    public void setCancellation(Cancellation cancellation)
    {
        this.cancellation = cancellation;
    }

    /**
     * Get the 'carrier' attribute value.
     * 
     * @return value
     */
    public Carrier getCarrier()
    {
        return carrier;
    }

    /**
     * Set the 'carrier' attribute value.
     * 
     * @param carrier
     */
    public void setCarrier(Carrier carrier)
    {
        this.carrier = carrier;
    }

    /**
     * Get the 'replaceTicket' attribute value.
     * 
     * @return value
     */
    public ReplaceTicket getReplaceTicket()
    {
        return replaceTicket;
    }

    /**
     * Set the 'replaceTicket' attribute value.
     * 
     * @param replaceTicket
     */
    public void setReplaceTicket(ReplaceTicket replaceTicket)
    {
        this.replaceTicket = replaceTicket;
    }

    /**
     * Get the 'changeItinerary' attribute value.
     * 
     * @return value
     */
    public ChangeItinerary getChangeItinerary()
    {
        return changeItinerary;
    }

    /**
     * Set the 'changeItinerary' attribute value.
     * 
     * @param changeItinerary
     */
    public void setChangeItinerary(ChangeItinerary changeItinerary)
    {
        this.changeItinerary = changeItinerary;
    }

    // JiBX generated unmarshaller

    public static FeeApplies JiBX_binding_PNRViewRS_newinstance_1_0
        (FeeApplies obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        // Returns the given instance when there is one, so reading can update an existing object;
        // a new one is made only for null.
        if (obj==null) obj = new FeeApplies();
        return obj;
    }

    public static FeeApplies JiBX_binding_PNRViewRS_unmarshalAttr_1_0
        (FeeApplies obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushTrackedObject(obj);
        String attname;
        // process attributes

        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "FailureToConfirm", null));
        // The trimmed text maps to a constant by exact name. " Y " becomes Y and an absent
        // attribute gives null. Anything else, such as "y" or "Yes", makes valueOf throw
        // IllegalArgumentException, which ends the read with the flags set before it already
        // stored.
        obj.setFailureToConfirm((attname==null) ? null : FailureToConfirm.valueOf(attname));
        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Cancellation", null));
        // The remaining four attributes follow the same pattern one by one, so any subset of them
        // may be present.
        obj.setCancellation((attname==null) ? null : Cancellation.valueOf(attname));
        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Carrier", null));
        obj.setCarrier((attname==null) ? null : Carrier.valueOf(attname));
        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "ReplaceTicket", null));
        obj.setReplaceTicket((attname==null) ? null : ReplaceTicket.valueOf(attname));
        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "ChangeItinerary", null));
        obj.setChangeItinerary((attname==null) ? null : ChangeItinerary.valueOf(attname));
        ictx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Looks up the registered unmarshaller by this class's full name and passes this instance,
        // so it is filled in place.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FeeApplies";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FeeApplies";
    }

    // JiBX generated marshaller

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0
        (FeeApplies obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        // process attributes

        if (obj.getFailureToConfirm() != null) ictx.attribute(0, "FailureToConfirm", obj.getFailureToConfirm().name());
        // Each flag is written with name(), giving "Y" or "N", which valueOf reads back to the
        // same constant. Unset flags write no attribute.
        if (obj.getCancellation() != null) ictx.attribute(0, "Cancellation", obj.getCancellation().name());
        if (obj.getCarrier() != null) ictx.attribute(0, "Carrier", obj.getCarrier().name());
        if (obj.getReplaceTicket() != null) ictx.attribute(0, "ReplaceTicket", obj.getReplaceTicket().name());
        if (obj.getChangeItinerary() != null) ictx.attribute(0, "ChangeItinerary", obj.getChangeItinerary().name());
        ictx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    // enumeration classes
    public enum FailureToConfirm implements java.io.Serializable
    {
        /**
         * Only the exact names Y and N are accepted when reading. The five enums are distinct
         * types, so a value from one cannot be stored in another field except by converting
         * through its name.
         */
        Y, N;
    }

    public enum Cancellation implements java.io.Serializable
    {
        Y, N;
    }

    public enum Carrier implements java.io.Serializable
    {
        Y, N;
    }

    public enum ReplaceTicket implements java.io.Serializable
    {
        Y, N;
    }

    public enum ChangeItinerary implements java.io.Serializable
    {
        Y, N;
    }

}
