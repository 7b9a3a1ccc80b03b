package kd.bos.xdb.sharding.strategy.date;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the month of a date value.
 */
public class DateMonthSrategy extends AbstractShardingStrategy {
}
