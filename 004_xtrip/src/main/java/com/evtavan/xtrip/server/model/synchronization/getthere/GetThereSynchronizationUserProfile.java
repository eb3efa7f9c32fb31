/*
 * Converts a user profile XML document to a Java object and back through the XSerializable
 * contract, using XHelper path strings such as "UNIQUE_ID/RESOURCE_ID@RESOURCE_SITE_NAME". fromXML
 * reads scalar fields from attributes and child text, fills the final lists through
 * XHelper.addListElements and single sub-objects through addOneElement, and sorts loyalty programs
 * into four lists by their parent's TYPE attribute. The static nested classes each parse one
 * repeated element, such as a key, arranger, traveler or logon entry. toXML writes a narrower set
 * of fields in its own fixed order, under paths that begin with USER_PROFILE/. It writes a fixed
 * password when none is set and renumbers custom fields before writing them.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetThereSynchronizationUserProfile implements XSerializable {

	/**
	 * toXML puts this in front of every path, so its output goes below a USER_PROFILE element
	 * under the element it is given; fromXML never uses it.
	 */
	private static final String ROOT = "USER_PROFILE";
	private static final String ROOT_SLASH = ROOT+"/";
	
	private static final String UNIQUE_ID_RESOURCE_ID = "UNIQUE_ID/RESOURCE_ID";
	/**
	 * Ends in "@" so that an attribute name can be appended: adding "RESOURCE_SITE_NAME" gives
	 * "UNIQUE_ID/RESOURCE_ID@RESOURCE_SITE_NAME".
	 */
	private static final String UNIQUE_ID_RESOURCE_ID_ATTR = "UNIQUE_ID/RESOURCE_ID@";
	/**
	 * Only toXML uses this path; fromXML never reads a password, so parsing leaves the password
	 * field unchanged, which is null on an instance made with the no-argument constructor.
	 */
	private static final String UNIQUE_ID_RESOURCE_PWD = "UNIQUE_ID/RESOURCE_PWD";
	
	/**
	 * These three prefixes end in a slash and are joined to child names, for example
	 * EC_INFO+"FIRST_NAME" gives "EC_INFO/FIRST_NAME".
	 */
	private static final String EC_INFO = "EC_INFO/";
	private static final String TRAVELER_SECURITY_DATA = "TRAVELER_SECURITY_DATA/";
	private static final String CREDIT_CARDS = "CREDIT_CARDS/";
	
	/**
	 * Used only by toXML for the three root attributes, with ROOT_SLASH not added, because the
	 * root name is already part of the path.
	 */
	private static final String USER_PROFILE_ATTR = "USER_PROFILE@";
	/**
	 * Written as RESOURCE_PWD whenever TextUtil.isBlank reports the password as blank.
	 */
	private static final String USER_PROFILE_PASSWORD_FIXED = "12345";
	
	private String docVersion;
	private String timeStampProfile;
	private String eventType;

	private String resourceId;
	private String resourceSiteName;
	private String resourceSiteType;
	private String resourceSubsiteName;
	private String password;

	/**
	 * Each list field is final and created here, and each getter returns this same instance, so
	 * changes a caller makes through a getter reach toXML directly.
	 */
	private final List<GetThereSynchronizationUserProfileKey> keys=new ArrayList<>();
	/**
	 * Stays null until fromXML finds USER_INFO or setUserInfo is called; toXML passes it to
	 * XHelper.writeElement as it is.
	 */
	private GetThereSynchronizationUserProfileUserInfo userInfo;
	
	private String redressNumber;
	private String knownTravellerNumber;
	
	private final List<GetThereSynchronizationUserProfileSupervisorInfo>supervisors=new ArrayList<>();
	
	private final List<GetThereSynchronizationUserProfileArranger> arrangers=new ArrayList<>();
	private final List<GetThereSynchronizationUserProfileTraveler> travelers=new ArrayList<>();
	
	private String ecInfoFirstName;
	private String ecInfoLastName;
	private String ecInfoCountry;
	private String ecInfoPhone;
	
	private GetThereSynchronizationUserProfileCompanyInfo companyInfo;
	private final List<GetThereSynchronizationUserProfileDeliveryAddress>addresses=new ArrayList<>();
	
	private String ccDefaultAir;
	private String ccDefaultHotel;
	private String ccDefaultRail;
	
	private final List<GetThereSynchronizationUserProfileCreditCard> creditCards=new ArrayList<>();
	
	private final List<GetThereSynchronizationUserProfileWCLogonInfo> logonInfos=new ArrayList<>();
	
	private String punchout;
	private final List<GetThereSynchronizationUserProfilePassport>passports=new ArrayList<>();
	private final List<GetThereSynchronizationUserProfileVisa>visas=new ArrayList<>();
	
	private String genPreferencesSpecial;
	private String genPreferencesTmFmt;
	
	private GetThereSynchronizationUserProfileAirPreferences airPreferences;
	private GetThereSynchronizationUserProfileRailPreferences railPreferences;
	private GetThereSynchronizationUserProfileCarPreferences carPreferences;
	private GetThereSynchronizationUserProfileHotelPreferences hotelPreferences;
	
	/**
	 * fromXML fills one of these four lists for each LOYALTY_PROGRAMS element, chosen by that
	 * element's TYPE attribute.
	 */
	private final List<GetThereSynchronizationUserProfileLoyalty>loyaltiesAirline=new ArrayList<>();
	private final List<GetThereSynchronizationUserProfileLoyalty>loyaltiesRail=new ArrayList<>();
	private final List<GetThereSynchronizationUserProfileLoyalty>loyaltiesCar=new ArrayList<>();
	private final List<GetThereSynchronizationUserProfileLoyalty>loyaltiesHotel=new ArrayList<>();
	
	/**
	 * toXML overwrites the number of each entry with its position in the list, so numbers read
	 * from the input are not kept.
	 */
	private final List<GetThereSynchronizationUserProfileCustomField> customFields=new ArrayList<>();

	/**
	 * Leaves every scalar and sub-object null and every list empty, ready for fromXML to fill.
	 */
	public GetThereSynchronizationUserProfile(){
		super();
	}

	/**
	 * The timestamp argument goes into timeStampProfile, and docVersion is always set to "1.9"
	 * here no matter what the arguments are; the parameter order does not follow the field order,
	 * so check call sites when you change it.
	 */
	public GetThereSynchronizationUserProfile(String eventType,String userProfileTimeStamp, String resourceSiteName, String resourceSiteType, String resourceSubsiteName, String resourceId, String password) {
		super();
		this.eventType=eventType;
		this.timeStampProfile=userProfileTimeStamp;
		docVersion="1.9";
		this.resourceSiteName=resourceSiteName;
		this.resourceSiteType=resourceSiteType;
		this.resourceSubsiteName=resourceSubsiteName;
		this.resourceId=resourceId;
		this.password=password;
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// These attributes are read directly from elm, so fromXML expects the USER_PROFILE element
		// itself, while toXML expects the element above it.
		docVersion=XHelper.readString(elm, "@DOC_VERSION");
		timeStampProfile=XHelper.readString(elm, "@TIME_STAMP");
		eventType=XHelper.readString(elm, "@EVENT_TYPE");

		resourceSiteName=XHelper.readString(elm, UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SITE_NAME");
		resourceSiteType=XHelper.readString(elm, UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SITE_TYPE");
		resourceSubsiteName=XHelper.readString(elm, UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SUBSITE_NAME");
		// RESOURCE_ID gives the id as its text and the three site values as its attributes;
		// RESOURCE_PWD, next to it, is never read.
		resourceId=XHelper.readString(elm, UNIQUE_ID_RESOURCE_ID);

		XHelper.addListElements(elm, "KEY", keys, GetThereSynchronizationUserProfileKey.class);
		// If no USER_INFO is found, userInfo takes whatever addOneElement returns, which replaces
		// any earlier value.
		userInfo=XHelper.addOneElement(elm, "USER_INFO", GetThereSynchronizationUserProfileUserInfo.class);
		
		// Both numbers sit under TRAVELER_SECURITY_DATA; neither is written back by toXML.
		redressNumber=XHelper.readString(elm, TRAVELER_SECURITY_DATA+"REDRESS_NUMBER");
		knownTravellerNumber=XHelper.readString(elm, TRAVELER_SECURITY_DATA+"KNOWN_TRAVELER_NUMBER");
		
		XHelper.addListElements(elm, "SUPERVISOR_INFO", supervisors, GetThereSynchronizationUserProfileSupervisorInfo.class);
		
		XHelper.addListElements(elm, "ARRANGER", arrangers, GetThereSynchronizationUserProfileArranger.class);
		XHelper.addListElements(elm, "TRAVELER", travelers, GetThereSynchronizationUserProfileTraveler.class);
		
		// The four EC_INFO values are read here; toXML writes them back with writeStringOrEmpty.
		ecInfoFirstName=XHelper.readString(elm, EC_INFO+"FIRST_NAME");
		ecInfoLastName=XHelper.readString(elm, EC_INFO+"LAST_NAME");
		ecInfoCountry=XHelper.readString(elm, EC_INFO+"COUNTRY");
		ecInfoPhone=XHelper.readString(elm, EC_INFO+"EC_PHONE");
		
		companyInfo=XHelper.addOneElement(elm, "COMPANY_INFO", GetThereSynchronizationUserProfileCompanyInfo.class);
		XHelper.addListElements(elm, "ADDRESS", addresses, GetThereSynchronizationUserProfileDeliveryAddress.class);
		
		// The default card settings under CREDIT_CARDS are read but never written by toXML, though
		// the CREDIT_CARD list is.
		ccDefaultAir=XHelper.readString(elm, CREDIT_CARDS+"CC_DEFAULT_AIR");
		ccDefaultHotel=XHelper.readString(elm, CREDIT_CARDS+"CC_DEFAULT_HOTEL");
		ccDefaultRail=XHelper.readString(elm, CREDIT_CARDS+"CC_DEFAULT_RAIL");
		
		XHelper.addListElements(elm, "CREDIT_CARD", creditCards, GetThereSynchronizationUserProfileCreditCard.class);

		XHelper.addListElements(elm, "WC_LOGON_INFO", logonInfos, GetThereSynchronizationUserProfileWCLogonInfo.class);

		punchout=XHelper.readString(elm, "PUNCHOUT");
		XHelper.addListElements(elm, "PASSPORT", passports, GetThereSynchronizationUserProfilePassport.class);
		XHelper.addListElements(elm, "VISA", visas, GetThereSynchronizationUserProfileVisa.class);
		
		
		// toXML writes only SPECIAL back; TM_FMT is read and kept but never written.
		genPreferencesSpecial=XHelper.readString(elm, "GEN_PREFERENCES/SPECIAL");
		genPreferencesTmFmt=XHelper.readString(elm, "GEN_PREFERENCES/TM_FMT");
		
		airPreferences=XHelper.addOneElement(elm, "AIR_PREFERENCES", GetThereSynchronizationUserProfileAirPreferences.class);
		railPreferences=XHelper.addOneElement(elm, "RAIL_PREFERENCES", GetThereSynchronizationUserProfileRailPreferences.class);
		carPreferences=XHelper.addOneElement(elm, "CAR_PREFERENCES", GetThereSynchronizationUserProfileCarPreferences.class);
		hotelPreferences=XHelper.addOneElement(elm, "HOTEL_PREFERENCES", GetThereSynchronizationUserProfileHotelPreferences.class);
		
		// loyalty programs are grouped by the TYPE attribute of their parent element
		NodeList loyaltyProgramsNodes=elm.getElementsByTagName("LOYALTY_PROGRAMS");
		// getElementsByTagName matches LOYALTY_PROGRAMS at any depth below elm, in document order,
		// not only direct children; an element whose TYPE matches none of the four exact,
		// case-sensitive names is skipped.
		for (int i=0;i<loyaltyProgramsNodes.getLength();i++){
			Node node=loyaltyProgramsNodes.item(i);
			if (node instanceof Element){
				String attrType=((Element)node).getAttribute("TYPE");
				if ("AIRLINE".equals(attrType)){
					// Several LOYALTY_PROGRAMS elements with the same TYPE all add to the same
					// list, passing that element instead of elm so that only its own
					// LOYALTY_PROGRAM children are searched.
					XHelper.addListElements((Element)node, "LOYALTY_PROGRAM", loyaltiesAirline, GetThereSynchronizationUserProfileLoyalty.class);
				}else if ("RAIL".equals(attrType)){
					XHelper.addListElements((Element)node, "LOYALTY_PROGRAM", loyaltiesRail, GetThereSynchronizationUserProfileLoyalty.class);
				}else if ("CAR".equals(attrType)){
					XHelper.addListElements((Element)node, "LOYALTY_PROGRAM", loyaltiesCar, GetThereSynchronizationUserProfileLoyalty.class);
				}else if ("HOTEL".equals(attrType)){
					XHelper.addListElements((Element)node, "LOYALTY_PROGRAM", loyaltiesHotel, GetThereSynchronizationUserProfileLoyalty.class);
				}

			}
		}
		
		XHelper.addListElements(elm, "CUSTOM_FIELD", customFields, GetThereSynchronizationUserProfileCustomField.class);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		// Paths start at USER_PROFILE, so the attributes land on that child of elm and not on elm
		// itself.
		XHelper.writeStringAttribute(elm, USER_PROFILE_ATTR+"DOC_VERSION", docVersion);
		XHelper.writeStringAttribute(elm, USER_PROFILE_ATTR+"TIME_STAMP", timeStampProfile);
		XHelper.writeStringAttribute(elm, USER_PROFILE_ATTR+"EVENT_TYPE",eventType);

		XHelper.writeString(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_ID, resourceId);
		XHelper.writeStringAttribute(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SITE_NAME", resourceSiteName);
		XHelper.writeStringAttribute(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SITE_TYPE", resourceSiteType);
		XHelper.writeStringAttribute(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_ID_ATTR+"RESOURCE_SUBSITE_NAME", resourceSubsiteName);
		// A null or blank password gives the fixed constant, so the RESOURCE_PWD element is
		// written in both branches.
		if (!TextUtil.isBlank(password)){
			XHelper.writeString(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_PWD, password);
		}else{
			XHelper.writeString(elm, ROOT_SLASH+UNIQUE_ID_RESOURCE_PWD, USER_PROFILE_PASSWORD_FIXED);
		}
		// Passes ROOT as the parent path; the element name used for userInfo is left to
		// writeElement and the object's own toXML.
		XHelper.writeElement(elm, ROOT, userInfo);
		
		// The calls run in this order: passports, delivery, visas, preferences, cards, loyalty,
		// air preferences, EC_INFO, company, supervisors, custom fields; keep it in mind when the
		// receiver depends on element order.
		XHelper.writeElements(elm, ROOT_SLASH+"PASSPORTS", passports);
		XHelper.writeElements(elm, ROOT_SLASH+"DELIVERY",addresses);
		XHelper.writeElements(elm, ROOT_SLASH+"VISAS",visas);
		XHelper.writeStringOrEmpty(elm, ROOT_SLASH+"GEN_PREFERENCES/"+"SPECIAL", genPreferencesSpecial);
		
		// The CC_DEFAULT_* values are not written next to the card list.
		XHelper.writeElements(elm, ROOT_SLASH+"CREDIT_CARDS",creditCards);

		// An empty list writes nothing, not even a TYPE attribute; the write order is airline,
		// hotel, rail, car, which differs from the order fromXML checks types in.
		if (loyaltiesAirline.size()>0){
			XHelper.writeElements(elm, ROOT_SLASH+"LOYALTY_PROGRAMS",loyaltiesAirline);
			// The TYPE attribute is set after the list is written, on the same LOYALTY_PROGRAMS
			// path.
			XHelper.writeStringAttribute(elm, ROOT_SLASH+"LOYALTY_PROGRAMS"+"@"+"TYPE", "AIRLINE");
		}
		if (loyaltiesHotel.size()>0){
			XHelper.writeElements(elm, ROOT_SLASH+"LOYALTY_PROGRAMS",loyaltiesHotel);
			XHelper.writeStringAttribute(elm, ROOT_SLASH+"LOYALTY_PROGRAMS"+"@"+"TYPE", "HOTEL");
		}
		if (loyaltiesRail.size()>0){
			XHelper.writeElements(elm, ROOT_SLASH+"LOYALTY_PROGRAMS",loyaltiesRail);
			XHelper.writeStringAttribute(elm, ROOT_SLASH+"LOYALTY_PROGRAMS"+"@"+"TYPE", "RAIL");
		}
		if (loyaltiesCar.size()>0){
			XHelper.writeElements(elm, ROOT_SLASH+"LOYALTY_PROGRAMS",loyaltiesCar);
			XHelper.writeStringAttribute(elm, ROOT_SLASH+"LOYALTY_PROGRAMS"+"@"+"TYPE", "CAR");
		}
		// Only air preferences are written; rail, car and hotel preferences, keys, arrangers,
		// travelers, logon infos and the punchout value are read but not written here.
		XHelper.writeElement(elm, ROOT, airPreferences);
		
		XHelper.writeStringOrEmpty(elm, ROOT_SLASH+EC_INFO+"FIRST_NAME", ecInfoFirstName);
		XHelper.writeStringOrEmpty(elm, ROOT_SLASH+EC_INFO+"LAST_NAME", ecInfoLastName);
		XHelper.writeStringOrEmpty(elm, ROOT_SLASH+EC_INFO+"COUNTRY", ecInfoCountry);
		XHelper.writeStringOrEmpty(elm, ROOT_SLASH+EC_INFO+"EC_PHONE", ecInfoPhone);
		
		XHelper.writeElement(elm, ROOT, companyInfo);
		
		// Each supervisor is written with its own writeElement call under ROOT, not grouped below
		// a wrapper path.
		for (GetThereSynchronizationUserProfileSupervisorInfo supervisor:supervisors){
			XHelper.writeElement(elm, ROOT, supervisor);
		}
		
		// Numbering starts at 1 and follows list order, so three custom fields get "1", "2" and
		// "3"; this changes the objects themselves, so their numbers stay changed after toXML
		// returns.
		if (customFields.size()>0){
			int i=0;
			for (GetThereSynchronizationUserProfileCustomField cf:customFields){
				i++;
				cf.setNum(String.valueOf(i));
			}
			XHelper.writeElements(elm, ROOT_SLASH+"CUSTOM_FIELDS",customFields);
		}
	}

	public String getDocVersion() {
		return docVersion;
	}

	public String getTimeStampProfile() {
		return timeStampProfile;
	}

	public String getEventType() {
		return eventType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceSiteName() {
		return resourceSiteName;
	}

	public String getResourceSiteType() {
		return resourceSiteType;
	}

	public String getResourceSubsiteName() {
		return resourceSubsiteName;
	}

	/**
	 * Returns only what the constructor or setPassword stored, never the fixed default that toXML
	 * may write in its place.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password=value;
	}

	public String getRedressNumber() {
		return redressNumber;
	}

	public String getKnownTravellerNumber() {
		return knownTravellerNumber;
	}

	/**
	 * The live list is returned, so adding or removing supervisors here changes what toXML writes.
	 */
	public List<GetThereSynchronizationUserProfileSupervisorInfo> getSupervisors() {
		return supervisors;
	}

	public List<GetThereSynchronizationUserProfileKey> getKeys() {
		return keys;
	}

	public List<GetThereSynchronizationUserProfileArranger> getArrangers() {
		return arrangers;
	}

	public List<GetThereSynchronizationUserProfileTraveler> getTravelers() {
		return travelers;
	}

	public String getEcInfoFirstName() {
		return ecInfoFirstName;
	}

	public String getEcInfoLastName() {
		return ecInfoLastName;
	}

	public String getEcInfoCountry() {
		return ecInfoCountry;
	}

	public String getEcInfoPhone() {
		return ecInfoPhone;
	}

	public String getCcDefaultAir() {
		return ccDefaultAir;
	}

	public String getCcDefaultHotel() {
		return ccDefaultHotel;
	}

	public String getCcDefaultRail() {
		return ccDefaultRail;
	}

	public List<GetThereSynchronizationUserProfileWCLogonInfo> getLogonInfos() {
		return logonInfos;
	}

	public List<GetThereSynchronizationUserProfilePassport> getPassports() {
		return passports;
	}

	public List<GetThereSynchronizationUserProfileVisa> getVisas() {
		return visas;
	}

	public List<GetThereSynchronizationUserProfileCreditCard> getCreditCards() {
		return creditCards;
	}

	public String getPunchout() {
		return punchout;
	}

	public String getGenPreferencesSpecial() {
		return genPreferencesSpecial;
	}

	/**
	 * The value set here is written to GEN_PREFERENCES/SPECIAL by toXML.
	 */
	public void setGenPreferencesSpecial(String value) {
		this.genPreferencesSpecial=value;
	}

	public String getGenPreferencesTmFmt() {
		return genPreferencesTmFmt;
	}

	public GetThereSynchronizationUserProfileAirPreferences getAirPreferences() {
		return airPreferences;
	}

	public GetThereSynchronizationUserProfileCompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	public GetThereSynchronizationUserProfileRailPreferences getRailPreferences() {
		return railPreferences;
	}

	public GetThereSynchronizationUserProfileCarPreferences getCarPreferences() {
		return carPreferences;
	}

	public GetThereSynchronizationUserProfileHotelPreferences getHotelPreferences() {
		return hotelPreferences;
	}

	public GetThereSynchronizationUserProfileUserInfo getUserInfo() {
		return userInfo;
	}

	public List<GetThereSynchronizationUserProfileLoyalty> getLoyaltiesAirline() {
		return loyaltiesAirline;
	}

	public List<GetThereSynchronizationUserProfileLoyalty> getLoyaltiesHotel() {
		return loyaltiesHotel;
	}

	public List<GetThereSynchronizationUserProfileLoyalty> getLoyaltiesCar() {
		return loyaltiesCar;
	}

	public List<GetThereSynchronizationUserProfileLoyalty> getLoyaltiesRail() {
		return loyaltiesRail;
	}

	/**
	 * Replaces the object that toXML will pass to writeElement; null is passed along as it is.
	 */
	public void setUserInfo(GetThereSynchronizationUserProfileUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public List<GetThereSynchronizationUserProfileDeliveryAddress> getAddresses() {
		return addresses;
	}

	public void setAirPreferences(GetThereSynchronizationUserProfileAirPreferences airPreferences) {
		this.airPreferences = airPreferences;
	}

	public void setEcInfoFirstName(String ecInfoFirstName) {
		this.ecInfoFirstName = ecInfoFirstName;
	}

	public void setEcInfoLastName(String ecInfoLastName) {
		this.ecInfoLastName = ecInfoLastName;
	}

	public void setEcInfoCountry(String ecInfoCountry) {
		this.ecInfoCountry = ecInfoCountry;
	}

	public void setEcInfoPhone(String ecInfoPhone) {
		this.ecInfoPhone = ecInfoPhone;
	}

	public void setCompanyInfo(GetThereSynchronizationUserProfileCompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

	/**
	 * Changing this list, its size or its order changes the numbers toXML gives each entry.
	 */
	public List<GetThereSynchronizationUserProfileCustomField> getCustomFields() {
		return customFields;
	}

	/**
	 * Holds one KEY element: number and name from attributes, value from its text.
	 */
	public static class GetThereSynchronizationUserProfileKey implements XSerializable{

		private String num;
		private String name;
		private String value;
		
		@Override
		public void toXML(Element elm) throws Exception {
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			num=XHelper.readString(elm, "@NUM");
			name=XHelper.readString(elm, "@NAME");
			// getTextContent joins the text of all descendants, so markup nested inside KEY adds
			// to the value.
			value=elm.getTextContent();
		}

		public String getNum() {
			return num;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
	}
	
	/**
	 * Holds one ARRANGER entry: its NUM attribute and the text of its ARRANGER_USER_ID child.
	 */
	public static class GetThereSynchronizationUserProfileArranger implements XSerializable{

		private String num;
		private String arrangerUserId;
		
		@Override
		public void toXML(Element elm) throws Exception {
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			num=XHelper.readString(elm, "@NUM");
			arrangerUserId=XHelper.readString(elm, "ARRANGER_USER_ID");
		}

		public String getNum() {
			return num;
		}

		public String getArrangerUserId() {
			return arrangerUserId;
		}
		
	}
	
	/**
	 * Holds one TRAVELER entry, with the same shape as the arranger entry but read from
	 * TRAVELER_USER_ID.
	 */
	public static class GetThereSynchronizationUserProfileTraveler implements XSerializable{

		private String num;
		private String travelerUserId;
		
		@Override
		public void toXML(Element elm) throws Exception {
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			num=XHelper.readString(elm, "@NUM");
			travelerUserId=XHelper.readString(elm, "TRAVELER_USER_ID");
		}

		public String getNum() {
			return num;
		}

		public String getTravelerUserId() {
			return travelerUserId;
		}
		
	}
	
	/**
	 * Holds one WC_LOGON_INFO entry with a user id and up to two supplier values.
	 */
	public static class GetThereSynchronizationUserProfileWCLogonInfo implements XSerializable{

		private String num;
		private String wcSupplier1;
		private String wcUserId;
		private String wcSupplier2;
		
		@Override
		public void toXML(Element elm) throws Exception {
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			num=XHelper.readString(elm, "@NUM");
			wcUserId=XHelper.readString(elm, "WC_USER_ID");
			// only the first two WC_SUPPLIER elements are taken
			NodeList supNodes=elm.getElementsByTagName("WC_SUPPLIER");
			// getElementsByTagName also finds WC_SUPPLIER elements nested deeper down; with
			// suppliers A, B and C in document order, wcSupplier1 is A, wcSupplier2 is B and C is
			// dropped; with only A, wcSupplier2 stays null.
			if (supNodes.getLength()>0){
				Node node1=supNodes.item(0);
				if (node1 instanceof Element){
					wcSupplier1=((Element)node1).getTextContent();
				}
				if (supNodes.getLength()>1){
					Node node2=supNodes.item(1);
					if (node2 instanceof Element){
						wcSupplier2=((Element)node2).getTextContent();
					}
				}
			}
		}

		public String getNum() {
			return num;
		}

		public String getWcSupplier1() {
			return wcSupplier1;
		}

		public String getWcUserId() {
			return wcUserId;
		}

		public String getWcSupplier2() {
			return wcSupplier2;
		}
		
	}
	
	/**
	 * Holds a generic element that has a NUM attribute and text content, parsed the same way as a
	 * key but with no name.
	 */
	public static class GetThereSynchronizationUserProfileNumValuePair implements XSerializable {
		
		private String num;
		private String value;
	
		@Override
		public void toXML(Element elm) throws Exception {
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			num=XHelper.readString(elm, "@NUM");
			// As in the key class, the value is the joined text of every descendant of the
			// element.
			value=elm.getTextContent();
		}

		public String getNum() {
			return num;
		}

		public String getValue() {
			return value;
		}
		
	}
	
}
