/*
 * Keeps per-contract fee totals unchanged when a reservation step adds products, such as a split.
 * before sums the fee commissions of every product separately for client, subagency and vendor
 * contracts and stores that snapshot in the message context under STATE_KEY. after recomputes the
 * same sums and, when the product count has grown, adds one negative correcting Commission per
 * product and contract type whose total change is non-zero, so each total goes back to its earlier
 * value. The correction commissions all point to one shared FeeProperties entity that
 * getFeeProperties loads or creates. after depends on before having run on the same context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketInfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Корректирует сборы после сплита брони:
 * 1) разница сборов делится поровну между позициями и добавляется к каждой с обратным знаком
 * 2) последняя позиция получает остаток от округления, чтобы сумма сборов сохранилась
 */

public class CorrectFeesOnSplitAdvice
        extends BaseAdvice {

    /**
     * для хранения вспомогательного состояния брони между шагами.
     */
    static class State {

        /**
         * Number of products in the reservation when the snapshot was taken; after compares two of
         * these to detect a split.
         */
        private final int productCount;

        /**
         * Summed fee amounts keyed by contract type; the constructor always fills exactly CLIENT,
         * SUBAGENCY and VENDOR, so get never returns null for those keys.
         */
        private final Map<ContractType, BigDecimal> fees;

        State(Reservation reservation) {

            this.productCount = reservation.getProducts().size();
            this.fees = new HashMap<ContractType, BigDecimal>();

            BigDecimal clientFee = BigDecimal.ZERO;
            BigDecimal subagentFee = BigDecimal.ZERO;
            BigDecimal vendorFee = BigDecimal.ZERO;

            // Every product is cast to the air Product type, so a reservation holding any other
            // product kind makes the constructor throw ClassCastException.
            for (BaseProduct bp : reservation.getProducts()) {
                Product p = (Product) bp;
                clientFee = clientFee.add(GeneralProductHelper.calculateCommissions(p, ContractType.CLIENT,
                        GeneralProductHelper.feePropertyTypes));
                subagentFee = subagentFee.add(GeneralProductHelper.calculateCommissions(p, ContractType.SUBAGENCY,
                        GeneralProductHelper.feePropertyTypes));
                vendorFee = vendorFee.add(GeneralProductHelper.calculateCommissions(p, ContractType.VENDOR,
                        GeneralProductHelper.feePropertyTypes));
            }

            fees.put(ContractType.CLIENT, clientFee);
            fees.put(ContractType.SUBAGENCY, subagentFee);
            fees.put(ContractType.VENDOR, vendorFee);
        }

        int getProductCount() {
            return productCount;
        }

        Map<ContractType, BigDecimal> getFees() {
            return fees;
        }
    }

    /**
     * Context key built from the class name so this snapshot does not collide with other
     * components' context entries.
     */
    private static final String STATE_KEY = CorrectFeesOnSplitAdvice.class.getName() + ".state";

    @Override
    public void before(MessageContext ctx)
            throws Exception {

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The snapshot must be taken before the wrapped step runs, because after treats it as the
        // baseline the totals are restored to.
        State state = new State(reservation);
        ctx.putObject(STATE_KEY, state);
    }

    @Override
    public void after(MessageContext ctx)
            throws Exception {

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Baseline stored by before; the new snapshot below is compared against it.
        State oldState = ctx.getMandatoryObject(STATE_KEY);
        State newState = new State(reservation);

        //если количество позиций увеличилось - значит был сплит, корректируем сборы
        if (newState.getProductCount() > oldState.getProductCount()) {
            // Same value as newState.getProductCount(), taken again from the reservation, and the
            // divisor for every share below.
            int productsCount = reservation.getProducts().size();
            //делим разницу сборов на количество позиций
            BigDecimal totalClientFeeDelta = newState.getFees().get(ContractType.CLIENT)
                    .subtract(oldState.getFees().get(ContractType.CLIENT));

            // The share is truncated toward zero to two decimals; for example a delta of 10.00
            // over 3 products gives 3.33, and the last product later takes the remainder.
            BigDecimal perProductClientFeeDelta = totalClientFeeDelta.divide(
                    BigDecimal.valueOf(productsCount), 2, RoundingMode.DOWN);

            BigDecimal totalSubagentFeeDelta = newState.getFees().get(ContractType.SUBAGENCY)
                    .subtract(oldState.getFees().get(ContractType.SUBAGENCY));

            BigDecimal perProductSubagentFeeDelta = totalSubagentFeeDelta.divide(
                    BigDecimal.valueOf(productsCount), 2, RoundingMode.DOWN);

            BigDecimal totalVendorFeeDelta = newState.getFees().get(ContractType.VENDOR)
                    .subtract(oldState.getFees().get(ContractType.VENDOR));

            BigDecimal perProductVendorFeeDelta = totalVendorFeeDelta.divide(
                    BigDecimal.valueOf(productsCount), 2, RoundingMode.DOWN);

            EntityContainer<FeeProperties> feePropsCtr = getFeeProperties();

            // An explicit iterator is used so iter.hasNext() can tell whether the current product
            // is the last one, which receives the rounding remainder.
            for (Iterator<BaseProduct> iter = reservation.getProducts().iterator();
                 iter.hasNext(); ) {
                Product p = (Product) iter.next();
                Commission comm = null;

                // No commission is added for a contract type whose total did not change.
                if (!totalClientFeeDelta.equals(BigDecimal.ZERO)) {

                    // For delta 10.00 and 3 products, the first two products get 3.33 and the last
                    // gets 10.00 minus 6.66, which is 3.34; after negation the added amounts sum
                    // to exactly minus 10.00. With a negative delta of minus 10.00 the shares are
                    // minus 3.33 and minus 3.34, negated to positive values.
                    BigDecimal value = iter.hasNext() ?
                            perProductClientFeeDelta :
                            totalClientFeeDelta.subtract(perProductClientFeeDelta.multiply(
                                    BigDecimal.valueOf(productsCount - 1)));

                    comm = new Commission();
                    comm.setContractType(ContractType.CLIENT);
                    comm.setEquivalentAmount(value.negate());
                    comm.setCommissionProperties(feePropsCtr.toReference());

                    // The correction is appended to the product's client contract commissions, so
                    // the next State computed over this reservation sees the reduced client total.
                    AirProductHelper.getClientContractRelation(p).
                            getCommissions().add(comm);
                }

                if (!totalVendorFeeDelta.equals(BigDecimal.ZERO)) {

                    BigDecimal value = iter.hasNext() ?
                            perProductVendorFeeDelta :
                            totalVendorFeeDelta.subtract(perProductVendorFeeDelta.multiply(
                                    BigDecimal.valueOf(productsCount - 1)));

                    comm = new Commission();
                    comm.setContractType(ContractType.VENDOR);
                    comm.setEquivalentAmount(value.negate());
                    comm.setCommissionProperties(feePropsCtr.toReference());


                    // Vendor corrections use the same per-product split and remainder rule as the
                    // client block above.
                    AirProductHelper.getVendorContractRelation(p).
                            getCommissions().add(comm);
                }

                if (!totalSubagentFeeDelta.equals(BigDecimal.ZERO)) {

                    BigDecimal value = iter.hasNext() ?
                            perProductSubagentFeeDelta :
                            totalSubagentFeeDelta.subtract(perProductSubagentFeeDelta.multiply(
                                    BigDecimal.valueOf(productsCount - 1)));

                    comm = new Commission();
                    comm.setContractType(ContractType.SUBAGENCY);
                    comm.setEquivalentAmount(value.negate());
                    comm.setCommissionProperties(feePropsCtr.toReference());

                    // Subagency corrections go to the subagent contract relation; this call passes
                    // true, unlike the client and vendor lookups.
                    AirProductHelper.getSubagentContractRelation(p, true).
                            getCommissions().add(comm);
                }
            }
        }
    }

    /**
     * Fixed identifier of the FeeProperties entity shared by all split corrections; it is reused
     * when stored already and created under this identifier otherwise.
     */
    private static String FEE_CORRECTION_SPLIT_PROPERTIES = "ff66a18c-6959-11e3-acaa-d231feb1dc81";

    /**
     * Resolves the correction FeeProperties from EntityStorage. When nothing is stored, it creates
     * a manually calculated, per-ticket sell fee for air tickets, saves it and returns the saved
     * container. Any exception is logged and null is returned.
     */
    private EntityContainer<FeeProperties> getFeeProperties() {
        try {
            String uid = FEE_CORRECTION_SPLIT_PROPERTIES;
            EntityStorage entityCache = EntityStorage.get();
            EntityContainer<FeeProperties> ctr = (EntityContainer<FeeProperties>) entityCache.resolve(
                    new EntityReference(uid, FeeProperties.class, null));
            if (ctr != null)
                return ctr;
            ctr = new EntityContainer<FeeProperties>(FeeProperties.class, uid);
            ctr.getEntity().setDisplayName("Корректирующий сбор (сплит)");
            ctr.getEntity().setType(FeeType.MANUALLY_CALCULATED);
            ctr.getEntity().setOperation(Operation.SELL);
            ctr.getEntity().setCalculationType(CalculationType.TICKET);
            ctr.getEntity().getProductTypes().addAll(Arrays.asList(ProductType.AIR_TICKET));
            return EntityStorage.get().save(ctr, true);
        } catch (Exception ex) {
            log.error("getFeeProperties failed", ex);
        }
        return null;
    }

}
