/*
 * Holds a booking customer: a name, communications, a profile reference, a company name, a
 * passport, addresses and airline bonus cards, plus a transient holder of validation messages. The
 * list fields are final and have no setters. Callers therefore edit them in place through the
 * getters, and fromXML refills those same instances instead of replacing them. toXML and fromXML
 * use matching keys, after delegating the inherited part to BaseIdentity.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class Customer extends BaseIdentity {

    private static final long serialVersionUID = -252024418106553699L;
    private String name;
    private final List<Communication> communications = new ArrayList<>();
    private EntityReference<Person> profile;
    private String companyName;
    private Passport passport;
    private final List<String> addresses = new ArrayList<>();
    private final List<AirlineBonusCard> airlineBonusCards = new ArrayList<>();
    /**
     * Transient, so Java serialization skips it, and toXML never writes it either; its messages
     * exist only on this object in memory.
     */
    private final transient CustomerValidationContext validationContext = new CustomerValidationContext();


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public EntityReference<Person> getProfile() {
        return profile;
    }

    public void setProfile(EntityReference<Person> value) {
        profile = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        companyName = value;
    }

    public Passport getPassport() {
        return passport;
    }

    public void setPassport(Passport value) {
        passport = value;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public List<AirlineBonusCard> getAirlineBonusCards() {
        return airlineBonusCards;
    }

    public CustomerValidationContext getValidationContext() {
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "communications", communications);
        XHelper.writeObject(elm, "profile", profile);
        XHelper.writeObject(elm, "companyName", companyName);
        XHelper.writeObject(elm, "passport", passport);
        XHelper.writeObject(elm, "addresses", addresses);
        XHelper.writeObject(elm, "airlineBonusCards", airlineBonusCards);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        // Clearing before adding keeps the same list object while dropping old entries. A null
        // read leaves the list empty instead of failing.
        communications.clear();
        List<Communication> communicationsValue = XHelper.readObject(elm, "communications");
        if (communicationsValue != null)
            communications.addAll(communicationsValue);
        profile = XHelper.readObject(elm, "profile");
        companyName = XHelper.readObject(elm, "companyName");
        passport = XHelper.readObject(elm, "passport");
        // Uses the same clear-then-refill pattern as communications. Each list is handled on its
        // own, so one missing key empties only that list.
        addresses.clear();
        List<String> addressesValue = XHelper.readObject(elm, "addresses");
        if (addressesValue != null)
            addresses.addAll(addressesValue);
        airlineBonusCards.clear();
        List<AirlineBonusCard> airlineBonusCardsValue = XHelper.readObject(elm, "airlineBonusCards");
        if (airlineBonusCardsValue != null)
            airlineBonusCards.addAll(airlineBonusCardsValue);
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class CustomerValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in insertion order and stores a message equal to one
         * already present only once.
         */
        private final Collection<ValidationMessage> communicationsValidationMessages = new LinkedHashSet<>();

        /**
         * Returns the live set, the same one that getValidationMessages hands out for
         * communications.
         */
        public Collection<ValidationMessage> getCommunicationsValidationMessages() {
            return communicationsValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into the text "null". A null id therefore
            // reaches the default branch and throws IllegalArgumentException, rather than the
            // switch throwing a NullPointerException.
            switch (String.valueOf(memberId)) {
                // communications is the only member id this context knows; any other id throws.
                case "communications":
                    return communicationsValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // No simple collections are tracked here, so every collectionId, including null, is
            // rejected.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
