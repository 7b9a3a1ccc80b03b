/*
 * Drives ShardConfigStrategyFactory.create with a type name and newline-separated key=value text,
 * then checks the class it returns, the defaults it fills in for missing or blank values, and the
 * exceptions it raises for bad input. It also checks the flags common to every strategy. Custom is
 * the class that custom_strategy loads by name. The last test compares getSampleParameter and
 * getStrategys with what create actually accepts.
 */
package kd.bos.xdb.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.xdb.sharding.strategy.BaseCustomStrategy;
import kd.bos.xdb.sharding.strategy.ShardingStrategy;
import kd.bos.xdb.sharding.strategy.date.DateDayStrategy;
import kd.bos.xdb.sharding.strategy.date.DateMonthSrategy;
import kd.bos.xdb.sharding.strategy.date.DateYearStrategy;
import kd.bos.xdb.sharding.strategy.hash.DateHashModStrategy;
import kd.bos.xdb.sharding.strategy.hash.DateModStrategy;
import kd.bos.xdb.sharding.strategy.hash.HashModStrategy;
import kd.bos.xdb.sharding.strategy.hash.ModHashStrategy;
import kd.bos.xdb.sharding.strategy.id.IDSequenceStrategy;
import kd.bos.xdb.sharding.strategy.map.MapStrategy;
import kd.bos.xdb.sharding.strategy.number.PKModStrategy;
import kd.bos.xdb.sharding.strategy.value.LongValueStrategy;

/**
 * Builds strategies through ShardConfigStrategyFactory as its callers do.
 */
class ShardConfigStrategyFactoryTest {

	/** A caller's own strategy, loaded by name by custom_strategy. */
	public static class Custom extends BaseCustomStrategy {
		/**
		 * Keeps the map exactly as the factory passed it, so the test can see which keys reach the
		 * constructor.
		 */
		final Map<String, String> params;

		public Custom(Map<String, String> params) {
			this.params = params;
		}
	}

	@Test
	void eachSupportedTypeGivesItsClass() {
		// Each row pairs a type name with its expected class. DateMonthStrategy gives the class
		// spelled DateMonthSrategy, and both DateHashStrategy and DateHashModStrategy give
		// DateHashModStrategy.
		Object[][] cases = { { "DateDayStrategy", DateDayStrategy.class }, { "DateMonthStrategy", DateMonthSrategy.class },
				{ "DateYearStrategy", DateYearStrategy.class }, { "PKModStrategy", PKModStrategy.class },
				{ "DateModStrategy", DateModStrategy.class }, { "DateHashStrategy", DateHashModStrategy.class },
				{ "DateHashModStrategy", DateHashModStrategy.class }, { "LongValueStrategy", LongValueStrategy.class },
				{ "IDSequenceStrategy", IDSequenceStrategy.class }, { "ModHashStrategy", ModHashStrategy.class },
				{ "HashModStrategy", HashModStrategy.class }, { "MapStrategy", MapStrategy.class } };
		for (Object[] c : cases) {
			// assertSame on the Class needs the exact class, not a subclass. The type name is the
			// failure message, so it names the case that broke.
			assertSame(c[1], ShardConfigStrategyFactory.create((String) c[0], "index_pk=true").getClass(), (String) c[0]);
		}
	}

	@Test
	void modDefaultsToThreeAndMustBeNumeric() {
		// Empty text has no mod, so the default of 3 is used.
		assertEquals(3, ((PKModStrategy) ShardConfigStrategyFactory.create("PKModStrategy", "")).getMod());
		assertEquals(5, ((PKModStrategy) ShardConfigStrategyFactory.create("PKModStrategy", "mod=5")).getMod());
		// A non-numeric mod is not replaced by the default: the NumberFormatException from parsing
		// reaches the caller.
		assertThrows(NumberFormatException.class, () -> ShardConfigStrategyFactory.create("PKModStrategy", "mod=x"));
	}

	@Test
	void blankPatternFallsBackToTheTypesDefault() {
		// A pattern of only whitespace counts as missing and gets the default, while mod is still
		// read from the next line.
		DateModStrategy dm = (DateModStrategy) ShardConfigStrategyFactory.create("DateModStrategy", "pattern= \nmod=4");
		assertEquals("yyyy-MM-dd", dm.getPattern());
		assertEquals(4, dm.getMod());
		assertEquals("yyyy-MM-dd", ((DateHashModStrategy) ShardConfigStrategyFactory.create("DateHashStrategy", "")).getPattern());
		DateHashModStrategy dh = (DateHashModStrategy) ShardConfigStrategyFactory.create("DateHashModStrategy", "pattern=yyyy\nmod=2");
		assertEquals("yyyy", dh.getPattern());
		assertEquals(2, dh.getMod());
		// IDSequenceStrategy has its own default of yyyy-MM, not the yyyy-MM-dd of the date-mod
		// types.
		assertEquals("yyyy-MM", ((IDSequenceStrategy) ShardConfigStrategyFactory.create("IDSequenceStrategy", "pattern=")).getPattern());
		assertEquals("yyyyMM", ((IDSequenceStrategy) ShardConfigStrategyFactory.create("IDSequenceStrategy", "pattern=yyyyMM")).getPattern());
	}

