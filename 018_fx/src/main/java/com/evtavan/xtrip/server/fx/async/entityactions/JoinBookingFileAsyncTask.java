/*
 * Moves selected products, along with their related products, out of one or more source booking
 * files into a destination booking file. The destination is either an existing file resolved from
 * the parameters or a new container built here. For each source, execute checks edit rights and
 * desk locks and collects the products; addProduct then reuses or clones reservations, merges
 * travellers, updates payers and prepayment billing items, and deleteProduct detaches the products
 * from the source. Emptied sources may be deleted, and the rest are saved and audited; the
 * destination is saved once after all sources. Every registered ProductReferencesHandler then gets
 * the moved products, the destination, the deleted files and a traveller map shared across all
 * sources.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.JoinBookingFileCreateTaskParameters;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.meta.EntityCollection;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.meta.Property;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclEntityResources;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.handlers.ProductReferencesHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state besides the logger, so each execute call works only on its own local collections.
 */
public class JoinBookingFileAsyncTask implements AsyncTask<JoinBookingFileCreateTaskParameters, EntityReference<BookingFile>> {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public EntityReference<BookingFile> execute(JoinBookingFileCreateTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        EntityContainer<BookingFile> bookingFileDestination;
        // An existing destination must pass the same edit-permission and desk-lock checks as the
        // sources; a failure ends the task with null and a callback message before anything has
        // been changed.
        if (!parameters.isTransferToNewBookingFile()) {
            bookingFileDestination = EntityStorage.get().resolve(parameters.getNewBookingFile());
            if (!checkAccess(bookingFileDestination, parameters.getUser(), callback)) {
                return null;
            }
            if (!checkLocked(bookingFileDestination, parameters.getUser(), callback)) {
                return null;
            }
        } else {
            // The new destination exists only in memory here; it is first stored, and gets its
            // number, at the saveBookingFile call after the source loop.
            bookingFileDestination = createBookingFileContainer(parameters.getUser());
        }
        // Set before any product moves, so addProduct finds a customer profile already present and
        // does not copy the source profile over the target client.
        if (parameters.getTargetClient() != null) {
            bookingFileDestination.getEntity().setCustomerProfile(parameters.getTargetClient());
        }
        Set<BaseProduct> processedProducts = new HashSet<>();
        // Map keys are product uids and values are the owning booking files; putting the values
        // into a set visits each source file once, even when several selected products share it.
        Set<EntityReference<BookingFile>> setRefBfTemp = new HashSet<>();
        parameters.getUidsOfSelectedProductsAndBF().forEach((kew, value) -> setRefBfTemp.add(value));
        List<Message> messages = new ArrayList<>();
        List<EntityReference<BookingFile>> deletedBookingFiles = new ArrayList<>();
        Map<EntityContainer<BookingFile>, List<String>> infoForMovingToMap = new HashMap<>();
        // Shared by all sources: maps each moved product traveller to the destination traveller it
        // was merged into, or to null when it joined the destination unchanged; passed to the
        // reference handlers at the end.
        Map<Traveller, Traveller> travellers = new HashMap<>();
        for (EntityReference<BookingFile> refBf : setRefBfTemp) {
            EntityContainer<BookingFile> bookingFileSource = EntityStorage.get().resolve(refBf);
            // Each source needs edit rights and must not be locked by another user; otherwise the
            // task returns null and the callback carries the reason.
            if (!checkAccess(bookingFileSource, parameters.getUser(), callback)) {
                return null;
            }
            if (!checkLocked(bookingFileSource, parameters.getUser(), callback)) {
                return null;
            }
            Set<BaseProduct> productsForMoving = new HashSet<>();
            //create list of products for moving
            for (Reservation res : bookingFileSource.getEntity().getReservations()) {
                for (BaseProduct product : res.getProducts()) {
                    // Only products whose uid is a key of the selection map are taken; a product
                    // the user may not edit is skipped with a message instead of stopping the
                    // task.
                    if (parameters.getUidsOfSelectedProductsAndBF().containsKey(product.getUid())) {
                        if (!checkAccess(product, parameters.getUser(), callback)) {
                            continue;
                        }
                        // A product already pulled in as a related product of an earlier selection
                        // is not expanded a second time.
                        if (productsForMoving.contains(product)) {
                            continue;
                        }
                        // Related products move together with the selected one, so this set can
                        // hold products that were not selected themselves.
                        productsForMoving.addAll(GeneralProductHelper.getRelatedProducts(product));
                        productsForMoving.add(product);
                    }
                }
            }
            //adding to the second BF
            addProduct(productsForMoving, bookingFileSource, bookingFileDestination, travellers, parameters);
            //deleting from the first BF
            deleteProduct(productsForMoving, bookingFileSource);
            // Collects product numbers from each moved product's handler, drops blanks and joins
            // the rest with commas for the audit message; numbers A1, a blank and B2 give A1, B2.
            String productNumbers = productsForMoving.stream()
                    .flatMap(product -> ProductHandler
                            .of(product)
                            .getProductNumbers(product)
                            .stream())
                    .filter(TextUtil::nonBlank)
                    .collect(Collectors.joining(", "));
            processedProducts.addAll(productsForMoving);
            messages.add(Messages.getProductMovedFromBookingFile(productNumbers, bookingFileSource.toReference().toString()));
            // An emptied source is deleted only when the parameters ask for it; its reference is
            // then passed to the reference handlers later.
            if (parameters.isDeleteEmptyBookingFiles() && isEmpty(bookingFileSource.getEntity())) {
                EntityStorage.get().delete(bookingFileSource);
                deletedBookingFiles.add(bookingFileSource.toReference());
            } else {
                // Kept sources are saved now, and the short names of their moved products are
                // gathered per source. The moved-to audit entries built from them need the
                // destination number, which is known only after the destination is saved.
                saveBookingFile(bookingFileSource);
                for (BaseProduct bp : productsForMoving) {
                    List<String> infoForMovingToList = infoForMovingToMap.getOrDefault(bookingFileSource, new ArrayList<>());
                    infoForMovingToList.add(ProductHandler.of(bp).generateShortProductName(bp));
                    infoForMovingToMap.put(bookingFileSource, infoForMovingToList);
                }
            }
        }
        //saving destination booking file
        saveBookingFile(bookingFileDestination);
        // Read after saving, because a new destination receives its number from that save and
        // saveBookingFile copies it back.
        String bfDestinationNumber = bookingFileDestination.getEntity().getNumber();
        for (Map.Entry<EntityContainer<BookingFile>, List<String>> entry : infoForMovingToMap.entrySet()) {
            // Names are joined with semicolons and prefixed by a space; names X and Y give " X;
            // Y".
            String productsInfo = entry.getValue().stream().collect(Collectors.joining("; ", " ", ""));
            SysLogHelper.audit(entry.getKey().toReference(), "entity-modification",
                    Messages.getProductMovedToBookingFile(bfDestinationNumber, productsInfo));
        }
        //updating references and adding audit messages
        for (ProductReferencesHandler handler : ServerHandlersRegistry.get().getAllProductReferencesHandlers()) {
            handler.changeReferences(processedProducts, bookingFileDestination, deletedBookingFiles, travellers, "fx-join-booking-file-task");
        }
        // The moved-from messages gathered for each source are all audited on the destination
        // file.
        messages.forEach(message -> SysLogHelper.audit(bookingFileDestination.toReference(),
                "entity-modification", message));
        EntityCacheManager.get().check();
        // Only a newly created destination is returned; joining into an existing file returns
        // null, the same value as the denial paths.
        if (parameters.isTransferToNewBookingFile()) {
            return bookingFileDestination.toReference();
        }
        return null;
    }

