/*
 * Builds a new Reservation holding one Transfer product from the creation parameters, sales
 * context and travellers found in the message context, then stores the reservation back under the
 * RESERVATION key. process creates the reservation first, so the product can be attached to it and
 * linked back. createTransferProduct then fills the product from the parameters' trip details and
 * the search GDS response, using helpers for the price, dates, addresses and sub-addresses. The
 * only state is the isFake flag set by configure, which makes createReservation also record the
 * account's GDS as the rules GDS name.
 */
package com.evtavan.xtrip.server.transfers.ibus.createBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferPointMiscData;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.transfers.TripPoint;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.GdsCarClass;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class TransferReservationBuilderProcessor extends BaseProcessor {

    /**
     * Set once in configure and read on every createReservation call; when true, the reservation
     * also gets the resolved account's GDS as its rules GDS name.
     */
    private boolean isFake;

    @Override
    public void configure(final Map<String, String> parameters) {
        // The optional "fake" parameter defaults to "false", and Boolean.parseBoolean gives true
        // only for "true" in any letter case, so a missing or misspelled value leaves the flag
        // off.
        isFake = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "fake", "false"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        TransferReservationCreationParameters parameters =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // The reservation must exist before the product is built, because createTransferProduct
        // adds the product to the reservation's product list and sets the back reference.
        Reservation reservation = createReservation(parameters, salesContext);
        createTransferProduct(parameters, reservation, salesContext, travellers);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

    /**
     * Resolves the parameters' GDS account to get the supplier, then copies trip, pricing, car
     * class, date and address data into a new Transfer that starts in BOOKING status with an OWN
     * ticket type.
     */
    private void createTransferProduct(TransferReservationCreationParameters parameters, Reservation reservation, SalesContext salesContext, Collection<Traveller> travellers) {
        EntityContainer<? extends BaseGdsAccount> accountCtr = EntityStorage.get().resolve(parameters.getGdsAccount());
        // The cast requires the resolved account to be a BaseTransferGdsAccount; any other account
        // type fails here with a ClassCastException.
        BaseTransferGdsAccount account = (BaseTransferGdsAccount) accountCtr.getEntity();
        Transfer product = new Transfer();
        reservation.getProducts().add(product);
        product.setStatus(ProductStatus.BOOKING);
        product.setTicketType(TicketType.OWN);
        product.setTransferType(parameters.getTransferType());
        product.setNotes(parameters.getNotes());
        product.setPassengersCount(parameters.getPassengersCount());
        product.setContractRulesApplied(false);
        product.getTravellers().addAll(travellers);
        product.setReservation(reservation);
        product.setSalesPoint(salesContext.getSalesPoint());
        product.setBlankOwner(parameters.getTripDetails().getSearchGdsResponse().getBlankOwner());
        TransferHelper.setSupplier(product, account.getSupplier());
        TransferHelper.setAgency(product, salesContext.getAgency());
        TransferHelper.setSubagency(product, salesContext.getSubagency());

        product.setAgent(salesContext.getAgent());
        // A non-null price becomes money in the equivalent currency; see calculateEquivalentPrice
        // for how it is made up.
        setEquivalentSum(product, calculateEquivalentPrice(parameters));

        product.setComments(parameters.getNotes());

        // A blank caption is ignored, so the product keeps whatever caption it already had instead
        // of being overwritten.
        if (TextUtil.nonBlank(parameters.getTableCaption())) {
            product.setTableCaption(parameters.getTableCaption());
        }

        product.setPassengersCount(parameters.getPassengersCount());

        GdsCarClass gdsCarClass = parameters.getTripDetails().getSearchGdsResponse().getCarClass();
        // The car class shown on the product comes from the dictionary cache, while models,
        // capacity and image URL come straight from the GDS car class of the search response.
        CarClass carClass = DictionaryCache.get().resolveReference(gdsCarClass.getCarClassDict());

        product.setCarClass(carClass.toReference());
        product.getAddInfo().setCarModels(gdsCarClass.getModels());
        product.getAddInfo().setCarCapacity(gdsCarClass.getCapacity());
        product.getAddInfo().setCarImageUrl(gdsCarClass.getImageUrl());

        setDates(parameters, product);
        setAddresses(parameters, product);
        addSubaddresses(parameters, product);

        product.setCancellationNoPenaltyHours(parameters.getTripDetails().getCancellationNoPenaltyHours());

        product.getAdditionalServices().addAll(parameters.getTripDetails().getAdditionalServices());
        product.setFlexibleTariff(parameters.getTripDetails().isFlexibleTariff());
        product.setFlexibleTariffAgreement(parameters.getTripDetails().isFlexibleTariffAgreement());
        product.setAdultCount(parameters.getTripDetails().getAdultCount());
        product.setChildCount(parameters.getTripDetails().getChildCount());

        // Runs only after every product field above is set, so it sees the finished product.
        GeneralProductHelper.updateFops(product);
    }

    /**
     * Result is the search price plus the per-sub-address price times the number of chosen
     * sub-addresses, minus the prices of default-included services the customer dropped. Example:
     * price 1000, sub-address price 200 with 2 sub-addresses gives 400, one dropped default
     * service priced 150 gives 1000 + 400 - 150 = 1250. Protected, so a subclass can change the
     * pricing.
     */
    protected BigDecimal calculateEquivalentPrice(TransferReservationCreationParameters parameters) {
        BigDecimal price = parameters.getTripDetails().getSearchGdsResponse().getPrice();

        // With no sub-addresses the size is 0, so this term is zero and only the base price and
        // exclusions count.
        BigDecimal subadressPrice = parameters.getTripDetails().getSearchGdsResponse().getSubaddressInfo().getPriceSubaddress()
                .multiply(BigDecimal.valueOf(parameters.getTripDetails().getSubAddresses().size()));

        // default-included services the customer deselected are subtracted from the price
        BigDecimal excludedDefaultPrice = parameters.getTripDetails().getSearchGdsResponse()
                .getAvailableAdditionalServices().stream()
                .filter(AdditionalService::isDefaultInclude)
                .filter(defaultService -> !parameters.getTripDetails().getAdditionalServices().contains(defaultService))
                .map(AdditionalService::getPrice)
                .filter(Objects::nonNull)
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);

        // Services with a null price are skipped, and when none are excluded the reduce falls back
        // to ZERO, leaving price plus sub-address cost.
        return price.add(subadressPrice).subtract(excludedDefaultPrice);
    }

    /**
     * Appends each sub-address and its location to two separate lists in the same order, so index
     * i of one matches index i of the other.
     */
    private void addSubaddresses(TransferReservationCreationParameters parameters, Transfer product) {
        parameters.getTripDetails().getSubAddresses().forEach(subaddress -> {
            product.getSubAddresses().add(subaddress.getAddress());
            product.getSubAddressesLocations().add(subaddress.getLocation());
        });
    }

    /**
     * The issue date is the current time; start and end dates are set only when the trip point has
     * a time, otherwise the product keeps its existing value.
     */
    private void setDates(TransferReservationCreationParameters parameters, Transfer product) {
        product.setIssueDate(new Date());

        Optional.ofNullable(parameters.getTripDetails().getStart().getTime())
                .ifPresent(product::setStartDate);

        Optional.ofNullable(parameters.getTripDetails().getEnd().getTime())
                .ifPresent(product::setEndDate);
    }

    /**
     * Addresses, locations and misc data come from the trip points, but the start and end place
     * types come from the search GDS response.
     */
    private void setAddresses(TransferReservationCreationParameters parameters, Transfer product) {
        TripPoint start = parameters.getTripDetails().getStart();
        product.setStartAddress(start.getAddress());
        product.setStartPlaceLocation(start.getLocation());

        product.setStartMiscData(buildMiscData(start));
        product.setStartType(parameters.getTripDetails().getSearchGdsResponse().getStartPlace().getType());

        TripPoint end = parameters.getTripDetails().getEnd();
        product.setEndAddress(end.getAddress());
        product.setEndPlaceLocation(end.getLocation());

        product.setEndMiscData(buildMiscData(end));
        product.setEndType(parameters.getTripDetails().getSearchGdsResponse().getEndPlace().getType());
    }

    /**
     * Copies the terminal, flight, train and carriage numbers of one trip point into a new object;
     * used for both ends of the trip.
     */
    private TransferPointMiscData buildMiscData(TripPoint point) {
        TransferPointMiscData result = new TransferPointMiscData();

        result.setTerminal(point.getTerminalNumber());
        result.setFlightNumber(point.getFlightNumber());
        result.setTrainNumber(point.getTrainNumber());
        result.setTrainCarriageNumber(point.getTrainCarriageNumber());

        return result;
    }

    /**
     * Fills reservation-level data: the online GDS account, current date, IBE type and the sales
     * context's subagency, sales point and agent.
     */
    private Reservation createReservation(TransferReservationCreationParameters parameters, SalesContext salesContext) {
        Reservation reservation = new Reservation();
        reservation.getGdsNameInfo().setOnlineGdsAccount(parameters.getGdsAccount());
        // Only in fake mode is the account entity resolved here; otherwise no storage lookup is
        // made for the reservation.
        if (isFake) {
            EntityContainer<? extends BaseGdsAccount> accountCtr = EntityStorage.get().resolve(parameters.getGdsAccount());
            BaseGdsAccount account = accountCtr.getEntity();
            reservation.getGdsNameInfo().setRulesGdsName(account.getGds());
        }
        reservation.setResDate(new Date());
        reservation.setType(ReservationType.IBE);
        reservation.setSubagency(salesContext.getSubagency());
        reservation.setSalesPoint(salesContext.getSalesPoint());
        reservation.setBookingAgent(salesContext.getAgent());
        return reservation;
    }

    /**
     * Public and static so other code can set the fare the same way; a null value clears the
     * equivalent fare instead of building money.
     */
    public static void setEquivalentSum(Transfer transfer, BigDecimal value) {
        if (value == null) {
            transfer.setEquivalentFare(null);
            return;
        }
        transfer.setEquivalentFare(MoneyHelper.buildMoney(value, DictHelper.getEquivCurrency()));
    }
}
