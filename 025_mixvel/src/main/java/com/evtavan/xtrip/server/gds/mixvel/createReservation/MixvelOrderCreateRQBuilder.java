/*
 * Builds the Mixvel order-create request for one flight offer and stores it, with its endpoint
 * path, in the message context for a later step to send. `process` turns each reservation
 * traveller into a passenger with a sequential ID ("Pax-1", "Pax-2", …), identity document, name
 * data, loyalty accounts and remarks. It writes that ID back onto the traveller and groups the IDs
 * by passenger type code. `addContacts` then reuses the number in each ID to build matching
 * per-passenger contact blocks, plus one agency block. Finally the grouped IDs are joined to the
 * offer item IDs read from the flight's fare infos to form the selected offer.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactInfoListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.EmailAddressType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IdentityDocType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IndividualType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.LoyaltyProgramType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PhoneType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RemarkTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.CreateOrderType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.LoyaltyProgramAccountCreateListType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.LoyaltyProgramAccountCreateType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.MixvelOrderCreateRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.PaxSegmentRemarkCreateListType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.PaxSegmentRemarkCreateType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.RequestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Message-processing step that reads the flight, sales context, optional customer, travellers and
 * reservation parameters from the context and writes back the Mixvel request object and the
 * endpoint path.
 */
public class MixvelOrderCreateRQBuilder extends BaseProcessor {

    /**
     * Shared prefix for contact-block IDs; a passenger with ID "Pax-2" points to "ContactInfo-2",
     * and the agency block is "ContactInfo-agency".
     */
    private static final String CONTACT_INFO_PREFIX = "ContactInfo-";

    /**
     * Contact type texts: "personal" marks traveller and customer contacts, "agency" marks the
     * agency's phones and emails.
     */
    private static final String CONTACT_TYPE_PERSONAL = "personal";
    private static final String CONTACT_TYPE_AGENCY = "agency";

    /**
     * Runs the whole build in one pass; `addContacts` must follow the passenger loop because it
     * reads the passenger IDs the loop writes onto each `GdsTraveller`.
     */
    @Override
    public void process(MessageContext ctx) {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        String offerId = MixvelCustomPropertiesHelper.getOfferId(flight);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Customer customer = ctx.getObject(IBusMidofficeContextKeys.CUSTOMER);

        MixvelOrderCreateRQ mixvelOrderCreateRQ = new MixvelOrderCreateRQ();

        // Maps each Mixvel passenger type code to the set of passenger IDs with that code; used at
        // the end to attach passengers to offer items of the same code.
        Map<String, Set<String>> ptcToPaxRefIds = new HashMap<>();

        RequestType request = new RequestType();
        DataListsType dataLists = new DataListsType();
        dataLists.setPaxList(new PaxListType());
        dataLists.setContactInfoList(new ContactInfoListType());

        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        List<GdsTraveller> gdsTravellers = parameters.getGdsTravellers();
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // One-based counter shared by the passenger ID and its contact-info reference, so both
        // carry the same number.
        int idx = 1;
        // Segment GDS IDs, with blank ones dropped, that every loyalty account may reference;
        // computed once and reused for all passengers.
        List<String> paxSegmentRefIDs = FlightHelper.getFlightSegmentsStream(flight).map(FlightSegment::getGdsId).filter(TextUtil::nonBlank).collect(Collectors.toList());
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            // Pairs the reservation traveller with the full traveller record by UID to get
            // passport, bonus cards, communications and document data.
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());

            String id = String.valueOf(idx);
            PaxType pax = new PaxType();

            pax.setCitizenshipCountryCode(MixvelHelper.getNativeCode(traveller.getPassport().getCitizenship()));
            pax.setPaxID("Pax-".concat(id));
            String paxID = pax.getPaxID();
            // Writes the generated ID back onto the reservation traveller; `addContacts` later
            // strips its non-digits to rebuild the matching contact-info ID.
            gdsTraveller.setGdsId(paxID);
            pax.setPTC(MixvelHelper.getPassengerTypeCode(gdsTraveller.getPassengerType()));
            // Creates the set for a new passenger type code on first use, so adult IDs collect
            // under one key and child IDs under another.
            if (!ptcToPaxRefIds.containsKey(pax.getPTC())) {
                ptcToPaxRefIds.put(pax.getPTC(), new HashSet<>());
            }
            ptcToPaxRefIds.get(pax.getPTC()).add(paxID);

