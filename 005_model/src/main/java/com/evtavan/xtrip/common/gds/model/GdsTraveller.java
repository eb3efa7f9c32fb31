/*
 * Describes a traveller of a reservation being created in a GDS: its uid, passenger type, an id in
 * the GDS, a discount document code and number, and three lists of seat, ancillary fee and special
 * service request parameters. toXML writes the inherited entity fields and then these members
 * under fixed keys. fromXML reads them in the same order, emptying and refilling each list in
 * place. A validation context made with the object collects messages for the passenger type only.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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
 * Traveller of a reservation being created in a GDS: the booking file traveller, its passenger type and what is booked for it.
 */
public class GdsTraveller extends BaseEntity implements Validatable {

    private static final long serialVersionUID = 1053681791528586595L;

    private String travellerUid;
    private DictionaryReference<PassengerType> passengerType;
    /**
     * Plain string id of the traveller in the GDS, separate from travellerUid; the two are never
     * compared here.
     */
    private String gdsId;
    /**
     * The code and number of a discount document are two independent strings; nothing here
     * requires both to be set together.
     */
    private String discountDocumentCode;
    private String discountDocumentNumber;
    /**
     * Each list is final with no setter, so callers fill it through its getter, which returns the
     * list itself.
     */
    private final List<AircraftSeatReservationParameters> seatsReservationParameters = new ArrayList<>();
    private final List<AncillaryFeeReservationParameters> ancillaryFees = new ArrayList<>();
    private final List<SegmentSpecialServiceRequest> ssrs = new ArrayList<>();

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public String getDiscountDocumentCode() {
        return discountDocumentCode;
    }

    public void setDiscountDocumentCode(String value) {
        discountDocumentCode = value;
    }

    public String getDiscountDocumentNumber() {
        return discountDocumentNumber;
    }

    public void setDiscountDocumentNumber(String value) {
        discountDocumentNumber = value;
    }

    public List<AircraftSeatReservationParameters> getSeatsReservationParameters() {
        return seatsReservationParameters;
    }

    public List<AncillaryFeeReservationParameters> getAncillaryFees() {
        return ancillaryFees;
    }

    public List<SegmentSpecialServiceRequest> getSsrs() {
        return ssrs;
    }

    /**
     * Created with the traveller and not included in toXML or fromXML, so its messages stay in
     * memory only.
     */
    private final GdsTravellerValidationContext validationContext = new GdsTravellerValidationContext();

    @Override
    public GdsTravellerValidationContext getValidationContext() {
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeObject(elm, "discountDocumentCode", discountDocumentCode);
        XHelper.writeObject(elm, "discountDocumentNumber", discountDocumentNumber);
        XHelper.writeCollection(elm, "seatsReservationParameters", seatsReservationParameters);
        XHelper.writeCollection(elm, "ancillaryFees", ancillaryFees);
        XHelper.writeCollection(elm, "ssrs", ssrs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        travellerUid = XHelper.readObject(elm, "travellerUid");
        passengerType = XHelper.readObject(elm, "passengerType");
        gdsId = XHelper.readObject(elm, "gdsId");
        discountDocumentCode = XHelper.readObject(elm, "discountDocumentCode");
        discountDocumentNumber = XHelper.readObject(elm, "discountDocumentNumber");
        // Each list is cleared before addAll so that reading into an object that already holds
        // entries replaces them; without the clear, the seats, fees and requests would pile up on
        // every reload.
        seatsReservationParameters.clear();
        seatsReservationParameters.addAll(XHelper.<AircraftSeatReservationParameters>readCollection(elm, "seatsReservationParameters"));
        ancillaryFees.clear();
        ancillaryFees.addAll(XHelper.<AncillaryFeeReservationParameters>readCollection(elm, "ancillaryFees"));
        ssrs.clear();
        ssrs.addAll(XHelper.<SegmentSpecialServiceRequest>readCollection(elm, "ssrs"));
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class GdsTravellerValidationContext implements ValidationContext {

        /**
         * Insertion-ordered set: messages come back in the order added, and a message equal to one
         * already held is not added twice.
         */
        private final Collection<ValidationMessage> passengerTypeValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getPassengerTypeValidationMessages() {
            return passengerTypeValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into "null", which reaches the default and
            // throws IllegalArgumentException rather than a NullPointerException from the switch.
            switch (String.valueOf(memberId)) {
                case "passengerType":
                    return passengerTypeValidationMessages;
                // Any member but "passengerType", such as "ssrs" or "travellerUid", throws here.
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // The traveller has no simple collection with messages, so every collectionId throws.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
