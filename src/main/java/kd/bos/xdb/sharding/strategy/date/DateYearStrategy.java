package kd.bos.xdb.sharding.strategy.date;

import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;

/**
 * Shards by the year of a date value.
 */
public class DateYearStrategy extends AbstractShardingStrategy {
}
