/*
 * Warning state of a shard task, "0" for normal and "1" for timeout, with localized labels
 * returned by getValue.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardTaskWarningStatusEnum {
	/** 正常 */
	NORMAL("0", new MultiLangEnumBridge("正常", "ShardTaskWarningStatusEnum_0", "bos-xdb-manager")),
	/** 超时 */
	TIMEOUT("1", new MultiLangEnumBridge("超时", "ShardTaskWarningStatusEnum_1", "bos-xdb-manager"));

	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardTaskWarningStatusEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * A null or unknown key yields null rather than an exception.
	 */
	public static ShardTaskWarningStatusEnum from(String key) {
		for (ShardTaskWarningStatusEnum type : values()) {
			if (type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return multiLangBridge.loadKDString();
	}
}
