/*
 * Gives JAXB and calling code one place to build every object of the dictionaries schema package.
 * The no-argument create methods return new, empty instances of each complex type. The
 * one-argument create methods wrap a body in a JAXBElement that carries one of the global request
 * or response element names. When a JAXBContext is built for the package, it reads the
 * @XmlElementDecl methods to map each element name to its Java type for unmarshalling, and
 * marshalling a wrapped value writes that same name as the root tag. The class keeps only static
 * final constants, so one instance can serve any number of calls.
 */
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _GetDictionaryTCHBlanksRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryTCHBlanksRS");
    /**
     * Being static and final, each QName is built once when the class loads and is then reused by
     * every call to its wrapper, instead of being rebuilt for each element.
     */
    private static final QName _GetDictionaryCarriersRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCarriersRQ");
    private static final QName _GetDictionaryAircraftsRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryAircraftsRS");
    private static final QName _GetDictionaryTCHBlanksRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryTCHBlanksRQ");
    private static final QName _GetDictionaryAircraftsRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryAircraftsRQ");
    private static final QName _GetDictionaryCountriesRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCountriesRQ");
    /**
     * The list request is one of only three request names with a body type of its own. Ten of the
     * thirteen request names share GetDictionaryRQCType.
     */
    private static final QName _GetDictionaryListRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryListRQ");
    private static final QName _GetDictionaryCountriesRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCountriesRS");
    private static final QName _GetDictionaryListRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryListRS");
    private static final QName _GetDictionaryCarriersRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCarriersRS");
    private static final QName _GetDictionaryCitiesRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCitiesRQ");
    private static final QName _GetDictionaryCitiesRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryCitiesRS");
    /**
     * The hotel-cities request and response each have their own body types,
     * GetDictionaryHotelCitiesRQ and GetDictionaryHotelCitiesRSCType, as their wrappers below
     * show.
     */
    private static final QName _GetDictionaryHotelCitiesRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryHotelCitiesRQ");
    private static final QName _GetDictionaryHotelCitiesRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryHotelCitiesRS");
    private static final QName _GetDictionaryFeesRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryFeesRQ");
    private static final QName _GetDictionaryFeesRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryFeesRS");
    private static final QName _GetDictionaryFormsOfPaymentRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryFormsOfPaymentRS");
    private static final QName _GetDictionaryHotelCountriesRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryHotelCountriesRQ");
    private static final QName _GetDictionaryFormsOfPaymentRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryFormsOfPaymentRQ");
    private static final QName _GetDictionaryPaymentSystemsRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryPaymentSystemsRQ");
    private static final QName _GetDictionaryPaymentSystemsRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryPaymentSystemsRS");
    private static final QName _GetDictionaryHotelsRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryHotelsRQ");
    private static final QName _GetDictionaryHotelsRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryHotelsRS");
    private static final QName _GetDictionaryStationsRS_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryStationsRS");
    private static final QName _GetDictionaryStationsRQ_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", "GetDictionaryStationsRQ");

    /**
     * Returns a new, empty cities response body with every property unset. To marshal it under the
     * GetDictionaryCitiesRS name, pass it to createGetDictionaryCitiesRS, which attaches that
     * name.
     */
    public GetDictionaryCitiesRSCType createGetDictionaryCitiesRSCType() {
        return new GetDictionaryCitiesRSCType();
    }

    /**
     * One instance of this request type can be the body of any of ten request elements: carriers,
     * TCH blanks, aircrafts, countries, cities, fees, hotel countries, forms of payment, payment
     * systems and stations. Which request it becomes depends only on the create…RQ wrapper later
     * used.
     */
    public GetDictionaryRQCType createGetDictionaryRQCType() {
        return new GetDictionaryRQCType();
    }

    public GetDictionaryHotelCitiesRSCType createGetDictionaryHotelCitiesRSCType() {
        return new GetDictionaryHotelCitiesRSCType();
    }

    /**
     * Overloads the one-argument createGetDictionaryHotelCitiesRQ further down. This form takes
     * nothing and only constructs the bare request object, while the other form wraps an existing
     * object under its element name.
     */
    public GetDictionaryHotelCitiesRQ createGetDictionaryHotelCitiesRQ() {
        return new GetDictionaryHotelCitiesRQ();
    }

    public GetDictionaryFeesRSCType createGetDictionaryFeesRSCType() {
        return new GetDictionaryFeesRSCType();
    }

    public GetDictionaryTCHBlanksRSCType createGetDictionaryTCHBlanksRSCType() {
        return new GetDictionaryTCHBlanksRSCType();
    }

    public GetDictionaryAircraftsRSCType createGetDictionaryAircraftsRSCType() {
        return new GetDictionaryAircraftsRSCType();
    }

    public GetDictionaryListRSType createGetDictionaryListRSType() {
        return new GetDictionaryListRSType();
    }

    public GetDictionaryListRQCType createGetDictionaryListRQCType() {
        return new GetDictionaryListRQCType();
    }

    public GetDictionaryCountriesRSCType createGetDictionaryCountriesRSCType() {
        return new GetDictionaryCountriesRSCType();
    }

    public GetDictionaryCarriersRSCType createGetDictionaryCarriersRSCType() {
        return new GetDictionaryCarriersRSCType();
    }

    /**
     * The hotels request body has its own type here. It is one of the three request names whose
     * wrapper does not take GetDictionaryRQCType.
     */
    public GetDictionaryHotelsRQCType createGetDictionaryHotelsRQCType() {
        return new GetDictionaryHotelsRQCType();
    }

    public GetDictionaryHotelsRSCType createGetDictionaryHotelsRSCType() {
        return new GetDictionaryHotelsRSCType();
    }

    public GetDictionaryStationsRSCType createGetDictionaryStationsRSCType() {
        return new GetDictionaryStationsRSCType();
    }

    public GetDictionaryFormsOfPaymentRSCType createGetDictionaryFormsOfPaymentRSCType() {
        return new GetDictionaryFormsOfPaymentRSCType();
    }

    public GetDictionaryPaymentSystemsRSCType createGetDictionaryPaymentSystemsRSCType() {
        return new GetDictionaryPaymentSystemsRSCType();
    }

    /**
     * From here down come the nested types that request and response bodies hold, such as the
     * CodeCType, ShortNameCType, FullNameCType and TimeZoneType entries a StationCtype keeps in
     * its lists. None of these types has an element-declaration wrapper in this class.
     */
    public IdListCType createIdListCType() {
        return new IdListCType();
    }

    public HotelCityCType createHotelCityCType() {
        return new HotelCityCType();
    }

    public AircraftCType createAircraftCType() {
        return new AircraftCType();
    }

    public CodeCType createCodeCType() {
        return new CodeCType();
    }

    /**
     * DictionaryBaseCType is the superclass of PaymentSystemCType and StationCtype. Creating it
     * here gives an instance of the base class alone, not of either subclass.
     */
    public DictionaryBaseCType createDictionaryBaseCType() {
        return new DictionaryBaseCType();
    }

    public CarrierCType createCarrierCType() {
        return new CarrierCType();
    }

    public TCHBlankCType createTCHBlankCType() {
        return new TCHBlankCType();
    }

    public CityCtype createCityCtype() {
        return new CityCtype();
    }

    /**
     * The new StationCtype starts with all its lists null. Each list is created empty the first
     * time its getter is called, so this factory does not need to set them up.
     */
    public StationCtype createStationCtype() {
        return new StationCtype();
    }

    public DictionaryDescription createDictionaryDescription() {
        return new DictionaryDescription();
    }

    public TimeZoneType createTimeZoneType() {
        return new TimeZoneType();
    }

    public CountryCtype createCountryCtype() {
        return new CountryCtype();
    }

    public ShortNameCType createShortNameCType() {
        return new ShortNameCType();
    }

    public HotelCType createHotelCType() {
        return new HotelCType();
    }

    public FullNameCType createFullNameCType() {
        return new FullNameCType();
    }

    /**
     * Like StationCtype, the new PaymentSystemCType has its Code and Name lists created lazily by
     * its getters. Callers fill them by adding to the lists those getters return.
     */
    public PaymentSystemCType createPaymentSystemCType() {
        return new PaymentSystemCType();
    }

    public GPSu421Type createGPSСType() {
        return new GPSu421Type();
    }

    public FeeCType createFeeCType() {
        return new FeeCType();
    }

    /**
     * GetDictionaryRSCType has a factory here, but no element name below wraps it directly. Each
     * response wrapper declares its own, more specific body type.
     */
    public GetDictionaryRSCType createGetDictionaryRSCType() {
        return new GetDictionaryRSCType();
    }

    public FormOfPaymentCType createFormOfPaymentCType() {
        return new FormOfPaymentCType();
    }

    /**
     * Each wrapper from here on builds a JAXBElement from four parts: the cached QName, the
     * declared Java class, a null scope and the caller's value. The null scope marks the element
     * as a global declaration rather than one local to an enclosing type. The value is stored as
     * given, with no null check or copy in this method.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryTCHBlanksRS")
    public JAXBElement<GetDictionaryTCHBlanksRSCType> createGetDictionaryTCHBlanksRS(GetDictionaryTCHBlanksRSCType value) {
        return new JAXBElement<GetDictionaryTCHBlanksRSCType>(_GetDictionaryTCHBlanksRS_QNAME, GetDictionaryTCHBlanksRSCType.class, null, value);
    }

    /**
     * The carriers request wraps the shared GetDictionaryRQCType. After unmarshalling,
     * JAXBElement.getName() is what tells it apart from the nine other requests that use the same
     * value class.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCarriersRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryCarriersRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryCarriersRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryAircraftsRS")
    public JAXBElement<GetDictionaryAircraftsRSCType> createGetDictionaryAircraftsRS(GetDictionaryAircraftsRSCType value) {
        return new JAXBElement<GetDictionaryAircraftsRSCType>(_GetDictionaryAircraftsRS_QNAME, GetDictionaryAircraftsRSCType.class, null, value);
    }

    /**
     * The TCH blanks request shares the request body type. Its response, wrapped above, has its
     * own GetDictionaryTCHBlanksRSCType.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryTCHBlanksRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryTCHBlanksRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryTCHBlanksRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryAircraftsRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryAircraftsRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryAircraftsRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCountriesRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryCountriesRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryCountriesRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    /**
     * Unlike most requests, the list request has its own body type, GetDictionaryListRQCType. Its
     * unmarshalled value's class alone therefore identifies it, without checking the element name.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryListRQ")
    public JAXBElement<GetDictionaryListRQCType> createGetDictionaryListRQ(GetDictionaryListRQCType value) {
        return new JAXBElement<GetDictionaryListRQCType>(_GetDictionaryListRQ_QNAME, GetDictionaryListRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCountriesRS")
    public JAXBElement<GetDictionaryCountriesRSCType> createGetDictionaryCountriesRS(GetDictionaryCountriesRSCType value) {
        return new JAXBElement<GetDictionaryCountriesRSCType>(_GetDictionaryCountriesRS_QNAME, GetDictionaryCountriesRSCType.class, null, value);
    }

    /**
     * Pairs the list response name with GetDictionaryListRSType. The class literal passed as the
     * declared type must be the same class as the parameter, because JAXB uses it as the element's
     * declared type when marshalling.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryListRS")
    public JAXBElement<GetDictionaryListRSType> createGetDictionaryListRS(GetDictionaryListRSType value) {
        return new JAXBElement<GetDictionaryListRSType>(_GetDictionaryListRS_QNAME, GetDictionaryListRSType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCarriersRS")
    public JAXBElement<GetDictionaryCarriersRSCType> createGetDictionaryCarriersRS(GetDictionaryCarriersRSCType value) {
        return new JAXBElement<GetDictionaryCarriersRSCType>(_GetDictionaryCarriersRS_QNAME, GetDictionaryCarriersRSCType.class, null, value);
    }

    /**
     * The cities request and the cities response use different classes: the shared request type
     * going out and GetDictionaryCitiesRSCType coming back.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCitiesRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryCitiesRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryCitiesRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryCitiesRS")
    public JAXBElement<GetDictionaryCitiesRSCType> createGetDictionaryCitiesRS(GetDictionaryCitiesRSCType value) {
        return new JAXBElement<GetDictionaryCitiesRSCType>(_GetDictionaryCitiesRS_QNAME, GetDictionaryCitiesRSCType.class, null, value);
    }

    /**
     * This one-argument overload is the only wrapper whose value type is
     * GetDictionaryHotelCitiesRQ. Passing it an object from the no-argument overload yields the
     * named hotel-cities request element.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryHotelCitiesRQ")
    public JAXBElement<GetDictionaryHotelCitiesRQ> createGetDictionaryHotelCitiesRQ(GetDictionaryHotelCitiesRQ value) {
        return new JAXBElement<GetDictionaryHotelCitiesRQ>(_GetDictionaryHotelCitiesRQ_QNAME, GetDictionaryHotelCitiesRQ.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryHotelCitiesRS")
    public JAXBElement<GetDictionaryHotelCitiesRSCType> createGetDictionaryHotelCitiesRS(GetDictionaryHotelCitiesRSCType value) {
        return new JAXBElement<GetDictionaryHotelCitiesRSCType>(_GetDictionaryHotelCitiesRS_QNAME, GetDictionaryHotelCitiesRSCType.class, null, value);
    }

    /**
     * The fees request uses the shared request type. Its response body, GetDictionaryFeesRSCType,
     * is wrapped by the next method.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryFeesRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryFeesRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryFeesRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryFeesRS")
    public JAXBElement<GetDictionaryFeesRSCType> createGetDictionaryFeesRS(GetDictionaryFeesRSCType value) {
        return new JAXBElement<GetDictionaryFeesRSCType>(_GetDictionaryFeesRS_QNAME, GetDictionaryFeesRSCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryFormsOfPaymentRS")
    public JAXBElement<GetDictionaryFormsOfPaymentRSCType> createGetDictionaryFormsOfPaymentRS(GetDictionaryFormsOfPaymentRSCType value) {
        return new JAXBElement<GetDictionaryFormsOfPaymentRSCType>(_GetDictionaryFormsOfPaymentRS_QNAME, GetDictionaryFormsOfPaymentRSCType.class, null, value);
    }

    /**
     * Wraps a body under the hotel-countries request name. The body class is the same shared
     * request type that the carriers and cities requests use, so one instance could be wrapped
     * under any of those names.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryHotelCountriesRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryHotelCountriesRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryHotelCountriesRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryFormsOfPaymentRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryFormsOfPaymentRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryFormsOfPaymentRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    /**
     * The payment systems request uses the shared body type. Its response, wrapped next, holds
     * GetDictionaryPaymentSystemsRSCType.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryPaymentSystemsRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryPaymentSystemsRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryPaymentSystemsRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryPaymentSystemsRS")
    public JAXBElement<GetDictionaryPaymentSystemsRSCType> createGetDictionaryPaymentSystemsRS(GetDictionaryPaymentSystemsRSCType value) {
        return new JAXBElement<GetDictionaryPaymentSystemsRSCType>(_GetDictionaryPaymentSystemsRS_QNAME, GetDictionaryPaymentSystemsRSCType.class, null, value);
    }

    /**
     * The hotels request takes GetDictionaryHotelsRQCType, so its body can carry properties the
     * shared request type lacks.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryHotelsRQ")
    public JAXBElement<GetDictionaryHotelsRQCType> createGetDictionaryHotelsRQ(GetDictionaryHotelsRQCType value) {
        return new JAXBElement<GetDictionaryHotelsRQCType>(_GetDictionaryHotelsRQ_QNAME, GetDictionaryHotelsRQCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryHotelsRS")
    public JAXBElement<GetDictionaryHotelsRSCType> createGetDictionaryHotelsRS(GetDictionaryHotelsRSCType value) {
        return new JAXBElement<GetDictionaryHotelsRSCType>(_GetDictionaryHotelsRS_QNAME, GetDictionaryHotelsRSCType.class, null, value);
    }

    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryStationsRS")
    public JAXBElement<GetDictionaryStationsRSCType> createGetDictionaryStationsRS(GetDictionaryStationsRSCType value) {
        return new JAXBElement<GetDictionaryStationsRSCType>(_GetDictionaryStationsRS_QNAME, GetDictionaryStationsRSCType.class, null, value);
    }

    /**
     * The stations request uses the shared request type, while its matching response wrapper above
     * takes GetDictionaryStationsRSCType.
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00", name = "GetDictionaryStationsRQ")
    public JAXBElement<GetDictionaryRQCType> createGetDictionaryStationsRQ(GetDictionaryRQCType value) {
        return new JAXBElement<GetDictionaryRQCType>(_GetDictionaryStationsRQ_QNAME, GetDictionaryRQCType.class, null, value);
    }

}
