/*
 * Holds one traveller on a booking: names in several forms, a Passport, a link to a Person entity,
 * a birthday, gender, title, card strings, and lists of bonus cards, communications,
 * DocaInformation and DocoInformation records. Sixteen fields are persisted: toXML writes each one
 * after the BaseEntity data under its own name, fromXML reads the same keys, and the four lists
 * are final and refilled in place. A transient TravellerValidationContext holds validation
 * messages for the passport and communications members and is not written to XML.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.gds.model.DocaInformation;
import com.evtavan.xtrip.common.gds.model.DocoInformation;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class Traveller extends BaseEntity {

    private static final long serialVersionUID = 683648433228965590L;

    /**
     * One constant per persisted field, spelled like the field and listed in the order toXML
     * writes them; renaming a field or XML key without changing this enum leaves the two out of
     * step.
     */
    public enum Property {
        passport, nameInGds, airlineBonusCards, communications, name, cyrillicName, passenger, birthday, gender, title, prototype, code, railwayBonusCard, card, docaInformations, docoInformations
    }
    private Passport passport;
    private String nameInGds;
    /**
     * This list and the three others below are final and never null; there is no setter, so
     * callers change their contents through the getters.
     */
    private final List<BookingAirlineBonusCard> airlineBonusCards = new ArrayList<>();
    private final List<Communication> communications = new ArrayList<>();
    private String name;
    private String cyrillicName;
    private EntityReference<Person> passenger;
    private Date birthday;
    private Gender gender;
    private PersonTitle title;
    private String prototype;
    private String code;
    private String railwayBonusCard;
    private String card;
    private final List<DocaInformation> docaInformations = new ArrayList<>();
    private final List<DocoInformation> docoInformations = new ArrayList<>();
    /**
     * transient keeps the messages out of Java serialization; after deserialization this field is
     * null because field initializers do not run then, and the getter makes up for that.
     */
    private transient TravellerValidationContext validationContext = new TravellerValidationContext();


    public Passport getPassport() {
        return passport;
    }

    public void setPassport(Passport value) {
        passport = value;
    }

    public String getNameInGds() {
        return nameInGds;
    }

    public void setNameInGds(String value) {
        nameInGds = value;
    }

    public List<BookingAirlineBonusCard> getAirlineBonusCards() {
        return airlineBonusCards;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getCyrillicName() {
        return cyrillicName;
    }

    public void setCyrillicName(String value) {
        cyrillicName = value;
    }

    public EntityReference<Person> getPassenger() {
        return passenger;
    }

    public void setPassenger(EntityReference<Person> value) {
        passenger = value;
    }

    /**
     * java.util.Date is mutable, and the getter and setter share the stored instance, so changing
     * a returned Date changes this traveller's birthday.
     */
    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public PersonTitle getTitle() {
        return title;
    }

    public void setTitle(PersonTitle value) {
        title = value;
    }

    public String getPrototype() {
        return prototype;
    }

    public void setPrototype(String value) {
        prototype = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getRailwayBonusCard() {
        return railwayBonusCard;
    }

    public void setRailwayBonusCard(String value) {
        railwayBonusCard = value;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String value) {
        card = value;
    }

    public List<DocaInformation> getDocaInformations() {
        return docaInformations;
    }

    public List<DocoInformation> getDocoInformations() {
        return docoInformations;
    }

    /**
     * Creates the context lazily when the field is null, as it is after Java deserialization, so
     * callers always get a non-null context; a recreated context starts with empty message sets.
     */
    public TravellerValidationContext getValidationContext() {
        if (validationContext == null) {
            validationContext = new TravellerValidationContext();
        }
        return validationContext;
    }

    /**
     * Writes every persisted field but not validationContext, so validation messages do not travel
     * through XML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passport", passport);
        XHelper.writeObject(elm, "nameInGds", nameInGds);
        XHelper.writeObject(elm, "airlineBonusCards", airlineBonusCards);
        XHelper.writeObject(elm, "communications", communications);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "cyrillicName", cyrillicName);
        XHelper.writeObject(elm, "passenger", passenger);
        XHelper.writeObject(elm, "birthday", birthday);
        XHelper.writeObject(elm, "gender", gender);
        XHelper.writeObject(elm, "title", title);
        XHelper.writeObject(elm, "prototype", prototype);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "railwayBonusCard", railwayBonusCard);
        XHelper.writeObject(elm, "card", card);
        XHelper.writeObject(elm, "docaInformations", docaInformations);
        XHelper.writeObject(elm, "docoInformations", docoInformations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passport = XHelper.readObject(elm, "passport");
        nameInGds = XHelper.readObject(elm, "nameInGds");
        // Each list is cleared before its refill, so reading into an existing traveller replaces
        // its entries rather than appending; a null read leaves the list empty.
        airlineBonusCards.clear();
        List<BookingAirlineBonusCard> airlineBonusCardsValue = XHelper.readObject(elm, "airlineBonusCards");
        if (airlineBonusCardsValue != null)
            airlineBonusCards.addAll(airlineBonusCardsValue);
        communications.clear();
        List<Communication> communicationsValue = XHelper.readObject(elm, "communications");
        if (communicationsValue != null)
            communications.addAll(communicationsValue);
        name = XHelper.readObject(elm, "name");
        cyrillicName = XHelper.readObject(elm, "cyrillicName");
        passenger = XHelper.readObject(elm, "passenger");
        birthday = XHelper.readObject(elm, "birthday");
        gender = XHelper.readObject(elm, "gender");
        title = XHelper.readObject(elm, "title");
        prototype = XHelper.readObject(elm, "prototype");
        code = XHelper.readObject(elm, "code");
        railwayBonusCard = XHelper.readObject(elm, "railwayBonusCard");
        card = XHelper.readObject(elm, "card");
        docaInformations.clear();
        List<DocaInformation> docaInformationsValue = XHelper.readObject(elm, "docaInformations");
        if (docaInformationsValue != null)
            docaInformations.addAll(docaInformationsValue);
        docoInformations.clear();
        List<DocoInformation> docoInformationsValue = XHelper.readObject(elm, "docoInformations");
        if (docoInformationsValue != null)
            docoInformations.addAll(docoInformationsValue);
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class TravellerValidationContext implements ValidationContext {

        /**
         * LinkedHashSet keeps messages in insertion order and drops a message equal to one already
         * held, so adding the same message twice leaves a single entry.
         */
        private final Collection<ValidationMessage> passportValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> communicationsValidationMessages = new LinkedHashSet<>();

        /**
         * Returns the live set; messages added here are what getValidationMessages("passport")
         * later returns.
         */
        public Collection<ValidationMessage> getPassportValidationMessages() {
            return passportValidationMessages;
        }

        public Collection<ValidationMessage> getCommunicationsValidationMessages() {
            return communicationsValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into "null", which matches no case, so null
            // gets the IllegalArgumentException below instead of the NullPointerException a switch
            // on a null string would throw. Only "passport" and "communications" are known;
            // "name", for example, also throws.
            switch (String.valueOf(memberId)) {
                case "passport":
                    return passportValidationMessages;
                case "communications":
                    return communicationsValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // This context keeps no per-element collections, so every collectionId, null included,
            // is rejected with IllegalArgumentException.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
