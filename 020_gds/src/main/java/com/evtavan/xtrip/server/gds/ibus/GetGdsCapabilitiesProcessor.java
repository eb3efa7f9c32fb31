/*
 * Turns processor configuration flags into a GdsCapabilities object for each message. configure
 * reads eighteen named string parameters and stores each as a boolean through MiscUtil.isTrue.
 * process copies those fields onto a fresh GdsCapabilities and puts it into the context under
 * GDS_CAPABILITIES. configure has to run before process, since until then every field holds Java's
 * default of false.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class GetGdsCapabilitiesProcessor extends BaseProcessor {
    /**
     * Each flag is written only by configure and read only by process; adding a capability means
     * adding a field, a key read and a setter call.
     */
    private boolean fqtvBookingSupported;
    private boolean fqtvAddSupported;
    private boolean fqtvUpdateSupported;
    private boolean fqtvDeleteSupported;
    /**
     * Booking-time and post-booking support are separate flags, set independently from separate
     * keys.
     */
    private boolean docoDocaDuringBookingSupported;
    private boolean docoDocaAfterBookingSupported;
    private boolean ancillaryFeesForBookingSupported;
    private boolean cityFilterSupported;
    private boolean youthPassengerTypeSupported;
    private boolean seniorPassengerTypeSupported;
    private boolean infantWithSitePassengerTypeSupported;
    private boolean agedChildrenPassengerTypesSupported;
    /**
     * Plain void and void with MCO are independent flags; a configuration may enable either
     * without the other.
     */
    private boolean voidSupported;
    private boolean voidWithMcoSupported;
    private boolean fareRulesSavedBeforeTicketing;
    private boolean searchRouteSegmentAirlineSupported;
    private boolean searchRouteSegmentFlightNumberSupported;
    private boolean standaloneSearchFlightFaresSupported;

    @Override
    public void configure(Map<String, String> parameters) {
        // Keys are matched by exact name; a misspelled key is not reported, Map.get simply returns
        // null for it.
        fqtvBookingSupported = MiscUtil.isTrue(parameters.get("fqtv-booking-supported"));
        fqtvAddSupported = MiscUtil.isTrue(parameters.get("fqtv-add-supported"));
        fqtvUpdateSupported = MiscUtil.isTrue(parameters.get("fqtv-update-supported"));
        fqtvDeleteSupported = MiscUtil.isTrue(parameters.get("fqtv-delete-supported"));
        docoDocaDuringBookingSupported = MiscUtil.isTrue(parameters.get("doco-doca-during-booking-supported"));
        docoDocaAfterBookingSupported = MiscUtil.isTrue(parameters.get("doco-doca-after-booking-supported"));
        ancillaryFeesForBookingSupported = MiscUtil.isTrue(parameters.get("ancillary-fees-for-booking-supported"));
        cityFilterSupported = MiscUtil.isTrue(parameters.get("city-filter-supported"));
        youthPassengerTypeSupported = MiscUtil.isTrue(parameters.get("youth-passenger-type-supported"));
        seniorPassengerTypeSupported = MiscUtil.isTrue(parameters.get("senior-passenger-type-supported"));
        infantWithSitePassengerTypeSupported = MiscUtil.isTrue(parameters.get("infant-with-site-passenger-type-supported"));
        agedChildrenPassengerTypesSupported = MiscUtil.isTrue(parameters.get("aged-children-passenger-types-supported"));
        voidSupported = MiscUtil.isTrue(parameters.get("void-supported"));
        voidWithMcoSupported = MiscUtil.isTrue(parameters.get("void-with-mco-supported"));
        // This flag and its key lack the "supported" suffix the others use, so the key must be
        // spelled exactly as here.
        fareRulesSavedBeforeTicketing = MiscUtil.isTrue(parameters.get("fare-rules-saved-before-ticketing"));
        searchRouteSegmentAirlineSupported = MiscUtil.isTrue(parameters.get("search-route-segment-airline-supported"));
        searchRouteSegmentFlightNumberSupported = MiscUtil.isTrue(parameters.get("search-route-segment-flight-number-supported"));
        standaloneSearchFlightFaresSupported = MiscUtil.isTrue(parameters.get("standalone-search-flight-fares-supported"));
    }

    @Override
    public void process(MessageContext ctx) {
        // A new object per message, so changes made to it downstream do not touch the configured
        // fields.
        GdsCapabilities c = new GdsCapabilities();
        c.setFqtvBookingSupported(fqtvBookingSupported);
        c.setFqtvAddSupported(fqtvAddSupported);
        c.setFqtvUpdateSupported(fqtvUpdateSupported);
        c.setFqtvDeleteSupported(fqtvDeleteSupported);
        c.setDocoDocaDuringBookingSupported(docoDocaDuringBookingSupported);
        c.setDocoDocaAfterBookingSupported(docoDocaAfterBookingSupported);
        c.setAncillaryFeesForBookingSupported(ancillaryFeesForBookingSupported);
        c.setCityFilterSupported(cityFilterSupported);
        c.setYouthPassengerTypeSupported(youthPassengerTypeSupported);
        c.setSeniorPassengerTypeSupported(seniorPassengerTypeSupported);
        c.setInfantWithSitePassengerTypeSupported(infantWithSitePassengerTypeSupported);
        c.setAgedChildrenPassengerTypesSupported(agedChildrenPassengerTypesSupported);
        c.setVoidSupported(voidSupported);
        c.setVoidWithMcoSupported(voidWithMcoSupported);
        c.setFareRulesSavedBeforeTicketing(fareRulesSavedBeforeTicketing);
        c.setSearchRouteSegmentAirlineSupported(searchRouteSegmentAirlineSupported);
        c.setSearchRouteSegmentFlightNumberSupported(searchRouteSegmentFlightNumberSupported);
        c.setStandaloneSearchFlightFaresSupported(standaloneSearchFlightFaresSupported);
        // The processor reads nothing from the context; its output depends only on configuration.
        ctx.putObject(IBusGdsContextKeys.GDS_CAPABILITIES, c);
    }
}
