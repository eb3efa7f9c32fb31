/*
 * Turns a midoffice hotel reservation into a hotel aggregator "createReservation" request and
 * leaves it in the message context for a later step to send. process takes the booking file,
 * reservation, sales context, optional card, CIR token and hotel product list from the context,
 * and calls buildCreateReservationRequest. That method evaluates the hotel-parameter rules once
 * and feeds the resulting action set to both the agent and the payer builders. The agency and
 * customer come from profiles alone. getHotelActionSet and buildPayer are package-visible, so the
 * validator in the same package runs the same payer checks before this step.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.AgencyInfo;
import com.evtavan.hotels.web.ws.AgentInfo;
import com.evtavan.hotels.web.ws.CreateReservationQuery;
import com.evtavan.hotels.web.ws.CreditCardInfo;
import com.evtavan.hotels.web.ws.CreditCardTypeWS;
import com.evtavan.hotels.web.ws.CustomerInfo;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.PayerInfo;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersActions;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersProperties;
import com.evtavan.xtrip.common.hotels2.rules.HotelsTargets;
import com.evtavan.xtrip.common.l10n.messages.L10n;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Обработчик, подготавливающий данные для выполнения запроса создания бронирования.
 *
 */
public class CreateReservationRequestBuilder extends BaseProcessor {

    /**
     * Operation name handed to HotelsAggregatorRequestData together with the invocation arguments.
     */
    private static final String METHOD = "createReservation";

    /**
     * Puts two values into the context: the online GDS account, and the request data wrapping the
     * invocation context and query. Whatever step sends the call reads both from there.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Card card = ctx.getObject(IBusHotelsContextKeys.SABRE_CARD);
        String cirToken = ctx.getObject(IBusHotelsContextKeys.CIR_TOKEN);
        List<HotelProduct> list = ctx.getObject(IBusHotelsContextKeys.PRODUCT_LIST);
        // The account is resolved from the reservation's online GDS account reference and stored
        // under GDS_ACCOUNT, next to the request.
        EntityContainer<? extends BaseGdsAccount> gdsAccount = EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());
        CreateReservationQuery request = buildCreateReservationRequest(reservation, list, salesContext, card, cirToken, bookingCtr.toReference());

        InvocationContext context = new InvocationContext();
        // The arguments are added in a fixed order, invocation context first and query second. The
        // same context object is also passed separately to HotelsAggregatorRequestData.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(request);

        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, new HotelsAggregatorRequestData(objects, METHOD, context));
    }

    /**
     * Fills the query in this order: dictionary languages, one item per hotel product, the
     * reservation uid as midoffice order id, then agent, agency, payer and customer. Payer and
     * customer building can throw, which aborts the whole request.
     */
    private static CreateReservationQuery buildCreateReservationRequest(Reservation reservation, List<HotelProduct> list, SalesContext salesContext, Card card, String cirToken, EntityReference<BookingFile> bookingRef) throws Exception {
        CreateReservationQuery query = new CreateReservationQuery();

        CreateReservationQuery.DictionaryLanguages dictionaryLanguages = new CreateReservationQuery.DictionaryLanguages();
        HotelsHelper.populateDictionaryLanguages(dictionaryLanguages.getEntry());
        query.setDictionaryLanguages(dictionaryLanguages);

        query.setItems(new CreateReservationQuery.Items());
        // Each product is converted with its position in the list, so the second product is
        // converted with index 1.
        for (int i = 0; i < list.size(); i++) {
            query.getItems().getItem().add(HotelsHelper.convert(list.get(i), i));
        }
        query.setMidOfficeOrderId(reservation.getUid());

        // Evaluated once and shared, so the agent and the payer see the same rule result.
        HotelsParametersActions hotelActionSet = getHotelActionSet(salesContext, reservation);
        query.setAgent(buildAgent(salesContext, hotelActionSet));
        query.setAgency(buildAgency(salesContext));
        query.setPayer(buildPayer(reservation, hotelActionSet, bookingRef));
        query.setCustomer(buildCustomer(card, cirToken, reservation));

        return query;
    }

