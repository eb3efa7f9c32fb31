/*
 * Exports documents attached to booking files. accept first filters by document type, then applies
 * the client, subagency and supplier restrictions from the settings to the document's owning
 * booking file. createContent returns the document bytes, first converting Jasper print content to
 * PDF. getOriginalName and updateUrl both unpack a stored export document (gunzip, then
 * deserialize the Document container). From it, getOriginalName builds a file name with an
 * extension, and updateUrl appends a cost-code value to the target URL path.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingExportRestrictionType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.finance.export.v2.RelatedDocumentsExportSettings;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DocumentHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class RelatedDocumentsExportHandler implements RootEntityExportHandler<Document, RelatedDocumentsExportSettings> {

    @Override
    public boolean accept(Document document, RelatedDocumentsExportSettings settings) throws Exception {

        // The document's owner must resolve to a BookingFile, or the cast fails.
        BookingFile bookingFile = (BookingFile) EntityStorage.get().resolve(document.getOwner()).getEntity();

        // The checks short-circuit in this order, so the booking-level checks run only for an
        // accepted document type.
        return acceptDocumentType(document, settings) &&
                acceptClients(bookingFile, settings) &&
                acceptSubagency(bookingFile, settings) &&
                acceptSuppliers(bookingFile, settings);
    }

    @Override
    public byte[] createContent(EntityContainer<Document> objectCtr, EntityContainer<Document> oldObjectCtr, boolean deleted, EntityContainer<RelatedDocumentsExportSettings> settings, List<Message> messages, EntityStorageContext storageContext) throws Exception {
        Document document = objectCtr.getEntity();
        // The conversion is done in place on the entity: both the content and the content type are
        // replaced, so later readers of this document see PDF bytes.
        if (document.getContentType() == ContentType.JASPERPRINT) {
            document.setContent(JasperUtil.convertToPdf(document.getContent()));
            document.setContentType(ContentType.PDF);
        }
        return document.getContent();
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.RELATED_DOCUMENTS;
    }

    @Override
    public Class<Document> getEntityType() {
        return Document.class;
    }

    @Override
    public Class<RelatedDocumentsExportSettings> getSettingsClass() {
        return RelatedDocumentsExportSettings.class;
    }

    @Override
    public String getOriginalName(EntityContainer<ExportDocument> exportDocumentCtr) throws Exception {
        String fileName = null;
        // Returns null when there is no stored object or it has no content.
        if (exportDocumentCtr.getEntity().getObject() != null && exportDocumentCtr.getEntity().getObject().getContent() != null) {
            byte[] unzippedContent = GZIPUtil.gunzip(exportDocumentCtr.getEntity().getObject().getContent());
            EntityContainer<Document> documentCtr = XUtil.deserialize(unzippedContent);
            fileName = documentCtr.getEntity().getName();
            if(TextUtil.isBlank(fileName)){
                // A blank name is replaced by a random, unique one, so the file always gets a
                // name.
                fileName = "document_" + UUID.randomUUID();
            }
            // Only the first extension for the content type is used. If the first extension were
            // pdf, then "invoice" would become "invoice.pdf" and "invoice.pdf" would stay
            // unchanged.
            String extension = CollectionUtil.head(DocumentHelper.getExtensions(documentCtr.getEntity().getContentType()));
            if(extension != null && !fileName.endsWith(extension)){
                fileName = String.format("%s.%s",fileName,extension);
            }
        }
        return fileName;
    }

    @Override
    public URL updateUrl(EntityContainer<ExportDocument> exportDocumentCtr, RelatedDocumentsExportSettings settings) throws Exception {
        URL url = settings.getConnectionSettings().getUrl();
        // The URL is only changed when a grouping category is configured and a stored object
        // exists.
        if (settings.getGroupByUdid() != null && exportDocumentCtr.getEntity().getObject() != null) {
            byte[] unzippedContent = GZIPUtil.gunzip(exportDocumentCtr.getEntity().getObject().getContent());
            EntityContainer<Document> documentCtr = XUtil.deserialize(unzippedContent);
            BookingFile bookingCtr = (BookingFile) EntityStorage.get().resolve(documentCtr.getEntity().getOwner()).getEntity();
            // The product the document belongs to is found in the booking file by the document's
            // navigation key.
            BaseProduct relatedProduct = BookingHelper.findProduct(bookingCtr, documentCtr.getEntity().getNavigationKey());
            // Takes the value of a cost code on that product whose category equals the grouping
            // setting; if several match, findAny may return any one of them.
            Optional<String> optCcValue = StatisticsHelper.getProductCostCodes(relatedProduct, null)
                    .stream()
                    .filter(costCode -> settings.getGroupByUdid().equals(costCode.getCostCodeProperties().getCategory()))
                    .map(CostCode::getValue)
                    .findAny();
            if(optCcValue.isPresent()){
                // Only the path part of the URL is replaced; query and fragment are kept.
                String external = url.toString();
                int pathEnd = external.length()
                        - (url.getQuery() != null ? url.getQuery().length() + 1 : 0)
                        - (url.getRef() != null ? url.getRef().length() + 1 : 0);
                int pathStart = pathEnd - url.getPath().length();
                return new URL(external.substring(0, pathStart)
                        + String.format("%s/%s", url.getPath(), optCcValue.get().replace("/","_"))
                        + external.substring(pathEnd));
            }
        }
        return url;
    }

    private boolean acceptDocumentType(Document document, RelatedDocumentsExportSettings settings) {
        // An empty document type list accepts every document.
        return settings.getDocumentType().isEmpty() || settings.getDocumentType().contains(document.getType());
    }
    private boolean acceptClients(BookingFile bookingFile, RelatedDocumentsExportSettings settings){
        // A null restriction type switches this check off.
        if (settings.getClientRestrictionType() == null) return true;

        // A booking without a customer passes only when the client list is empty and the
        // restriction type is EXCEPT.
        if(bookingFile.getCustomerProfile() == null) return settings.getClients().isEmpty() && settings.getClientRestrictionType() == BookingExportRestrictionType.EXCEPT;

        boolean found = settings.getClients().stream().anyMatch(ref -> ref.equals(bookingFile.getCustomerProfile()));

        // A listed customer passes only under ONLY, and an unlisted customer passes only under
        // EXCEPT.
        if(found) return settings.getClientRestrictionType() == BookingExportRestrictionType.ONLY;
        return settings.getClientRestrictionType() == BookingExportRestrictionType.EXCEPT;
    }
    private boolean acceptSubagency(BookingFile bookingFile, RelatedDocumentsExportSettings settings) {
        if (settings.getSubagencyRestrictionType() == null) return true;

        // Collects the subagency of each product in the booking, dropping products without one;
        // duplicates are kept.
        List<EntityReference<Organization>> bookingFileSubagencies = BookingHelper.getBaseProductsStream(bookingFile)
                .map(GeneralProductHelper::getSubagency)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // With no subagencies on any product, the same empty-data rule as for clients applies.
        if (bookingFileSubagencies.isEmpty())
            return settings.getSubagency().isEmpty() && settings.getSubagencyRestrictionType() == BookingExportRestrictionType.EXCEPT;

        switch (settings.getSubagencyRestrictionType()) {
            case ONLY:
                // ONLY needs every subagency in the booking to be listed, and EXCEPT rejects the
                // booking if any listed subagency appears in it. With the list {A} and a booking
                // with {A, B}, both ONLY and EXCEPT reject.
                return new HashSet<>(settings.getSubagency()).containsAll(bookingFileSubagencies);
            case EXCEPT:
                return settings.getSubagency().stream().noneMatch(bookingFileSubagencies::contains);
            default:
                // Any other restriction type rejects.
                return false;
        }
    }

    /**
     * Applies the same rules to product suppliers as acceptSubagency applies to subagencies.
     */
    private boolean acceptSuppliers(BookingFile bookingFile, RelatedDocumentsExportSettings settings){
        if (settings.getSupplierRestrictionType() == null) return true;

        List<EntityReference<Organization>> bookingFileSuppliers = BookingHelper.getBaseProductsStream(bookingFile)
                .map(GeneralProductHelper::getSupplier)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if(bookingFileSuppliers.isEmpty()) return settings.getSuppliers().isEmpty() && settings.getSupplierRestrictionType() == BookingExportRestrictionType.EXCEPT;

        switch (settings.getSupplierRestrictionType()){
            case ONLY: return new HashSet<>(settings.getSuppliers()).containsAll(bookingFileSuppliers);
            case EXCEPT: return settings.getSuppliers().stream().noneMatch(bookingFileSuppliers::contains);
            default: return false;
        }
    }

}
