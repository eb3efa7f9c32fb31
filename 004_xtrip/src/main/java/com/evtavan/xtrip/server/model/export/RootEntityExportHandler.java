package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.system.Message;

import java.net.URL;
import java.util.List;

/**
 * Обработчик экспорта корневых сущностей
 * @param <E> тип экспортируемой сущности
 * @param <S> тип настройки выгрузки
 */
public interface RootEntityExportHandler<E extends BaseEntity, S extends BaseExportSettings> extends ExportHandler<S> {

	/**
	 * This default always returns an empty array.
	 */
	@Deprecated
	default byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
						  List<EntityCompressedData> referencedEntities,
						  List<DictionaryCompressedData> referencedDictionaries,
						  EntityContainer<S> settings, List<Message> messages) throws Exception {
		return new byte[0];
	}

	/**
	 * Проверить, соответствует ли данный объект настройкам выгрузки
	 * @param target проверяемый объект
	 * @param exportSettings настройки выгрузки
	 * @return true, если объект попадает под настройки выгрузки
	 */
	boolean accept(E target, S exportSettings) throws Exception;

	/**
	 * Создать контент
	 * @param object исходный объект
	 * @param previousVersion объект, соответствущий предыдущей версии исходного объекта
	 * @param isDeleteOperation true, если исходный объект был удален
	 * @param exportSettingsCtr настройки выгрузки
	 * @param messages список сообщений
	 * @param storageContext контекст сущностного хранилища
	 * @return содержимое документа экспорта
	 * @throws Exception при ошибках
	 */
	byte[] createContent(EntityContainer<E> object,
						 EntityContainer<E> previousVersion,
						 boolean isDeleteOperation,
						 EntityContainer<S> exportSettingsCtr,
						 List<Message> messages,
						 EntityStorageContext storageContext) throws Exception;

	/**
	 * Обновить префикс имени создаваемого файла
	 * @param prefix префикс
	 * @param exportdocCtr обрабатываемый документ экспорта
	 * @return обновленный префикс имени файла
	 * @throws Exception при ошибках
	 */
	default String updateFileNamePrefix(String prefix, EntityContainer<ExportDocument> exportdocCtr) throws Exception {
		// The default leaves the prefix as it is; the FTP handler calls this after the
		// "${description}" placeholder has been replaced.
		return prefix;
	}

	/**
	 * Получить url для местонахождения файла
	 *
	 * @param exportDocumentCtr экспортный документ
	 * @param settings          настройки экспорта
	 * @return url файла
	 * @throws Exception ошибка
	 */
	default URL updateUrl(EntityContainer<ExportDocument> exportDocumentCtr, S settings) throws Exception {
		// The default takes the url from the connection settings as is.
		return settings.getConnectionSettings().getUrl();
	}

	/**
	 * Получить оригинальное имя файла
	 *
	 * @param exportDocumentCtr экспортный документ
	 * @return имя файла либо null, если в этом нет необходимости
	 * @throws Exception ошибка
	 */
	default String getOriginalName(EntityContainer<ExportDocument> exportDocumentCtr) throws Exception {
		// A non-null result is used by the FTP handler as the exact remote file name, without
		// adding an extension, prefix or date.
		return null;
	}

	/**
	 * Получить тип сущности, который обрабатывает данный класс
	 */
	Class<E> getEntityType();

	/**
	 * Нужно ли экспортировать удалённые объекты
	 *
	 * @param settings настройки экспорта
	 * @return нужно ли экспортировать удалённые обеъекты
	 */
	default boolean isExportDeletedObjects(S settings) {
		// By default deleted objects are not exported.
		return false;
	}
}