            IdentityDocType identityDoc = new IdentityDocType();
            // Expiry and issue dates are optional and are only set when the passport has them.
            if (traveller.getPassport().getExpired() != null) {
                identityDoc.setExpiryDate(JaxWsHelper.toGregorianLocalDate(traveller.getPassport().getExpired()));
            }
            if (traveller.getPassport().getIssued() != null) {
                identityDoc.setIssueDate(JaxWsHelper.toGregorianLocalDate(traveller.getPassport().getIssued()));
            }
            identityDoc.setIdentityDocID(traveller.getPassport().getNumber());
            identityDoc.setIdentityDocTypeCode(MixvelHelper.mapPassportType(traveller.getPassport().getType()));
            // With Latin registration the passport names go out unchanged; otherwise each name
            // passes through `MixvelHelper.fixNameForPNR`. The same choice is applied to surname,
            // given name and middle name.
            identityDoc.setSurname(flight.isLatinRegistration() ?
                    traveller.getPassport().getLastName() :
                    MixvelHelper.fixNameForPNR(traveller.getPassport().getLastName()));
            pax.getIdentityDoc().add(identityDoc);

            IndividualType individual = new IndividualType();
            individual.setBirthdate(JaxWsHelper.toGregorianLocalDate(traveller.getPassport().getBirthday()));
            individual.setGenderCode(MixvelHelper.mapGender(traveller.getPassport().getGender()));
            individual.getGivenName().add(flight.isLatinRegistration() ?
                    traveller.getPassport().getFirstName() :
                    MixvelHelper.fixNameForPNR(traveller.getPassport().getFirstName()));
            if (traveller.getPassport().getMiddleName() != null) {
                individual.getMiddleName().add(flight.isLatinRegistration() ?
                        traveller.getPassport().getMiddleName() :
                        MixvelHelper.fixNameForPNR(traveller.getPassport().getMiddleName()));
            }
            individual.setSurname(flight.isLatinRegistration() ?
                    traveller.getPassport().getLastName() :
                    MixvelHelper.fixNameForPNR(traveller.getPassport().getLastName()));
            pax.setIndividual(individual);

            // Links this passenger to the contact block with the same number, which `addContacts`
            // creates under that ID.
            pax.setContactInfoRefID(CONTACT_INFO_PREFIX.concat(id));

            // The loyalty account list is created lazily, so it stays absent from the request when
            // no passenger has a card.
            if (!traveller.getAirlineBonusCards().isEmpty()) {
                if (dataLists.getLoyaltyProgramAccountList() == null) {
                    dataLists.setLoyaltyProgramAccountList(new LoyaltyProgramAccountCreateListType());
                }
                dataLists.getLoyaltyProgramAccountList().getLoyaltyProgramAccount().addAll(
                        traveller.getAirlineBonusCards().stream()
                                .map(card -> buildLoyaltyProgramAccount(card, paxSegmentRefIDs, offerId, paxID))
                                .collect(Collectors.toList())
                );
            }

            // Infant passenger types get no organization bonus card and, below, no remarks at all.
            if (!DictHelper.isInfantPassengerTypeCategory(gdsTraveller.getPassengerType())) {
                maybeAddOrganizationAirlineBonusCard(dataLists, flight, customer, salesContext, paxSegmentRefIDs, offerId, paxID);
            }

            dataLists.getPaxList().getPax().add(pax);

