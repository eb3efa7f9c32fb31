/*
 * Builds air-price request parameters for fare-info pricing of a flight that has not been stored
 * as a reservation. The flight's seat preferences are sorted by native passenger type code and cut
 * into groups of at most four. Each group becomes one parameters object carrying flight-wide
 * values plus that group's passenger types and, when available, the name numbers of matching
 * travellers. When the seats need more than one group, every resulting object is marked
 * incomplete.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.google.common.collect.Lists;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FlightAirPriceRqParametersForFareInfoOnlyProvider extends BaseTargetsProvider<AirPriceRQParameters> {

    public Collection<AirPriceRQParameters> getTargets(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GdsReservationCreationParameters gdsReservationCreationParameters =
                (GdsReservationCreationParameters) ctx.getObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Map<String, String> nameNumbers = (Map<String, String>) ctx.getObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        EntityReference<SpecialTariff> specialTariffRef = flight.getSpecialTariff();
        GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);

        // Orders seat preferences by the native code of their passenger type, so groups come out
        // in a fixed order.
        Comparator<SeatPreferences> spComparator = new Comparator<SeatPreferences>() {
            @Override
            public int compare(SeatPreferences sp1, SeatPreferences sp2) {
                String pt1 = SabreHelper.getNativeCode(sp1.getPassengerType());
                String pt2 = SabreHelper.getNativeCode(sp2.getPassengerType());
                return MiscUtil.compare(pt1, pt2);
            }
        };

        List<AirPriceRQParameters> result = new ArrayList<>();
        List<SeatPreferences> spsList = new ArrayList<>(flight.getSeats());
        Collections.sort(spsList, spComparator);
        // Grouping counts seat preference entries rather than distinct codes, so five entries give
        // groups of four and one, and a flight with no seats gives an empty result.
        for (List<SeatPreferences> atomicSps : Lists.partition(spsList, 4)) {
            AirPriceRQParameters parameters = new AirPriceRQParameters();
            parameters.setGdsAccount(flight.getGdsAccount());
            if (!StringUtils.isBlank(flight.getAccountCode())) {
                parameters.getAccountCodes().add(flight.getAccountCode());
            }
            parameters.setCorporateId(flight.getCorporateId());
            // A validating carrier from the GDS parameters takes precedence over the flight's own
            // carrier.
            if (gdsParameters.getValidatingCarrier() != null) {
                parameters.setCarrier(gdsParameters.getValidatingCarrier());
            } else {
                parameters.setCarrier(flight.getCarrier());
            }
            parameters.setGdsCurrencyCode(flight.getGdsCurrencyCode());
            for (SeatPreferences atomicSp : atomicSps) {
                // Each seat preference contributes its passenger type code, with its seat count as
                // the quantity.
                parameters.getPassengerTypes().add(new MiscUtil.Pair<>(
                        SabreHelper.getNativeCode(atomicSp.getPassengerType()),
                        atomicSp.getCount()));
                if (gdsReservationCreationParameters != null && nameNumbers != null) {
                    for (GdsTraveller gdsTraveller : gdsReservationCreationParameters.getGdsTravellers()) {
                        // Every traveller whose passenger type equals the seat preference's type
                        // contributes the name number mapped to its traveller uid.
                        if (MiscUtil.equals(atomicSp.getPassengerType(), gdsTraveller.getPassengerType())) {
                            parameters.getNameNumbers().add(nameNumbers.get(gdsTraveller.getTravellerUid()));
                        }
                    }
                }
            }
            if (specialTariffRef != null) {
                // The special tariff is resolved again for each group, but it gives the same
                // resident country for every group.
                SpecialTariff specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
                parameters.setResidentCountry(specialTariff.getResidentCountry());
            }
            if (SabreHelper.isTchBlankOwner(flight.getBlankOwner())) {
                parameters.setValidationMethod("TCH");
            }
            result.add(parameters);
        }
        // With several groups no single request covers all passengers, so each one is flagged
        // incomplete; a single group is left as it is.
        if (result.size() > 1) {
            for (AirPriceRQParameters parameters : result) {
                parameters.setIncomplete(true);
            }
        }
        return result;
    }

}
