/*
 * Kinds of shard task, namely enabling sharding, restoring it and moving indexes, each keyed by a
 * lowercase string with a localized label.
 */
package kd.bos.xdb.enums;

import kd.bos.bundle.util.MultiLangEnumBridge;

public enum ShardTaskTypeEnum {
	/** 分片启用 */
	SHARDENABLE("shardenable", new MultiLangEnumBridge("分片启用", "ShardTaskTypeEnum_0", "bos-xdb-manager")),
	/** 分片还原 */
	SHARDDISABLE("sharddisable", new MultiLangEnumBridge("分片还原", "ShardTaskTypeEnum_1", "bos-xdb-manager")),
	/** 索引迁移 */
	MOVEINDEX("moveindex", new MultiLangEnumBridge("索引迁移", "ShardTaskTypeEnum_2", "bos-xdb-manager"));

	private String key;
	private MultiLangEnumBridge multiLangBridge;

	private ShardTaskTypeEnum(String key, MultiLangEnumBridge multiLangBridge) {
		this.key = key;
		this.multiLangBridge = multiLangBridge;
	}

	/**
	 * Looks up the stored key case-sensitively and returns null when nothing matches.
	 */
	public static ShardTaskTypeEnum from(String key) {
		for (ShardTaskTypeEnum type : values()) {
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
