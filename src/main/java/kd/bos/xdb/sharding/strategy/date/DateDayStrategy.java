package kd.bos.xdb.sharding.strategy.date;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the day of a date value.
 */
public class DateDayStrategy extends AbstractShardingStrategy {
}
