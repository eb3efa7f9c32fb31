/*
 * Builds the booking file's summary screen data and writes the chosen subagency back to the
 * booking. populateSupplement fills the UI object from the booking: subagency, one price breakdown
 * row per product, a created-by-client flag per reservation, the client total, the sum of paid
 * client payments, the open supplier hold balance from stored transaction splits, and whether any
 * client payment comes from someone other than the customer. populateEntity goes the other way,
 * copying the UI subagency onto every reservation and, through the server FX product handlers,
 * onto every product.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.fx.standard.helpers.FxProductsHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.DetailsPriceUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.ProductStatusHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class BookingFileSupplementHandler extends GeneralProductSupplementHandler {

    /**
     * Package-private, so only classes in this package can create the handler.
     */
    BookingFileSupplementHandler(){
    }
    @Override
    public double getPriority() {
        return 0.0;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        supplement.setSubagency(BookingHelper.getSubagency(ctr.getEntity()));
        supplement.setAgentPhonesIsEmpty(SabrePassiveSegmentsUtil.getAgentPhones(ctr.getEntity()).isEmpty());

        // The UI list and map are cleared before refilling, so populating the same supplement
        // twice replaces rows instead of duplicating them.
        List<DetailsPriceUIData> list = supplement.getDetailsPriceUIData();
        list.clear();
        list.addAll(getDetailsPrice(ctr.getEntity()));

        Map<String, Boolean> resIsCreatedByClientMap = supplement.getResIsCreatedByClient();
        resIsCreatedByClientMap.clear();
        resIsCreatedByClientMap.putAll(getResIsCreatedByClientMap(ctr));

        // paid sums every client-contract payment that has an operation date and was not refused,
        // across all products of all reservations. For products whose status negates price, the
        // amounts are subtracted. Example: payments of 300 and 200 on one product and 100 on a
        // product with a negating status give 300 + 200 - 100 = 400.
        BigDecimal total = BookingHelper.getTotalPrice(ctr.getEntity(), ContractType.CLIENT);
        BigDecimal paid = BigDecimal.ZERO;
        for (Reservation reservation : ctr.getEntity().getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
                ProductStatus status = handler.getStatus(product);

                List<GeneralProductContractRelationData> contractRelations = handler.getUnmodifiableContractRelations(product);
                for (GeneralProductContractRelationData contractRelation : contractRelations) {
                    // Relations without a description are skipped because the contract type is
                    // derived from the description.
                    if (contractRelation.getDescription()!=null) {
                        ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
                        if (contractType == ContractType.CLIENT) {
                            for (GeneralProductFop fop : contractRelation.getFops()) {
                                if (fop.getOperationDate()!=null&&!fop.isRefused()) {
                                    paid = MiscUtil.sum(paid, ProductStatusHelper.get().negatesPrice(status)? MiscUtil.negate(fop.getEquivalentAmount()):fop.getEquivalentAmount());
                                }
                            }
                        }
                    }
                }

            }
        }
        // Rounding is applied once to each final sum, not to each payment or split.
        supplement.setTotal(FinanceHelper.round(total));
        supplement.setPaid(FinanceHelper.round(paid));

        supplement.setHoldAmount(FinanceHelper.round(getHoldAmount(ctr)));
        supplement.setHasNonStandardPayer(isHasNonStandardPayer(ctr.getEntity()));
    }

    /**
     * True when at least one client payment on any product names a payer that differs from the
     * booking's customer profile. Payments without a payer are ignored, and a booking without a
     * customer profile always yields false.
     */
    private boolean isHasNonStandardPayer(BookingFile bookingFile) {
        return bookingFile.getReservations()
                .stream()
                .flatMap(it->it.getProducts().stream())
                .flatMap(it->GeneralProductHelper.getClientFops(it).stream())
                .anyMatch(it->
                        it.getPayer()!=null
                        && bookingFile.getCustomerProfile()!=null
                        && !MiscUtil.equals(it.getPayer(),bookingFile.getCustomerProfile()));
    }

    /**
     * Maps each reservation uid to whether the client created it. distinct drops reservations that
     * are equal by equals, but two unequal reservations sharing a uid would still make
     * Collectors.toMap throw IllegalStateException.
     */
    private Map<String, Boolean> getResIsCreatedByClientMap(EntityContainer<BookingFile> ctr) {
        return ctr.getEntity().getReservations().stream()
                .distinct()
                .collect(Collectors.toMap(BaseIdentity::getUid, BookingHelper::isCreatedByClient));
    }

    /**
     * Produces one row per product returned by collectProductsWithNames, with price, fee,
     * discount, total and client payment taken from the client contract. Products in a void status
     * skip the calculation, so all five values stay null until the nonNull calls at the end.
     */
    private List<DetailsPriceUIData> getDetailsPrice(BookingFile model) {
        List<DetailsPriceUIData> result = new ArrayList<>();
        // Payments of type TICKET or VOUCHER are left out of the pay column; every other payment
        // type counts.
        Set<PaymentType> paymentTypesToPay = EnumSet.allOf(PaymentType.class);
        paymentTypesToPay.remove(PaymentType.TICKET);
        paymentTypesToPay.remove(PaymentType.VOUCHER);
        ProductStatusHelper statusHelper = ProductStatusHelper.get();
        Map<BaseProduct, String> productsWithNames = FxProductsHelper.collectProductsWithNames(model);
        for (Map.Entry<BaseProduct, String> entry : productsWithNames.entrySet()) {
            BaseProduct product = entry.getKey();
            String name = entry.getValue().trim();

            BigDecimal price=null;
            BigDecimal fee=null;
            BigDecimal discount=null;
            BigDecimal total=null;
            BigDecimal pay=null;
            ProductStatus status = GeneralProductHelper.getStatus(product);
            if (!ProductStatusHandler.getAllVoidStatuses().contains(status)){
                // Price is negated here when productHelperNegatesPrice holds, and the whole row is
                // negated again further down when negatesPrice holds; the two checks are separate
                // helper methods applied independently.
                price = GeneralProductHelper.calculateProductPrice(product, ContractType.CLIENT).getTotal();
                if (statusHelper.productHelperNegatesPrice(status)){
                    price= MiscUtil.negate(price);
                }
                fee = GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getClientCommissions(product),GeneralProductHelper.feePropertyTypes, null, null));
                // The discount value is negated so that summing it lowers the total. Example:
                // price 1000, fee commissions worth 50 and discount commissions worth 30 give
                // discount -30 and total 1000 + 50 - 30 = 1020.
                discount = GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getClientCommissions(product),GeneralProductHelper.discountPropertyTypes, null, null)).negate();
                total = MiscUtil.sum(price,fee,discount);

                // For EXCHANGE status pay is zero instead of the sum of the filtered client
                // payments.
                pay = status != ProductStatus.EXCHANGE?
                        GeneralProductHelper.calculateFopsEquivalentValue(
                                GeneralProductHelper.filterFops(
                                        GeneralProductHelper.getClientFops(product),
                                        null,
                                        paymentTypesToPay,
                                        null)):
                        BigDecimal.ZERO;
            }
            // When the status negates price, every column of the row flips sign; continuing the
            // example, the row becomes price -1000, fee -50, discount 30, total -1020, and pay is
            // negated as well.
            if (statusHelper.negatesPrice(status)){
                price = MiscUtil.negate(price);
                fee = MiscUtil.negate(fee);
                discount = MiscUtil.negate(discount);
                total = MiscUtil.negate(total);
                pay = MiscUtil.negate(pay);
            }
            price = MiscUtil.nonNull(price);
            fee = MiscUtil.nonNull(fee);
            discount = MiscUtil.nonNull(discount);
            total = MiscUtil.nonNull(total);
            pay = MiscUtil.nonNull(pay);
            DetailsPriceUIData item = new DetailsPriceUIData();
            item.setName(name);
            item.setPrice(price);
            item.setFee(fee);
            item.setDiscount(discount);
            item.setTotal(total);
            item.setPay(pay);
            // The product uid links the row back to its product.
            item.setUidProduct(product.getUid());
            result.add(item);
        }
        return result;
    }

    /**
     * Sums the open balance on supplier hold accounts for this booking. The search selects this
     * booking's splits that are not historical; each split's account is loaded separately and only
     * accounts of type SUPPLIER_HOLD_PAYMENT or SUPPLIER_HOLD_SERVICE count. Debits add and
     * credits subtract, so a debit of 500 and a credit of 200 leave 300 in the units
     * long2BigDecimal converts to. Splits whose account cannot be loaded are skipped.
     */
    private BigDecimal getHoldAmount(EntityContainer<BookingFile> ctr) {
        BigDecimal holdAmount = BigDecimal.ZERO;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), ctr.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
        List<TransactionSplitIndex> indices = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        List<ChartOfAccountsElementType> holdTypes =
                Arrays.asList(ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE);
        for (TransactionSplitIndex index : indices) {
            EntityContainer<ChartOfAccountsElement> accountContainer =
                    EntityStorage.get().load(ChartOfAccountsElement.class, index.getAccountUid());
            if (accountContainer != null && holdTypes.contains(accountContainer.getEntity().getType())) {
                holdAmount = MiscUtil.sum(holdAmount,
                        index.isCredit() ?
                        MiscUtil.negate(ModelHelper.long2BigDecimal(index.getAmount())) :
                        ModelHelper.long2BigDecimal(index.getAmount()));
            }
        }
        return holdAmount;
    }

    /**
     * Copies the UI subagency onto each reservation and then onto each of its products through the
     * matching server FX handler. peek runs for every reservation because forEach pulls every
     * element, including reservations with no products. Products without an FX handler are left
     * unchanged and a warning is logged.
     */
    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        EntityReference<Organization> subagency = supplement.getSubagency();
        ctr.getEntity().getReservations()
                .stream()
                .peek(reservation -> reservation.setSubagency(subagency))
                .flatMap(reservation -> reservation.getProducts().stream())
                .forEach(baseProduct -> {
                    ProductFXHandler<BaseProduct> handler = ProductFXHandlersRegistry.get().getForProduct(baseProduct);
                    if (handler!=null){
                        handler.setSubAgency(baseProduct, subagency);
                    }else {
                        LoggerFactory.getLogger(getClass()).warn("server FX handler not found for product of type "+baseProduct.getClass().getName());
                    }
                });
    }
}
