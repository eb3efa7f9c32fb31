/*
 * Holds up to eight optional preference groups (airline, alliance, fare, flight, pricing method,
 * segment maximum time, service-pricing-only and transfer) and maps them to and from XML through
 * the JiBX runtime. Reading goes through the static unmarshal method, which visits the eight child
 * types in one fixed sequence and stores each result through its setter. Writing goes through the
 * static marshal method, which walks the same sequence and skips null fields, so output written
 * here can be read back in the same order. The instance methods `marshal` and `unmarshal` only
 * look up the handler registered under this class's name in the context and pass `this` to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Preference implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Any of these fields may be null: unmarshalling stores null for each child element that is
     * absent, and marshalling leaves out each null field entirely.
     */
    private AirlinePreferencesType airlinePreferences;
    private AlliancePreferencesType alliancePreferences;
    private FarePreferencesType farePreferences;
    private FlightPreferencesType flightPreferences;
    private BestPricingPreferencesType pricingMethodPreference;
    private FltSegmentMaxTimePreferencesType segMaxTimePreferences;
    private ServicePricingOnlyPreference servicePricingOnlyPreference;
    private TransferPreferencesType transferPreferences;

    public AirlinePreferencesType getAirlinePreferences() {
        return airlinePreferences;
    }

    public void setAirlinePreferences(final AirlinePreferencesType value) {
        airlinePreferences = value;
    }

    public AlliancePreferencesType getAlliancePreferences() {
        return alliancePreferences;
    }

    public void setAlliancePreferences(final AlliancePreferencesType value) {
        alliancePreferences = value;
    }

    public FarePreferencesType getFarePreferences() {
        return farePreferences;
    }

    public void setFarePreferences(final FarePreferencesType value) {
        farePreferences = value;
    }

    public FlightPreferencesType getFlightPreferences() {
        return flightPreferences;
    }

    public void setFlightPreferences(final FlightPreferencesType value) {
        flightPreferences = value;
    }

    public BestPricingPreferencesType getPricingMethodPreference() {
        return pricingMethodPreference;
    }

    public void setPricingMethodPreference(final BestPricingPreferencesType value) {
        pricingMethodPreference = value;
    }

    public FltSegmentMaxTimePreferencesType getSegMaxTimePreferences() {
        return segMaxTimePreferences;
    }

    public void setSegMaxTimePreferences(final FltSegmentMaxTimePreferencesType value) {
        segMaxTimePreferences = value;
    }

    public ServicePricingOnlyPreference getServicePricingOnlyPreference() {
        return servicePricingOnlyPreference;
    }

    public void setServicePricingOnlyPreference(final ServicePricingOnlyPreference value) {
        servicePricingOnlyPreference = value;
    }

    public TransferPreferencesType getTransferPreferences() {
        return transferPreferences;
    }

    public void setTransferPreferences(final TransferPreferencesType value) {
        transferPreferences = value;
    }

    /**
     * Returns the fully qualified class name, the same string used as the lookup key in `marshal`
     * and `unmarshal` below.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Preference";
    }

    /**
     * Reuses the instance passed in when there is one and creates an empty one only for null; the
     * context argument is not consulted.
     */
    public static Preference JiBX_farelogix_ndc_newinstance_1_0(final Preference inst, final UnmarshallingContext ictx) throws JiBXException {
        if (inst == null) {
            return new Preference();
        } else {
            return inst;
        }
    }

    /**
     * Checks the eight child types in turn against the current reader position, in the order
     * airline, alliance, fare, flight, pricing method, segment maximum time, service pricing only,
     * transfer. Each `isPresent` call looks only at where the reader currently is, so a child that
     * appears out of this order is not matched at its own step. Every field is assigned, present
     * or not, so a reused instance never keeps a stale child from an earlier read.
     */
    public static Preference JiBX_farelogix_ndc_unmarshal_1_0(Preference instance, final UnmarshallingContext ictx) throws JiBXException {
        // Makes this instance the current object while its children are read; it is balanced by
        // `popObject` at the end, and a thrown JiBXException leaves the push unbalanced.
        ictx.pushTrackedObject(instance);
        AirlinePreferencesType valuelist;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").isPresent(ictx)) {
            // An absent element yields null, which the setter below stores even if the reused
            // instance already held a value.
            valuelist = null;
        } else {
            // The existing value is handed to the child unmarshaller so that it can fill in that
            // object rather than build a new one; for a fresh instance this is null.
            valuelist = instance.getAirlinePreferences();
            valuelist = (com.evtavan.farelogix.ndc.AirlinePreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").unmarshal(valuelist, ictx);
        }
        instance.setAirlinePreferences(valuelist);
        AlliancePreferencesType valuelist1;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").isPresent(ictx)) {
            valuelist1 = null;
        } else {
            valuelist1 = instance.getAlliancePreferences();
            valuelist1 = (com.evtavan.farelogix.ndc.AlliancePreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").unmarshal(valuelist1, ictx);
        }
        instance.setAlliancePreferences(valuelist1);
        FarePreferencesType valuelist2;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").isPresent(ictx)) {
            valuelist2 = null;
        } else {
            valuelist2 = instance.getFarePreferences();
            valuelist2 = (com.evtavan.farelogix.ndc.FarePreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").unmarshal(valuelist2, ictx);
        }
        instance.setFarePreferences(valuelist2);
        FlightPreferencesType valuelist3;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").isPresent(ictx)) {
            valuelist3 = null;
        } else {
            valuelist3 = instance.getFlightPreferences();
            valuelist3 = (com.evtavan.farelogix.ndc.FlightPreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").unmarshal(valuelist3, ictx);
        }
        instance.setFlightPreferences(valuelist3);
        BestPricingPreferencesType valuelist4;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").isPresent(ictx)) {
            valuelist4 = null;
        } else {
            valuelist4 = instance.getPricingMethodPreference();
            valuelist4 = (com.evtavan.farelogix.ndc.BestPricingPreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").unmarshal(valuelist4, ictx);
        }
        instance.setPricingMethodPreference(valuelist4);
        FltSegmentMaxTimePreferencesType valuelist5;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").isPresent(ictx)) {
            valuelist5 = null;
        } else {
            valuelist5 = instance.getSegMaxTimePreferences();
            valuelist5 = (com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").unmarshal(valuelist5, ictx);
        }
        instance.setSegMaxTimePreferences(valuelist5);
        ServicePricingOnlyPreference valuelist6;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").isPresent(ictx)) {
            valuelist6 = null;
        } else {
            valuelist6 = instance.getServicePricingOnlyPreference();
            valuelist6 = (com.evtavan.farelogix.ndc.ServicePricingOnlyPreference)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").unmarshal(valuelist6, ictx);
        }
        instance.setServicePricingOnlyPreference(valuelist6);
        TransferPreferencesType valuelist7;
        if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").isPresent(ictx)) {
            valuelist7 = null;
        } else {
            valuelist7 = instance.getTransferPreferences();
            valuelist7 = (com.evtavan.farelogix.ndc.TransferPreferencesType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").unmarshal(valuelist7, ictx);
        }
        instance.setTransferPreferences(valuelist7);
        // Restores the previous current object; it must run once for the single push above.
        ictx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered for this class's name, so reading an existing
     * object refills `this` in place.
     */
    public void unmarshal(final IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Preference").unmarshal(this, ictx);
    }

    /**
     * Writes each non-null child through the marshaller registered for its type, in the same order
     * the unmarshal method expects. For example, with only fare and transfer preferences set,
     * exactly two child elements are written, fare first. Each getter is called twice, once for
     * the null test and once for the value.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(final Preference instance, final MarshallingContext ctx) throws JiBXException {
        // Marks this instance as the object being written while its children are marshalled; it is
        // paired with `popObject` at the end.
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.AirlinePreferencesType valuelist2;
        if (instance.getAirlinePreferences() != null) {
            valuelist2 = instance.getAirlinePreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").marshal(valuelist2, ctx);
        }
        com.evtavan.farelogix.ndc.AlliancePreferencesType valuelist3;
        if (instance.getAlliancePreferences() != null) {
            valuelist3 = instance.getAlliancePreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").marshal(valuelist3, ctx);
        }
        com.evtavan.farelogix.ndc.FarePreferencesType valuelist4;
        if (instance.getFarePreferences() != null) {
            valuelist4 = instance.getFarePreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").marshal(valuelist4, ctx);
        }
        com.evtavan.farelogix.ndc.FlightPreferencesType valuelist5;
        if (instance.getFlightPreferences() != null) {
            valuelist5 = instance.getFlightPreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").marshal(valuelist5, ctx);
        }
        com.evtavan.farelogix.ndc.BestPricingPreferencesType valuelist6;
        if (instance.getPricingMethodPreference() != null) {
            valuelist6 = instance.getPricingMethodPreference();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").marshal(valuelist6, ctx);
        }
        com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType valuelist7;
        if (instance.getSegMaxTimePreferences() != null) {
            valuelist7 = instance.getSegMaxTimePreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").marshal(valuelist7, ctx);
        }
        com.evtavan.farelogix.ndc.ServicePricingOnlyPreference valuelist8;
        if (instance.getServicePricingOnlyPreference() != null) {
            valuelist8 = instance.getServicePricingOnlyPreference();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").marshal(valuelist8, ctx);
        }
        com.evtavan.farelogix.ndc.TransferPreferencesType valuelist9;
        if (instance.getTransferPreferences() != null) {
            valuelist9 = instance.getTransferPreferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").marshal(valuelist9, ctx);
        }
        // Balances the earlier push so that the enclosing marshaller sees its own object again.
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's name, passing `this` as the object
     * to write.
     */
    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Preference").marshal(this, ctx);
    }

    /**
     * Names the binding factory class that this class is bound through, between bar delimiters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Preference";
    }
}
