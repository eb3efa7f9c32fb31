/*
 * Holds the search inputs a parser fills before it calls a product search helper.
 * AeroexpressTicketParserHelper.searchProductSell, for example, reads only the number, the record
 * locator and the GDS name. Every field starts as null except payers, which starts as an empty
 * list. Setters store values as given without checks, so each search decides which fields it needs
 * and how it treats null or blank ones.
 */
package com.evtavan.xtrip.common.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.ObjectFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What a parser searches a product of a document by: its number and the number of the product it
 * replaces, the record locator of its reservation in the GDS, its issue date and blank owner, the
 * agency, client and payers of its booking file; for an MCO the type, status and number of its
 * related product and how to make one where it is missing.
 */
public class ProductSearchContext {

    /**
     * Record locator of the reservation. In the Aeroexpress search, a blank value means no booking
     * file is searched and the new reservation gets no locator.
     */
    private String pnr;
    /**
     * Number of the product in the document. In the Aeroexpress search, a blank value skips the
     * lookup of a stored sold ticket and is copied as-is onto a new ticket.
     */
    private String systemNumber;
    /**
     * Number of the product this one replaces, kept apart from systemNumber so a search can find
     * the earlier product.
     */
    private String previousSystemNumber;
    private Date issueDate;
    private EntityReference<Organization> blankOwner;
    /**
     * GDS under which the record locator is recorded when a search creates a new reservation.
     */
    private GdsName gdsName;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> client;
    /**
     * This field and the next three describe the related product of an MCO, used to find it by
     * type, status and number.
     */
    private ProductType relatedProductType;
    private ProductStatus relatedProductStatus;
    private String relatedSystemNumber;
    /**
     * Used to make the related product when the search finds none; it is null unless the parser
     * sets it.
     */
    private ObjectFactory<? extends BaseProduct> relatedProductFactory;
    /**
     * Final and without a setter, so callers add payers through getPayers. The same list instance
     * lives as long as the context.
     */
    private final List<EntityReference<Organization>> payers = new ArrayList<>();

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getPreviousSystemNumber() {
        return previousSystemNumber;
    }

    public void setPreviousSystemNumber(String value) {
        previousSystemNumber = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public ProductType getRelatedProductType() {
        return relatedProductType;
    }

    public void setRelatedProductType(ProductType value) {
        relatedProductType = value;
    }

    public ProductStatus getRelatedProductStatus() {
        return relatedProductStatus;
    }

    public void setRelatedProductStatus(ProductStatus value) {
        relatedProductStatus = value;
    }

    public String getRelatedSystemNumber() {
        return relatedSystemNumber;
    }

    public void setRelatedSystemNumber(String value) {
        relatedSystemNumber = value;
    }

    public ObjectFactory<? extends BaseProduct> getRelatedProductFactory() {
        return relatedProductFactory;
    }

    public void setRelatedProductFactory(ObjectFactory<? extends BaseProduct> value) {
        relatedProductFactory = value;
    }

    /**
     * Returns the live list rather than a copy, so additions made through it change the context.
     */
    public List<EntityReference<Organization>> getPayers() {
        return payers;
    }
}
