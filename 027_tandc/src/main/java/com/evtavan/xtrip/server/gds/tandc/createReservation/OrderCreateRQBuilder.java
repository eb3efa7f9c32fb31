/*
 * Builds the order-create request from the reservation creation parameters, the booked travellers
 * and the chosen flight, then stores it in the message context with the ORDER_CREATE operation.
 * The offer section is built first because it gives each GDS traveller a sequential id. The PAX
 * and CTC references in the ancillary offer, passenger list and contact list are all derived from
 * those ids. Passenger documents, contacts, loyalty accounts, optional contract remarks and fixed
 * language metadata follow. The two private helpers keep the contact decision and the contact id
 * identical wherever a contact is referenced or defined.
 */
package com.evtavan.xtrip.server.gds.tandc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeReservationParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ContactInformationType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.DataListObjAttrGroup;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.EmailAddressType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.GenderCodeContentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.IdentityDocumentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.LanguageMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.LanguageMetadatas;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfOfferInstructionsType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.LoyaltyProgramAccountType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrdCreateMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCreateRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRequestType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PhoneTypeAIDM;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PostalAddressType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RemarkType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.VisaType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

public class OrderCreateRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        GdsReservationCreationParameters creationParameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OrderCreateRQ request = new OrderCreateRQ();
        OrderRequestType order = new OrderRequestType();
        OrderRequestType.Offer offer = new OrderRequestType.Offer();
        offer.setOfferID(TaNdcCustomPropertiesHelper.getOfferId(flight));
        offer.setOwner(TaNdcCustomPropertiesHelper.getOwner(flight));
        offer.setResponseID(TaNdcCustomPropertiesHelper.getResponseId(flight));
        // The counter is shared across all seat entries, so ids keep rising from one offer item to
        // the next. For seats ADT then CHD and travellers ADT, ADT, CHD, the ADT item gets "PAX1
        // PAX2" and the CHD item gets "PAX3".
        int i = 1;
        for (SeatPreferences sp : flight.getSeats()) {
            OrderRequestType.Offer.OfferItem offerItem = new OrderRequestType.Offer.OfferItem();
            offerItem.setOfferItemID(TaNdcCustomPropertiesHelper.getOfferItemId(sp));
            StringBuilder sb = new StringBuilder();
            for(GdsTraveller gdsTraveller : creationParameters.getGdsTravellers()) {
                // A traveller is linked to an offer item only when its passenger type equals the
                // seat entry's passenger type.
                if (!gdsTraveller.getPassengerType().equals(sp.getPassengerType())) {
                    continue;
                }
                String gdsId = Integer.toString(i++);
                // The id is written back onto the GDS traveller because the ancillary offer,
                // passenger list and contact list below read it back from there.
                gdsTraveller.setGdsId(gdsId);
                // Passenger references within one offer item are separated by single spaces, with
                // no leading space.
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append("PAX".concat(gdsId));
            }
            offerItem.setPassengerRefs(sb.toString());
            offer.getOfferItemList().add(offerItem);
        }
        order.getOfferList().add(offer);
        // Sums the ancillary fee counts of all travellers, so the second offer is added only when
        // at least one traveller has at least one fee.
        boolean hasAncillaryFees = creationParameters.getGdsTravellers().stream()
                .mapToLong(p -> p.getAncillaryFees().size()).sum() > 0;
        if (hasAncillaryFees) {
            OrderRequestType.Offer offerAE = new OrderRequestType.Offer();
            offerAE.setOfferID(TaNdcCustomPropertiesHelper.getAncillaryFeeOfferId(flight));
            offerAE.setOwner(TaNdcCustomPropertiesHelper.getOwner(flight));
            offerAE.setResponseID(TaNdcCustomPropertiesHelper.getAncillaryFeeResponseId(flight));
            for(GdsTraveller gdsTraveller : creationParameters.getGdsTravellers()) {
                for(AncillaryFeeReservationParameters ae : gdsTraveller.getAncillaryFees()) {
                    OrderRequestType.Offer.OfferItem offerItem = new OrderRequestType.Offer.OfferItem();
                    offerItem.setOfferItemID(ae.getGdsId());
                    // Each fee item points at the single traveller who owns the fee, using the id
                    // assigned in the seat loop.
                    offerItem.setPassengerRefs("PAX".concat(gdsTraveller.getGdsId()));
                    OrderRequestType.Offer.OfferItem.ALaCarteSelection aLaCarteSelection = new OrderRequestType.Offer.OfferItem.ALaCarteSelection();
                    // The quantity is carried per fee item in its own a-la-carte selection.
                    aLaCarteSelection.setQuantity(ae.getQuantity());
                    offerItem.setALaCarteSelection1(aLaCarteSelection);
                    offerAE.getOfferItemList().add(offerItem);
                }
            }
            order.getOfferList().add(offerAE);
        }
        request.setQueryOrder(order);