            // Remarks are collected per passenger and only appended when at least one was built.
            List<PaxSegmentRemarkCreateType> remarks = new ArrayList<>();
            if (!DictHelper.isInfantPassengerTypeCategory(gdsTraveller.getPassengerType())) {
                traveller.getDocoInformations().stream().map(doco -> MixvelOrderCreateRQHelper.buildDocoText(doco, false))
                        .map(text -> buildPaxSegmentRemark(offerId, paxID, RemarkTypeEnum.DOCO, text))
                        .forEach(remarks::add);
                traveller.getDocaInformations().stream().map(doca -> MixvelOrderCreateRQHelper.buildDocaText(doca, false))
                        .map(text -> buildPaxSegmentRemark(offerId, paxID, RemarkTypeEnum.DOCA, text))
                        .forEach(remarks::add);

                String tourCode = flight.getTourCode();

                if (TextUtil.nonBlank(tourCode)) {
                    remarks.add(buildPaxSegmentRemark(offerId, paxID, RemarkTypeEnum.TOURCODE, tourCode));
                }

                // Resolves the client organization from the sales context; a non-blank client code
                // is sent as an OTHER remark with a fixed prefix followed by that code.
                EntityReference<Organization> clientRef = salesContext.getClient();
                EntityContainer<Organization> clientEtc = EntityStorage.get().resolve(clientRef);
                Organization client = clientEtc.getEntity();
                String code = client.getCode();
                if (TextUtil.nonBlank(code)) {
                    remarks.add(buildPaxSegmentRemark(offerId, paxID, RemarkTypeEnum.OTHER, "\u0420\u041c\u0420\u041a\u041d\u041a" + code));
                }
                // Each tripartite-contract SSR becomes its own OTHER remark, using only the part
                // after its last ';'.
                if (flight.getTripartiteContractDetails() != null) {
                    for (String ssr : flight.getTripartiteContractDetails().getSsrs()) {
                        remarks.add(buildPaxSegmentRemark(offerId, paxID, RemarkTypeEnum.OTHER, getTripartiteSsrText(ssr)));
                    }
                }
            }

            // The remark list is created lazily, like the loyalty list, so it is omitted when no
            // passenger has remarks.
            if (!remarks.isEmpty()) {
                if (dataLists.getPaxSegmentRemarkList() == null) {
                    dataLists.setPaxSegmentRemarkList(new PaxSegmentRemarkCreateListType());
                }
                dataLists.getPaxSegmentRemarkList().getPaxSegmentRemark().addAll(remarks);
            }

