/*
 * Lists the status codes of a shard configuration, each pairing a stored string key from "0" to
 * "4" with a localized label. from turns a stored key back into its constant, and getValue loads
 * the label in the current language.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardConfigStatusEnum {
	/** 0-未启用 */
	DISABLE("0", new MultiLangEnumBridge("未启用", "ShardConfigStatusEnum_0", "bos-xdb-manager")),
	/** 1-启用中 */
	ENABLING("1", new MultiLangEnumBridge("启用中", "ShardConfigStatusEnum_1", "bos-xdb-manager")),
	/** 2-已启用 */
	ENABLE("2", new MultiLangEnumBridge("已启用", "ShardConfigStatusEnum_2", "bos-xdb-manager")),
	/** 3-还原中 */
	DISANLING("3", new MultiLangEnumBridge("还原中", "ShardConfigStatusEnum_3", "bos-xdb-manager")),
	/** 4-迁移索引中 */
	MOVEINDEX("4", new MultiLangEnumBridge("迁移索引中", "ShardConfigStatusEnum_4", "bos-xdb-manager")),
	;

	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardConfigStatusEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * Scans the constants one by one; an unknown or null key returns null, so callers must check
	 * the result.
	 */
	public static ShardConfigStatusEnum from(String key) {
		for (ShardConfigStatusEnum type : values()) {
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
