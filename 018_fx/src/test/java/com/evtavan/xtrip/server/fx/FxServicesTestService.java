package com.evtavan.xtrip.server.fx;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.rpc.DeleteEntitiesProperties;
import com.evtavan.xtrip.common.fx.rpc.DictQuery;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.contract.Contract2ModelContractUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuota;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndex;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaItem;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.fx.async.entityactions.DeleteEntitiesQueryAsyncTask;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.fx.prefetched.PrefetchedDataSupport;
import com.evtavan.xtrip.server.fx.rpc.AclDataServiceImpl;
import com.evtavan.xtrip.server.fx.rpc.ContractServiceImpl;
import com.evtavan.xtrip.server.fx.rpc.DictServiceImpl;
import com.evtavan.xtrip.server.fx.rpc.ETicketQuotaServiceImpl;
import com.evtavan.xtrip.server.fx.rpc.ShipmentsServiceImpl;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistry;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.rpc.service.AuthServiceImpl;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/fx-user (the login
 * and password of a user of the setup), it checks the desktop client's services the way a client
 * calls them. It logs in through AuthServiceImpl, and with the token reads the model contracts of a
 * contract through ContractServiceImpl and the ACL registry through AclDataServiceImpl, finds a
 * country by a part of its name through DictServiceImpl, sells and loads a booking file's
 * product through BookingFileServiceImpl (FxBookingFileCheck) and asks ShipmentsServiceImpl whether
 * the number of a deleted shipment is taken in its month and in another, allocates blanks to two
 * e-ticket quotas through ETicketQuotaServiceImpl and deletes a shipment by a query through
 * DeleteEntitiesQueryAsyncTask; with a token of a wrong password
 * the call is refused, and so is a login with a wrong password. It also logs what the part's
 * plug-in published (its registries of product and supplement handlers and of prefetched data
 * handlers), and starts the remote dictionaries check (FxDictSynchronizationCheck) and the support
 * part's synchronization handlers check (FxSupportSynchronizationCheck). Logs each
 * outcome for the start test.
 */
