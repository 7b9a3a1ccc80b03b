package kd.bos.xdb.sharding.strategy;

/**
 * A sharding strategy, as ShardConfigStrategyFactory builds it, with the flags common to every
 * type.
 */
public interface ShardingStrategy {

	boolean isIndexPK();

	boolean isIDSequence();

	String getPKField();
}