    /**
     * Saves with the task's data source and audits the update on the stored copy. When the
     * in-memory file has no number yet, as with a new destination, the number assigned by the save
     * is copied back, so later getNumber calls on this container see it.
     */
    private void saveBookingFile(EntityContainer<BookingFile> bookingFileContainer) {
        bookingFileContainer.getVersionInfo().setDataSource("fx-join-booking-file-task");
        EntityContainer<BookingFile> newBfc = EntityStorage.get().save(bookingFileContainer, true);
        BookingFile bf = bookingFileContainer.getEntity();
        if (TextUtil.isBlank(bf.getNumber())) {
            bf.setNumber(newBfc.getEntity().getNumber());
        }
        SysLogHelper.audit(newBfc.toReference(),
                "entity-modification", Messages.getBookingFileWasUpdateDueToJoin());
    }

    /**
     * Moves each product into a destination reservation, reusing one whose record locators match
     * or cloning the source reservation without its products and booking file. For the first
     * product it fills the destination's empty agency, customer profile and workflow status and
     * copies the customer. It then merges travellers, repoints prepayment billing items, reassigns
     * client payers for a target client and adds the product's applied rules. Apart from the
     * prepayment updates, storage is written only when every source product moves.
     */
    private void addProduct(Collection<BaseProduct> productsForMoving, EntityContainer<BookingFile> bookingFileSource,
                            EntityContainer<BookingFile> bookingFileDestination, Map<Traveller, Traveller> travellers,
                            JoinBookingFileCreateTaskParameters parameters) throws Exception {
        BookingFile oldBf = bookingFileSource.getEntity();
        BookingFile newBf = bookingFileDestination.getEntity();
        boolean firstTime = true;
        for (BaseProduct product : productsForMoving) {
            //finding/cloning reservation
            Reservation res = product.getReservation();
            Reservation newRes = null;
            for (Reservation r : newBf.getReservations()) {
                if (r != null) {
                    if (CommonReservationGdsNameInfoHelper
                            .recordLocatorsMatch(r, res)) {
                        newRes = r;
                        break;
                    }
                }
            }
            // The source reservation is stripped of its booking file and products before the deep
            // clone, so the copy carries neither; the finally block restores both even if cloning
            // throws.
            if (newRes == null) {
                BookingFile booking = res.getBookingFile();
                res.setBookingFile(null);
                List<BaseProduct> products = new ArrayList<>(res.getProducts());
                res.getProducts().clear();
                try {
                    newRes = XCloneHelper.clone(res, true);
                } finally {
                    res.setBookingFile(booking);
                    res.getProducts().addAll(products);
                }
                //setting second booking file link.
                newBf.getReservations().add(newRes);
                newRes.setBookingFile(newBf);
            }

            //copying customer data of first booking into the second
            if (firstTime) {
                // Only empty destination fields are filled, so an existing destination or a target
                // client set earlier keeps its own values.
                if (newBf.getAgency() == null) {
                    newBf.setAgency(oldBf.getAgency());
                }
                if (newBf.getCustomerProfile() == null) {
                    newBf.setCustomerProfile(oldBf.getCustomerProfile());
                }
                if (newBf.getWorkflowStatus() == null) {
                    newBf.setWorkflowStatus(oldBf.getWorkflowStatus());
                }
                BookingHelper.copyCustomer(newBf.getCustomer(), oldBf.getCustomer());
                firstTime = false;
            }
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            //matching and mapping travellers.
            Map<Traveller, Traveller> productTravellers = new HashMap<Traveller, Traveller>();
            // Travellers are matched by equalsTravellers, which is looser than equals. If a
            // matching destination traveller is a different object, it is completed from the
            // product traveller and the product is switched to it. With no match, the product
            // traveller itself joins the destination.
            for (Traveller prodTraveller : handler.getTravellers(product)) {
                //looking for matching traveller
                Traveller bfTraveller = CollectionUtil.find(newBf.getTravellers(), prodTraveller, (given0, given1) -> equalsTravellers(given0, given1));
                //if we found, lets try to update data
                if (bfTraveller != null) {
                    if (!bfTraveller.equals(prodTraveller)) {
                        updateTraveller(bfTraveller, prodTraveller);
                        handler.replaceTraveller(product, prodTraveller, bfTraveller);
                    }
                } else {
                    //or add traveller to new booking file
                    if (!newBf.getTravellers().contains(prodTraveller)) {
                        newBf.getTravellers().add(prodTraveller);
                    }
                }
                //removing traveller from old booking file if it is not used in other products remaining in old booking file.
                if (!isBookingFileContainsTravellerInOtherProducts(oldBf, product, prodTraveller)) {
                    oldBf.getTravellers().remove(prodTraveller);
                }
                //this map can be used to update references matching traveller/products
                productTravellers.put(prodTraveller, bfTraveller);
                travellers.put(prodTraveller, bfTraveller);
            }

            // Gets this product's traveller map only after travellers are resolved, so billing
            // items can switch to the matched destination traveller.
            updatePrepaymentDocuments(product, productTravellers, bookingFileSource.getUid(), bookingFileDestination.getUid());

            // The contains check keeps the product from being listed twice in a reused
            // reservation.
            if (!newRes.getProducts().contains(product)) {
                //attaching product to new reservation
                newRes.getProducts().add(product);
            }
            product.setReservation(newRes);
            // Works on a copy of the contract relations, which is written back through the handler
            // only when something changed.
            List<GeneralProductContractRelationData> relations = GeneralProductHelper.copyContractRelations(product);
            GeneralProductContractRelationData clientRelation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
            boolean changed = false;
            // Payers are reassigned only when the product has a client relation and the parameters
            // name a target client.
            if (clientRelation != null && parameters.getTargetClient() != null) {
                // A form of payment keeps its payer when any of its detalization components has a
                // shipment, when it has no payer or the target client already pays, or when the
                // payer is a retail profile and retail payer changes were not requested. A retail
                // payer with isChangeRetailPayer false therefore stays.
                for (GeneralProductFop fop : clientRelation.getFops()) {
                    FopDetalization fopDetalization = product.getFopDetalizations().get(fop.getUid());
                    if (fopDetalization != null && fopDetalization.getComponents()
                            .stream()
                            .anyMatch(item -> item.getShipment() != null)) {
                        continue;
                    }
                    if (fop.getPayer() == null || fop.getPayer().equals(parameters.getTargetClient())
                            || (ProfileHelper.isRetailProfile(fop.getPayer()) && !parameters.isChangeRetailPayer())) {
                        continue;
                    }
                    fop.setPayer(parameters.getTargetClient());
                    changed = true;
                }
                // Only a change of client, from a non-null source profile to a different target
                // client, clears the client relation's contract and marks the product's contract
                // rules as not applied.
                if (oldBf.getCustomerProfile() != null && !oldBf.getCustomerProfile().equals(parameters.getTargetClient())) {
                    clientRelation.getGeneralData().getContractData().setContract(null);
                    handler.setContractRulesApplied(product, false);
                    changed = true;
                }
            }
            if (changed) {
                handler.updateContractRelations(product, relations);
            }
            // Source rules whose product uid equals this product's uid are added to the
            // destination; they are not removed from the source here.
            for (AppliedRule rule : oldBf.getAppliedRules()) {
                if (rule.getProductUid().equals(product.getUid())) {
                    newBf.getAppliedRules().add(rule);
                }
            }
        }
        // Runs only when this move takes every product out of the source booking file. Its file
        // documents and log items are then re-pointed to the destination, so they still belong to
        // a live booking file if the source is deleted afterwards.
        if (bookingFileSource.getEntity().getReservations().stream()
                .allMatch(r -> productsForMoving.containsAll(r.getProducts()))) {
            // Document indexes owned by the source are read uncached in creation order, and each
            // file document they resolve to gets the destination as owner; indexes that resolve to
            // nothing are skipped.
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(),
                    bookingFileSource.toReference()));
            query.getCriteria().getOrders().put(BasicDocumentIndex.Property.created.name(), SortOrder.ASC);
            List<BasicDocumentIndex> citList = EntityStorage.get().search(BasicDocumentIndex.class, query,
                    new EntityStorageSearchParameters().noCache(true)).getData();
            for (BasicDocumentIndex idx : citList) {
                EntityContainer<BaseFileDocument> ctr = EntityStorage.get().resolve(idx.getSource());
                if (EntityStorageHelper.nonEmpty(ctr)) {
                    ctr.getEntity().setOwner(bookingFileDestination.toReference());
                    ctr.getVersionInfo().setDataSource("fx-join-booking-file-task");
                    EntityStorage.get().save(ctr, true);
                }
            }
            // Log items are found by the type and uid of the source reference and are re-pointed
            // one by one.
            for (SysLogItem item : getCollectionSysLogItem(bookingFileSource.toReference())) {
                item.setReference(bookingFileDestination.toReference());
                AssetsStorage.get().save(item);
            }
        }
    }

    /**
     * Finds every log item whose reference type and uid equal those of the given booking file
     * reference, newest event first.
     */
    private Collection<SysLogItem> getCollectionSysLogItem(EntityReference<BookingFile> refBf) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceType.name(), refBf.getType().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), refBf.getUid()));
        query.getCriteria().getOrders().put(SysLogItem.Property.eventDate.name(), SortOrder.DESC);
        return AssetsStorage.get().search(SysLogItem.class, query).getData();
    }


    /**
     * Travellers match when they are equal, or when TravellerHelper.equals holds and either has no
     * passport or both passports have the same non-null type. Two helper-equal travellers that
     * both have passports, where either passport type is null, do not match.
     */
    private boolean equalsTravellers(Traveller traveller1, Traveller traveller2) {
        if (traveller1.equals(traveller2)) {
            return true;
        }
        if (TravellerHelper.equals(traveller1, traveller2)) {
            if (traveller1.getPassport() == null || traveller2.getPassport() == null) {
                return true;
            }
            if (traveller1.getPassport().getType() != null && traveller2.getPassport().getType() != null) {
                if (traveller1.getPassport().getType() == traveller2.getPassport().getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills gaps in traveller from updateFrom: an existing passport is completed field by field,
     * and a missing one is taken over whole. The passport property is excluded from the generic
     * property pass because it was handled here; collections are merged with no exclusions.
     */
    private void updateTraveller(Traveller traveller, Traveller updateFrom) {
        if (traveller.getPassport() != null) {
            if (updateFrom.getPassport() != null) {
                updatePassport(traveller.getPassport(), updateFrom.getPassport());
            }
        } else {
            traveller.setPassport(updateFrom.getPassport());
        }
        updateProperties(traveller, updateFrom, Collections.singleton(Traveller.Property.passport.name()));
        updateCollections(traveller, updateFrom, null);
    }

    /**
     * Completes empty passport fields and merges passport collections from updateFrom.
     */
    private void updatePassport(Passport passport, Passport updateFrom) {
        updateProperties(passport, updateFrom, null);
        updateCollections(passport, updateFrom, null);
    }

    /**
     * True when any product of the file other than currentProduct lists the traveller, compared by
     * contains. A traveller on two products of one file is kept when only one of those products
     * moves.
     */
    private boolean isBookingFileContainsTravellerInOtherProducts(BookingFile bookingFile, BaseProduct currentProduct, Traveller traveller) {
        return bookingFile.getReservations().stream()
                .flatMap(res -> res.getProducts().stream())
                .filter(product -> !product.equals(currentProduct))
                .anyMatch(product -> GeneralProductHelper.getHandler(product).getTravellers(product).contains(traveller));
    }

    /**
     * Copies each meta-registered property value from updateFrom only where the object's value is
     * null, skipping ids in exclude, so existing values stay. When the class has no registered
     * entity type, nothing is copied and a debug line is logged.
     */
    private <T extends BaseEntity> void updateProperties(T object, T updateFrom, Collection<String> exclude) {
        EntityType entityType = MetaRegistryHelper.getEntityType(object.getClass().getName());
        if (entityType == null) {
            log.debug("Entity type not found for class " + object.getClass().getName());
            return;
        }
        for (Property property : MetaRegistryHelper.getAllProperties(entityType).values()) {
            if (exclude != null && exclude.contains(property.getId())) {
                continue;
            }
            if (object.getValue(property.getId()) != null) {
                continue;
            }
            object.setValue(property.getId(), updateFrom.getValue(property.getId()));
        }
    }

    /**
     * A file is empty when it has no reservations or only reservations without products. A null
     * file counts as not empty, so it never reaches the delete branch in execute.
     */
    private boolean isEmpty(BookingFile bf) {
        if (bf == null) {
            return false;
        }
        if (bf.getReservations().isEmpty()) {
            return true;
        }
        for (Reservation res : bf.getReservations()) {
            if (!res.getProducts().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Merges each meta-registered collection of updateFrom into the object's own collection in
     * place. A null on either side skips that collection. An empty list or set takes all elements;
     * otherwise only elements with no equal per isEquals are added. Maps use putAll, so keys from
     * updateFrom overwrite existing entries.
     */
    private <T extends BaseEntity> void updateCollections(T object, T updateFrom, Collection<String> exclude) {
        EntityType entityType = MetaRegistryHelper.getEntityType(object.getClass().getName());
        if (entityType == null) {
            log.debug("Entity type not found for class " + object.getClass().getName());
            return;
        }
        for (EntityCollection collection : MetaRegistryHelper.getAllCollections(entityType).values()) {
            if (exclude != null && exclude.contains(collection.getId())) {
                continue;
            }
            Object value = object.getValue(collection.getId());
            Object updateValue = updateFrom.getValue(collection.getId());
            if (value == null || updateValue == null) {
                continue;
            }
            if (value instanceof Collection) {
                Collection coll1 = (Collection) value;
                Collection coll2 = (Collection) updateValue;
                if (coll1.isEmpty()) {
                    coll1.addAll(coll2);
                } else {
                    coll2.forEach(elem -> {
                        if (!CollectionUtil.contains(coll1, elem, this::isEquals)) {
                            coll1.add(elem);
                        }
                    });
                }
            } else if (value instanceof Map) {
                Map map1 = (Map) value;
                Map map2 = (Map) updateValue;
                map1.putAll(map2);
            }
        }
    }

    /**
     * Entities are compared on all properties through EntityStorageHelper, and a failure there is
     * logged and rethrown unchecked, which ends the merge. Other values go through
     * MiscUtil.equals.
     */
    private <T> boolean isEquals(T first, T second) {
        if (first instanceof BaseEntity) {
            try {
                return EntityStorageHelper.isEqualsWithAllProperties((BaseEntity) first, (BaseEntity) second);
            } catch (Exception e) {
                log.error("unable to compare entities", e);
                throw new RuntimeException(e);
            }
        } else {
            return MiscUtil.equals(first, second);
        }
    }

    /**
     * Detaches each moved product from every source reservation, then drops its travellers from
     * the source unless a product left there uses them. Products are removed one by one, so a
     * traveller shared by two moved products is dropped only when the second product goes.
     */
    private void deleteProduct(Collection<BaseProduct> productsForMoving, EntityContainer<BookingFile> bookingFileSource) {
        for (BaseProduct product : productsForMoving) {
            bookingFileSource.getEntity().getReservations().forEach(reservation ->
                    reservation.getProducts().remove(product));
            GeneralProductHelper.getHandler(product).getTravellers(product).forEach(traveller -> {
                if (!isBookingFileContainsTravellerInOtherProducts(bookingFileSource.getEntity(), product, traveller)) {
                    bookingFileSource.getEntity().getTravellers().remove(traveller);
                }
            });
        }
    }

    /**
     * Checks EDIT on the booking-file resource for the user, using a restriction proxy built for
     * the file when it has a uid; a file without a uid is checked with a null proxy. A denial adds
     * a message naming the file.
     */
    private boolean checkAccess(EntityContainer<BookingFile> entityContainer, String userId, TaskExecutionCallback callback) throws Exception {
        RestrictionResourceProxy proxy = null;
        if (entityContainer != null && entityContainer.getEntity().getUid() != null) {
            proxy = RestrictionsHelper.buildProxies(entityContainer, entityContainer.getEntityType().getName())
                    .get(entityContainer.getEntity().getUid());
        }
        boolean granted = AclHelper.isGranted(proxy, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(), userId,
                StandardRestrictionResourceOperations.EDIT.getId(), Collections.emptyList());
        if (!granted) {
            callback.addMessages(Messages.getJoinBookingFileDenied(entityContainer.toReference()));
        }
        return granted;
    }

    /**
     * Checks EDIT on the product resource. The proxy is built from the product's booking file and
     * picked by the product uid. A denial adds a message with the product's short name and its
     * booking file.
     */
    private boolean checkAccess(BaseProduct product, String userId, TaskExecutionCallback callback) throws Exception {
        RestrictionResourceProxy proxy = null;
        if (product != null && product.getUid() != null) {
            proxy = RestrictionsHelper.buildProxies(product.getReservation().getBookingFile(), ModelAclEntityResources.ENTITY_BOOKING_FILE.getId())
                    .get(product.getUid());
        }
        boolean granted = AclHelper.isGranted(proxy, ModelAclEntityResources.ENTITY_PRODUCT.getId(), userId,
                StandardRestrictionResourceOperations.EDIT.getId(), Collections.emptyList());
        if (!granted) {
            callback.addMessages(Messages.getProductJoinDenied(BookingHelper.generateShortProductName(product),
                    product.getReservation().getBookingFile().toString()));
        }
        return granted;
    }

    /**
     * Reads desk entries on this file that have a lock time; the owner of the last such entry with
     * an owner counts as the locker. The file passes when nobody holds it or the current user
     * does. Entries owned by A and then B give B, so user A is refused.
     */
    private boolean checkLocked(EntityContainer<BookingFile> entityContainer, String user, TaskExecutionCallback callback) throws Exception {
        String lockerUser = null;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetUid.name(),
                entityContainer.toReference().getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetType.name(),
                entityContainer.toReference().getType().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(DeskEntry.Property.lockedSince.name(), null));

        List<DeskEntry> deskEntries = AssetsStorage.get().search(DeskEntry.class, query).getData();
        for (DeskEntry deskEntry : deskEntries) {
            if (deskEntry.getOwner() != null) {
                lockerUser = deskEntry.getOwner();
            }
        }
        if (lockerUser != null && !user.equals(lockerUser)) {
            callback.addMessages(Messages.getJoinBookingFileAccessDenied(entityContainer.toReference(), lockerUser));
            return false;
        }

        return true;
    }

    /**
     * Builds an unsaved container stamped with the user and one shared timestamp for creation and
     * modification. saveBookingFile replaces this data source before the first store.
     */
    private EntityContainer<BookingFile> createBookingFileContainer(String user) {
        EntityContainer<BookingFile> result = new EntityContainer<>(BookingFile.class);
        Date createdDate = new Date();
        result.setCreatedBy(user);
        result.setModifiedBy(user);
        result.getVersionInfo().setDataSource("fx-editor join bf");
        result.getEntity().setCreateDate(createdDate);
        result.setCreated(createdDate);
        result.setModified(createdDate);
        result.getVersionInfo().setCreated(createdDate);
        result.getVersionInfo().setModified(createdDate);
        result.getVersionInfo().setCreatedBy(user);
        result.getVersionInfo().setModifiedBy(user);
        return result;
    }

    /**
     * Repoints billing items in the product's prepayment documents from the old file uid to the
     * new one. It also switches them from each source traveller to its matched destination
     * traveller and updates the caption. Documents and item lists that resolve to null are
     * skipped, and only items whose nested product uid is this product are touched.
     */
    private void updatePrepaymentDocuments(BaseProduct product, Map<Traveller, Traveller> travellers, String oldBfUid, String newBfUid) {
        for (EntityReference<FinanceDocument> documentRef : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> document = EntityStorage.get().resolve(documentRef);
            if (document == null) {
                continue;
            }
            Set<EntityContainer<BillingItemsList>> billingItemLists = document.getEntity().getBillingItems()
                    .stream()
                    .map(item -> EntityStorage.get().resolve(item))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
            for (EntityContainer<BillingItemsList> billingItemList : billingItemLists) {
                boolean changed = false;
                for (BillingItem billingItem : billingItemList.getEntity().getData()) {
                    NestedEntityReference<BookingFile, BaseProduct> productRef = billingItem.getProduct();
                    if (productRef != null && productRef.getNestedEntityUid().equals(product.getUid())) {
                        // Only a reference still pointing at the source file is moved; the second
                        // test leaves the item unchanged when source and destination uids are
                        // equal.
                        if (productRef.getUid().equals(oldBfUid) && !productRef.getUid().equals(newBfUid)) {
                            productRef.setUid(newBfUid);
                            changed = true;
                        }
                        if (billingItem.getTraveller() != null) {
                            // The source traveller is found among the map keys by the nested
                            // traveller uid. A null map value, from a traveller added without a
                            // match, keeps the nested uid and caption.
                            Traveller oldTraveller = travellers.keySet().stream()
                                    .filter(item -> billingItem.getTraveller().getNestedEntityUid().equals(item.getUid()))
                                    .findFirst()
                                    .orElse(null);
                            if (oldTraveller != null) {

                                if (billingItem.getTraveller().getUid().equals(oldBfUid) && !billingItem.getTraveller().getUid().equals(newBfUid)) {
                                    billingItem.getTraveller().setUid(newBfUid);
                                    changed = true;
                                }

                                Traveller newTraveller = travellers.get(oldTraveller);
                                if (newTraveller != null) {
                                    billingItem.getTraveller().setNestedEntityUid(newTraveller.getUid());
                                    billingItem.getTraveller().setCaption(newTraveller.getName());
                                    changed = true;
                                }
                            }
                        }
                    }
                    if (changed) {
                        billingItemList.getVersionInfo().setDataSource("fx-join-booking-file-task");
                        EntityStorage.get().save(billingItemList, true);
                    }
                }
            }
        }
    }
}