public class FxServicesTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(FxServicesTestService.class);

    @Override
    public String getUid() {
        return "fx-services-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getRootFolder(), "config/test/" + name).toPath()), StandardCharsets.UTF_8).trim();
    }

    @Override
    public void start() throws Exception {
        if (!new File(Environment.getRootFolder(), "config/test/fx-user").exists())
            return;
        FxDictSynchronizationCheck.start(log);
        FxSupportSynchronizationCheck.start(log);
        logPublished();
        EntityContainer<Contract> contract = saveContract();
        String[] user = read("fx-user").split(":");

        ServiceInvocationContext context = context(null);
        Serializable token = new AuthServiceImpl().login(context, user[0], user[1].toCharArray());
        log.info("fx user " + user[0] + " logged in");
        context.setAuthToken(token);
        context.setUser(user[0]);
        List<Contract2ModelContractUIData> rows = new ContractServiceImpl().getContract2ModelContractUIData(context, contract.toReference(),
                new SearchQuery());
        log.info("model contracts of contract " + contract.getEntity().getName() + ": " + rows.stream()
                .map(item -> item.getName() + (item.isDirectBinding() ? " (direct)" : " (by its parties)")).collect(Collectors.joining(", ")));

        log.info("users of the ACL registry: " + String.join(", ", new AclDataServiceImpl().getFullAclRegistry(context).getUsers().keySet()));
        // the dictionary service checks the user's view of the dictionary against the restriction
        // resources, whose registry the external API's part publishes
        if (Environment.isPublished(RestrictionResourcesRegistry.class)) {
            DictQuery query = new DictQuery();
            query.setPattern("росс");
            log.info("countries found by \"росс\": " + new DictServiceImpl().search(context, Country.class, query).stream()
                    .map(item -> item.getReference().getCode()).collect(Collectors.joining(", ")));
        } else {
            log.info("dictionary check: the restriction resources registry is not published");
        }
        bookingFileCheck(context);
        shipmentNumberCheck(context);
        eTicketQuotaCheck(context);
        deleteByQueryCheck(context);

        try {
            new ContractServiceImpl().getContract2ModelContractUIData(context(AuthUtil.buildAuthToken(user[0], "wrong password".toCharArray())),
                    contract.toReference(), new SearchQuery());
            log.info("call with a wrong token answered");
        } catch (ServiceException e) {
            log.info("call with a wrong token refused: " + e.getMessage() + (e.getCause() == null ? "" : ": " + e.getCause().getMessage()));
        }
        try {
            new AuthServiceImpl().login(context(null), user[0], "wrong password".toCharArray());
            log.info("wrong password accepted");
        } catch (ServiceException e) {
            log.info("login with a wrong password refused: " + e.getMessage());
        }
    }

    /**
     * Runs FxBookingFileCheck where it is in the build: BookingFileServiceImpl waits for
     * the GDS part's fare details and organization logotype (README).
     */
    private static void bookingFileCheck(ServiceInvocationContext context) throws Exception {
        Class<?> check;
        try {
            check = Class.forName("com.evtavan.xtrip.server.fx.FxBookingFileCheck");
        } catch (ClassNotFoundException e) {
            log.info("booking file check: BookingFileServiceImpl is not in the build");
            return;
        }
        check.getMethod("run", ServiceInvocationContext.class, Logger.class).invoke(null, context, log);
    }

    /**
     * A shipment of January of an agency whose shipments are numbered by the month, deleted into the
     * trash bin: through ShipmentsServiceImpl its number is free for a shipment of March and taken
     * for another one of January.
     */
    private static void shipmentNumberCheck(ServiceInvocationContext context) throws Exception {
        Organization organization = new Organization();
        ShipmentProperties properties = new ShipmentProperties();
        properties.setNumberPeriod(ConsecutiveNumberPeriod.MONTH);
        organization.setShipmentProperties(properties);
        EntityReference<Organization> agency = new TestOrganizationBuilder(organization).code("fx-shipments")
                .fullName("fx shipments agency").create().toReference();
        EntityContainer<Shipment> deleted = new EntityContainer<>(Shipment.class);
        deleted.getEntity().setNumber("FX-7");
        deleted.getEntity().setSupplier(agency);
        deleted.getEntity().setDate(date(Calendar.JANUARY, 15));
        deleted.getVersionInfo().setDataSource("fx-services-test");
        EntityStorage.get().save(deleted, true);
        EntityStorage.get().delete(deleted);
        EntityReference<Shipment> current = new EntityReference<>("fx-new-shipment", Shipment.class, null);
        ShipmentsServiceImpl service = new ShipmentsServiceImpl();
        log.info("number of a shipment deleted in January taken in March: "
                + service.isShipmentWithSameNumberExists(context, "FX-7", current, agency, null, date(Calendar.MARCH, 15))
                + ", in January: " + service.isShipmentWithSameNumberExists(context, "FX-7", current, agency, null, date(Calendar.JANUARY, 20)));
    }

    /**
     * The e-ticket quotas of 10 blanks of two agencies, each held by its agency: through
     * ETicketQuotaServiceImpl both rows get 5 blanks more.
     */
    private static void eTicketQuotaCheck(ServiceInvocationContext context) throws Exception {
        List<EntityContainer<ETicketQuota>> quotas = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            EntityReference<Organization> agency = new TestOrganizationBuilder(new Organization()).code("fx-quotas-" + i)
                    .fullName("fx quotas agency " + i).create().toReference();
            EntityContainer<ETicketQuota> quota = new EntityContainer<>(ETicketQuota.class);
            quota.getEntity().setStockHolder(agency);
            quota.getEntity().setBlankOwner(agency);
            ETicketQuotaItem item = new ETicketQuotaItem();
            item.setBlankType(new BlankTypeReference("FX"));
            item.getGdsNames().add(GdsName.SABRE);
            item.setTotalQuota(10);
            quota.getEntity().getQuotaItems().add(item);
            quota.getVersionInfo().setDataSource("fx-services-test");
            EntityStorage.get().save(quota, true);
            quotas.add(quota);
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankType.name(), "FX"));
        List<EntityIndex<ETicketQuota>> rows = new ArrayList<>(EntityStorage.get().search(ETicketQuotaIndex.class, query).getData());
        try {
            new ETicketQuotaServiceImpl().allocateETicketQuota(context, rows, 5);
        } catch (ServiceException e) {
            log.info("e-ticket quotas allocation refused: " + e.getMessage());
        }
        log.info("e-ticket quotas of " + rows.size() + " rows after 5 blanks allocated: " + quotas.stream()
                .map(quota -> String.valueOf(EntityStorage.get().resolve(quota.toReference()).getEntity().getQuotaItems().get(0).getTotalQuota()))
                .collect(Collectors.joining(", ")));
    }

    /**
     * Two shipments of an agency: DeleteEntitiesQueryAsyncTask deletes the one its query finds by
     * number, counting only the rows of the query.
     */
    private static void deleteByQueryCheck(ServiceInvocationContext context) throws Exception {
        EntityReference<Organization> agency = new TestOrganizationBuilder(new Organization()).code("fx-delete")
                .fullName("fx delete agency").create().toReference();
        for (String number : new String[] {"FX-Q1", "FX-Q2"}) {
            EntityContainer<Shipment> shipment = new EntityContainer<>(Shipment.class);
            shipment.getEntity().setNumber(number);
            shipment.getEntity().setSupplier(agency);
            shipment.getEntity().setDate(date(Calendar.FEBRUARY, 10));
            shipment.getVersionInfo().setDataSource("fx-services-test");
            EntityStorage.get().save(shipment, true);
        }
        DeleteEntitiesProperties<Shipment, ShipmentIndex> properties = new DeleteEntitiesProperties<>();
        properties.setEntityIndexType(ShipmentIndex.class);
        properties.setQuery(new SearchQuery());
        properties.getQuery().getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentIndex.Property.number.name(), "FX-Q1"));
        properties.setUser(context.getUser());
        List<Message> messages = new ArrayList<>();
        new DeleteEntitiesQueryAsyncTask<Shipment, ShipmentIndex>().execute(properties, new TaskExecutionCallback() {
            @Override
            public void setProgress(byte progress, String stage) {
            }

            @Override
            public void addMessages(Message... added) {
                messages.addAll(Arrays.asList(added));
            }

            @Override
            public void addMessages(Collection<Message> added) {
                messages.addAll(added);
            }
        });
        Message notification = messages.get(messages.size() - 1);
        log.info("shipment deleted by a query: " + notification.getMessage().getKey() + " " + notification.getMessage().getParameters());
    }

    private static Date date(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, month, day, 12, 0);
        return calendar.getTime();
    }

    /**
     * The context a client of this server's version sends, with the token given.
     */
    private static ServiceInvocationContext context(Serializable token) {
        ServiceInvocationContext result = new ServiceInvocationContext();
        result.setAuthToken(token);
        result.setCheckSumCommonPlugins(UpdateIndexFile.get().getCheckSumCommonPlugins());
        return result;
    }

    /**
     * A client contract with a model contract bound to it directly; the model contract is of the
     * contract's type, so it is found by the contract's parties too.
     */
    private static EntityContainer<Contract> saveContract() throws Exception {
        EntityContainer<ModelContract> modelContract = new EntityContainer<>(ModelContract.class);
        modelContract.getEntity().setName("fx model contract");
        modelContract.getEntity().setPriority(5d);
        modelContract.getEntity().setContractType(ContractType.CLIENT);
        modelContract.getVersionInfo().setDataSource("fx-services-test");
        EntityStorage.get().save(modelContract, true);
        EntityContainer<Contract> contract = new EntityContainer<>(Contract.class);
        contract.getEntity().setName("fx contract");
        contract.getEntity().setContractType(ContractType.CLIENT);
        Contract2ModelContract binding = new Contract2ModelContract();
        binding.setModelContract(modelContract.toReference());
        contract.getEntity().getModelContracts().add(binding);
        contract.getVersionInfo().setDataSource("fx-services-test");
        EntityStorage.get().save(contract, true);
        return contract;
    }

    private static void logPublished() {
        log.info("fx product handlers registry published: " + (ProductFXHandlersRegistry.get() != null));
        log.info("fx supplement handlers of booking files: "
                + SupplementHandlersRegistry.get().getHandlers(BookingFile.class, BookingFileUIData.class).size());
        log.info("fx prefetched data handlers: " + PrefetchedDataSupport.get().getHandlers().size());
    }

    @Override
    public void stop() {
    }
}
