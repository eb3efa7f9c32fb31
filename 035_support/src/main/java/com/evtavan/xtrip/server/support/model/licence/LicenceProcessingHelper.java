/*
 * Decides and stores the licence status of an application from its stored licence documents and
 * the hardware data sent with a request. checkLicenceStatus loads documents by appId through
 * findLicenceDocuments and compares the request's MAC and installation id with each document's
 * metadata through isSpecialDataEqual. Every change goes through updateLicenceContainerAndSave,
 * which merges request data into the document and saves it at once. New documents come from
 * createEntityContainer. The key lookups search the key record index by appId and resolve the
 * matching entries.
 */
package com.evtavan.xtrip.server.support.model.licence;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocument;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndex;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentMetadata;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecord;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecordIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LicenceProcessingHelper {
	
	/**
	 * Keys read from the hwData map; MAC, IP and INSTALLATIONID are also the values
	 * isSpecialDataEqual compares.
	 */
	public static String MAC = "MAC";
	public static String IP = "IP";
	public static String INSTALLATIONID = "INSTALLATIONID";
	/**
	 * Written as creator, modifier and data source of containers made by createEntityContainer.
	 */
	public static String LICENCE_SERVER = "licence-server";
	public static String AGENCIES = "AGENCIES";
	public static String HOSTNAME = "HOSTNAME";
	public static String SYSTEM = "SYSTEM";
	public static String USERNAME = "USERNAME";
	
	/**
	 * Возвращает приватный ключ из БД
	 * @param appId - ид приложения
	 * @return приватный ключ или null 
	 */
	public static byte[] getPrivateKey(String appId, byte[] licenceId) {
		
		byte[] res = null;
		LicenceKeyRecord key = findLicenceKeyRecord(appId, licenceId);
		if (key != null){
			// A matching record may still hold a null key, so a null result does not prove that no
			// record exists.
			res = key.getKey();
		}
		return res;
		
	}

	/**
	 * Resolves each key record indexed under appId in search order and returns the first whose
	 * licence id bytes equal licenceId by content (Arrays.equals), or null when none does.
	 */
	public static LicenceKeyRecord findLicenceKeyRecord(String appId,
			byte[] licenceId) {
		LicenceKeyRecord res = null;
		
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LicenceKeyRecordIndex.Property.appId.name(), appId));
		List<LicenceKeyRecordIndex> list = EntityStorage.get().search(LicenceKeyRecordIndex.class, query).getData();
		for (LicenceKeyRecordIndex ind : list){
			EntityReference<LicenceKeyRecord> ref = ind.getSource();
			// One storage lookup per index entry, until a match stops the loop.
			EntityContainer<LicenceKeyRecord> cont = EntityStorage.get().resolve(ref);
			LicenceKeyRecord key = cont.getEntity();
			if (Arrays.equals(key.getLicenceId(), licenceId)){
				res = key;
				break;
			}
		}
		return res;
	}
	
	/**
	 * Cases: no documents gives a new VALID document. One INVALID document stays INVALID. One
	 * document with matching MAC and installation id stays VALID. One non-matching document makes
	 * the old and a new document VALID_DUPLICATE. Several documents with any INVALID among them
	 * keep the first as INVALID and delete the rest. Otherwise all become VALID_DUPLICATE, with a
	 * new document when none matches. Each branch overwrites the UNKNOWN default.
	 */
	public static LicenceDocumentStatus checkLicenceStatus(String appId, byte[] licenceId, Date installationLastDateUpdate,
			Map<String, String> hwData) {
		LicenceDocumentStatus res = LicenceDocumentStatus.UNKNOWN;
		List<EntityContainer<LicenceDocument>> licenceConts = findLicenceDocuments(appId);
		EntityContainer<LicenceDocument> licenceCont = null;
		
		if (licenceConts.isEmpty()){
			licenceCont = createEntityContainer(LicenceDocument.class);
			//ставим статус валидная
			res = LicenceDocumentStatus.VALID;
			// appId is passed only for new documents, because existing ones were found by it.
			updateLicenceContainerAndSave(licenceCont, appId, licenceId, installationLastDateUpdate, res, hwData);
		} else if (licenceConts.size() == 1){
			//если документ один и статус невалидный, то невалидный, если статус валидный или неизвестный и какие-то уникальные данные изменились, то дубликат
			licenceCont = licenceConts.get(0);
			LicenceDocument licence = licenceCont.getEntity();
			
			if (LicenceDocumentStatus.INVALID.equals(licence.getStatus())){
				res = LicenceDocumentStatus.INVALID;
				// A null status keeps INVALID while the licence id, dates and hardware lists are
				// still refreshed.
				updateLicenceContainerAndSave(licenceCont, null, licenceId, installationLastDateUpdate, null, hwData);
			} else if (isSpecialDataEqual(licence.getMetadata(), hwData)){
				res = LicenceDocumentStatus.VALID;
				updateLicenceContainerAndSave(licenceCont, null, licenceId, installationLastDateUpdate, res, hwData);
			} else {
				res = LicenceDocumentStatus.VALID_DUPLICATE;
				EntityContainer<LicenceDocument> licenceContNew = createEntityContainer(LicenceDocument.class); 
				// Nulls leave the old document's licence id and metadata as they were; only its
				// status and update time change.
				updateLicenceContainerAndSave(licenceCont, null, null, null, res, null);
				updateLicenceContainerAndSave(licenceContNew, appId, licenceId, installationLastDateUpdate, res, hwData);
			}
		} else {
			//документов несколько - если среди них есть невалидный, первый устанавливаем невалидным, остальные удаляем
			if (hasInvalidLicence(licenceConts)){
				// i marks the first container in search order; that container is set INVALID even
				// if a different one was the invalid document.
				int i = 1;
				res = LicenceDocumentStatus.INVALID;
				for (EntityContainer<LicenceDocument> cont : licenceConts){
					if (i ==1 ){
						updateLicenceContainerAndSave(cont, null, licenceId, installationLastDateUpdate, res, hwData);
					} else {
						// Removes the other documents, so the next call for this appId finds a
						// single INVALID document.
						EntityStorage.get().delete(cont);
					}
					i ++;
				}
			} else {
				res = LicenceDocumentStatus.VALID_DUPLICATE;
				boolean foundEqual = false;
				//если не нашли равные по уникальным данным, то создаем новый документ, того же источника - дополняем, другие - дубликат
				for (EntityContainer<LicenceDocument> cont : licenceConts){
					//если нашли равные по конфигу - дополняем
					if (cont != null && cont.getEntity() != null && isSpecialDataEqual(cont.getEntity().getMetadata(), hwData)){
						foundEqual = true;
						// Several documents can match; each one gets the request data merged in.
						updateLicenceContainerAndSave(cont, null, licenceId, installationLastDateUpdate, res, hwData);
					} else {
						updateLicenceContainerAndSave(cont, null, null, null, res, null);
					}
				}
				// Example: stored documents with MACs A and B, and a request with MAC C. Both are
				// marked VALID_DUPLICATE, and a third document holding C is created.
				if (!foundEqual){
					EntityContainer<LicenceDocument> licenceContNew = createEntityContainer(LicenceDocument.class); 
					updateLicenceContainerAndSave(licenceContNew, appId, licenceId, installationLastDateUpdate, res, hwData);
				}
			}
		}
		
		return res;
	}
	
	/**
	 * Returns true at the first INVALID entity and skips null containers or entities; an empty
	 * list gives false.
	 */
	private static boolean hasInvalidLicence(List<EntityContainer<LicenceDocument>> containers){
		boolean res = false;
		for (EntityContainer<LicenceDocument> cont : containers){
			if (cont != null && cont.getEntity() != null && LicenceDocumentStatus.INVALID.equals(cont.getEntity().getStatus())){
				res = true;
				break;
			}
		}
		return res;
	}
	
	/**
	 * Если mac и/или installationId из запроса не совпадает с сохраненными в базе - возвращает false
	 * @param metadata - метаданные сохраненные
	 * @param hwData - дополнительные данные запроса
	 */
	private static boolean isSpecialDataEqual(LicenceDocumentMetadata metadata, Map<String, String> hwData){
		// Blank or absent values become null, so a request without a MAC matches a document with
		// an empty MAC list. Example: stored [] and no MAC gives a match; stored [A] and no MAC
		// gives no match; stored [A, B] and MAC B gives a match.
		String mac = hwData != null && hwData.containsKey(MAC) && !TextUtil.isBlank(hwData.get(MAC)) ? hwData.get(MAC) : null;
		String ip = hwData != null && hwData.containsKey(IP) && !TextUtil.isBlank(hwData.get(IP)) ? hwData.get(IP) : null;
		String installationId = hwData != null && hwData.containsKey(INSTALLATIONID) && !TextUtil.isBlank(hwData.get(INSTALLATIONID)) ? 
				hwData.get(INSTALLATIONID) : null;
		// metadata and its lists are used without null checks. Documents saved through
		// updateLicenceContainerAndSave always have metadata set.
		boolean equalMac = (metadata.getMacAddresses().isEmpty() && mac == null) || (mac != null && metadata.getMacAddresses().contains(mac));
		
		if (!equalMac) return false;
		
		boolean equalIp = (metadata.getIpAddresses().isEmpty() && ip == null) || (ip != null && metadata.getIpAddresses().contains(ip));
		boolean equalInstallationId = (metadata.getInstallationIds().isEmpty() && installationId == null) 
				|| (installationId != null && metadata.getInstallationIds().contains(installationId) );
		// Only the MAC and installation id decide the result.
		if (!equalInstallationId) return false;
		
		return true;
	}
	
	/**
	 * Null or blank arguments leave their fields untouched, which is how callers keep an existing
	 * appId, licence id, status or hardware data. lastDateUpdated is always set to now. The MAC,
	 * installation id, IP, host name and user name lists only grow, and values already present are
	 * not added again. Agencies and OS name are replaced.
	 */
	private static void updateLicenceContainerAndSave(EntityContainer<LicenceDocument> licenceCont, String appId, byte[] licenceId, Date installationLastDateUpdate,
			LicenceDocumentStatus res, Map<String,String> hwData) {
		LicenceDocument licence = licenceCont.getEntity();
		if (!TextUtil.isBlank(appId)){
			licence.setAppId(appId);
		}
		if (licenceId != null && licenceId.length != 0){
			licence.setLicenceId(licenceId);
		}
		licence.setLastDateUpdated(new Date());
		if (res != null){
			licence.setStatus(res);
		}
		// A fresh container may have no metadata yet, so one is created here and attached below.
		LicenceDocumentMetadata meta = licence.getMetadata() != null ? licence.getMetadata() : new LicenceDocumentMetadata();
		if (installationLastDateUpdate != null){
			meta.setInstallationLastDateUpdated(installationLastDateUpdate);
		}
		if (hwData != null && hwData.containsKey(MAC) && !TextUtil.isBlank(hwData.get(MAC)) 
				&& !meta.getMacAddresses().contains(hwData.get(MAC))){
			meta.getMacAddresses().add(hwData.get(MAC));
		}
		if (hwData != null && hwData.containsKey(INSTALLATIONID) && !TextUtil.isBlank(hwData.get(INSTALLATIONID)) 
				&& !meta.getInstallationIds().contains(hwData.get(INSTALLATIONID))){
			meta.getInstallationIds().add(hwData.get(INSTALLATIONID));
		}
		if (hwData != null && hwData.containsKey(IP) && !TextUtil.isBlank(hwData.get(IP)) 
				&& !meta.getIpAddresses().contains(hwData.get(IP))){
			meta.getIpAddresses().add(hwData.get(IP));
		}
		if (hwData != null && hwData.containsKey(AGENCIES) && !TextUtil.isBlank(hwData.get(AGENCIES))){
			meta.setAgencies(hwData.get(AGENCIES));
		}
		if (hwData != null && hwData.containsKey(HOSTNAME) && !TextUtil.isBlank(hwData.get(HOSTNAME)) 
				&& !meta.getHostNames().contains(hwData.get(HOSTNAME))){
			meta.getHostNames().add(hwData.get(HOSTNAME));
		}
		if (hwData != null && hwData.containsKey(USERNAME) && !TextUtil.isBlank(hwData.get(USERNAME)) 
				&& !meta.getUserNames().contains(hwData.get(USERNAME))){
			meta.getUserNames().add(hwData.get(USERNAME));
		}
		if (hwData != null && hwData.containsKey(SYSTEM) && !TextUtil.isBlank(hwData.get(SYSTEM))){
			meta.setOsName(hwData.get(SYSTEM));
		}
		licence.setMetadata(meta);
		// Saves on every call, so checkLicenceStatus writes once for each document it touches.
		EntityStorage.get().save(licenceCont, false);
	}
	
	/**
	 * Returns the documents for appId in search order, leaving out entries that resolve to no
	 * container or entity; the result is empty when none exist.
	 */
	public static List<EntityContainer<LicenceDocument>> findLicenceDocuments(String appId){
		List<EntityContainer<LicenceDocument>> res = new ArrayList<EntityContainer<LicenceDocument>>();
		
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LicenceDocumentIndex.Property.appId.name(), appId));
		List<LicenceDocumentIndex> list = EntityStorage.get().search(LicenceDocumentIndex.class, query).getData();
		for (LicenceDocumentIndex ind : list){
			EntityContainer<LicenceDocument> licCont = EntityStorage.get().resolve(ind.getSource());
			if (licCont != null && licCont.getEntity() != null){
				res.add(licCont);
			}
		}
		
		return res;
	}

	/**
	 * Takes only the first indexed key record for appId without checking the licence id, unlike
	 * findLicenceKeyRecord; returns null when the search finds nothing.
	 */
	public static EntityContainer<LicenceKeyRecord> findLicenceKeyRecordContainerByAppId(String appId) {
		EntityContainer<LicenceKeyRecord> res = null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LicenceKeyRecordIndex.Property.appId.name(), appId));
		List<LicenceKeyRecordIndex> list = EntityStorage.get().search(LicenceKeyRecordIndex.class, query).getData();
		if (list != null && list.size()>0){
			res = EntityStorage.get().resolve(list.get(0).getSource());
		}
		return res;
	}
	
	/**
	 * Stamps a new container with LICENCE_SERVER as creator and modifier, a freshly generated
	 * version uid and the "licence-server" data source.
	 */
	public static final <T extends BaseEntity> EntityContainer<T> createEntityContainer(Class<T> entityClass) {
    	EntityContainer<T> entityContainer = new EntityContainer<T>(entityClass);
    	
    	String master = LICENCE_SERVER;
		
    	entityContainer.setCreatedBy(master);
    	entityContainer.setModifiedBy(master);
    	
    	VersionInfo versionInfo = entityContainer.getVersionInfo();
    	
    	String versionInfoUid = UUIDGenerator.generate(false).toString();
    	versionInfo.setUid(versionInfoUid);
    	
    	versionInfo.setCreatedBy(master);
		versionInfo.setModifiedBy(master);

		String dataSource = "licence-server";
		versionInfo.setDataSource(dataSource);
        return entityContainer;
    }
}
