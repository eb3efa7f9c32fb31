package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreContactPhone;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesPersonInCharge;
import com.zendanix.eps.schemas.AddressType;
import com.zendanix.eps.schemas.ContactNameType;
import com.zendanix.eps.schemas.ContactType;
import com.zendanix.eps.schemas.EmailType;
import com.zendanix.eps.schemas.FilterAddressType;
import com.zendanix.eps.schemas.FilterTelephoneType;
import com.zendanix.eps.schemas.ParsedPhoneNumberType;
import com.zendanix.eps.schemas.TelephoneType;
import com.zendanix.eps.schemas.YesNoType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class SabreProfileServicesUtil {

    /**
     * Converts phone-like communications into telephones marked for the PNR. Emails, web
     * addresses, communications without a type and blank numbers are skipped. Order numbers count
     * only the entries that are emitted, so they stay consecutive.
     */
    private static List<TelephoneType> createTelephoneTypes(List<? extends Communication> communications) {
        List<TelephoneType> res = new ArrayList<>();
        int num = 1;
        for (Communication c : communications) {
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB
                && TextUtil.nonBlank(c.getSense())) {
                TelephoneType phone = new TelephoneType();
                phone.setDeviceTypeCode(getDeviceTypeCodeByCommType(c.getType()));
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                ParsedPhoneNumberType number = new ParsedPhoneNumberType();
                number.setPhoneNumber(checkSymbolsNumbers(c.getSense()));
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getCountryCode()))) {
                    // The format check runs on the raw country code. A code that is not 1 to 5
                    // digits drops the whole phone, not just the code, and because the counter has
                    // not been advanced yet, no sequence number is used up.
                    if (c.getCountryCode().matches("[0-9]{1,5}")) {
                        number.setCountryCd(checkSymbolsNumbers(c.getCountryCode()));
                    } else {
                        continue;
                    }
                }
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getCityCode()))) {
                    number.setAreaCd(checkSymbolsNumbers(c.getCityCode()));
                }
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getInternalNumber()))) {
                    number.setExtension(checkSymbolsNumbers(c.getInternalNumber()));
                }
                phone.setParsedPhoneNumber(number);
                if (!TextUtil.isBlank(checkSymbols(c.getRemarks(), true, false))) {
                    phone.setInformationText(checkSymbols(c.getRemarks(), true, false));
                }
                // The counter advances only here, after every skip point, so order numbers have no
                // gaps.
                phone.setOrderSequenceNo(String.valueOf(num++));
                phone.setPNRTelephoneTagIndicator(YesNoType.Y);
                res.add(phone);
            }
        }
        return res;
    }

    /**
     * Appends to the person's existing communications and does not replace them. The input list is
     * sorted in place by order number.
     */
    private static void parseTelephoneTypes(Person person, List<TelephoneType> telephoneTypes) {
        if (CollectionUtil.isEmpty(telephoneTypes)) {
            return;
        }
        sortByOrderSequenceNumber(telephoneTypes, TelephoneType::getOrderSequenceNo);
        List<PersonCommunication> phones = new ArrayList<>();
        for (TelephoneType telephoneType : telephoneTypes) {
            PersonCommunication phone = new PersonCommunication();
            ParsedPhoneNumberType parsedPhoneNumber = telephoneType.getParsedPhoneNumber();
            if (parsedPhoneNumber != null) {
                phone.setCountryCode(parsedPhoneNumber.getCountryCd());
                phone.setCityCode(parsedPhoneNumber.getAreaCd());
                phone.setSense(parsedPhoneNumber.getPhoneNumber());
                phone.setInternalNumber(parsedPhoneNumber.getExtension());
            } else {
                // When there is no parsed number, the full number is stored as the number itself,
                // with no country or area code.
                phone.setSense(telephoneType.getFullPhoneNumber());
            }
            phone.setType(getCommTypeByLocationTypeCode(telephoneType.getLocationTypeCode()));
            phone.setRemarks(telephoneType.getInformationText());
            phones.add(phone);
        }
        person.getCommunications().addAll(phones);
    }

    /**
     * Filter entries carry fixed placeholder number parts, "X" and "0", rather than real numbers.
     * Only the location type, remark and order number come from the communication. Selection and
     * numbering follow the same rules as createTelephoneTypes.
     */
    private static Collection<FilterTelephoneType> createFilterTelephoneTypes(List<? extends Communication> communications) {
        List<FilterTelephoneType> res = new ArrayList<>();
        int num = 1;
        for (Communication c : communications) {
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB
                && !TextUtil.isBlank(c.getSense())) {
                FilterTelephoneType phone = new FilterTelephoneType();
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                ParsedPhoneNumberType number = new ParsedPhoneNumberType();
                number.setPhoneNumber("X");
                number.setAreaCd("0");
                number.setCountryCd("0");
                number.setExtension("0");
                phone.setParsedPhoneNumber(number);
                if (!TextUtil.isBlank(checkSymbols(c.getRemarks(), true, false))) {
                    phone.setInformationText(checkSymbols(c.getRemarks(), true, false));
                }
                phone.setOrderSequenceNo(String.valueOf(num++));
                phone.setPNRTelephoneTagIndicator(YesNoType.Y);
                res.add(phone);
            }
        }
        return res;
    }

    private static ContactType findPhoneContactType(List<ContactType> contactTypes, String phone) {
        if (contactTypes == null) {
            return null;
        }
        for (ContactType contactType : contactTypes) {
            if (contactType.getTelephoneList() != null) {
                for (Iterator<TelephoneType> iterator = contactType.getTelephoneList().iterator(); iterator.hasNext(); ) {
                    TelephoneType telephoneType = iterator.next();
                    if (TextUtil.isSame(phone, getPhoneNumber(telephoneType))) {
                        // The copy starts with an empty telephone list, so the returned contact
                        // always holds exactly the one matched telephone, which the caller reads
                        // back with get(0).
                        ContactType result = copyFrom(contactType);
                        result.getTelephoneList().add(telephoneType);
                        // The matched telephone is moved out of the original contact, so a later
                        // lookup for the same number cannot return it again, and the emptied
                        // original no longer carries it when it is reused further down.
                        iterator.remove();
                        return result;
                    }
                }
            }
        }
        return null;
    }

    private static ContactType findEmailContactType(List<ContactType> contactTypes, String email) {
        if (contactTypes == null) {
            return null;
        }
        for (ContactType contactType : contactTypes) {
            if (contactType.getEmailList() != null) {
                for (Iterator<EmailType> iterator = contactType.getEmailList().iterator(); iterator.hasNext(); ) {
                    EmailType emailType = iterator.next();
                    if (TextUtil.isSame(email, emailType.getEmailAddress())) {
                        // The copy starts with an empty email list, so the returned contact always
                        // holds exactly the one matched email, which the caller reads back with
                        // get(0).
                        ContactType result = copyFrom(contactType);
                        result.getEmailList().add(emailType);
                        // The matched email is moved out of the original contact, so each original
                        // email is reused at most once and does not stay on the original when that
                        // is appended later.
                        iterator.remove();
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the name, relation, birth date and sequence fields but no telephones, emails,
     * addresses or order sequence number. The caller adds the one matched item and sets a new
     * order number.
     */
    private static ContactType copyFrom(ContactType contactType) {
        ContactType result = new ContactType();
        result.setNamePrefix(contactType.getNamePrefix());
        result.setGivenName(contactType.getGivenName());
        result.setSurName(contactType.getSurName());
        result.setMiddleName(contactType.getMiddleName());
        result.setNameSuffix(contactType.getNameSuffix());
        result.setDataSource(contactType.getDataSource());
        result.setTransactionalData(contactType.getTransactionalData());
        result.setRelationType(contactType.getRelationType());
        result.setRelationTypeCode(contactType.getRelationTypeCode());
        result.setBirthDate(contactType.getBirthDate());
        result.setDisplaySequenceNo(contactType.getDisplaySequenceNo());
        return result;
    }

    /**
     * Joins country code, area code, number and extension with no separators, each trimmed and
     * skipped when blank. For example "7", "495", "1234567" and an empty extension give
     * "74951234567". This string is compared with the full number of a local phone, so matching
     * depends on both sides using the same concatenation.
     */
    private static String getPhoneNumber(TelephoneType telephoneType) {
        if (telephoneType.getParsedPhoneNumber() != null) {
            ParsedPhoneNumberType parsedPhoneNumber = telephoneType.getParsedPhoneNumber();
            String result = "";
            if (TextUtil.nonBlank(parsedPhoneNumber.getCountryCd())) {
                result += parsedPhoneNumber.getCountryCd().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getAreaCd())) {
                result += parsedPhoneNumber.getAreaCd().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getPhoneNumber())) {
                result += parsedPhoneNumber.getPhoneNumber().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getExtension())) {
                result += parsedPhoneNumber.getExtension().trim();
            }
            return result;
        } else {
            return telephoneType.getFullPhoneNumber();
        }
    }

    /**
     * Builds the emergency contact list. Local phones come first, then local emails, then original
     * contacts that have addresses. Contacts that match an original phone or email keep the
     * original name and relation data. Order numbers run from 1 and stop at 10. For example, 8
     * valid phones and 4 emails give phones 1 to 8, emails 9 and 10, and the last two emails are
     * skipped.
     */
    private static List<ContactType> updateTelephoneTypesSabrePhonesAndEmails(List<ContactType> originalEmergencyContacts, List<SabreContactPhone> phones, List<SabreContactEmail> emails) {
        List<ContactType> res = new ArrayList<>();
        int maxContactTypesCount = 10;
        int num = 1;
        for (SabreContactPhone c : phones) {
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB && !TextUtil.isBlank(c.getSense())) {
                // The check comes before the lookup, so once the limit is reached no original
                // telephones are removed.
                if (num > maxContactTypesCount) {
                    continue;
                }
                String fullNumber = ProfileSynchronizationUtil.getFullNumber(c);
                ContactType ct = findPhoneContactType(originalEmergencyContacts, fullNumber);
                TelephoneType tt;
                if (ct == null) {
                    ct = new ContactType();
                    tt = new TelephoneType();
                    tt.setFullPhoneNumber(fullNumber);
                    ct.getTelephoneList().add(tt);
                } else {
                    // A contact returned by the lookup always has exactly one telephone, the one
                    // that matched.
                    tt = ct.getTelephoneList().get(0);
                }
                if (TextUtil.nonBlank(c.getContactName())) {
                    ct.setSurName(c.getContactName());
                } else {
                    // Blank names become a single space rather than null, so the surname is never
                    // empty on contacts built here. When reading back, a blank surname is not
                    // copied into the local contact name.
                    ct.setSurName(" ");
                }
                if (TextUtil.nonBlank(c.getContactFirstName())) {
                    ct.setGivenName(c.getContactFirstName());
                } else {
                    ct.setGivenName(null);
                }
                tt.setDeviceTypeCode(getDeviceTypeCodeByCommType(c.getType()));
                tt.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                tt.setPNRTelephoneTagIndicator(YesNoType.Y);
                ct.setOrderSequenceNo(String.valueOf(num++));
                res.add(ct);
            }
        }
        for (SabreContactEmail c : emails) {
            if (!TextUtil.isBlank(c.getSense())) {
                if (num > maxContactTypesCount) {
                    continue;
                }
                ContactType ct = findEmailContactType(originalEmergencyContacts, c.getSense());
                EmailType email;
                if (ct == null) {
                    ct = new ContactType();
                    email = new EmailType();
                    email.setEmailAddress(c.getSense());
                    ct.getEmailList().add(email);
                } else {
                    // A contact returned by the lookup always has exactly one email, the one that
                    // matched.
                    email = ct.getEmailList().get(0);
                }
                if (TextUtil.nonBlank(c.getContactName())) {
                    ct.setSurName(c.getContactName());
                } else {
                    ct.setSurName(" ");
                }
                if (TextUtil.nonBlank(c.getContactFirstName())) {
                    ct.setGivenName(c.getContactFirstName());
                } else {
                    ct.setGivenName(null);
                }
                email.setEmailAddress(c.getSense());
                // Every contact email is sent with the type code "MOB", whether it is new or
                // reused.
                email.setEmailTypeCode("MOB");
                ct.setOrderSequenceNo(String.valueOf(num++));
                res.add(ct);
            }
        }
        // Only original contacts that have addresses are kept. Their phones and emails are cleared
        // because they have already been rebuilt from the local lists above. Contacts without
        // addresses are dropped.
        if (CollectionUtil.isNotEmpty(originalEmergencyContacts)) {
            sortByOrderSequenceNumber(originalEmergencyContacts, ContactType::getOrderSequenceNo);
            for (ContactType originalEmergencyContact : originalEmergencyContacts) {
                // Shares the limit of 10 with the phones and emails, so the address-only contacts
                // fill whatever slots remain.
                if (num > maxContactTypesCount) {
                    break;
                }
                if (!CollectionUtil.isEmpty(originalEmergencyContact.getAddressList())) {
                    if (CollectionUtil.isNotEmpty(originalEmergencyContact.getEmailList())) {
                        originalEmergencyContact.getEmailList().clear();
                    }
                    if (CollectionUtil.isNotEmpty(originalEmergencyContact.getTelephoneList())) {
                        originalEmergencyContact.getTelephoneList().clear();
                    }
                    originalEmergencyContact.setOrderSequenceNo(String.valueOf(num++));
                    // The display sequence is reset because the order sequence has been
                    // renumbered.
                    originalEmergencyContact.setDisplaySequenceNo(null);
                    res.add(originalEmergencyContact);
                }
            }
        }
        return res;
    }

    /**
     * Appends to the person's existing contact phones and emails. The input is sorted in place by
     * order number. Each phone and each non-blank email becomes its own entry, carrying the names
     * of its contact.
     */
    private static void parseTelephoneTypesSabrePhonesAndEmails(Person person, List<ContactType> contactTypes) {
        if (CollectionUtil.isEmpty(contactTypes)) {
            return;
        }
        sortByOrderSequenceNumber(contactTypes, ContactType::getOrderSequenceNo);
        List<SabreContactPhone> phones = new ArrayList<>();
        List<SabreContactEmail> emails = new ArrayList<>();
        for (ContactType ct : contactTypes) {
            if (CollectionUtil.isNotEmpty(ct.getTelephoneList())) {
                for (TelephoneType tt : ct.getTelephoneList()) {
                    SabreContactPhone phone = new SabreContactPhone();
                    ParsedPhoneNumberType parsedPhoneNumber = tt.getParsedPhoneNumber();
                    if (parsedPhoneNumber != null) {
                        phone.setCountryCode(parsedPhoneNumber.getCountryCd());
                        phone.setCityCode(parsedPhoneNumber.getAreaCd());
                        phone.setSense(parsedPhoneNumber.getPhoneNumber());
                        phone.setInternalNumber(parsedPhoneNumber.getExtension());
                    } else {
                        phone.setSense(tt.getFullPhoneNumber());
                    }
                    phone.setType(getCommTypeByLocationTypeCode(tt.getLocationTypeCode()));
                    if (TextUtil.nonBlank(ct.getGivenName())) {
                        phone.setContactFirstName(ct.getGivenName());
                    }
                    if (TextUtil.nonBlank(ct.getSurName())) {
                        phone.setContactName(ct.getSurName());
                    }
                    phones.add(phone);
                }
            }
            if (CollectionUtil.isNotEmpty(ct.getEmailList())) {
                for (EmailType et : ct.getEmailList()) {
                    if (TextUtil.isBlank(et.getEmailAddress())) {
                        continue;
                    }
                    SabreContactEmail email = new SabreContactEmail();
                    email.setSense(et.getEmailAddress());
                    if (TextUtil.nonBlank(ct.getGivenName())) {
                        email.setContactFirstName(ct.getGivenName());
                    }
                    if (TextUtil.nonBlank(ct.getSurName())) {
                        email.setContactName(ct.getSurName());
                    }
                    emails.add(email);
                }
            }
        }
        person.getSabrePhoneContacts().addAll(phones);
        person.getSabreEmailContacts().addAll(emails);
    }

    /**
     * Reuses the person address mapping, then relabels business entries as "AGY" and sets the
     * agency name as the attention line on every entry, including delivery addresses.
     */
    private static List<AddressType> createAddressTypesForAgency(List<? extends Address> addresses, String agencyName) {
        List<AddressType> res = updateAddressTypes(null, addresses);
        for (AddressType at : res) {
            // The literal is compared first because some entries have no location type code.
            if (at.getLocationTypeCode().equals("BUS")) {
                at.setLocationTypeCode("AGY");
            }
            at.setAttention(agencyName);
        }
        return res;
    }

    /**
     * Sends factual and delivery addresses of any owner, and business addresses only when the
     * address is a PersonAddress. Delivery maps to "DEL" and everything else to "BUS". The
     * original addresses are only sorted and renumbered in place, and the returned list holds only
     * the newly built ones.
     */
    private static List<AddressType> updateAddressTypes(List<AddressType> originalAddressTypes, List<? extends Address> addresses) {
        List<AddressType> res = new ArrayList<>();
        int num = 1;
        for (Address a : addresses) {
            if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.FACTUAL
                || a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY
                || (a instanceof PersonAddress && a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS)) {
                AddressType addr = new AddressType();
                // Numbering starts at 1 and counts only the addresses that are emitted.
                addr.setOrderSequenceNo(String.valueOf(num));
                num++;
                if (a.getCountry() != null) {
                    addr.setCountryCode(a.getCountry().getCode());
                }
                if (!TextUtil.isBlank(checkSymbols(a.getZip(), true, false))) {
                    addr.setPostalCd(checkSymbols(a.getZip(), true, false));
                }
                addr.setCityName(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.createCityLine(a)));
                addr.getAddressLineList().addAll(ProfileSynchronizationUtil.createAddressLines(a));
                if (!TextUtil.isBlank(checkSymbols(a.getNotes(), true, false))) {
                    addr.setContactRemark(checkSymbols(a.getNotes(), true, false));
                }
                if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY) {
                    addr.setLocationTypeCode("DEL");
                } else {
                    addr.setAddressUsageTypeCode("BUS");
                    addr.setLocationTypeCode("BUS");
                }
                res.add(addr);
            }
        }
        if (CollectionUtil.isNotEmpty(originalAddressTypes)) {
            sortByOrderSequenceNumber(originalAddressTypes, AddressType::getOrderSequenceNo);
            for (AddressType originalAddressType : originalAddressTypes) {
                if (isSupportedAddressLocationTypeCode(originalAddressType.getLocationTypeCode())) {
                    continue;
                }
                originalAddressType.setOrderSequenceNo(String.valueOf(num));
                originalAddressType.setDisplaySequenceNo(null);
            }
        }
        return res;
    }

    private static boolean isSupportedAddressLocationTypeCode(String addressLocationTypeCode) {
        return "DEL".equals(addressLocationTypeCode) || "BUS".equals(addressLocationTypeCode);
    }

    /**
     * Reads back only "DEL" and "BUS" addresses, so any other location type, including "AGY", is
     * skipped. Address lines are joined with single spaces into one English value. The results are
     * appended to the person's existing addresses.
     */
    private static void parseAddressTypes(Person person, List<AddressType> addressTypes) {
        if (CollectionUtil.isEmpty(addressTypes)) {
            return;
        }
        sortByOrderSequenceNumber(addressTypes, AddressType::getOrderSequenceNo);
        List<PersonAddress> addresses = new ArrayList<>();
        for (AddressType addressType : addressTypes) {
            if (!isSupportedAddressLocationTypeCode(addressType.getLocationTypeCode())) {
                continue;
            }
            PersonAddress address = new PersonAddress();
            if ("DEL".equals(addressType.getLocationTypeCode())) {
                address.setAddressType(com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY);
            } else if ("BUS".equals(addressType.getLocationTypeCode())) {
                address.setAddressType(com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS);
            } else {
                // This branch cannot be reached after the supported-code filter above, but it
                // stays in case the two checks ever disagree.
                throw new IllegalArgumentException("Unsupported address type: " + addressType.getLocationTypeCode());
            }
            if (TextUtil.nonBlank(addressType.getCountryCode())) {
                address.setCountry(new CountryReference(addressType.getCountryCode()));
            }
            address.setZip(addressType.getPostalCd());
            address.setNotes(addressType.getContactRemark());
            if (TextUtil.nonBlank(addressType.getCityName())) {
                ProfileSynchronizationUtil.setEnglishValue(address.getTown(), addressType.getCityName());
            }
            if (CollectionUtil.isNotEmpty(addressType.getAddressLineList())) {
                String addressLine = addressType.getAddressLineList().stream()
                        .filter(TextUtil::nonBlank)
                        .collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(addressLine)) {
                    ProfileSynchronizationUtil.setEnglishValue(address.getAddress(), addressLine);
                }
            }
            addresses.add(address);
        }
        person.getAddresses().addAll(addresses);
    }

    /**
     * Only the first business entry is kept and relabelled "AGY". Later business entries are
     * removed, and every remaining entry gets the agency name as its attention line. Order numbers
     * are not renumbered after a removal.
     */
    private static Collection<FilterAddressType> createFilterAddressTypesForAgency(List<? extends Address> addresses, boolean needGeneralAddresses, boolean needDeliveryAddresses, String agencyName) {
        Collection<FilterAddressType> res = createFilterAddressTypes(addresses, needGeneralAddresses, needDeliveryAddresses);
        boolean isFirst = true;
        for (Iterator<FilterAddressType> iterator = res.iterator(); iterator.hasNext(); ) {
            FilterAddressType at = iterator.next();
            if (at.getLocationTypeCode().equals("BUS")) {
                if (!isFirst) {
                    iterator.remove();
                    continue;
                }
                at.setLocationTypeCode("AGY");
                isFirst = false;
            }
            at.setAttention(agencyName);
        }
        return res;
    }

    /**
     * The flags choose what to include. needGeneralAddresses covers factual addresses and business
     * addresses of a PersonAddress, and needDeliveryAddresses covers delivery addresses. Unlike
     * the full mapping, notes are not sent.
     */
    private static Collection<FilterAddressType> createFilterAddressTypes(List<? extends Address> addresses, boolean needGeneralAddresses, boolean needDeliveryAddresses) {
        List<FilterAddressType> res = new ArrayList<>();
        int num = 1;
        for (Address a : addresses) {
            if ((a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.FACTUAL && needGeneralAddresses)
                || (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY && needDeliveryAddresses)
                || (a instanceof PersonAddress && a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS && needGeneralAddresses)
            ) {
                FilterAddressType addr = new FilterAddressType();
                addr.setOrderSequenceNo(String.valueOf(num));
                num++;
                if (a.getCountry() != null) {
                    addr.setCountryCode(a.getCountry().getCode());
                }
                if (!TextUtil.isBlank(checkSymbols(a.getZip(), true, false))) {
                    addr.setPostalCd(checkSymbols(a.getZip(), true, false));
                }
                addr.setCityName(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.createCityLine(a)));
                addr.getAddressLineList().addAll(ProfileSynchronizationUtil.createAddressLines(a));
                if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY) {
                    addr.setLocationTypeCode("DEL");
                } else {
                    addr.setAddressUsageTypeCode("BUS");
                    addr.setLocationTypeCode("BUS");
                }
                res.add(addr);
            }
        }
        return res;
    }

    /**
     * Builds one contact name per person in charge, in list order, numbered from 1. A missing
     * title becomes an empty prefix rather than null.
     */
    private static List<ContactNameType> createContactNameTypes(List<SabreProfilesPersonInCharge> list) {
        List<ContactNameType> res = new ArrayList<>();
        int num = 1;
        for (SabreProfilesPersonInCharge p : list) {
            ContactNameType name = new ContactNameType();
            name.setSurName(p.getLastName());
            name.setGivenName(p.getFirstName());
            name.setNamePrefix(TextUtil.nonEmptyStr(p.getTitle()));
            name.setOrderSequenceNo(String.valueOf(num));
            num++;
            res.add(name);
        }
        return res;
    }

}
