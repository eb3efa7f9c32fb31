/*
 * Records how many seats are asked for one passenger type, with an optional discount code and a
 * list of named custom properties, and carries them through XML. Two passenger type references,
 * the current one and an original one, are set independently. Each instance owns one validation
 * context that collects messages only for the passengerType and count members.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Seats asked for one passenger type.
 */
public class SeatPreferences extends BaseEntity implements Validatable {

    private static final long serialVersionUID = 182562397916123844L;

    private DictionaryReference<PassengerType> passengerType;
    private DictionaryReference<PassengerType> originalPassengerType;
    /**
     * count is a plain int with no range check, so zero or negative values are stored and
     * serialized as given.
     */
    private int count;
    private String discountCode;
    /**
     * The list is final and the getter hands out this same list, so callers add or remove
     * properties in place; fromXML refills it rather than replacing it.
     */
    private final List<NamedValue> customProperties = new ArrayList<>();

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public DictionaryReference<PassengerType> getOriginalPassengerType() {
        return originalPassengerType;
    }

    public void setOriginalPassengerType(DictionaryReference<PassengerType> value) {
        originalPassengerType = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        discountCode = value;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    /**
     * The context is created with the object and never reassigned, so messages added through it
     * stay attached to this instance.
     */
    private final SeatPreferencesValidationContext validationContext = new SeatPreferencesValidationContext();

    @Override
    public SeatPreferencesValidationContext getValidationContext() {
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "originalPassengerType", originalPassengerType);
        XHelper.writeInt(elm, "count", count);
        XHelper.writeObject(elm, "discountCode", discountCode);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerType = XHelper.readObject(elm, "passengerType");
        originalPassengerType = XHelper.readObject(elm, "originalPassengerType");
        // A missing count element reads as 0.
        count = XHelper.readInt(elm, "count", 0);
        discountCode = XHelper.readObject(elm, "discountCode");
        // Clearing first means that reading into a reused object replaces its properties instead
        // of appending to them.
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class SeatPreferencesValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in the order they were added and drops a message equal to
         * one already present.
         */
        private final Collection<ValidationMessage> passengerTypeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> countValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getPassengerTypeValidationMessages() {
            return passengerTypeValidationMessages;
        }

        public Collection<ValidationMessage> getCountValidationMessages() {
            return countValidationMessages;
        }

        /**
         * The returned set is the live one, so callers add messages to it directly.
         */
        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into the text "null", so a null id reaches the
            // default branch and gets the IllegalArgumentException instead of a
            // NullPointerException from switching on null.
            switch (String.valueOf(memberId)) {
                case "passengerType":
                    return passengerTypeValidationMessages;
                case "count":
                    return countValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        /**
         * No simple collections are tracked here, so every collectionId is rejected.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
