package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Contract relations, commissions, contractors and fares of air products.
 */
public final class AirProductHelper {

    private AirProductHelper() {
    }

    public static List<AirProductContractRelationData> getContractRelations(Product product) {
        return product.getContractRelations();
    }

    /**
     * The contract relation of the given type: for SUBAGENCY the last one of the chain, the one
     * nearest to the client.
     */
    public static AirProductContractRelationData getContractRelation(Product product, ContractType type) {
        AirProductContractRelationData result = null;
        for (AirProductContractRelationData item : product.getContractRelations()) {
            if (GeneralProductHelper.getContractType(item.getDescription()) == type) {
                result = item;
                if (type != ContractType.SUBAGENCY) {
                    break;
                }
            }
        }
        return result;
    }

    public static AirProductContractRelationData getClientContractRelation(Product product) {
        return getContractRelation(product, ContractType.CLIENT);
    }

    public static AirProductContractRelationData getVendorContractRelation(Product product) {
        return getContractRelation(product, ContractType.VENDOR);
    }

    public static AirProductContractRelationData getSubagentContractRelation(Product product) {
        return getContractRelation(product, ContractType.SUBAGENCY);
    }

    public static AirProductContractRelationData findContractRelation(Collection<AirProductContractRelationData> relations,
            EntityReference<ContractRelationDescription> description) {
        return GeneralProductHelper.findContractRelation(relations, description);
    }

    public static List<Commission> getUnmodifiableCommissions(Product product, ContractType type) {
        AirProductContractRelationData relation = getContractRelation(product, type);
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getCommissions());
    }

    public static BigDecimal calculateCommissionsEquivalentValue(Collection<? extends BaseCommission> commissions) {
        return GeneralProductHelper.calculateCommissionsEquivalentValue(commissions);
    }

    /**
     * Sum of the amounts of the commissions in their own currency; null when no commission has one.
     */
    public static BigDecimal calculateCommissionsBaseValue(Collection<? extends BaseCommission> commissions) {
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getAmount() != null && item.getAmount().getValue() != null) {
                    result = result == null ? item.getAmount().getValue() : result.add(item.getAmount().getValue());
                }
            }
        }
        return result;
    }

    public static Double calculateCommissionsRateAsDouble(Collection<? extends BaseCommission> commissions, boolean nullIfNoRate) {
        return GeneralProductHelper.calculateCommissionsRateAsDouble(commissions, nullIfNoRate);
    }

    /**
     * Sum of the rates of the commissions; with nullIfNoRate null when no commission has a rate,
     * else zero.
     */
    public static BigDecimal calculateCommissionsRate(Collection<? extends BaseCommission> commissions, boolean nullIfNoRate) {
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getRate() != null) {
                    result = result == null ? BigDecimal.valueOf(item.getRate()) : result.add(BigDecimal.valueOf(item.getRate()));
                }
            }
        }
        return result == null && !nullIfNoRate ? BigDecimal.ZERO : result;
    }

    public static List<ProductFop> getClientFops(Product product) {
        AirProductContractRelationData relation = getClientContractRelation(product);
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static SalesChain getSalesChain(Product product) {
        return GeneralProductHelper.getSalesChain(product);
    }

    public static EntityReference<Organization> getSupplier(Product product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static EntityReference<Organization> getTechnicalProvider(Product product) {
        return GeneralProductHelper.getTechnicalProvider(product);
    }

    public static EntityReference<Organization> getAgency(Product product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static EntityReference<Organization> getSubagency(Product product) {
        return GeneralProductHelper.getSubagency(product);
    }

    /**
     * Sum of the equivalent fares of the product fares; null where no fare has one.
     */
    public static BigDecimal getEquivalentFare(Product product) {
        BigDecimal result = null;
        for (ProductFare item : product.getFares()) {
            if (item.getEquivalentFare() != null) {
                result = result == null ? item.getEquivalentFare() : result.add(item.getEquivalentFare());
            }
        }
        return result;
    }

    /**
     * Sum of the base fares of the product fares, in the currency of the first one; null where no
     * fare has one.
     */
    public static Money getBaseFare(Product product) {
        Money result = null;
        for (ProductFare item : product.getFares()) {
            Money fare = item.getBaseFare();
            if (fare != null && fare.getValue() != null) {
                if (result == null) {
                    result = new Money();
                    result.setCurrency(fare.getCurrency());
                    result.setValue(fare.getValue());
                } else {
                    result.setValue(result.getValue().add(fare.getValue()));
                }
            }
        }
        return result;
    }

    public static FopType getFopType(ProductFop fop) {
        return GeneralProductHelper.getFopType(fop);
    }

    public static CardVendor getCreditCardVendor(List<ProductFop> fops) {
        return GeneralProductHelper.getCreditCardVendor(fops);
    }

    public static boolean isServiceFop(ProductFop fop) {
        return GeneralProductHelper.isServiceFop(fop);
    }

    /**
     * The segments of the tariffs, each once, in tariff order.
     */
    public static List<Segment> getSegments(List<SegmentTariff> tariffs) {
        return tariffs.stream().flatMap(item -> item.getSegments().stream()).distinct().collect(Collectors.toList());
    }

    public static String getTicketNumber(Product product) {
        return product.getSystemNumber();
    }

    /**
     * Short text naming the product in logs and messages: its number and status.
     */
    public static String getProductTitle(Product product) {
        return product == null ? "null" : "air product " + product.getSystemNumber() + " (" + product.getStatus() + ")";
    }
}
