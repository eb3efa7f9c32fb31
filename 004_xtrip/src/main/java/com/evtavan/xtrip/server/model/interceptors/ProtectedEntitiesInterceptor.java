/*
 * Entity interceptor that forbids changing or deleting a fixed set of system-owned records,
 * identified by uid, unless the licence server provider is published; saves by the system user or
 * from two system data sources are also exempt. When technical fee collection is enabled in the
 * app configuration, saving a booking file also compares each product with its earlier version by
 * uid. It rejects a change of technical provider, a change to an already set sales origin provider
 * or content, removal of a technical provider contract that still applies, and any change to the
 * commissions from that contract. Each rule reports by throwing an end-user Xeption, which stops
 * the save.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.licence.LicenceServerProvider;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ProtectedEntitiesInterceptor implements EntityInterceptor{

	/**
	 * Saves whose modifier is one of these users skip all checks.
	 */
	private final static Set<String> SYSTEM_USERS = new HashSet<>(Collections.singletonList("system"));
	/**
	 * Saves from these data sources skip all checks.
	 */
	private final static Set<String> SYSTEM_DATA_SOURCES = new HashSet<>(Arrays.asList("fx-applyRules", "fx-rollback") );

	@Override
	public boolean isSystem(){
		return true;
	}

	@Override
	public double getPriority() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Publishing LicenceServerProvider turns off every check here. The modifier and data
		// source exemptions apply only to saves, not to deletes.
		if(Environment.isPublished(LicenceServerProvider.class)|| SYSTEM_USERS.contains(data.getModifiedBy())
				|| SYSTEM_DATA_SOURCES.contains(data.getVersionInfo().getDataSource())){
			return;
		}
		// The uid check runs for any entity type, before the fee-related rules.
		checkProtectedEntities("изменение",data);
		if(!AppConfiguration.get().isCollectTechnicalFee()){
			return;
		}
		if (BookingFile.class.equals(data.getEntityType())) {
			@SuppressWarnings("unchecked")
			EntityContainer<BookingFile> oldCtr = (EntityContainer<BookingFile>)LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
			// A booking file with no old version in this operation has nothing to compare against.
			if(oldCtr==null){
				return;
			}
			// продукты прежней версии файла по uid
			Map<String, BaseProduct> oldProdMap = oldCtr.getEntity().getReservations().stream()
					.flatMap(res -> res.getProducts().stream()).distinct()
					.collect(Collectors.toMap(BaseProduct::getUid, Function.identity()));
			BookingFile bookingFile = ((EntityContainer<BookingFile>)data).getEntity();
			bookingFile.getReservations().stream()
					.flatMap(res -> res.getProducts().stream()).distinct()
					.forEach(bp -> {
						// Products that are new in this version have no old counterpart and skip
						// every check.
						BaseProduct oldProd = oldProdMap.get(bp.getUid());
						if(oldProd != null){
							// проверка технического провайдера: смена запрещена
							EntityReference<Organization> oldTechProvider = GeneralProductHelper.getTechnicalProvider(oldProd);
							EntityReference<Organization> techProvider = GeneralProductHelper.getTechnicalProvider(bp);
							// Any difference counts as a change, including null to a value and a
							// value to null.
							if(!Objects.equals(oldTechProvider, techProvider)) {
								throw Xeption.forEndUser("изменение технического провайдера запрещено");
							}
							// проверка salesOriginProvider:
							if(oldProd.getSalesOriginProvider() != null
								&& !Objects.equals(oldProd.getSalesOriginProvider(), bp.getSalesOriginProvider())){
								// Reached only when the old origin provider was set; an old null
								// value may be filled in freely.
								throw Xeption.forEndUser("изменение sales origin provider запрещено");
							}
							// проверка salesOriginContent:
							if(oldProd.getSalesOriginContent() != null
									&& !Objects.equals(oldProd.getSalesOriginContent(), bp.getSalesOriginContent())){
								// Same rule for content: only a value that was already set is
								// frozen.
								throw Xeption.forEndUser("изменение sales origin content запрещено");
							}
							// проверка удаления из примененных договоров договора
							//   с техническим провайдером, если по условиям он должен быть применен
							boolean isTechnicalProviderContractApplied = oldTechProvider != null
									&& GeneralProductHelper.getUnmodifiableContractRelations(oldProd).stream()
									.anyMatch(rel -> Objects.equals(GeneralProductHelper.getContractType(rel.getDescription()), ContractType.TECHNICAL_PROVIDER));
							// Removal is blocked only if the old product had a technical provider
							// and such a contract, the contract is still valid on the product's
							// date, and the new product lists no technical provider contract
							// relation.
							if(isTechnicalProviderContractApplied
									&& isTechnicalProviderContractShouldBeApplied(bp)
									&& GeneralProductHelper.getUnmodifiableContractRelations(bp).stream()
									.noneMatch(rel -> Objects.equals(GeneralProductHelper.getContractType(rel.getDescription()), ContractType.TECHNICAL_PROVIDER))){
								throw Xeption.forEndUser("удаление договора с техническим провайдером из списка применённых договоров запрещено");
							}
							// проверка неизменности суммы комиссий из договора с ТП
							Map<String, GeneralProductCommission> oldGpcMap = GeneralProductHelper.getCommissions(oldProd, ContractType.TECHNICAL_PROVIDER).stream()
									.collect(Collectors.toMap(gpc -> gpc.getCommissionProperties().getCaption(), Function.identity()));
							// Every new commission must match an old one with the same caption in
							// amount, equivalent and contract equivalent, so an added commission
							// fails. An empty new list passes.
							if(!GeneralProductHelper.getCommissions(bp, ContractType.TECHNICAL_PROVIDER).stream()
									.allMatch(gpc -> {
									    GeneralProductCommission oldGpc = oldGpcMap.get(gpc.getCommissionProperties().getCaption());
									    return oldGpc != null
												&& MoneyHelper.isSame(oldGpc.getAmount(), gpc.getAmount())
												&& Objects.equals(oldGpc.getEquivalentAmount(), gpc.getEquivalentAmount())
												&& Objects.equals(oldGpc.getContractEquivalentAmount(), gpc.getContractEquivalentAmount());
									})) {
								throw Xeption.forEndUser("изменение комиссий и сборов из договора с техническим провайдером запрещено");
							}
						}
					});
		}
	}
	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Deletes check only the protected uids, with no user or data source exemption.
		if(Environment.isPublished(LicenceServerProvider.class)){
			return;
		}
		checkProtectedEntities("удаление",data);
	}

	/**
	 * Matches the container uid against five fixed uids, whatever the entity type. The action word
	 * starts each message.
	 */
	private void checkProtectedEntities(String action, EntityContainer<?> data){
		if("sabre_technical_provider_profile".equals(data.getUid())) {
			throw Xeption.forEndUser(String.format("%s профиля технического провайдера запрещено",action));
		}
		if("sabre_technical_provider_contract".equals(data.getUid())) {
			throw Xeption.forEndUser(String.format("%s договора с техническим провайдером запрещено",action));
		}
		if ("technical_fee_system_model_contract".equals(data.getUid())) {
			throw Xeption.forEndUser(String.format("%s системной группы правил запрещено",action));
		}
		if("technical_fee_fee_properties".equals(data.getUid())) {
			throw Xeption.forEndUser(String.format("%s системных свойств сбора запрещено",action));
		}
		if("agency_bonus_commission_properties".equals(data.getUid())) {
			throw Xeption.forEndUser(String.format("%s системных свойств комиссии запрещено",action));
		}
	}

	/**
	 * Определяет, действителен ли договор с техническим провайдером
	 * на дату продукта
	 */
	private boolean isTechnicalProviderContractShouldBeApplied(BaseProduct product){
		// дата продукта
		Date issueDate = GeneralProductHelper.getProductDate(product);
		// договор с техническим провайдером
		EntityReference<Contract> sabreContractRef = ProfileHelper.findTechnicalProviderContract();
		// Resolves the technical provider contract reference found by ProfileHelper.
		EntityContainer<Contract> sabreContractCtr = EntityStorage.get().resolve(sabreContractRef);
		// Checks the product date, with its time cleared, against the contract's start and end
		// dates.
		if(sabreContractCtr != null){
			return MiscUtil.isBetween(sabreContractCtr.getEntity().getStartDate(),
					sabreContractCtr.getEntity().getEndDate(),
					MiscUtil.clearTime(issueDate));
		}
		// Without a resolvable contract, the contract is treated as applying, so the removal check
		// stays active.
		return true;
	}
}
