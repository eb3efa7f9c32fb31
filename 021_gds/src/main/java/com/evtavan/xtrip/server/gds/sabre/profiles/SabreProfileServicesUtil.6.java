package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationConstants;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.zendanix.eps.schemas.CardHolderNameType;
import com.zendanix.eps.schemas.DocHolderNameType;
import com.zendanix.eps.schemas.DocumentType;
import com.zendanix.eps.schemas.FilterCardHolderNameType;
import com.zendanix.eps.schemas.FilterDocumentType;
import com.zendanix.eps.schemas.FilterPaymentCardType;
import com.zendanix.eps.schemas.FilterPaymentFormType;
import com.zendanix.eps.schemas.PaymentCardType;
import com.zendanix.eps.schemas.PaymentFormType;
import com.zendanix.eps.schemas.PersonNameType;
import com.zendanix.eps.schemas.SearchDocumentType;
import com.zendanix.eps.schemas.YesNoType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SabreProfileServicesUtil {

	/**
	 * Builds the documents to send for the given passports, reusing a matching non-visa entry from
	 * originalDocumentTypes when one exists. Matched entries are removed from
	 * originalDocumentTypes, so what is left there afterwards is only the unmatched documents.
	 */
	private static List<DocumentType> updatePassportDocumentTypes(List<DocumentType> originalDocumentTypes, List<Passport> passports,
				L10nString personLastName, L10nString personFirstName) {
		List<DocumentType> res = new ArrayList<DocumentType>();
		int num = 0;
		Set<String> uniquePassports = new HashSet<>();
		for(Passport p : passports){
			// skip passports without number or gender
			if (p == null || TextUtil.isBlank(p.getNumber()) || p.getGender() == null ||
					// skip cyrillic passports
					(p.getCorrelationId() != null && PassportCorrelationQualifier.CYRILLIC == p.getCorrelationQualifier())) {
				continue;
			}
			// Called before the name and duplicate checks, so a passport skipped later still takes
			// its match out of originalDocumentTypes.
			DocumentType dt = findDocumentType(originalDocumentTypes, p);
			if (dt == null) {
				dt = new DocumentType();
			}
			String lastName = ProfileSynchronizationUtil.preparePassportName(personLastName, p.getLastName(), true, true);
			String firstName = ProfileSynchronizationUtil.preparePassportName(personFirstName, p.getFirstName(), true, false);
			if (TextUtil.isBlank(lastName) || TextUtil.isBlank(firstName)) {
				continue;
			}
			String secondName = ProfileSynchronizationUtil.preparePassportName(null, p.getSecondName(), true, false);
			String middleName = ProfileSynchronizationUtil.preparePassportName(null, p.getMiddleName(), true, false);
			DocHolderNameType dhnt = dt.getDocHolder();
			if (dhnt == null) {
				dhnt = new DocHolderNameType();
				dt.setDocHolder(dhnt);
			}
			updateDocHolderNameType(dhnt, lastName, firstName, middleName, secondName);
			dt.setDocIssueLocation(TextUtil.nullOrNonBlankString(p.getIssueCity()));
			if (p.getOriginCountry() != null) {
				dt.setDocIssueCountryCode(p.getOriginCountry().getCode());
			} else {
				dt.setDocIssueCountryCode(null);
			}
			dt.setDocID(p.getNumber());
			if (p.getType() != null) {
				String docTypeCode;
				if (p.getType() == PassportType.OTHER && TextUtil.nonBlank(p.getSabreProfilesType())) {
					docTypeCode = p.getSabreProfilesType();
				} else {
					docTypeCode = ProfileSynchronizationUtil.getCodeByDocType(p.getType());
				}
				dt.setDocTypeCode(docTypeCode);
			}
			// Dedup key is type code plus number, with nulls as empty strings; type "P" and number
			// "123" give "P123".
			String mainPassportData = TextUtil.nonNullStr(dt.getDocTypeCode()) + TextUtil.nonNullStr(dt.getDocID());
			// skip duplicates with the same type and number
			if (uniquePassports.contains(mainPassportData)) {
				continue;
			}
			uniquePassports.add(mainPassportData);
			// num counts every unique passport, including ones dropped just below for expiry, so
			// sequence numbers of the kept documents can have gaps, e.g. 1, 3.
			num++;
			dt.setBirthDate(MiscUtil.toSqlDate(p.getBirthday()));
			dt.setEffectiveDate(MiscUtil.toSqlDate(p.getIssued()));
			java.sql.Date expirationDate = ProfileSynchronizationUtil.calculateExpirationDocumentDate(p);
			// skip documents without expiration date or already expired
			if (expirationDate == null || MiscUtil.clearTime(new Date()).after(expirationDate)) {
				continue;
			}
			dt.setExpireDate(expirationDate);
			dt.setDisplaySequenceNo(String.valueOf(num));
			dt.setOrderSequenceNo(String.valueOf(num));
			if (TextUtil.isBlank(p.getBirthPlace()) || ProfileSynchronizationUtil.checkIllegalSymbols(p.getBirthPlace(), false)) {
				dt.setBirthPlace(null);
			} else {
				// Birth place is cut to its first 20 characters; a 25-character value keeps
				// characters 0 to 19.
				if (p.getBirthPlace().length() > 20) {
					dt.setBirthPlace(p.getBirthPlace().substring(0, 20));
				} else {
					dt.setBirthPlace(p.getBirthPlace());
				}
			}
			if (p.getCitizenship() != null) {
				dt.setDocHolderNationalityCode(p.getCitizenship().getCode());
			} else {
				dt.setDocHolderNationalityCode(null);
			}
			// Any gender other than FEMALE is sent as "M"; null gender never reaches here because
			// such passports are skipped at the top.
			dt.setGenderCode(p.getGender() == Gender.FEMALE ? "F" : "M");
			dt.setInformationText(TextUtil.nullOrNonBlankString(p.getRemarks()));
			res.add(dt);
		}
		return res;
	}

	/**
	 *
	 * @param documentTypes in Sabre Profiles.
	 *
	 * @param passport in xTrip.
	 *
	 * @return non-visa document type from the list with the same number as {@code passport}.
	 * A found document type is removed from the list.
 	 */
	private static DocumentType findDocumentType(List<DocumentType> documentTypes, Passport passport) {
		// A null list means nothing to reuse; every passport then gets a new DocumentType.
		if (documentTypes == null) {
			return null;
		}
		Iterator<DocumentType> iterator = documentTypes.iterator();
		while (iterator.hasNext()) {
			DocumentType documentType = iterator.next();
			// Only the first non-visa entry with the same number is returned and removed, so two
			// passports with one number reuse at most one entry.
			if (!isVisa(documentType) && TextUtil.isSame(documentType.getDocID(), passport.getNumber())) {
				iterator.remove();
				return documentType;
			}
		}
		return null;
	}

	/**
	 * See {@link SabreProfileServicesUtil#findDocumentType(List, Passport)}
	 */
	private static DocumentType findDocumentType(List<DocumentType> documentTypes, Visa visa) {
		if (documentTypes == null) {
            return null;
        }
        Iterator<DocumentType> iterator = documentTypes.iterator();
        while (iterator.hasNext()) {
            DocumentType documentType = iterator.next();
            // Visa counterpart of the passport lookup: only entries with type code "VISA" match.
            if (isVisa(documentType) && TextUtil.isSame(documentType.getDocID(), visa.getNumber())) {
                iterator.remove();
                return documentType;
            }
        }
        return null;
    }

	/**
	 *
	 * @param person to add documents from {@code documentTypes}. {@code documentTypes}
	 * may be passport or visa
	 *
	 * @param documentTypes from Sabre
	 *
	 * @param genderCode gender code used for passports without their own gender code
	 */
	private static void parseDocumentsTypes(Person person, List<DocumentType> documentTypes, String genderCode) {
		if (CollectionUtil.isEmpty(documentTypes)) {
			return;
		}
		// Sorts the caller's list in place, so passports and visas are added to the person in
		// Sabre's order sequence.
		sortByOrderSequenceNumber(documentTypes, DocumentType::getOrderSequenceNo);
		List<Passport> passports = new ArrayList<>();
		List<Visa> visas = new ArrayList<>();
		for (DocumentType documentType : documentTypes) {
			if (isVisa(documentType)) {
				visas.add(parseVisaDocumentType(documentType));
			} else {
				passports.add(parsePassportType(documentType, genderCode));
			}
		}
		// Parsed documents are appended to what the person already holds, unlike cards, which are
		// replaced.
		person.getPassports().addAll(passports);
		person.getVisas().addAll(visas);
	}
	
	private static boolean isVisa(DocumentType documentType) {
		// Only the exact code "VISA" counts as a visa; everything else, null included, is handled
		// as a passport.
		return "VISA".equals(documentType.getDocTypeCode());
	}

	private static Passport parsePassportType(DocumentType documentType, String genderCode) {
		Passport passport = new Passport();
		parseDocHolderNameType(passport, documentType.getDocHolder());
		if (TextUtil.nonBlank(documentType.getDocIssueLocation())) {
			passport.setIssueCity(documentType.getDocIssueLocation());
		}
		if (TextUtil.nonBlank(documentType.getDocIssueCountryCode())) {
			passport.setOriginCountry(new CountryReference(documentType.getDocIssueCountryCode()));
		}
		if (TextUtil.nonBlank(documentType.getDocHolderNationalityCode())) {
			passport.setCitizenship(new CountryReference(documentType.getDocHolderNationalityCode()));
		}
		if (TextUtil.nonBlank(documentType.getDocID())) {
			passport.setNumber(documentType.getDocID());
		}
		if (TextUtil.nonBlank(documentType.getBirthPlace())) {
			passport.setBirthPlace(documentType.getBirthPlace());
		}
		if (TextUtil.nonBlank(documentType.getInformationText()) ) {
			passport.setRemarks(documentType.getInformationText());
		}
		// The raw type code is kept, so an OTHER type can send the same code back.
		passport.setSabreProfilesType(documentType.getDocTypeCode());
		passport.setType(ProfileSynchronizationUtil.getDocTypeByCode(documentType.getDocTypeCode()));
		passport.setBirthday(MiscUtil.cloneDate(documentType.getBirthDate()));
		passport.setIssued(MiscUtil.cloneDate(documentType.getEffectiveDate()));
		passport.setExpired(MiscUtil.cloneDate(documentType.getExpireDate()));

		// the document's own gender code wins; otherwise the given code is used, F and FI meaning female
		if(documentType.getGenderCode() != null) {
			// An own code of "FI" is read as MALE here, while the fallback below reads "FI" as
			// female.
			passport.setGender("F".equals(documentType.getGenderCode()) ? Gender.FEMALE : Gender.MALE);
		} else if(TextUtil.nonBlank(genderCode)) {
			passport.setGender(!"F".equals(genderCode) && !"FI".equals(genderCode) ? Gender.MALE : Gender.FEMALE);
		}

		return passport;
	}
	
	/**
	 * Returns a search entry built from the first passport with a gender and a non-blank number;
	 * passports before it with a gender but no number are built and discarded. Returns null if no
	 * passport qualifies.
	 */
	private static SearchDocumentType createSearchDocumentType(List<Passport> passports) {
		for (Passport p : passports) {
			if(p == null || p.getGender() == null){
				continue;
			}
			SearchDocumentType dt = new SearchDocumentType();
			if(p.getOriginCountry() != null){
				dt.setDocIssueCountryCode(p.getOriginCountry().getCode());
			}
			if(p.getType() != null){
				String docTypeCode;
				// Same type code rule as for full documents: an OTHER type with a stored Sabre
				// code sends that code.
				if (p.getType() == PassportType.OTHER && TextUtil.nonBlank(p.getSabreProfilesType())) {
					docTypeCode = p.getSabreProfilesType();
				} else {
					docTypeCode = ProfileSynchronizationUtil.getCodeByDocType(p.getType());
				}
				dt.setDocTypeCode(docTypeCode);
			}
			if(!TextUtil.isBlank(p.getNumber())){
				dt.setDocID(p.getNumber());
				return dt;
			}
		}
		return null;
	}
	
	private static FilterDocumentType createFilterDocumentType() {
		FilterDocumentType dt = new FilterDocumentType();
		DocHolderNameType dhnt = new DocHolderNameType();
		// Fixed placeholder names fill the filter's holder fields.
		updateDocHolderNameType(dhnt, "X", "Y", "Z", "Z");
		dt.setDocHolder(dhnt);
		dt.setDisplaySequenceNo("1");
		dt.setOrderSequenceNo("1");
		return dt;
	}
	
	private static void updateDocHolderNameType(DocHolderNameType dhnt, String lastName, String firstName, String middleName, String secondName) {
		if (!TextUtil.isBlank(firstName)) {
			if (!TextUtil.isBlank(secondName)) {
				dhnt.setGivenName(firstName.trim() + " " + secondName.trim());
			} else {
				dhnt.setGivenName(firstName.trim());
			}
		} else {
			// A blank first name is sent as a single space rather than left empty.
			dhnt.setGivenName(" ");
		}
		dhnt.setSurName(TextUtil.nonEmptyStr(lastName));
		dhnt.setMiddleName(TextUtil.nonEmptyStr(middleName));
	}

	private static void parseDocHolderNameType(Passport document, DocHolderNameType docHolderNameType) {
		if (docHolderNameType == null) {
			return;
		}
		if (TextUtil.nonBlank(docHolderNameType.getSurName())) {
			document.setLastName(docHolderNameType.getSurName());
		}
		if (TextUtil.nonBlank(docHolderNameType.getGivenName())) {
			document.setFirstName(docHolderNameType.getGivenName());
		}
		if (TextUtil.nonBlank(docHolderNameType.getMiddleName())) {
			document.setMiddleName(docHolderNameType.getMiddleName());
		}
	}

	/**
	 * Card forms come first, numbered from 1, followed by the non-card forms from Sabre in their
	 * old order, renumbered to continue the sequence. Original card forms are dropped and rebuilt
	 * from cards.
	 */
	private static List<PaymentFormType> updatePaymentFormTypes(List<PaymentFormType> originalPaymentFormTypes,
																List<Card> cards, boolean useCir) {
		List<PaymentFormType> res = new ArrayList<>();
		int num = 1;
		for(Card c : cards){
			// A card is sent only with a number and a vendor that is either mapped or has a stored
			// Sabre code.
			if (!TextUtil.isBlank(c.getNumber()) &&
					(ProfileSynchronizationConstants.Card2Abbr.containsKey(c.getVendor()) || TextUtil.nonBlank(c.getSabreVendorCode()))) {
				PaymentFormType pft = new PaymentFormType();
				pft.setDisplaySequenceNo(String.valueOf(num));
				pft.setOrderSequenceNo(String.valueOf(num++));
				pft.setServiceUsageTypeCode("AL");
				pft.setTripTypeCode("AZ");
				pft.setInformationText(createCardInformationTextString(c.isSof(), c.isBta(), c.getRemarks()));
				PaymentFormType.Choice choice = new PaymentFormType.Choice();
				choice.setPaymentCard(createPaymentCard(c, useCir));
				pft.setChoice(choice);
				res.add(pft);
			}
		}

		if (CollectionUtil.isNotEmpty(originalPaymentFormTypes)) {
			List<PaymentFormType> otherPaymentForms = originalPaymentFormTypes.stream()
					.filter(type -> type.getChoice() != null && !type.getChoice().ifPaymentCard())
					.collect(Collectors.toList());
			sortByOrderSequenceNumber(otherPaymentForms, PaymentFormType::getOrderSequenceNo);
			for (PaymentFormType otherPft : otherPaymentForms) {
				otherPft.setDisplaySequenceNo(String.valueOf(num));
				otherPft.setOrderSequenceNo(String.valueOf(num++));
				res.add(otherPft);
			}
		}

		return res;
	}
	
	private static void parsePaymentFormTypes(Person person, List<PaymentFormType> paymentFormTypes) throws Exception {
		if (CollectionUtil.isEmpty(paymentFormTypes)) {
			return;
		}
		// Sorts the caller's list in place before the cards are read.
		sortByOrderSequenceNumber(paymentFormTypes, PaymentFormType::getOrderSequenceNo);
		List<Card> cards = new ArrayList<Card>();
		SimpleDateFormat expirationDateFormat = new SimpleDateFormat("MMyyyy", LocaleUtil.LOCALE_EN);
		for (PaymentFormType pft : paymentFormTypes) {
			if (pft.getChoice() == null || pft.getChoice().getPaymentCard() == null) {
				continue;
			}
			Card card = new Card();
			if (TextUtil.nonBlank(pft.getInformationText())) {
				String informationText = pft.getInformationText();
				// "SOF" and "BTA" are taken out of the text along with one slash on each side, so
				// "SOF/BTA/NOTE" leaves "NOTE" as remarks.
				if (informationText.contains("SOF")) {
					card.setSof(true);
					informationText = informationText.replaceAll("/?SOF/?", "");
				}
				if (informationText.contains("BTA")) {
					card.setBta(true);
					informationText = informationText.replaceAll("/?BTA/?", "");
				}
				card.setRemarks(informationText);
			}
			PaymentCardType pc = pft.getChoice().getPaymentCard();
			if (TextUtil.nonBlank(pc.getCardNumber())) {
				// "NOACCESS" as card number means the caller may not read cards; the whole parse
				// fails instead of storing that value.
				if ("NOACCESS".equals(pc.getCardNumber())) {
					throw new ServiceException("Access to credit cards in Sabre Profiles is denied");
				}
				if (pc.getCardNumber().contains("|")) {
					// A "uid|number" value is split into CIR uid and card number; "A1|4111" gives
					// uid "A1" and number "4111".
					String[] splitNumber = pc.getCardNumber().split("\\|");
					card.setCirUid(splitNumber[0]);
					card.setNumber(splitNumber[1]);
				} else {
					card.setNumber(pc.getCardNumber());
				}
			}
			if (pc.getCardHolderName() != null && TextUtil.nonBlank(pc.getCardHolderName().getCardHolderFullName())) {
				card.setNameOnCard(pc.getCardHolderName().getCardHolderFullName());
			}
			if (TextUtil.nonBlank(pc.getExpireDate())) {
				// Expiry is read as month and year, e.g. "072027" for July 2027; a value that does
				// not parse makes the method throw.
				card.setExpiration(expirationDateFormat.parse(pc.getExpireDate()));
			}
			card.setSabreVendorCode(pc.getBankCardVendorCode());
			// A vendor code with no mapping leaves vendor null; the raw code is still kept as the
			// Sabre vendor code.
			card.setVendor((CardVendor) ProfileSynchronizationConstants.Abbr2Card.get(pc.getBankCardVendorCode()));
			cards.add(card);
		}

		// existing cards are replaced, not merged
		person.getCards().clear();
		person.getCards().addAll(cards);
	}
	
	/**
	 * The card filter follows the same card selection and numbering as the full update, but every
	 * card gets identical placeholder values.
	 */
	private static Collection<FilterPaymentFormType> createFilterPaymentFormTypes(List<Card> cards, boolean useCir) {
		List<FilterPaymentFormType> res = new ArrayList<FilterPaymentFormType>();
		int num = 1;
		for(Card c : cards){
			if (!TextUtil.isBlank(c.getNumber()) &&
					(ProfileSynchronizationConstants.Card2Abbr.containsKey(c.getVendor()) || TextUtil.nonBlank(c.getSabreVendorCode()))) {
				FilterPaymentFormType pft = new FilterPaymentFormType();
				pft.setDisplaySequenceNo(String.valueOf(num));
				pft.setOrderSequenceNo(String.valueOf(num++));
				pft.setServiceUsageTypeCode("AL");
				pft.setTripTypeCode("AZ");
				FilterPaymentFormType.Choice choice = new FilterPaymentFormType.Choice();
				choice.setPaymentCard(createFilterPaymentCard(c, useCir));
				pft.setChoice(choice);
				res.add(pft);
			}
		}
		return res;
	}

	private static PaymentCardType createPaymentCard(Card c, boolean useCir) {
		PaymentCardType res = new PaymentCardType();
		if(!TextUtil.isBlank(c.getNameOnCard())){
			res.setCardHolderName(createCardHolderNameType(c.getNameOnCard()));
		} else {
			res.setCardHolderName(createCardHolderNameType(" "));
		}
		// The mapped abbreviation wins; the stored Sabre vendor code is used only when the vendor
		// has no mapping.
		String vendorCode = (String) ProfileSynchronizationConstants.Card2Abbr.get(c.getVendor());
		if (TextUtil.isBlank(vendorCode)) {
			vendorCode = c.getSabreVendorCode();
		}
		res.setBankCardVendorCode(vendorCode);
		if (useCir) {
			// With CIR on, a card without a CIR uid fails the call; the number is sent as a
			// reference such as "{uid:A1}".
			TextUtil.requireNonBlank(c.getCirUid(), () -> "Cir UID is absent for card " + c.getNumber());
			res.setCardNumber("{uid:" + c.getCirUid() + "}");
		} else {
			res.setCardNumber(c.getNumber());
		}
		// Masked number is the last four digits, e.g. "4111111111111111" gives "1111"; numbers of
		// three characters or fewer get no mask.
		if(c.getNumber().length() > 3){
			res.setMaskedCardNumber(c.getNumber().substring(c.getNumber().length() - 4));
		}
		if(c.getExpiration() != null){
			SimpleDateFormat sdf = new SimpleDateFormat("MMyyyy", LocaleUtil.LOCALE_EN);
			res.setExpireDate(sdf.format(c.getExpiration()));
		}
		return res;
	}

	private static FilterPaymentCardType createFilterPaymentCard(Card c, boolean useCir) {
		FilterPaymentCardType res = new FilterPaymentCardType();
		res.setCardHolderName(createFilterCardHolderNameType("X"));
		res.setBankCardVendorCode("*");
		res.setCardNumber("X");
		// Fixed placeholder expiry in the MMyyyy format.
		res.setExpireDate("123000");
		res.setDisableCCAuthInd(YesNoType.Y);
		return res;
	}

	/**
	 * Joins the flags and upper-cased remarks with "/", e.g. sof, bta and "note" give
	 * "SOF/BTA/NOTE". Returns null when nothing is set. The card parser reverses this split.
	 */
	private static String createCardInformationTextString(boolean sof, boolean bta, String remarks) {
		StringBuilder result = new StringBuilder();
		if (sof) {
			result.append("SOF");
		}
		if (bta) {
			if (result.length() > 0) {
                result.append("/");
            }
			result.append("BTA");
		}
		if (TextUtil.nonBlank(remarks)) {
			if (result.length() > 0) {
                result.append("/");
            }
			result.append(remarks.toUpperCase());
		}
		return result.length() > 0 ? result.toString() : null;
	}

	private static CardHolderNameType createCardHolderNameType(String nameOnCard) {
		CardHolderNameType res = new CardHolderNameType();
		res.setCardHolderFullName(nameOnCard);
		return res;
	}
	
	private static FilterCardHolderNameType createFilterCardHolderNameType(String nameOnCard) {
		FilterCardHolderNameType res = new FilterCardHolderNameType();
		res.setCardHolderFullName(nameOnCard);
		return res;
	}
	
	private static List<PersonNameType> createPersonNameTypes(Person per) {
		List<PersonNameType> res = new ArrayList<PersonNameType>();
		PersonNameType pnt = new PersonNameType();
		String namePrefix = createTitle(per);
		pnt.setNamePrefix(namePrefix);
		// First, middle and second names lose slashes and hyphens before cropping; the last name
		// is cleaned only for the preferred surname and goes to cropNames as it is.
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		if(!TextUtil.isBlank(firstName)){
			pnt.setPreferredFirstName(firstName.trim());
		}
		if(!TextUtil.isBlank(lastName)){
			pnt.setPreferredSurname(ProfileSynchronizationUtil.removeSlashesAndHyphens(lastName).trim());
		}
		// The cropped values go to the structured name fields; the preferred names set above stay
		// uncropped.
		cropNames(
				namePrefix,
				lastName,
				firstName,
				middleName,
				secondName,
				croppedLastName -> pnt.setSurName(croppedLastName),
				(croppedFirstName, croppedSecondName) -> {
					// cropped first name may be blank
					if (!TextUtil.isBlank(croppedFirstName)) {
						pnt.setGivenName(croppedFirstName.trim() +
								(!TextUtil.isBlank(croppedSecondName) ? (" " + croppedSecondName.trim()) : ""));
					}
				},
				croppedMiddleName -> {
					// cropped middle name may be blank
					if (!TextUtil.isBlank(croppedMiddleName)) {
						pnt.setMiddleName(croppedMiddleName.trim());
					}
				}
		);
		pnt.setDisplaySequenceNo("1");
		pnt.setOrderSequenceNo("1");
		res.add(pnt);
		return res;
	}

	/**
	 * An explicit title wins; otherwise gender gives "MR" or "MRS", and with neither the result is
	 * a single space.
	 */
	public static String createTitle(Person person) {
		String res = " ";
		if(person.getTitle() != null){
			res = person.getTitle().name();
		} else if(person.getGender() != null && person.getGender().equals(Gender.MALE)){
			res = "MR";
		} else if(person.getGender() != null && person.getGender().equals(Gender.FEMALE)){
			res = "MRS";
		}
		return res;
	}
}