            idx++;
        }

        // Must run after the loop: it depends on the passenger IDs written onto each
        // `GdsTraveller` above.
        addContacts(dataLists, salesContext, gdsTravellers, travellers, customer);

        request.setDataLists(dataLists);

        CreateOrderType createOrder = new CreateOrderType();

        SelectedOfferType selectedOffer = new SelectedOfferType();
        selectedOffer.setOfferRefID(offerId);

        // For each passenger type code found in the fare infos, every offer item ID under that
        // code becomes a selected item. Each item lists all passenger IDs with the same code; e.g.
        // code ADT with items {I1} and passengers {Pax-1, Pax-2} gives one item I1 naming both
        // passengers.
        for (Map.Entry<String, Set<String>> entry : getOfferItemIdsFromCustomProperties(flight).entrySet()) {
            for (String offerItemId : entry.getValue()) {
                SelectedOfferItemType selectedOfferItemType = new SelectedOfferItemType();
                selectedOfferItemType.setOfferItemRefID(offerItemId);
                selectedOfferItemType.getPaxRefID().addAll(ptcToPaxRefIds.get(entry.getKey()));
                selectedOffer.getSelectedOfferItem().add(selectedOfferItemType);
            }
        }

        createOrder.getSelectedOffer().add(selectedOffer);

        request.setCreateOrder(createOrder);

        // A non-blank tripartite contract remark is added to the request as other service
        // information, apart from the per-passenger SSR remarks.
        TripartiteContractDetails details = flight.getTripartiteContractDetails();
        if (details != null) {
            String remarkText = details.getTripartiteContractRemark();
            if (TextUtil.nonBlank(remarkText)) {
                MixvelOrderCreateRQHelper.addOtherServiceInfo(request, remarkText);
            }
        }

        mixvelOrderCreateRQ.setRequest(request);

        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, mixvelOrderCreateRQ);
        // Path of the order-create call, relative to whatever base address the sending step uses.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/create");
    }

    // Takes the text after the last ';' if present
    private static String getTripartiteSsrText(String ssr) {
        // The text is trimmed after the cut, e.g. "A;B; X " gives "X" and "X " without ';' gives
        // "X".
        return (ssr.indexOf(';') >= 0
                ? ssr.substring(ssr.lastIndexOf(';') + 1)
                : ssr).trim();
    }

    /**
     * Adds the organization's bonus card for this passenger only when the flight has organization
     * bonus card parameters, those parameters name an FQTV format, and `GDSHelper` finds a card
     * for the customer, agent, sales chain and airline; otherwise it returns without changing
     * anything.
     */
    private static void maybeAddOrganizationAirlineBonusCard(DataListsType dataLists, Flight flight,
                                                             Customer customer, SalesContext salesContext,
                                                             List<String> paxSegmentRefIDs, String offerRefId, String paxRefId) {
        if (flight.getOrganizationAirlineBonusCardsParameters() == null) {
            return;
        }
        if (flight.getOrganizationAirlineBonusCardsParameters().getFqtvFormat() == null) {
            return;
        }
        // The lookup uses the airline from the flight's parameters, not the card's own airline;
        // the card's airline is what `buildLoyaltyProgramAccount` later sends.
        AirlineBonusCard card = GDSHelper.getOrganizationAirlineBonusCard(customer, salesContext.getAgent(),
                flight.getSalesChain(),
                flight.getOrganizationAirlineBonusCardsParameters().getAirline());
        if (card == null) {
            return;
        }
        // Lazily creates the loyalty list here too, since a passenger with no personal cards may
        // still get an organization card.
        if (dataLists.getLoyaltyProgramAccountList() == null) {
            dataLists.setLoyaltyProgramAccountList(new LoyaltyProgramAccountCreateListType());
        }
        dataLists.getLoyaltyProgramAccountList().getLoyaltyProgramAccount().add(
                buildLoyaltyProgramAccount(card, paxSegmentRefIDs, offerRefId, paxRefId)
        );
    }

    /**
     * Builds one remark bound to the offer and passenger; the type decides how the text is read
     * (DOCO, DOCA, TOURCODE or OTHER).
     */
    private static PaxSegmentRemarkCreateType buildPaxSegmentRemark(String offerRefID, String paxID,
                                                                    RemarkTypeEnum type, String text) {
        PaxSegmentRemarkCreateType paxSegmentRemark = new PaxSegmentRemarkCreateType();
        paxSegmentRemark.setOfferRefID(offerRefID);
        paxSegmentRemark.setPaxRefID(paxID);
        paxSegmentRemark.setType(type);
        paxSegmentRemark.setText(text);
        return paxSegmentRemark;
    }

    /**
     * Builds one loyalty account from a bonus card: its number, the carrier's native code, the
     * offer and the passenger. It lists all the flight's segment IDs unless the carrier code is
     * "SU".
     */
    private static LoyaltyProgramAccountCreateType buildLoyaltyProgramAccount(AirlineBonusCard card,
                                                                              List<String> paxSegmentRefIDs,
                                                                              String offerRefId,
                                                                              String paxRefId) {
        String airlineCode = MixvelHelper.getNativeCode(card.getAirline());

        LoyaltyProgramAccountCreateType account = new LoyaltyProgramAccountCreateType();
        account.setAccountNumber(card.getNumber());

        LoyaltyProgramType program = new LoyaltyProgramType();
        CarrierType carrier = new CarrierType();
        carrier.setAirlineDesigCode(airlineCode);
        program.setCarrier(carrier);
        account.setLoyaltyProgram(program);

        // The comparison ignores case, so "su" also leaves the segment reference list empty.
        if (!"SU".equalsIgnoreCase(airlineCode)) {
            account.getPaxSegmentRefID().addAll(paxSegmentRefIDs);
        }
        account.setOfferRefID(offerRefId);
        account.setPaxRefID(paxRefId);
        return account;
    }

    /**
     * Collects offer item IDs from every fare info of every segment, grouped by Mixvel passenger
     * type code. The sets merge an item ID that repeats across segments, so each item is selected
     * once per code.
     */
    private static Map<String, Set<String>> getOfferItemIdsFromCustomProperties(Flight flight) {
        Map<String, Set<String>> result = new HashMap<>();
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            for (FareInfo fi : fs.getFareInfos()) {
                String ptc = MixvelHelper.getPassengerTypeCode(fi.getPassengerType());
                if (!result.containsKey(ptc)) {
                    result.put(ptc, new HashSet<>());
                }
                result.get(ptc).add(MixvelCustomPropertiesHelper.getOfferItemId(fi));
            }
        }
        return result;
    }

    /**
     * Builds one contact block per passenger, numbered from its passenger ID. It adds traveller
     * contacts first, then customer emails and mobiles not already present, and ends with a single
     * agency contact block.
     */
    private void addContacts(DataListsType dataLists, SalesContext salesContext, Collection<GdsTraveller> gdsTravellers, Collection<Traveller> travellers, Customer customer) {
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            // Removes every non-digit run, e.g. "Pax-3" becomes "3", so the block ID
            // "ContactInfo-3" matches the passenger's reference.
            String index = gdsTraveller.getGdsId().replaceAll("\\D+", "");

            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            ContactInfoType contacts;
            contacts = new ContactInfoType();
            dataLists.getContactInfoList().getContactInfo().add(contacts);
            contacts.setContactInfoID(CONTACT_INFO_PREFIX.concat(index));
            // All traveller communications go through `addContact`, which keeps only email,
            // mobile, agency and work-phone types and drops the rest.
            traveller.getCommunications().forEach(comm -> addContact(contacts, comm, CONTACT_TYPE_PERSONAL));

            // The customer is optional; without one, passengers get only their own contacts.
            if (customer != null) {
                for (Communication communication : customer.getCommunications()) {
                    if (communication.getType() == CommunicationType.EMAIL) {
                        // A customer email is skipped when its normalized form equals an email
                        // already in the block. The check also sees customer emails added earlier
                        // in this loop, so repeated customer entries are added once.
                        boolean isEmailFromCustomerAddedNeeded = contacts.getEmailAddress().stream()
                                .noneMatch(email -> email.getEmailAddressText()
                                        .equals(ProfileHelper.normalizeCommunicationPart(communication.getSense())));
                        if (isEmailFromCustomerAddedNeeded) {
                            addContact(contacts, communication, CONTACT_TYPE_PERSONAL);
                        }
                    }

                    if (communication.getType() == CommunicationType.MOBILE) {
                        boolean isPhoneFromCustomerAddedNeeded = contacts.getPhone().stream()
                                .noneMatch(phone -> phone.getPhoneNumber()
                                        .equals(MixvelHelper.buildFullPhoneNumber(communication)));
                        if (isPhoneFromCustomerAddedNeeded) {
                            addContact(contacts, communication, CONTACT_TYPE_PERSONAL);
                        }
                    }
                }
            }
        }

        // The agency block is built once after all passengers; no passenger references it, as each
        // points to its own numbered block.
        ContactInfoType contacts;

        contacts = new ContactInfoType();
        dataLists.getContactInfoList().getContactInfo().add(contacts);
        contacts.setContactInfoID(CONTACT_INFO_PREFIX.concat(CONTACT_TYPE_AGENCY));
        EntityReference<Organization> agencyRef = salesContext.getAgency();
        EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(agencyRef);
        Organization agency = agencyContainer.getEntity();
        List<Communication> comms = agency.getCommunications();
        // If the agency has any AGENCY communication, only those phones are sent; otherwise its
        // WORK_PHONE entries are. Its emails are sent in both cases.
        CommunicationType agencyPhoneType = comms.stream().anyMatch(comm -> comm.getType() == CommunicationType.AGENCY) ?
                CommunicationType.AGENCY :
                CommunicationType.WORK_PHONE;
        for (Communication comm : comms) {
            if (comm.getType() == agencyPhoneType || comm.getType() == CommunicationType.EMAIL) {
                addContact(contacts, comm, CONTACT_TYPE_AGENCY);
            }
        }
    }

    /**
     * Appends one email or phone to the block depending on the communication type; types outside
     * the listed cases add nothing.
     */
    private void addContact(ContactInfoType contacts, Communication communication, String typeText) {
        CommunicationType type = communication.getType();
        switch (type) {
            case EMAIL:
                EmailAddressType email = new EmailAddressType();
                email.setContactTypeCode(ContactTypeEnum.EMAIL);
                email.setContactTypeText(typeText);
                email.setEmailAddressText(ProfileHelper.normalizeCommunicationPart(communication.getSense()));
                contacts.getEmailAddress().add(email);
                break;
            case MOBILE:
                PhoneType phone = new PhoneType();
                phone.setContactTypeCode(ContactTypeEnum.MOBILE);
                phone.setContactTypeText(typeText);
                phone.setPhoneNumber(MixvelHelper.buildFullPhoneNumber(communication));
                contacts.getPhone().add(phone);
                break;
            // Agency and work phones both go out with the AGENCY contact code, so the receiver
            // cannot tell them apart.
            case AGENCY:
            case WORK_PHONE:
                PhoneType agency = new PhoneType();
                agency.setContactTypeCode(ContactTypeEnum.AGENCY);
                agency.setContactTypeText(typeText);
                agency.setPhoneNumber(MixvelHelper.buildFullPhoneNumber(communication));
                contacts.getPhone().add(agency);
                break;
        }
    }
}