	@Test
	void modHashStrategyWithAndWithoutPattern() {
		// Without a pattern, ModHashStrategy gets null rather than a default date pattern.
		ModHashStrategy plain = (ModHashStrategy) ShardConfigStrategyFactory.create("ModHashStrategy", "mod=4");
		assertEquals(4, plain.getMod());
		assertNull(plain.getPattern());
		// Here mod is missing, so it falls back to 3 even though a pattern is given.
		ModHashStrategy dated = (ModHashStrategy) ShardConfigStrategyFactory.create("ModHashStrategy", "pattern=yyyy");
		assertEquals(3, dated.getMod());
		assertEquals("yyyy", dated.getPattern());
	}

	@Test
	void hashModAndMapKeepEveryProperty() {
		// The expected map holds every property, including the common index_pk. The value A,B
		// stays one raw string and is not split at the comma.
		Map<String, String> expected = new HashMap<>();
		expected.put("index_pk", "true");
		expected.put("1", "A,B");
		assertEquals(expected, ((HashModStrategy) ShardConfigStrategyFactory.create("HashModStrategy", "index_pk=true\n1=A,B")).getParams());
		assertEquals(expected, ((MapStrategy) ShardConfigStrategyFactory.create("MapStrategy", "index_pk=true\n1=A,B")).getParams());
		// A text with only a comment line has no properties, and MapStrategy refuses it.
		assertThrows(IllegalArgumentException.class, () -> ShardConfigStrategyFactory.create("MapStrategy", "# only a comment"));
	}

	@Test
	void unsupportedAndUnknownTypesAreRefused() {
		// The first six names are offered by getStrategys but have no class, so create refuses
		// them just as it refuses an unknown name. The lowercase name shows that type names are
		// case-sensitive.
		for (String type : new String[] { "DateValueStrategy", "HashValueStrategy", "LongMaskValueStrategy",
				"ConsistentHashStrategy", "MapValueStrategy", "RangeValueStrategy", "datedaystrategy", "NoSuchStrategy" }) {
			assertThrows(UnsupportedOperationException.class, () -> ShardConfigStrategyFactory.create(type, "index_pk=true"), type);
		}
	}

	@Test
	void commonFlagsAreSetOnEveryStrategy() {
		// TRUE and True both count as true, so the boolean flags ignore case. The spaces around
		// fbillid are trimmed.
		ShardingStrategy set = ShardConfigStrategyFactory.create("DateDayStrategy", "index_pk=TRUE\nid_sequence=True\npk_field= fbillid ");
		assertTrue(set.isIndexPK());
		assertTrue(set.isIDSequence());
		assertEquals("fbillid", set.getPKField());
		// yes is not read as true. A whitespace-only pk_field keeps the default fid, and the
		// absent id_sequence stays false.
		ShardingStrategy unset = ShardConfigStrategyFactory.create("LongValueStrategy", "index_pk=yes\npk_field=  ");
		assertFalse(unset.isIndexPK());
		assertFalse(unset.isIDSequence());
		assertEquals("fid", unset.getPKField());
	}

	@Test
	void customStrategyLoadsTheClassNamedByCls() {
		// cls names the class to load. It must be public, with a public constructor taking the
		// Map.
		Custom custom = (Custom) ShardConfigStrategyFactory.create("custom_strategy",
				"cls=" + Custom.class.getName() + "\neach_year_period_mod=4");
		// The map handed to the constructor lacks cls, so only the remaining keys reach the
		// strategy.
		assertEquals(Collections.singletonMap("each_year_period_mod", "4"), custom.params);
		// Without cls there is no class to load, and create raises IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> ShardConfigStrategyFactory.create("custom_strategy", "each_year_period_mod=4"));
		// A cls that names no existing class also gives IllegalArgumentException, and the message
		// must contain that class name.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> ShardConfigStrategyFactory.create("custom_strategy", "cls=kd.bos.xdb.NoSuchStrategy"));
		assertTrue(e.getMessage().contains("kd.bos.xdb.NoSuchStrategy"), e.getMessage());
	}

	@Test
	void sampleParametersAndOfferedTypes() {
		assertEquals("index_pk=false\nmod=3", ShardConfigStrategyFactory.getSampleParameter("PKModStrategy"));
		assertEquals("index_pk=true\n#无需其它参数", ShardConfigStrategyFactory.getSampleParameter("DateDayStrategy"));
		// An unknown type gives an empty sample, not null or an exception.
		assertEquals("", ShardConfigStrategyFactory.getSampleParameter("NoSuchStrategy"));
		// The offered set includes types that create refuses, plus custom_strategy. It leaves out
		// DateModStrategy, DateHashModStrategy, IDSequenceStrategy, HashModStrategy and
		// MapStrategy, which create does build.
		assertEquals(new HashSet<>(Arrays.asList("DateDayStrategy", "DateMonthStrategy", "DateYearStrategy", "PKModStrategy",
				"DateHashStrategy", "DateValueStrategy", "HashValueStrategy", "LongMaskValueStrategy", "LongValueStrategy",
				"ModHashStrategy", "ConsistentHashStrategy", "MapValueStrategy", "RangeValueStrategy", "custom_strategy")),
				ShardConfigStrategyFactory.getStrategys());
	}
}
