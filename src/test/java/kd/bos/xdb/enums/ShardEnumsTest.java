/*
 * Checks each of six shard enums by passing its constants and a flat list of code and label pairs
 * to one generic helper. The helper decodes every code with from, then reads getKey and getValue
 * back from the constant it got. It also requires from to return null, not throw, for the unknown
 * code 9 and for null.
 */
package kd.bos.xdb.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * Decodes stored codes to constants and labels, and back, for each shard enum.
 */
class ShardEnumsTest {

	/**
	 * Each code of codesAndLabels, in order, decodes to the constant at the same place, which gives
	 * the code back and its label. An unknown and a null code decode to null.
	 */
	private static <E> void assertDecodes(E[] constants, Function<String, E> from, Function<E, String> key,
			Function<E, String> value, String... codesAndLabels) {
		// A missing or extra pair, or an enum with a different number of constants, fails here
		// before any decoding.
		assertEquals(constants.length * 2, codesAndLabels.length);
		for (int i = 0; i < constants.length; i++) {
			// Pair i sits at indexes 2*i and 2*i+1. For example, i=2 reads the code at 4 and the
			// label at 5.
			E e = from.apply(codesAndLabels[2 * i]);
			// assertSame against constants[i] requires the pairs to follow the order of values().
			assertSame(constants[i], e);
			assertEquals(codesAndLabels[2 * i], key.apply(e));
			assertEquals(codesAndLabels[2 * i + 1], value.apply(e));
		}
		assertNull(from.apply("9"));
		assertNull(from.apply(null));
	}

	@Test
	void shardConfigStatus() {
		assertDecodes(ShardConfigStatusEnum.values(), ShardConfigStatusEnum::from, ShardConfigStatusEnum::getKey,
				ShardConfigStatusEnum::getValue, "0", "未启用", "1", "启用中", "2", "已启用", "3", "还原中", "4", "迁移索引中");
	}

	@Test
	void shardFastIndexStatus() {
		assertDecodes(ShardFastIndexStatusEnum.values(), ShardFastIndexStatusEnum::from, ShardFastIndexStatusEnum::getKey,
				ShardFastIndexStatusEnum::getValue, "0", "可配置", "1", "启用中");
	}

	@Test
	void shardTaskNode() {
		assertDecodes(ShardTaskNodeEnum.values(), ShardTaskNodeEnum::from, ShardTaskNodeEnum::getKey,
				ShardTaskNodeEnum::getValue, "clustertblock", "集群锁表", "clustertbunlock", "集群解锁",
				"sliceanalysis", "分片分析", "datamove", "数据迁移", "indexmove", "索引迁移");
		// from is case-sensitive: the upper-case form of the known code datamove decodes to null.
		assertNull(ShardTaskNodeEnum.from("DATAMOVE"));
	}

	@Test
	void shardTaskStatus() {
		assertDecodes(ShardTaskStatusEnum.values(), ShardTaskStatusEnum::from, ShardTaskStatusEnum::getKey,
				ShardTaskStatusEnum::getValue, "0", "待执行", "1", "执行中", "2", "成功", "3", "失败", "4", "已终止",
				"5", "暂停中", "6", "已暂停");
	}

	@Test
	void shardTaskType() {
		assertDecodes(ShardTaskTypeEnum.values(), ShardTaskTypeEnum::from, ShardTaskTypeEnum::getKey,
				ShardTaskTypeEnum::getValue, "shardenable", "分片启用", "sharddisable", "分片还原", "moveindex", "索引迁移");
	}

	@Test
	void shardTaskWarningStatus() {
		assertDecodes(ShardTaskWarningStatusEnum.values(), ShardTaskWarningStatusEnum::from,
				ShardTaskWarningStatusEnum::getKey, ShardTaskWarningStatusEnum::getValue, "0", "正常", "1", "超时");
	}
}
