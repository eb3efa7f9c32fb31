package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CwtOrganizationData;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.RiskManagementCompany;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesPersonKeyContact;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.UdidRemark;
import com.zendanix.eps.schemas.ContactType;
import com.zendanix.eps.schemas.EmailType;
import com.zendanix.eps.schemas.FilterEmailType;
import com.zendanix.eps.schemas.FilterRemarkType;
import com.zendanix.eps.schemas.RemarkType;
import com.zendanix.eps.schemas.TelephoneType;
import com.zendanix.eps.schemas.VITStarLineType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("Duplicates")
public class SabreProfileServicesUtil {

    /**
     * Adds the passport lines of every name line except nameLine. The caller adds nameLine's own
     * lines first, so the person's passports come before those under other name lines. The order
     * among the other entries is whatever order passportMap iterates in.
     */
    protected static void processPassportMap(List<SabreProfileLineDataProxy> lines, String nameLine, Map<String, List<String>> passportMap) {
        for(Map.Entry<String, List<String>> entry : passportMap.entrySet()) {
            String key = entry.getKey();
            if(!key.equals(nameLine)) {
                List<String> value = entry.getValue();
                List<String> altList = value;
                for(String passportLine : altList) {
                    lines.add(new SabreProfileLineDataProxy("A",passportLine));
                }
            }
        }
    }

    /**
     * @return List of line definitions for Person.
     */
    private static List<SabreProfileLineDataProxy> getPersonSabreAdditionalProfileLines(Person per, List<UdidRemark> udidRemarks,
                                                                                        Map<String, List<String>> remarksMap,
                                                                                        Set<RiskManagementCompany> riskManagementCompanies,
                                                                                        CwtOrganizationData cwtOrgData, boolean useCir) {
        List<SabreProfileLineDataProxy> lines = new ArrayList<>();
        // This is the remarksMap key for remarks that have no service type. The same value is
        // passed as the service key in the final createRemarkList call.
        String keyForNoServiceList = "AAA";
        // 1 - Passports
        String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
        String firstName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName());
        String salutation = ProfileSynchronizationUtil.createSalutation(per);
        boolean isInfant = ProfileHelper.isPersonInfant(per);
        String nameLine = ProfileSynchronizationUtil.createPersonNameLine(lastName, firstName, salutation, isInfant);

        // Infants get their passport strings from a separate builder. Both builders return a map
        // from name line to passport commands.
        Map<String, List<String>> passportMap = ProfileHelper.isPersonInfant(per)
                ? ProfileSynchronizationUtil.createPassportStringsInfant(per)
                : ProfileSynchronizationUtil.createPassportStrings(per, false);

