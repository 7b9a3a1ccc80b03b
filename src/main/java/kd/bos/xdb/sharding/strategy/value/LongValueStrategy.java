package kd.bos.xdb.sharding.strategy.value;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by a long value.
 */
public class LongValueStrategy extends AbstractShardingStrategy {
}
