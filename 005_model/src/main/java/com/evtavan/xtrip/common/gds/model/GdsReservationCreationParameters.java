/*
 * Gathers what creating a GDS reservation needs: the flight, a reference to the GDS account and
 * the travellers. fromXML and toXML extend the inherited handling with these three members under
 * fixed keys. A validation context kept with the object collects messages for the flight and for
 * the traveller list. Callers fill the traveller list through its getter, since it has no setter.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Parameters of creating a reservation in a GDS: the chosen flight and its travellers.
 */
public class GdsReservationCreationParameters extends BaseReservationCreationParameters implements Validatable {

    private static final long serialVersionUID = 753475509631913826L;

    private Flight flight;
    /**
     * Wildcard type, so a reference to any BaseAirGdsAccount subtype can be set.
     */
    private EntityReference<? extends BaseAirGdsAccount> gdsAccount;
    private final List<GdsTraveller> gdsTravellers = new ArrayList<>();

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight value) {
        flight = value;
    }

    public EntityReference<? extends BaseAirGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseAirGdsAccount> value) {
        gdsAccount = value;
    }

    public List<GdsTraveller> getGdsTravellers() {
        return gdsTravellers;
    }

    /**
     * Created once with the object and neither written by toXML nor read by fromXML, so its
     * messages do not survive an XML round trip.
     */
    private final GdsReservationCreationParametersValidationContext validationContext = new GdsReservationCreationParametersValidationContext();

    @Override
    public GdsReservationCreationParametersValidationContext getValidationContext() {
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "flight", flight);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeCollection(elm, "gdsTravellers", gdsTravellers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        flight = XHelper.readObject(elm, "flight");
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        // Cleared before refilling so that loading replaces the travellers rather than extending
        // them.
        gdsTravellers.clear();
        gdsTravellers.addAll(XHelper.<GdsTraveller>readCollection(elm, "gdsTravellers"));
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class GdsReservationCreationParametersValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in the order they were added and drops a message equal to
         * one already held.
         */
        private final Collection<ValidationMessage> flightValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> gdsTravellersValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getFlightValidationMessages() {
            return flightValidationMessages;
        }

        public Collection<ValidationMessage> getGdsTravellersValidationMessages() {
            return gdsTravellersValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf maps a null memberId to the text "null", which falls to the default
            // case and raises IllegalArgumentException instead of the NullPointerException a
            // switch on a null string would throw.
            switch (String.valueOf(memberId)) {
                case "flight":
                    return flightValidationMessages;
                case "gdsTravellers":
                    return gdsTravellersValidationMessages;
                default:
                    // Only "flight" and "gdsTravellers" have messages; "gdsAccount", for example,
                    // ends here.
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // No simple collections are registered, so every collectionId, null included, throws.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
