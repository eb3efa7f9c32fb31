/*
 * Fills a CommonProductIndexData for one product of a booking file. The fields written are the
 * customer's organization uids, the client fare, taxes, currency and contract, the vendor
 * contract, a base sum, the subagent fop amount, the issuing agent code, the PCC and the
 * reservation sales point. The issuing agent code, the PCC and the reservation sales point are
 * also handed to the aggregator, as is the reservation's GDS name info through IndexBuilderHelper.
 * A REFUND or EXCHANGE status is passed on as the refund flag when the base sum is derived.
 */
package com.evtavan.xtrip.server.model.handlers.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceDataDetalization;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class StandardCommonProductIndexHandler extends CommonProductIndexHandler {
    @Override
    public void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, BaseProduct product) {
        ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
        ProductStatus status = productHandler.getStatus(product);
        // EXCHANGE counts as a refund here as well; the flag is used only when the base sum is
        // computed.
        boolean refund = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE;

        Customer customer = etc.getEntity().getCustomer();
        // The data always receives a set, which is empty when the booking file has no customer or
        // the customer has no profile.
        Set<String> customerProfileEmploymentsUids = new HashSet<>();
        if (customer != null) {
            EntityReference<Person> customerProfile = customer.getProfile();
            if (customerProfile != null) {
                customerProfileEmploymentsUids.clear();
                // Looks up the organizations of the single customer profile, with both filter
                // arguments null, and keeps only their uids in a set, so duplicates collapse.
                customerProfileEmploymentsUids.addAll(ProfileHelper.getPersonOrganizations(Collections.singletonList(customerProfile), null, null)
                        .stream().map(item -> item.getUid()).collect(Collectors.toSet()));
            }
        }
        data.setCustomerProfileEmploymentsUids(customerProfileEmploymentsUids);

        GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.getClientContractRelation(product);
        if (clientContractRelation != null) {
            // Once a client relation exists, its service data and detalization are dereferenced
            // without checks; the fare is copied as is, and the taxes are reduced to one
            // equivalent amount.
            ContractRelationServiceDataDetalization clientDetalization = clientContractRelation.getServiceData().getDetalization();

            data.setClientFareValue(clientDetalization.getFare());
            data.setClientTaxesValue(GeneralProductHelper.getEquivalentTaxesAmount(clientDetalization.getTaxes()));
            data.setClientCurrency(GeneralProductHelper.getContractCurrency(clientContractRelation));
            // The contract number and agreement type are set only when a contract resolves;
            // otherwise those fields are left as they were.
            GeneralProductHelper.getContract(clientContractRelation).ifPresent(contract -> {
                data.setClientContractNumber(contract.getNumber());
                data.setClientContractAgreementType(contract.getAgreementType());
            });
        }

        GeneralProductContractRelationData vendorContractRelation = GeneralProductHelper.getVendorContractRelation(product);
        if (vendorContractRelation != null) {
            GeneralProductHelper.getContract(vendorContractRelation).ifPresent(contract -> {
                data.setVendorContractNumber(contract.getNumber());
                data.setVendorContractAgreementType(contract.getAgreementType());
            });
        }

        // The vendor price is the total of the VAT amount, or null when the handler computes no
        // vendor price.
        BigDecimal vendorProductPrice = Optional.ofNullable(productHandler
                .calculateProductPrice(product, ContractType.VENDOR))
                .map(VatAmount::getTotal)
                .orElse(null);

        BigDecimal vendorCommissionsEquivalent = GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR));

        // Base sum is the vendor price minus the vendor commissions equivalent, e.g. a price of
        // 1000 with commissions of 150 gives 850 before getCommissionValue applies the refund
        // flag.
        data.setBaseSum(BookingHelper.getCommissionValue(
                MiscUtil.sum(vendorProductPrice, MiscUtil.negate(vendorCommissionsEquivalent)),
                refund));
        data.setSubagentFopAmount(GeneralProductHelper.getSubagentFopAmount(product));
        data.setIssuingAgentCode(productHandler.findIssuingAgentCode(product));
        // The issuing agent code is computed a second time for the aggregator; the PCC and the
        // sales point below follow the same pattern.
        aggregator.aggregate(productHandler.findIssuingAgentCode(product));
        data.setPcc(productHandler.getPCC(product));
        aggregator.aggregate(productHandler.getPCC(product));
        data.setReservationSalesPoint(product.getReservation().getSalesPoint());
        aggregator.aggregate(product.getReservation().getSalesPoint());
        // The reservation is dereferenced without a check here and above, so every indexed product
        // must carry one.
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);
    }
}
