package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;

public class DocumentHelper {
	/**
	 * Функция для проверки на наличие точно такого же документа.
	 * 
	 * Документы считаются одинковыми, если у них одинаковое имя, контрольная
	 * сумма и #owner
	 * 
	 * @param name
	 *            Имя файла
	 * @param content
	 *            документ
	 * @param owner
	 *            сущность, к которой надо найти документы
	 * @return true если есть такой документ
	 * @throws Exception
	 */
	public static boolean documentExists(String name, byte[] content, EntityReference<? extends BaseEntity> owner) throws Exception {
		// Matches on name, content checksum and owner together; a file with the same name but
		// different bytes is not a duplicate.
		SearchQuery sq = new SearchQuery();
		sq.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.name.name(), name));
		sq.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.checkSum.name(), MiscUtil.getCheckSum(content)));
		sq.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), owner));
		// Only existence matters, so one hit is enough.
		sq.setLimit(1);
		return !EntityStorage.get().search(BasicDocumentIndex.class, sq).getData().isEmpty();
	}
}
