package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.net.UpdateServerSettings;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.system.SecuritySettings;
import com.evtavan.xtrip.common.system.model.PaymentCodeSettings;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.common.system.model.TrashBinSettings;

/**
 * Стандартные типы кэша сущностей: профили, чьи наименования показываются в ссылках, настройки,
 * загружаемые по идентификатору, договоры, которые ищут и загружают правила
 */
public final class AECConfigurationHelper {

	/**
	 * Профили, на которые ссылаются сущности (наименование ссылки берётся из кэша)
	 */
	public static void registerCaptionHandlers(AECConfiguration config) {
		register(config, Person.class);
		register(config, Organization.class);
		register(config, SalesPoint.class);
		register(config, Branch.class);
		register(config, Holding.class);
	}

	/**
	 * Единственные экземпляры настроек, загружаемые по зарегистрированному идентификатору
	 */
	public static void registerContainersHandlers(AECConfiguration config) {
		register(config, SecuritySettings.class);
		register(config, UpdateServerSettings.class);
		register(config, UrlConnectionInfoSettings.class);
		register(config, MailServerSettings.class);
		register(config, PersonCodeSettings.class);
		register(config, TrashBinSettings.class);
	}

	/**
	 * Договоры: найденные поиском договоры загружаются из кэша
	 */
	public static void registerSearchHandlers(AECConfiguration config) {
		register(config, Contract.class);
		register(config, ModelContract.class);
		register(config, TripartiteContract.class);
	}

	/**
	 * Настройки, которые находят по одному свойству
	 */
	public static void registerSimpleSearchHandlers(AECConfiguration config) {
		register(config, PaymentCodeSettings.class);
	}

	/**
	 * Кэширует все сущности типа
	 */
	public static <E extends BaseEntity> void register(AECConfiguration config, final Class<E> type) {
		config.register(new AECEntityHandler<E>() {

			@Override
			public Class<E> getEntityType() {
				return type;
			}

			@Override
			public boolean accept(E item) {
				return true;
			}
		});
	}

	private AECConfigurationHelper() {
		super();
	}
}
