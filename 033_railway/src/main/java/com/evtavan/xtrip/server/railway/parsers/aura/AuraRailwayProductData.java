/*
 * Holds the fields of one railway ticket product read from an Aura exchange document, on top of
 * what AuraData carries. Scalar fields are plain get/set pairs, and the five lists are filled by
 * adding to the collections the getters return. AuraPutRailwayProductSearchContextProcessor reads
 * blankOwner, gds and pnr from an instance to build the product search. toString renders every
 * field, then each segment, commission and form-of-payment entry, as indented "name -> value"
 * lines for debug output.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.parsers2.aura.AuraData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuraRailwayProductData extends AuraData {

    private TicketType ticketType;
    private ProductStatus status;
    private EntityReference<Organization> client;
    /**
     * Together with gds and pnr, this is copied into the ProductSearchContext, so these values
     * decide which stored product the search finds.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> mediator;
    private DictionaryReference<BlankType> blankType;
    private GdsName gds;
    private String pnr;
    private String pcc;
    private String validatorNumber;
    private BigDecimal totalFare;
    private BigDecimal totalVat;
    private BigDecimal penalty;
    /**
     * Both flags default to false when the parser never sets them.
     */
    private boolean eticket;
    private boolean forced;
    private BigDecimal equivalentFare;
    /**
     * The lists are final and created here, so they are never null and have no setters; data is
     * loaded by mutating them.
     */
    private final List<RailwaySegment> segments = new ArrayList<>();
    private final List<GeneralProductCommission> commissions = new ArrayList<>();
    private final List<RailwayProductFop> vendorFops = new ArrayList<>();
    private final List<RailwayProductFop> subagentFops = new ArrayList<>();
    private final List<RailwayProductFop> clientFops = new ArrayList<>();

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus status) {
        this.status = status;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> client) {
        this.client = client;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> blankOwner) {
        this.blankOwner = blankOwner;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Organization> getMediator() {
        return mediator;
    }

    public void setMediator(EntityReference<Organization> mediator) {
        this.mediator = mediator;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> blankType) {
        this.blankType = blankType;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName gds) {
        this.gds = gds;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String pcc) {
        this.pcc = pcc;
    }

    public String getValidatorNumber() {
        return validatorNumber;
    }

    public void setValidatorNumber(String validatorNumber) {
        this.validatorNumber = validatorNumber;
    }

    public BigDecimal getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(BigDecimal totalFare) {
        this.totalFare = totalFare;
    }

    public BigDecimal getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(BigDecimal totalVat) {
        this.totalVat = totalVat;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal penalty) {
        this.penalty = penalty;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean eticket) {
        this.eticket = eticket;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal equivalentFare) {
        this.equivalentFare = equivalentFare;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this product and what
     * toString prints.
     */
    public List<RailwaySegment> getSegments() {
        return segments;
    }

    public List<GeneralProductCommission> getCommissions() {
        return commissions;
    }

    public List<RailwayProductFop> getVendorFops() {
        return vendorFops;
    }

    public List<RailwayProductFop> getSubagentFops() {
        return subagentFops;
    }

    public List<RailwayProductFop> getClientFops() {
        return clientFops;
    }

    /**
     * Builds a multi-line dump: one "name -> value" line per scalar field, then one section per
     * list. Each list item is written as tab-indented lines, and a null nested amount prints as
     * "?" instead of throwing.
     */
    public String toString() {
        // The parent's text comes first and ticketType follows it directly with no separator, so
        // any line break must come from AuraData.toString().
        StringBuilder stringBuilder = new StringBuilder(super.toString());
        stringBuilder.append("ticketType -> " + ticketType);
        stringBuilder.append("\n");
        stringBuilder.append("status -> " + status);
        stringBuilder.append("\n");
        stringBuilder.append("client -> " + client);
        stringBuilder.append("\n");
        stringBuilder.append("blankOwner -> " + blankOwner);
        stringBuilder.append("\n");
        stringBuilder.append("supplier -> " + supplier);
        stringBuilder.append("\n");
        stringBuilder.append("mediator -> " + mediator);
        stringBuilder.append("\n");
        stringBuilder.append("blankType -> " + blankType);
        stringBuilder.append("\n");
        stringBuilder.append("gds -> " + gds);
        stringBuilder.append("\n");
        stringBuilder.append("pnr -> " + pnr);
        stringBuilder.append("\n");
        stringBuilder.append("pcc -> " + pcc);
        stringBuilder.append("\n");
        stringBuilder.append("validatorNumber -> " + validatorNumber);
        stringBuilder.append("\n");
        stringBuilder.append("totalFare -> " + totalFare);
        stringBuilder.append("\n");
        stringBuilder.append("totalVat -> " + totalVat);
        stringBuilder.append("\n");
        stringBuilder.append("penalty -> " + penalty);
        stringBuilder.append("\n");
        stringBuilder.append("eticket -> " + eticket);
        stringBuilder.append("\n");
        stringBuilder.append("forced -> " + forced);
        stringBuilder.append("\n");
        stringBuilder.append("equivalentFare -> " + equivalentFare);
        stringBuilder.append("\n");
        // The section header and its line break are written even when the list is empty, so every
        // dump shows all five section names.
        stringBuilder.append("segments -> ");
        stringBuilder.append("\n");
        for (RailwaySegment segment : segments) {
            // Each field line starts with a break and a tab, so the header's own break plus this
            // one leave an empty line before each segment's first field.
            stringBuilder.append("\n\t");
            stringBuilder.append("departureStation -> " + segment.getDepartureStation());
            stringBuilder.append("\n\t");
            stringBuilder.append("arriveStation -> " + segment.getArriveStation());
            stringBuilder.append("\n\t");
            stringBuilder.append("trainNumber -> " + segment.getTrainNumber());
            stringBuilder.append("\n\t");
            stringBuilder.append("slot -> " + segment.getSlot());
            stringBuilder.append("\n\t");
            stringBuilder.append("carriageNumber -> " + segment.getCarriageNumber());
            stringBuilder.append("\n\t");
            stringBuilder.append("carriageType -> " + segment.getCarriageType());
            stringBuilder.append("\n\t");
            stringBuilder.append("compartmentType -> " + segment.getCompartmentType());
            stringBuilder.append("\n\t");
            stringBuilder.append("serviceClass -> " + segment.getServiceClass());
            stringBuilder.append("\n\t");
            stringBuilder.append("departureDate -> " + segment.getDepartureDate());
            stringBuilder.append("\n\t");
            // Value and currency are checked separately, and toPlainString avoids exponent form.
            // For example, a fare of 1.5E+3 with a null currency prints "amount -> 1500 ?", and a
            // null fare prints "amount -> ?".
            stringBuilder.append("amount -> " + (segment.getFare() != null ? (segment.getFare().getValue() != null ? segment.getFare().getValue().toPlainString() : "?") + " " + (segment.getFare().getCurrency() != null ? segment.getFare().getCurrency() : "?") : "?"));
            stringBuilder.append("\n\t");
            // Unlike the fare, this value is printed through string concatenation, so null shows
            // as "null" and a BigDecimal may appear in exponent form.
            stringBuilder.append("equivalentAmount -> " + segment.getEquivalentFare());
            stringBuilder.append("\n\t");
            // getPlaces() is called without a null check, so every segment must have a places
            // list; two places A and B print as "[A, B]".
            stringBuilder.append("places -> " + Arrays.toString(segment.getPlaces().toArray()));
            stringBuilder.append("\n");
        }
        // The extra break is added only after a non-empty list. With no segments, "commissions ->
        // " follows the segments header line directly.
        if (segments.size() > 0) {
            stringBuilder.append("\n");
        }
        stringBuilder.append("commissions -> ");
        stringBuilder.append("\n");
        for (GeneralProductCommission commission : commissions) {
            stringBuilder.append("\n\t");
            // Same null-tolerant value and currency formatting as the segment fare.
            stringBuilder.append("amount -> " + (commission.getAmount() != null ? (commission.getAmount().getValue() != null ? commission.getAmount().getValue().toPlainString() : "?") + " " + (commission.getAmount().getCurrency() != null ? commission.getAmount().getCurrency() : "?") : "?"));
            stringBuilder.append("\n\t");
            // Here a null equivalent amount prints as "?", while a present one is written in plain
            // notation.
            stringBuilder.append("equivalentAmount -> " + (commission.getEquivalentAmount() != null ? commission.getEquivalentAmount().toPlainString() : "?"));
            stringBuilder.append("\n\t");
            stringBuilder.append("commissionProperties -> " + commission.getCommissionProperties());
            stringBuilder.append("\n");
        }
        if (commissions.size() > 0) {
            stringBuilder.append("\n");
        }
        stringBuilder.append("vendorFops -> ");
        stringBuilder.append("\n");
        // Vendor entries are printed with the same six fields and layout as the subagent and
        // client sections below.
        for (RailwayProductFop vendorFop : vendorFops) {
            stringBuilder.append("\n\t");
            stringBuilder.append("paymentType -> " + vendorFop.getType());
            stringBuilder.append("\n\t");
            stringBuilder.append("amount -> " + (vendorFop.getAmount() != null ? (vendorFop.getAmount().getValue() != null ? vendorFop.getAmount().getValue().toPlainString() : "?") + " " + (vendorFop.getAmount().getCurrency() != null ? vendorFop.getAmount().getCurrency() : "?") : "?"));
            stringBuilder.append("\n\t");
            stringBuilder.append("operationDate -> " + vendorFop.getOperationDate());
            stringBuilder.append("\n\t");
            stringBuilder.append("passengerStatus -> " + vendorFop.getPassengerStatus());
            stringBuilder.append("\n\t");
            // The value shown under relatedDocumentNumber comes from getRelatedTicketNumber(), so
            // look for that getter when tracing this log label.
            stringBuilder.append("relatedDocumentNumber -> " + vendorFop.getRelatedTicketNumber());
            stringBuilder.append("\n\t");
            stringBuilder.append("payer -> " + vendorFop.getPayer());
            stringBuilder.append("\n");
        }
        if (vendorFops.size() > 0) {
            stringBuilder.append("\n");
        }
        stringBuilder.append("subagentFops -> ");
        stringBuilder.append("\n");
        // Subagent payments follow the vendor layout exactly, including the trailing break only
        // when the list is non-empty.
        for (RailwayProductFop subagentFop : subagentFops) {
            stringBuilder.append("\n\t");
            stringBuilder.append("paymentType -> " + subagentFop.getType());
            stringBuilder.append("\n\t");
            stringBuilder.append("amount -> " + (subagentFop.getAmount() != null ? (subagentFop.getAmount().getValue() != null ? subagentFop.getAmount().getValue().toPlainString() : "?") + " " + (subagentFop.getAmount().getCurrency() != null ? subagentFop.getAmount().getCurrency() : "?") : "?"));
            stringBuilder.append("\n\t");
            stringBuilder.append("operationDate -> " + subagentFop.getOperationDate());
            stringBuilder.append("\n\t");
            stringBuilder.append("passengerStatus -> " + subagentFop.getPassengerStatus());
            stringBuilder.append("\n\t");
            stringBuilder.append("relatedDocumentNumber -> " + subagentFop.getRelatedTicketNumber());
            stringBuilder.append("\n\t");
            stringBuilder.append("payer -> " + subagentFop.getPayer());
            stringBuilder.append("\n");
        }
        if (subagentFops.size() > 0) {
            stringBuilder.append("\n");
        }
        stringBuilder.append("clientFops -> ");
        stringBuilder.append("\n");
        // Client payments use the same layout; this is the last section of the dump.
        for (RailwayProductFop clientFop : clientFops) {
            stringBuilder.append("\n\t");
            stringBuilder.append("paymentType -> " + clientFop.getType());
            stringBuilder.append("\n\t");
            stringBuilder.append("amount -> " + (clientFop.getAmount() != null ? (clientFop.getAmount().getValue() != null ? clientFop.getAmount().getValue().toPlainString() : "?") + " " + (clientFop.getAmount().getCurrency() != null ? clientFop.getAmount().getCurrency() : "?") : "?"));
            stringBuilder.append("\n\t");
            stringBuilder.append("operationDate -> " + clientFop.getOperationDate());
            stringBuilder.append("\n\t");
            stringBuilder.append("passengerStatus -> " + clientFop.getPassengerStatus());
            stringBuilder.append("\n\t");
            stringBuilder.append("relatedDocumentNumber -> " + clientFop.getRelatedTicketNumber());
            stringBuilder.append("\n\t");
            stringBuilder.append("payer -> " + clientFop.getPayer());
            stringBuilder.append("\n");
        }
        if (clientFops.size() > 0) {
            stringBuilder.append("\n");
        }
        // The text ends with the client section, followed by an extra blank line only when clients
        // exist.
        return stringBuilder.toString();
    }
}
