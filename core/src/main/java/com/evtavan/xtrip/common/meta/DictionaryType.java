package com.evtavan.xtrip.common.meta;

/**
 * Тип справочника
 */
public class DictionaryType extends BaseClassType {

	private String providerId;

	private boolean remote;

	/**
	 * Defaults to 0, so a negative value loads after dictionaries left unset.
	 */
	private int remotePriority;

	/**
	 * Идентификатор поставщика данных справочника; null - стандартный поставщик
	 */
	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	/**
	 * Элементы справочника загружаются с удалённого сервера
	 */
	public boolean isRemote() {
		return remote;
	}

	public void setRemote(boolean remote) {
		this.remote = remote;
	}

	/**
	 * Порядок загрузки с удалённого сервера: справочники с большим приоритетом загружаются раньше
	 */
	public int getRemotePriority() {
		return remotePriority;
	}

	public void setRemotePriority(int remotePriority) {
		this.remotePriority = remotePriority;
	}
}