    /**
     * Runs the HOTEL_PARAMETERS rules of the sales context, dated now, against properties built
     * from the sales context, the online GDS account and the first product's hotel country.
     * RuleEngine.applyRules fills the action set that is returned. If the reservation has no first
     * product, requireNonNull throws NullPointerException before any rule runs.
     */
    static HotelsParametersActions getHotelActionSet(SalesContext salesContext, Reservation reservation) throws Exception {
        RuleProxy<HotelsParametersProperties, HotelsParametersActions> proxy = new RuleProxy<>();
        proxy.setProxyType(HotelsTargets.HOTEL_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        HotelsParametersProperties properties = new HotelsParametersProperties(salesContext, proxy);
        properties.setGdsAccount(reservation.getGdsNameInfo().getOnlineGdsAccount());
        HotelProduct firstProduct = Objects.requireNonNull(HotelsReservationHelper.getFirstProduct(reservation));
        properties.setCountry(firstProduct.getHotelCountry());
        proxy.setPropertySet(properties);
        proxy.setActionSet(new HotelsParametersActions());
        RuleEngine.applyRules(Collections.singletonList(proxy), SalesContextHandler.get().getRules(salesContext));
        return proxy.getActionSet();
    }

    /**
     * Name, email and phone are each chosen separately. A non-blank value from the rule action set
     * wins. Otherwise the value comes from the sales-context agent's profile. If neither is
     * available, the field stays unset.
     */
    private static AgentInfo buildAgent(SalesContext salesContext, HotelsParametersActions hotelActionSet) {
        AgentInfo agent = new AgentInfo();
        String bookingManagerName = hotelActionSet.getBookingManagerName();
        String bookingManagerEmail = hotelActionSet.getBookingManagerEmail();
        String bookingManagerPhone = hotelActionSet.getBookingManagerPhone();
        // When the agent does not resolve, only rule values can fill the AgentInfo. Otherwise the
        // name is first and last name in the Russian locale joined by a space, and the email and
        // phone are the first non-blank EMAIL and WORK_PHONE communications.
        EntityContainer<Person> agentCtr = EntityStorage.get().resolve(salesContext.getAgent());
        //имя агента
        if (TextUtil.nonBlank(bookingManagerName))
            agent.setName(bookingManagerName);
        else if (agentCtr != null)
            agent.setName(L10nStringHelper.getValue(agentCtr.getEntity().getFirstName(), LocaleHelper.RU_LOCALE, false)
                    + " " + L10nStringHelper.getValue(agentCtr.getEntity().getLastName(), LocaleHelper.RU_LOCALE, false));

        //электронная почта агента
        if (TextUtil.nonBlank(bookingManagerEmail))
            agent.setEmail(bookingManagerEmail);
        else if (agentCtr != null)
            agent.setEmail(agentCtr.getEntity().getCommunications().stream().filter(comm -> CommunicationType.EMAIL == comm.getType())
                    .filter(comm -> TextUtil.nonBlank(comm.getSense())).map(Communication::getSense)
                    .findFirst().orElse(null));

        //телефон агента
        if (TextUtil.nonBlank(bookingManagerPhone))
            agent.setPhone(bookingManagerPhone);
        else if (agentCtr != null)
            agent.setPhone(agentCtr.getEntity().getCommunications().stream().filter(comm -> CommunicationType.WORK_PHONE == comm.getType())
                    .filter(comm -> TextUtil.nonBlank(comm.getSense())).map(Communication::getSense)
                    .findFirst().orElse(null));
        return agent;
    }

    /**
     * Returns an empty AgencyInfo when the sales-context agency does not resolve. Otherwise sets
     * the full name and, if the agency has any phone communication, the first one converted to
     * phone info.
     */
    private static AgencyInfo buildAgency(SalesContext salesContext) {
        AgencyInfo agencyInfo = new AgencyInfo();
        EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(salesContext.getAgency());
        if (orgCtr != null) {
            Organization agency = orgCtr.getEntity();
            agencyInfo.setName(agency.getFullName().toString());
            ProfileHelper.getPhoneCommunications(agency.getCommunications()).stream().map(HotelsReservationHelper::buildPhoneInfo).findFirst().ifPresent(agencyInfo::setPhoneInfo);
        }
        return agencyInfo;
    }

    /**
     * Locale used for the payer's names and addresses.
     */
    private static final Locale SEND_PAYER_LOCALE = LocaleHelper.RU_LOCALE;

    /**
     * Returns null when the rules turn off payer sending, or when the payer is missing, retail or
     * foreign. Otherwise it copies the payer requisites and collects the display name of every
     * missing mandatory one. For example, a payer without registration id and KPP fails with both
     * names joined by ", " in a single message.
     */
    static PayerInfo buildPayer(Reservation reservation, HotelsParametersActions hotelActionSet, EntityReference<BookingFile> bookingRef) {
        if (!hotelActionSet.isSendPayerInfo()) return null;

        HotelProduct firstProduct = Objects.requireNonNull(HotelsReservationHelper.getFirstProduct(reservation));
        // Payer is the first non-null payer among the client forms of payment of the first
        // product.
        EntityReference<Organization> payerRef = GeneralProductHelper.getClientFops(firstProduct).stream().map(GeneralProductFop::getPayer).filter(Objects::nonNull).findFirst().orElse(null);
        EntityContainer<Organization> payerCnt = EntityStorage.get().resolve(payerRef);
        if (payerCnt == null || ProfileHelper.isRetailProfile(payerCnt) || payerCnt.getEntity().isForeign()) return null;

        PayerInfo payerInfo = new PayerInfo();
        Organization payer = payerCnt.getEntity();
        // Names of missing fields, used to build the error message at the end.
        List<String> emptyFields = new ArrayList<>();
        String fullName = L10nStringHelper.getValue(payer.getFullName(), SEND_PAYER_LOCALE, true);
        if (TextUtil.nonBlank(fullName)) {
            payerInfo.setName(fullName);
        } else emptyFields.add(MetaRegistryHelper.getDisplayName(OrganizationIndex.class, OrganizationIndex.Property.name.name()));

        String shortName = L10nStringHelper.getValue(payer.getShortName(), SEND_PAYER_LOCALE, true);
        if (TextUtil.nonBlank(shortName)) {
            payerInfo.setShortName(shortName);
        } else emptyFields.add(MetaRegistryHelper.getDisplayName(OrganizationIndex.class, OrganizationIndex.Property.shortName.name()));

        // True only when the legal form resolves in the dictionary and is marked as individual
        // entrepreneur. An unresolved form keeps the default false.
        boolean individualEntrepreneur = false;
        if (payer.getLegalForm() != null) {
            LegalForm legalForm = DictionaryCache.get().resolveReference(payer.getLegalForm());
            if (legalForm != null) {
                individualEntrepreneur = legalForm.isIndividualEntrepreneur();
            }
            // The legal form text is sent even if the dictionary lookup fails.
            payerInfo.setLegalForm(payer.getLegalForm().toString());
            payerInfo.setIndividualEntrepreneur(individualEntrepreneur);
        } else emptyFields.add(MetaRegistryHelper.getDisplayName(OrganizationIndex.class, OrganizationIndex.Property.legalForm.name()));

        // Addresses are taken as of the first product's issue date.
        String legalAddress = getAddressText(payer, AddressType.LEGAL, firstProduct.getIssueDate());
        if (TextUtil.nonBlank(legalAddress)) {
            payerInfo.setLegalAddress(legalAddress);
        } else emptyFields.add(AddressType.LEGAL.toString());

        // Actual address is optional and never counted as missing.
        String factAddress = getAddressText(payer, AddressType.FACTUAL, firstProduct.getIssueDate());
        if (TextUtil.nonBlank(factAddress)) {
            payerInfo.setActualAddress(factAddress);
        }

        if (TextUtil.nonBlank(payer.getRegistrationId())) {
            payerInfo.setInn(payer.getRegistrationId());
        } else emptyFields.add(MetaRegistryHelper.getDisplayName(OrganizationIndex.class, OrganizationIndex.Property.registrationId.name()));

        // KPP is required only for payers that are not individual entrepreneurs.
        if (!individualEntrepreneur) {
            if (TextUtil.nonBlank(payer.getKpp())) {
                payerInfo.setKpp(payer.getKpp());
            } else emptyFields.add(MetaRegistryHelper.getDisplayName(OrganizationIndex.class, OrganizationIndex.Property.kpp.name()));
        }

        // The error is first written to the booking file's audit log and then thrown as an admin
        // error, so it is recorded even though no request is built.
        if (!emptyFields.isEmpty()) {
            String mes = L10n.getWithParams("HOTELS2_FILL_SEND_PAYER_INFO_MANDATORY_FIELDS",
                    new Object[] { payer.toString(), String.join(", ", emptyFields) });
            SysLogHelper.audit(bookingRef, "ticket-reservation",
                    new Message[] { MessagesHelper.createMessage(MessageType.ERROR, mes) });
            throw Xeption.forAdmin(mes);
        }
        return payerInfo;
    }

    /**
     * First non-blank short address of the given type among the payer's addresses valid on the
     * date, or null if there is none.
     */
    private static String getAddressText(Organization payer, AddressType addressType, Date date) {
        return ProfileHelper.getOrganizationAddresses(payer, date).stream().filter(address -> address.getAddressType() == addressType)
                .map(address -> ProfileHelper.buildShortAddress(address, SEND_PAYER_LOCALE, true)).filter(TextUtil::nonBlank).findFirst().orElse(null);
    }

    /**
     * Returns an empty CustomerInfo when the booking file has no customer. Otherwise name and
     * email are mandatory and a blank one throws an end-user error. Phone is optional, and card
     * data is added only when a card was supplied.
     */
    private static CustomerInfo buildCustomer(Card card, String cirToken, Reservation reservation) {
        CustomerInfo customerInfo = new CustomerInfo();
        Customer customer = reservation.getBookingFile().getCustomer();
        if (null == customer) return customerInfo;
        customerInfo.setName(customer.getName());
        if (TextUtil.isBlank(customerInfo.getName())) {
            throw Xeption.forEndUser("Не заполненно имя ключевого контактного лица");
        }
        // The email is set only when filterCommunications returns a communication. Otherwise the
        // blank check below throws.
        Optional.ofNullable(ProfileHelper.filterCommunications(customer.getCommunications(), CommunicationType.EMAIL)).ifPresent(email -> customerInfo.setEmail(email.getSense()));
        if (TextUtil.isBlank(customerInfo.getEmail())) {
            throw Xeption.forEndUser("Не заполнен email ключевого контактного лица");
        }
        ProfileHelper.getPhoneCommunications(customer.getCommunications()).stream().map(HotelsReservationHelper::buildPhoneInfo).findFirst().ifPresent(customerInfo::setPhoneInfo);
        if (card != null) {
            CreditCardInfo cardInfo = new CreditCardInfo();
            customerInfo.setCreditCardInfo(cardInfo);

            // CIR must be enabled before any card field is filled, because the card is passed by
            // CIR server address, agency token and CIR uid rather than by its own data.
            PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
            if (!CirHelper.cirEnabled(settings)) {
                throw Xeption.forAdmin("CIR не настроен. Нельзя получить данные по карте.");
            }

            // Calendar months start at zero, hence the +1 below: an expiry in March gives MONTH 2,
            // which is sent as 3.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(card.getExpiration());

            cardInfo.setCirAddress(settings.getServerAddress());
            cardInfo.setAgencyToken(cirToken);
            cardInfo.setId(card.getCirUid());
            cardInfo.setType(getCardType(card.getVendor()));
            cardInfo.setExpiryMonth(calendar.get(Calendar.MONTH) + 1);
            cardInfo.setExpiryYear(calendar.get(Calendar.YEAR));
            // имя держателя карты: всё до последнего слова - имя, последнее слово - фамилия
            Matcher matcher = Pattern.compile("\\A(.*)\\s+(\\S+)\\z").matcher(card.getNameOnCard());
            // The last whitespace-separated word becomes the last name and everything before it
            // the first name. "ANNA MARIA SMITH" gives "ANNA MARIA" and "SMITH". A single word
            // such as "SMITH" does not match, so the first name is empty and the whole string is
            // the last name.
            if (matcher.matches()) {
                cardInfo.setFirstName(matcher.group(1));
                cardInfo.setLastName(matcher.group(2));
            } else {
                cardInfo.setFirstName("");
                cardInfo.setLastName(card.getNameOnCard());
            }
        }
        return customerInfo;
    }

    /**
     * Maps the four supported vendors to aggregator card types. A null vendor throws
     * NullPointerException, and any other vendor throws a developer error.
     */
    private static CreditCardTypeWS getCardType(CardVendor vendor) {
        if (null == vendor) {
            throw new NullPointerException("Тип карты не указан");
        }
        switch (vendor) {
            case VISA:
                return CreditCardTypeWS.VISA;
            case MASTERCARD:
                return CreditCardTypeWS.MASTER_CARD;
            case AMEX:
                return CreditCardTypeWS.AMERICAN_EXPRESS;
            case DINERS_CLUB:
                return CreditCardTypeWS.DINERS_CLUB;
            default:
                throw Xeption.forDeveloper("Не поддерживаемый агрегатором тип карты " + vendor.name());
        }
    }
}