// data lists
        OrderCreateRQ.DataLists dataLists = new OrderCreateRQ.DataLists();
        // passengers
        OrderCreateRQ.DataLists.PassengerList passengerList = new OrderCreateRQ.DataLists.PassengerList();
        for(GdsTraveller gdsTraveller : creationParameters.getGdsTravellers()) {
            // The booked traveller is found by the GDS traveller's uid. Its passport supplies
            // every field of the main identity document.
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            PassengerType passenger = new PassengerType();
            passenger.setPassengerID("PAX".concat(gdsTraveller.getGdsId()));
            passenger.setPTC(TaNdcHelper.getPassengerTypeCode(gdsTraveller.getPassengerType()));
            // This one citizenship code is also used as birthplace, residence country and issuing
            // country further down.
            String citizenshipCountryCode = TaNdcHelper.getNativeCode(traveller.getPassport().getCitizenship());
            passenger.setCitizenshipCountryCode(citizenshipCountryCode);
            // identity doc
            IdentityDocumentType identityDocument = new IdentityDocumentType();
            identityDocument.setIdentityDocumentNumber(traveller.getPassport().getNumber());
            identityDocument.setIdentityDocumentType(TaNdcHelper.getPassportTypeCode(traveller.getPassport().getType()));
            // When the passport has its own expiry, that date is sent with the time of day
            // cleared. Otherwise an expiry is derived from the passport and the flight.
            if (traveller.getPassport().getExpired() != null) {
                identityDocument.setExpiryDate(new Date(MiscUtil.clearTime(traveller.getPassport().getExpired()).getTime()));
            } else {
                identityDocument.setExpiryDate(GDSHelper.getPassportExpirationDate(traveller.getPassport(), flight));
            }
            identityDocument.setBirthdate(new Date(traveller.getPassport().getBirthday().getTime()));
            identityDocument.setNameTitle(TaNdcHelper.getGenderCode(traveller.getPassport().getGender()));
            identityDocument.getGivenNameList().add(traveller.getPassport().getFirstName());
            if (traveller.getPassport().getMiddleName() != null) {
                identityDocument.getMiddleNameList().add(traveller.getPassport().getMiddleName());
            }
            identityDocument.setSurname(traveller.getPassport().getLastName());
            identityDocument.setBirthplace(citizenshipCountryCode);
            if (traveller.getPassport().getIssued() != null) {
                identityDocument.setIssueDate(new Date(traveller.getPassport().getIssued().getTime()));
            }
            identityDocument.setResidenceCountryCode(citizenshipCountryCode);
            identityDocument.setIssuingCountryCode(citizenshipCountryCode);
            // The gender enum is looked up by constant name, so the passport gender's name must
            // exist in GenderCodeContentType or valueOf throws. A null gender is sent as
            // UNSPECIFIED.
            if (traveller.getPassport().getGender() != null) {
                identityDocument.setGender(GenderCodeContentType.valueOf(traveller.getPassport().getGender().name()));
            } else {
                identityDocument.setGender(GenderCodeContentType.UNSPECIFIED);
            }
            passenger.getIdentityDocumentList().add(identityDocument);
            // Each DOCO entry becomes a separate identity document of type "VI" with one visa
            // element. It sits next to the passport document in the same list.
            traveller.getDocoInformations().forEach(e -> {
                IdentityDocumentType doco = new IdentityDocumentType();
                doco.setIdentityDocumentNumber(e.getVisaNumber());
                doco.setIdentityDocumentType("VI");
                doco.setIssuingCountryCode(e.getVisaIssuePlace());
                doco.setIssueDate(MiscUtil.toSqlDate(e.getVisaIssueDate()));
                doco.setExpiryDate(MiscUtil.toSqlDate(e.getVisaExpirationDate()));
                doco.setBirthplace(TaNdcHelper.getNativeCode(e.getPlaceOfBirthCountry()));
                VisaType visa = new VisaType();
                visa.setVisaHostCountryCode(TaNdcHelper.getNativeCode(e.getVisaApplicableCountry()));
                doco.getVisaList().add(visa);
                passenger.getIdentityDocumentList().add(doco);
            });
            // contact
            if (hasContactInformation(traveller)) {
                passenger.setContactInfoRef(buildContactID(gdsTraveller));
            }
            // loyaltyProgramAccount
            for(BookingAirlineBonusCard bonus : traveller.getAirlineBonusCards()) {
                LoyaltyProgramAccountType loyaltyProgramAccount = new LoyaltyProgramAccountType();
                loyaltyProgramAccount.setProgramCode(TaNdcHelper.getNativeCode(bonus.getAirline()));
                loyaltyProgramAccount.setAccountNumber(bonus.getNumber());
                passenger.getLoyaltyProgramAccountList().add(loyaltyProgramAccount);
            }
            passengerList.getPassengerList().add(passenger);
        }
        dataLists.setPassengerList(passengerList);

        // contact
        OrderCreateRQ.DataLists.ContactList contactList = new OrderCreateRQ.DataLists.ContactList();
        for(GdsTraveller gdsTraveller : creationParameters.getGdsTravellers()) {
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            // Travellers with neither communications nor addresses get no contact entry, matching
            // the skipped ContactInfoRef above.
            if (!hasContactInformation(traveller)) {
                continue;
            }
            ContactInformationType contactInformation = new ContactInformationType();
            contactInformation.setContactID(buildContactID(gdsTraveller));
            // Each DOCA entry becomes a postal address labelled as the address at destination.
            traveller.getDocaInformations().forEach(e -> {
                PostalAddressType postalAddress = new PostalAddressType();
                postalAddress.setLabel("AddressAtDestination");
                postalAddress.getStreetList().add(e.getStreet());
                postalAddress.setPostalCode(e.getZipPostalCode());
                postalAddress.setCityName(e.getCity());
                postalAddress.setCountrySubdivisionName(e.getStateProvince());
                postalAddress.setCountryCode(TaNdcHelper.getNativeCode(e.getCountry()));
                contactInformation.getPostalAddressList().add(postalAddress);
            });
            // Each communication gets its own ContactProvided element. Any type other than EMAIL
            // is treated as a phone.
            for(Communication c : traveller.getCommunications()) {
                ContactInformationType.ContactProvided contactProvided = new ContactInformationType.ContactProvided();
                if (c.getType() == CommunicationType.EMAIL) {
                    EmailAddressType emailAddress = new EmailAddressType();
                    emailAddress.setEmailAddressValue(ProfileHelper.normalizeCommunicationPart(c.getSense()));
                    contactProvided.getEmailAddressList().add(emailAddress);
                } else {
                    PhoneTypeAIDM phone = new PhoneTypeAIDM();
                    // The phone number is country code, city code and number joined, normalized,
                    // then parsed as BigDecimal. For example "7", "495" and "1234567" give
                    // 74951234567. The BigDecimal constructor throws NumberFormatException if the
                    // normalized text is not numeric.
                    phone.setPhoneNumber(new BigDecimal(ProfileHelper.normalizeCommunicationPart(c.getCountryCode().concat(c.getCityCode()).concat(c.getSense()))));
                    contactProvided.getPhoneList().add(phone);

                }
                contactInformation.getContactProvidedList().add(contactProvided);
            }
            // This is reached when the traveller has addresses but no communications. An empty
            // ContactNotProvided marker is then set.
            if (contactInformation.getContactProvidedList().isEmpty()) {
                contactInformation.setContactNotProvided("");
            }
            contactList.getContactInformationList().add(contactInformation);
        }
        dataLists.setContactList(contactList);

        // remarks
        boolean needExtraRemarks = TextUtil.nonBlank(flight.getAccountCode()) || TextUtil.nonBlank(flight.getTourCode())
                || (flight.getTripartiteContractDetails() != null && flight.getTripartiteContractDetails().getTourcodeType() != null)
                || (flight.getTripartiteContractDetails() != null && !flight.getTripartiteContractDetails().getSsrs().isEmpty());
        if (needExtraRemarks) {
            ListOfOfferInstructionsType instructionsList = new ListOfOfferInstructionsType();
            ListOfOfferInstructionsType.Instruction instruction = new ListOfOfferInstructionsType.Instruction();
            instruction.setDataListObjAttrGroup(new DataListObjAttrGroup());
            // A single instruction with list key "SBI1" carries all remarks built from the account
            // code, tour code and tripartite details.
            instruction.getDataListObjAttrGroup().setListKey("SBI1");
            RemarkType freeFormTextInstruction = new RemarkType();
            freeFormTextInstruction.getRemarkList().addAll(TaNdcHelper.buildRemarks(flight.getAccountCode(), flight.getTourCode(), flight.getTripartiteContractDetails()));
            instruction.setFreeFormTextInstruction(freeFormTextInstruction);
            instructionsList.getInstructionList().add(instruction);
            dataLists.setInstructionsList(instructionsList);
        }
        request.setDataLists(dataLists);

        // The query metadata always declares one language entry, keyed "LG1" with ISO code "en",
        // whatever the travellers or flight.
        OrdCreateMetadataType queryMetadata = new OrdCreateMetadataType();
        OrdCreateMetadataType.Other other = new OrdCreateMetadataType.Other();
        OrdCreateMetadataType.Other.OtherMetadata otherMetadata = new OrdCreateMetadataType.Other.OtherMetadata();
        LanguageMetadatas languageMetadatas = new LanguageMetadatas();
        LanguageMetadataType languageMetadataType = new LanguageMetadataType();
        languageMetadataType.setMetadataKey("LG1");
        languageMetadataType.setCodeISO("en");
        languageMetadatas.getLanguageMetadataList().add(languageMetadataType);
        otherMetadata.setLanguageMetadatas(languageMetadatas);
        other.getOtherMetadataList().add(otherMetadata);
        queryMetadata.setOther(other);
        request.setQueryMetadata(queryMetadata);
        // These are the same two context keys the cancel builder fills, here with ORDER_CREATE as
        // the operation.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_CREATE);
    }

    /**
     * True when the traveller has at least one communication or at least one DOCA address.
     */
    private boolean hasContactInformation(Traveller traveller) {
        return !traveller.getCommunications().isEmpty() || !traveller.getDocaInformations().isEmpty();
    }

    /**
     * Joins "CTC" with the traveller's GDS id, so gdsId "2" gives "CTC2". The passenger's
     * ContactInfoRef and the contact's ContactID both come from here so they match.
     */
    private String buildContactID(GdsTraveller gdsTraveller) {
        return "CTC".concat(gdsTraveller.getGdsId());
    }

}