        // passport lines of the person's own name line go first
        if(passportMap.containsKey(nameLine)) {
            List<String> mainList = passportMap.get(nameLine);
            for(String passportLine : mainList) {
                lines.add(new SabreProfileLineDataProxy("A", passportLine));
            }
        }
        processPassportMap(lines,nameLine,passportMap);
        // 2 - Meal SSR
        if(!isInfant) {
            List<String> mealSSR = ProfileSynchronizationUtil.createSpecialServiceSSRs(per, SabreProfileLineServiceType.M);
            for(String ssr : mealSSR) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        // 3 - Phones/Emails
        if(!isInfant) {
            List<String> phoneAndEmailSSR = ProfileSynchronizationUtil.createPhonesAndEmailsSSRs(per);
            for(String ssr : phoneAndEmailSSR) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        // 3-1 phones and emails for risk management companies
        if(!riskManagementCompanies.isEmpty()) {
            List<String> phoneAndEmailRiskManagement = ProfileSynchronizationUtil.createPhonesAndEmailsForRiskManagementCompanies(per, riskManagementCompanies);
            for(String ssr : phoneAndEmailRiskManagement) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        //3-2 phone and email 3OSI commands
        List<String> phones3OSI = ProfileSynchronizationUtil.createPhonesAndEmails3OSIs(per);
        for(String ssr : phones3OSI) {
            lines.add(new SabreProfileLineDataProxy("A", ssr));
        }
        // 4 - Visas
        List<String> visaCommands = ProfileSynchronizationUtil.createVisasList(per, false);
        for(String str : visaCommands) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5 - Other line types
        // 5-1 K
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.K), keyForNoServiceList, false));
        // 5-2 car bonus cards
        List<String> carBonusCardsList = ProfileSynchronizationUtil.createCarBonusCardList(per.getCarBonusCards(), true);
        for(String str : carBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-3 hotel bonus cards
        List<String> hotelBonusCardsList = ProfileSynchronizationUtil.createHotelBonusCardList(per.getHotelBonusCards(), true);
        for(String str : hotelBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-4 railway bonus cards
        List<String> railwayBonusCardsList = ProfileSynchronizationUtil.createRailwayBonusCardList(per.getRailwayBonusCards(), true);
        for(String str : railwayBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-5 UDID remarks
        for(UdidRemark udidRemark : udidRemarks) {
            // UDID remarks with a null value, or whose value contains "FOR UDID SCRIPT", are
            // dropped. The rest keep their uid and are flagged as UDID lines so later steps can
            // tell them apart from ordinary remarks.
            if(udidRemark.getValue() != null && !udidRemark.getValue().contains("FOR UDID SCRIPT")) {
                SabreProfileLineDataProxy line = new SabreProfileLineDataProxy("A", udidRemark.getValue());
                line.setUdidRemark(true);
                line.setUid(udidRemark.getUid());
                lines.add(line);
            }
        }
        // add particular traveler identifiers (if present)
        if(!TextUtil.isBlank(per.getCode())) {
            // Added only when the person code is not blank. A code of 123 gives
            // "5.X*TRAVELERID*123*".
            lines.add(new SabreProfileLineDataProxy("A", "5.X*TRAVELERID*" + per.getCode() + "*"));
        }
        // 6 - remarks from SabreAdditionalProfileLine with VISA command
        List<String> visaRemarks = ProfileSynchronizationUtil.createVisaRemarksList(per.getSabreAdditionalProfileLines());
        for(String str : visaRemarks) {
            // These visa remarks are the only lines here built with line type "O". All other built
            // lines use "A".
            lines.add(new SabreProfileLineDataProxy("O", str));
        }

        // Contact phones and emails are collected here but added further down, phones after the J
        // remarks and emails after the W remarks, so their position in the profile follows the
        // service-type order.
        List<SabreProfileLineDataProxy> sabreContactsPhones = new ArrayList<>();
        List<SabreProfileLineDataProxy> sabreContactsEmails = new ArrayList<>();
        ProfileSynchronizationUtil.createSabreContactsAsRemarksList(per, sabreContactsPhones, sabreContactsEmails);

        // A
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.A), keyForNoServiceList, false));
        // B
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.B), keyForNoServiceList, false));
        // C
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.C), keyForNoServiceList, false));
        // D
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.D), keyForNoServiceList, false));
        // E
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.E), keyForNoServiceList, false));
        // F
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.F), keyForNoServiceList, false));
        // G
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.G), keyForNoServiceList, false));
        // H
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.H), keyForNoServiceList, false));
        // I
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.I), keyForNoServiceList, false));
        // J
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.J), keyForNoServiceList, false));
        // Sabre contact phones
        lines.addAll(sabreContactsPhones);
        // L
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.L), keyForNoServiceList, false));

        // N
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.N), keyForNoServiceList, false));
        // O
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.O), keyForNoServiceList, false));
        // P
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.P), keyForNoServiceList, false));
        //CWT profile data
        List<String> cwtDataList = ProfileSynchronizationUtil.createCWTPersonRemarks(cwtOrgData, per.getCwtProfileData());
        for(String str : cwtDataList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // Q
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Q), keyForNoServiceList, false));

        // M
        List<String> mealCodes =
                ProfileSynchronizationUtil.createPreferencesCodeList(per.getSabreAdditionalProfileLines(),
                        nameLine, SabreProfileLineServiceType.M, "MEAL.CODE.*", true);
        // When no meal preference exists, a "SKIP MEAL" remark under service type M is added
        // instead, so the M slot is never empty. Seat preferences below follow the same rule.
        if(mealCodes.size() > 0) {
            for(String str : mealCodes) {
                lines.add(new SabreProfileLineDataProxy("A", str));
            }
        }
        else {
            // no meal preference data => add "5" without Preference Data
            String str = ProfileSynchronizationUtil.prepareRemarkForSabre("SKIP MEAL",
                    ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.M),
                    "5", true);
            lines.add(new SabreProfileLineDataProxy("A", str));
        }

        // R
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.R), keyForNoServiceList, false));
        // S
        List<String> seatCodes =
                ProfileSynchronizationUtil.createPreferencesCodeList(per.getSabreAdditionalProfileLines(),
                        nameLine, SabreProfileLineServiceType.S, "SEAT.CODE.*", true);
        // When there are no seat codes, a "SKIP SEAT" remark under service type S takes their
        // place.
        if(seatCodes.size() > 0) {
            for(String str : seatCodes) {
                lines.add(new SabreProfileLineDataProxy("A", str));
            }
        }
        else {
            // no seat preference data => add "5" without Preference Data
            String str = ProfileSynchronizationUtil.prepareRemarkForSabre("SKIP SEAT",
                    ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.S),
                    "5", true);
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // T
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.T), keyForNoServiceList, false));

        // W
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.W), keyForNoServiceList, false));
        // Sabre contact emails
        lines.addAll(sabreContactsEmails);
        // Y
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Y), keyForNoServiceList, false));
        // Z
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Z), keyForNoServiceList, false));
        // remarks without service type
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, keyForNoServiceList, keyForNoServiceList, false));
        // free text remarks
        lines.addAll(ProfileSynchronizationUtil.createFreeTextRemarksList(per.getSabreFreeTextRemarks()));
        // additional commands
        List<SabreProfileLineDataProxy> additionalCommands = ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(),
                per.getSabreAdditionalCommand2Lines(),
                Collections.emptyList(),
                per.getSabreAdditionalCommand4Lines());

        // Additional command lines are appended last, after the free text remarks. Only the
        // command 2 and command 4 lists come from the person; the other two slots are passed as
        // empty lists.
        for(SabreProfileLineDataProxy line : additionalCommands) {
            lines.add(line);
        }
        return lines;
    }

    /**
     * Create XML list of remarks for Sabre Profile.
     */
    private static List<RemarkType> createRemarkTypesPerson(Person per, List<String> oldUdidRemarks, List<UdidRemark> udidRemarks,
                                                            Map<String, List<String>> remarksMap,
                                                            Set<RiskManagementCompany> riskManagementCompanies,
                                                            CwtOrganizationData cwtOrgData, boolean useCir) {
        // Remark text and order numbers come from getPersonSabreAdditionalProfileLines, so
        // changing the order of steps there renumbers every remark here.
        List<RemarkType> res = new ArrayList<RemarkType>();
        supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getPersonSabreAdditionalProfileLines(per, udidRemarks, remarksMap, riskManagementCompanies,
                cwtOrgData,useCir);
        int num = 1;
        for(SabreProfileLineDataProxy line : lines) {
            // "P" lines are never sent as remarks and take no sequence number, so the numbering
            // stays dense: lines A, P, O become remarks 1 and 2.
            if("P".equals(line.getLineType())) {
                continue;
            }
            // add line (RemarkType)
            RemarkType remark = new RemarkType();
            remark.setText(line.getLine());
            // The line type must be the exact name of a VITStarLineType constant. Otherwise
            // valueOf throws IllegalArgumentException and the whole list fails.
            remark.setVITLineType(VITStarLineType.valueOf(line.getLineType()));
            remark.setCategoryCode("PNR");
            remark.setTypeCode("OT");
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setDisplaySequenceNo(String.valueOf(num));
            remark.setVITOrderNmbr(String.valueOf(num));
            num++;
            res.add(remark);
        }
        // railway bonus cards
        num = 1;
        for(RailwayBonusCard card : per.getRailwayBonusCards()) {
            // Cards without a number are skipped and take no sequence number. A blank carrier code
            // gives text made of the number alone.
            if(TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("DF");
            remark.setCategoryCode("RAL");
            remark.setOrderSequenceNo(String.valueOf(num));
            // set text
            StringBuilder text = new StringBuilder();
            if(!TextUtil.isBlank(card.getRailwayCarrierCode())) {
                text.append(card.getRailwayCarrierCode());

            }
            text.append(card.getNumber());
            remark.setText(text.toString());
            num++;
            res.add(remark);
        }

        return res;
    }

    /**
     * Create XML list of remarks for Sabre Profile in Filter mode.
     */
    private static Collection<FilterRemarkType> createFilterRemarkTypesPerson(Person per, List<String> oldUdidRemarks,
                                                                              List<UdidRemark> udidRemarks, Map<String, List<String>> remarksMap,
                                                                              PNRBuilderSettings filterSettings,
                                                                              Set<RiskManagementCompany> riskManagementCompanies,
                                                                              CwtOrganizationData cwtOrgData, boolean useCir) {
        List<FilterRemarkType> res = new ArrayList<FilterRemarkType>();
        // Whether old UDID remarks are in use affects which lines the filter accepts.
        boolean useOldUdidRemarks = supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getPersonSabreAdditionalProfileLines(per, udidRemarks, remarksMap,
                riskManagementCompanies, cwtOrgData, useCir);
        int num = 1;
        for(SabreProfileLineDataProxy line : lines) {
            // The counter advances for every line that is not "P", whether or not the filter
            // accepts it, so each number matches the one the same line gets in
            // createRemarkTypesPerson. For example, lines A, P, A, A where only the last is
            // accepted yield a single filter remark numbered 3, the same number that line carries
            // in the full list.
            if(isRemarkAcceptable(line, filterSettings, useOldUdidRemarks)) {
                // add line (FilterRemarkType)
                FilterRemarkType remark = new FilterRemarkType();
                // A filter remark carries only the text "X" and a sequence number. It selects a
                // remark by position, not by content.
                remark.setText("X");
                remark.setCategoryCode("PNR");
                remark.setTypeCode("OT");
                remark.setOrderSequenceNo(String.valueOf(num));
                res.add(remark);
            }
            // "P" lines are not numbered
            if(!"P".equals(line.getLineType())) {
                num++;
            }
        }

        return res;
    }

    /**
     * Create XML list of people contacts.
     */
    private static List<ContactType> createContactTypes(List<SabreProfilesPersonKeyContact> list) {
        List<ContactType> res = new ArrayList<>();
        int num = 1;
        for(SabreProfilesPersonKeyContact p : list) {
            // skip blank entries
            if(TextUtil.isBlank(checkSymbols(p.getPhone(), false, false))
                    && TextUtil.isBlank(checkSymbols(p.getEmail(), false, false))) {
                continue;
            }
            ContactType contact = new ContactType();
            if(!TextUtil.isBlank(checkSymbols(p.getPhone(), false, false))) {
                // Phone number
                TelephoneType phone = new TelephoneType();
                phone.setDeviceTypeCode(getDeviceTypeCodeByCommType(p.getPhoneType()));
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(p.getPhoneType()));
                phone.setFullPhoneNumber(checkSymbols(p.getPhone(), false, false));
                contact.getTelephoneList().add(phone);
            }
            if(!TextUtil.isBlank(checkSymbols(p.getEmail(), false, false))) {
                // Email
                EmailType email = new EmailType();
                email.setEmailAddress(checkSymbols(p.getEmail(), false, false));
                email.setEmailTypeCode("EMG");
                contact.getEmailList().add(email);
            }
            if(!TextUtil.isBlank(checkSymbols(p.getFirstName(), false, false))) {
                // Contact name
                contact.setGivenName(checkSymbols(p.getFirstName(), false, false));
            } else {
                // A blank first name is sent as a single space rather than left unset. The last
                // name below follows the same rule.
                contact.setGivenName(" ");
            }
            if(!TextUtil.isBlank(checkSymbols(p.getLastName(), false, false))) {
                contact.setSurName(checkSymbols(p.getLastName(), false, false));
            } else {
                contact.setSurName(" ");
            }
            // Contact position
            if(!TextUtil.isBlank(checkSymbols(p.getPosition(), false, false))) {
                contact.setInformationText(checkSymbols(p.getPosition(), false, false));
            }

            // Sequence numbers advance only for contacts that are added, so skipped entries leave
            // no gaps.
            contact.setOrderSequenceNo(String.valueOf(num++));
            res.add(contact);
        }
        return res;
    }

    /**
     * Create XML list of emails.
     */
    private static List<EmailType> createEmailTypes(List<? extends Communication> communications, Locale locale) {
        List<EmailType> res = new ArrayList<>();
        int num = 1;
        for(Communication c : communications) {
            // Only EMAIL communications whose address is not blank after removeIllegalSymbolsEmail
            // are sent. Numbering counts only those, so the first valid email is always 1.
            if(CommunicationType.EMAIL == c.getType() && !TextUtil.isBlank(ProfileSynchronizationUtil.removeIllegalSymbolsEmail(c.getSense()))) {
                EmailType email = new EmailType();
                email.setEmailAddress(ProfileSynchronizationUtil.removeIllegalSymbolsEmail(c.getSense()));
                email.setEmailTypeCode(getLocationTypeCodeByCommType(c.getType()));
                // With no locale, loc is empty and the remark is set only when the trimmed,
                // checked remark text is not blank.
                String loc = locale != null ? ProfileSynchronizationUtil.getLanguageForEmailNewChangeSign(locale) : "";
                String remarks = c.getRemarks() != null ? c.getRemarks().trim() : "";
                if(!TextUtil.isBlank(checkSymbols(remarks, true, false)) || !TextUtil.isBlank(loc)) {
                    // The language suffix is appended directly after the remark text. A blank
                    // remark with a non-blank loc gives a remark made of loc alone.
                    email.setEmailRemark(checkSymbols(remarks, true, false) + loc);
                }
                email.setOrderSequenceNo(String.valueOf(num++));
                res.add(email);
            }
        }
        return res;
    }

    private static void parseEmailTypes(Person person, List<EmailType> emailTypes) {
        // A null or empty list leaves the person's communications untouched.
        if(CollectionUtil.isEmpty(emailTypes)) {
            return;
        }
        // The caller's list is sorted in place by order sequence number, so emails are added in
        // profile order.
        sortByOrderSequenceNumber(emailTypes, EmailType::getOrderSequenceNo);
        List<PersonCommunication> emails = new ArrayList<>();
        for(EmailType emailType : emailTypes) {
            if(TextUtil.isBlank(emailType.getEmailAddress())) {
                continue;
            }
            PersonCommunication email = new PersonCommunication();
            email.setType(CommunicationType.EMAIL);
            email.setSense(emailType.getEmailAddress());
            String remark  = emailType.getEmailRemark();
            // cut off everything from the currency sign on
            if(remark!=null&&remark.contains(String.valueOf('\u00a4'))){
                remark = remark.substring(0,remark.indexOf('\u00a4'));
            }
            email.setRemarks(remark);
            emails.add(email);
        }
        // Parsed emails are appended to the existing communications. Nothing already on the person
        // is removed or deduplicated.
        person.getCommunications().addAll(emails);
    }

    /**
     * Create XML list of emails for Filter mode.
     */
    private static Collection<FilterEmailType> createFilterEmailTypes(List<? extends Communication> communications, Locale locale) {
        List<FilterEmailType> res = new ArrayList<>();
        int num = 1;
        for(Communication c : communications) {
            // The filter variant cleans the address with checkSymbols rather than
            // removeIllegalSymbolsEmail, so the emails it accepts can differ from those
            // createEmailTypes accepts.
            if(CommunicationType.EMAIL == c.getType() && !TextUtil.isBlank(checkSymbols(c.getSense(), true, false))) {
                FilterEmailType email = new FilterEmailType();
                email.setEmailAddress(checkSymbols(c.getSense(), true, false));
                email.setEmailTypeCode(getLocationTypeCodeByCommType(c.getType()));
                String loc = locale != null ? ProfileSynchronizationUtil.getLanguageForEmailNewChangeSign(locale) : "";
                String remarks = c.getRemarks() != null ? c.getRemarks().trim() : "";
                if(!TextUtil.isBlank(checkSymbols(remarks, true, false)) || !TextUtil.isBlank(loc)) {
                    email.setEmailRemark(checkSymbols(remarks, true, false) + loc);
                }
                email.setOrderSequenceNo(String.valueOf(num++));
                res.add(email);
            }
        }
        return res;
    }

}
