/*
 * Status codes "0" and "1" for a fast index setting, each with a localized label that getValue
 * reads.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardFastIndexStatusEnum {

	/** 0-可配置 */
	CONFIGURABLE("0", new MultiLangEnumBridge("可配置", "ShardFastIndexStatusEnum_0", "bos-xdb-manager")),
	/** 1-启用中 */
	ENABLING("1", new MultiLangEnumBridge("启用中", "ShardFastIndexStatusEnum_1", "bos-xdb-manager")),
	;

	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardFastIndexStatusEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * Matching is exact and case-sensitive; a null or unmatched key returns null.
	 */
	public static ShardFastIndexStatusEnum from(String key) {
		for (ShardFastIndexStatusEnum type : values()) {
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
