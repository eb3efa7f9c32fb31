/*
 * Turns the hotels GDS account held in the message context into a request for the aggregator's
 * updateClientProfile call, and stores that request back in the context. process reads the account
 * container, and buildRequestData copies the aggregator-level settings into a ClientProfile. Each
 * entry of the vendors map is dispatched by provider to a per-provider builder, which flattens
 * that account into named string ParameterFields. Vendors whose provider is null or has no builder
 * are left out of the profile. Every field value goes through buildField, so all per-provider
 * builders share the same value handling.
 */
package com.evtavan.xtrip.server.hotels2.ibus.hotelsProfile;

import com.evtavan.hotels.web.ws.ClientProfile;
import com.evtavan.hotels.web.ws.HotelVendorProfile;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.ParameterField;
import com.evtavan.hotels.web.ws.Provider;
import com.evtavan.hotels.web.ws.UpdateProfileParams;
import com.evtavan.xtrip.common.hotels2.model.BaseHotelsProviderAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsAAndAAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsAcademserviceAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorData;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsBronevikAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsHotelbookAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsOstrovokAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsRCRAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsSabreAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsSusaninAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class UpdateClientProfileRequestBuilder extends BaseProcessor{

    /**
     * Operation name handed to HotelsAggregatorRequestData along with the argument list; it is the
     * only method this builder targets.
     */
    private static final String METHOD = "updateClientProfile";

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The unchecked cast accepts any EntityContainer, so a container holding some other entity
        // type only fails with ClassCastException when getEntity's result is assigned in
        // buildRequestData.
        @SuppressWarnings("unchecked")
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = (EntityContainer<HotelsAggregatorGdsAccount>)
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT);
        // The request data is the only thing this processor writes to the context; the account
        // entity itself is not modified here.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(accountCtr));
    }

    /**
     * Builds the full argument list for the call: an empty InvocationContext plus
     * UpdateProfileParams wrapping the client profile assembled from the account's aggregator data
     * and vendors.
     */
    private HotelsAggregatorRequestData buildRequestData(EntityContainer<HotelsAggregatorGdsAccount> accountCtr){
        HotelsAggregatorGdsAccount account = accountCtr.getEntity();
        HotelsAggregatorData hotelsData = account.getHotelsAggregatorData();
        ClientProfile clientProfile = new ClientProfile();
        // gdsUid is the value UpdateClientProfileResponseParser stores from the aggregator's
        // reply. If no reply has been stored yet, MiscUtil.guarded receives whatever the account
        // currently holds.
        clientProfile.setUid(MiscUtil.guarded(hotelsData.getGdsUid()));
        //we use pcc in the api as accountUid
        clientProfile.setPcc(accountCtr.getUid());
        clientProfile.setName(hotelsData.getName());
        clientProfile.setCurrency(hotelsData.getCurrency());
        // Locale is fixed to "ru" for every profile, whatever the account data says.
        clientProfile.setLocale("ru");
        // The null check keeps intValue from throwing; when no limit is configured, the profile's
        // field is simply not set.
        if(hotelsData.getMaxSearchTimeMs() != null) {
            clientProfile.setMaxSearchTimeMs(hotelsData.getMaxSearchTimeMs().intValue());
        }
        clientProfile.setIgnoreMissingHotels(hotelsData.getIgnoreMissingHotels());
        // Vendor order in the profile follows the iteration order of the vendors map, so it
        // depends on the map implementation.
        hotelsData.getVendors().forEach((provider, providerAccount) -> {
            HotelVendorProfile vendorProfile = buildHotelVendorProfile(provider, providerAccount);
            // A null result means the provider key was null or has no builder, and that vendor is
            // dropped without error.
            if(vendorProfile != null){
                clientProfile.getVendors().add(vendorProfile);
            }
        });
        // The same InvocationContext instance is placed in the argument list and also passed
        // separately to HotelsAggregatorRequestData.
        InvocationContext context = new InvocationContext();
        UpdateProfileParams params = new UpdateProfileParams();
        params.setClientProfile(clientProfile);
        // Argument order is context first, then params.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(params);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }

    /**
     * Chooses the builder by provider key. The account value must be the matching subclass, e.g. a
     * HotelsSabreAccount under SABRE, or the cast throws ClassCastException.
     */
    private HotelVendorProfile buildHotelVendorProfile(HotelProvider provider, BaseHotelsProviderAccount providerAccount) {
        // A switch on a null enum throws NullPointerException, so null keys are handled here and
        // skipped.
        if(provider == null){
            return null;
        }
        switch (provider){
            case BRONEVIK: return buildBronevikProfile((HotelsBronevikAccount) providerAccount);
            case OSTROVOK: return buildOstrovokProfile((HotelsOstrovokAccount) providerAccount);
            case ACADEMSERVICE: return buildAcademserviceProfile((HotelsAcademserviceAccount) providerAccount);
            case A_AND_A: return buildAAndAProfile((HotelsAAndAAccount) providerAccount);
            case HOTELBOOK: return buildHotelbookProfile((HotelsHotelbookAccount) providerAccount);
            case SUSANIN: return buildSusaninProfile((HotelsSusaninAccount) providerAccount);
            case SABRE: return buildSabreProfile((HotelsSabreAccount) providerAccount);
            case RCR: return buildRCRProfile((HotelsRCRAccount) providerAccount);
        }
        // HotelProvider constants without a case above end up here and produce no vendor profile.
        return null;
    }

    /**
     * Bronevik uses xml-prefixed field names and is the only builder that sends a client key and
     * useSearchHotelOffersRequest.
     */
    private HotelVendorProfile buildBronevikProfile(HotelsBronevikAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.BRONEVIK);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("xmlUrl", providerAccount.getUrl()));
        fields.add(buildField("xmlLogin", providerAccount.getLogin()));
        fields.add(buildField("xmlPassword", providerAccount.getPassword()));
        fields.add(buildField("xmlClientKey", providerAccount.getClientKey()));
        // The ignoreMissingHotels getter result goes through MiscUtil.toString, while the
        // is-getters below go through String.valueOf, which turns true into "true".
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        fields.add(buildField("useSearchHotelOffersRequest", String.valueOf(providerAccount.isUseSearchHotelOffersRequest())));
        fields.add(buildField("useNativeSearch", String.valueOf(providerAccount.isUseNativeSearch())));
        return result;
    }

    /**
     * Ostrovok sends the common name, url, login and password fields, plus ignoreMissingHotels and
     * useNativeSearch.
     */
    private HotelVendorProfile buildOstrovokProfile(HotelsOstrovokAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.OSTROVOK);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        fields.add(buildField("useNativeSearch", String.valueOf(providerAccount.isUseNativeSearch())));
        return result;
    }

    /**
     * Academservice is the only builder that sends inbound connection settings, and it is the only
     * one without useNativeSearch besides Hotelbook, Susanin, Sabre and RCR.
     */
    private HotelVendorProfile buildAcademserviceProfile(HotelsAcademserviceAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.ACADEMSERVICE);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("organizationId", providerAccount.getOrganizationId()));
        fields.add(buildField("inboundConnectionEnabled", String.valueOf(providerAccount.isInboundConnectionEnabled())));
        fields.add(buildField("inboundConnectionLogin", providerAccount.getInboundConnectionLogin()));
        fields.add(buildField("inboundConnectionPassword", providerAccount.getInboundConnectionPassword()));
        // The wire name interestedInHostels differs from the account's isSearchHostels getter.
        fields.add(buildField("interestedInHostels", String.valueOf(providerAccount.isSearchHostels())));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        return result;
    }

    /**
     * A_AND_A sends the same fields as Ostrovok, plus organizationId.
     */
    private HotelVendorProfile buildAAndAProfile(HotelsAAndAAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.A_AND_A);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("organizationId", providerAccount.getOrganizationId()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        fields.add(buildField("useNativeSearch", String.valueOf(providerAccount.isUseNativeSearch())));
        return result;
    }

    /**
     * Hotelbook sends only the five common fields, the same set as RCR.
     */
    private HotelVendorProfile buildHotelbookProfile(HotelsHotelbookAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.HOTELBOOK);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        return result;
    }

    private HotelVendorProfile buildSusaninProfile(HotelsSusaninAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.SUSANIN);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        // The login value is sent under the field name userId for this provider.
        fields.add(buildField("userId", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        return result;
    }

    /**
     * Sabre adds transactionExecutor, ipcc and a search radius to the common fields.
     */
    private HotelVendorProfile buildSabreProfile(HotelsSabreAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.SABRE);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("transactionExecutor", providerAccount.getTransactionExecutor()));
        fields.add(buildField("ipcc", providerAccount.getIpcc()));
        // A null radius is passed on as a null value rather than calling toString on it, which
        // would throw NullPointerException.
        fields.add(buildField("radius", providerAccount.getSearchRadius() == null ? null :
                providerAccount.getSearchRadius().toString()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        return result;
    }

    private HotelVendorProfile buildRCRProfile(HotelsRCRAccount providerAccount) {
        HotelVendorProfile result = new HotelVendorProfile();
        result.setProvider(Provider.RCR);
        result.setFields(new HotelVendorProfile.Fields());
        List<ParameterField> fields = result.getFields().getField();
        fields.add(buildField("name", providerAccount.getName()));
        fields.add(buildField("url", providerAccount.getUrl()));
        fields.add(buildField("login", providerAccount.getLogin()));
        fields.add(buildField("password", providerAccount.getPassword()));
        fields.add(buildField("ignoreMissingHotels", MiscUtil.toString(providerAccount.getIgnoreMissingHotels())));
        return result;
    }

    /**
     * Wraps one name/value pair for a vendor's field list. Every field value, null ones included,
     * passes through MiscUtil.guarded here.
     */
    private ParameterField buildField(String name, String value){
        ParameterField result = new ParameterField();
        result.setName(name);
        result.setValue(MiscUtil.guarded(value));
        return result;
    }
}
