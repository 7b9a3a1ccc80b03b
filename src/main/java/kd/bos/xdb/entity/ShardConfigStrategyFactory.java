/*
 * Builds a sharding strategy from a type name and a parameter text written in java.util.Properties
 * form, with key=value lines and # comments. create parses the text once and hands the parsed keys
 * to doCreate, which picks and constructs the concrete strategy for the type. create then applies
 * the shared index_pk, id_sequence and pk_field settings to whatever doCreate returned. A static
 * table of sample parameter texts per type backs getSampleParameter and getStrategys, so callers
 * can show a template for a chosen type. Unknown types, and types that are listed but unsupported,
 * end in UnsupportedOperationException.
 */
package kd.bos.xdb.entity;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import kd.bos.bundle.BosRes;
import kd.bos.bundle.util.MultiLangEnumBridge;
import kd.bos.xdb.exception.ExceptionUtil;
import kd.bos.xdb.sharding.strategy.AbstractShardingStrategy;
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

public class ShardConfigStrategyFactory {

	/**
	 * Type name for a strategy class that is loaded by reflection from the cls parameter; it is
	 * also a key in the sample table.
	 */
	private static final String CUSTOM_STRATEGY = "custom_strategy";
	/**
	 * These keys are read by create for every type after construction; they stay in the parsed
	 * properties, so the map-based strategies also receive them.
	 */
	private static final String INDEX_PK = "index_pk";
	private static final String PK_FIELD = "pk_field";
	private static final String ID_SEQUENCE = "id_sequence";

	/**
	 * Parses params, builds the strategy, then sets the shared flags; params must not be null,
	 * because StringReader rejects null. For example, type PKModStrategy with
	 * "mod=5\nindex_pk=true" gives PKModStrategy(5) with index PK on and ID sequence off.
	 */
	public static ShardingStrategy create(String type, String params) {
		Properties ps = new Properties();
		try {
			// Properties.load declares IOException, so it is wrapped by ExceptionUtil.wrap and
			// rethrown.
			ps.load(new StringReader(params));
		} catch (IOException e) {
			throw ExceptionUtil.wrap(e);
		}

		// The casts below need every strategy returned here to extend AbstractShardingStrategy; a
		// custom class that does not fails with ClassCastException. Boolean.parseBoolean gives
		// false for a missing key, so index_pk and id_sequence default to off.
		ShardingStrategy ss = doCreate(type, params, ps);

		((AbstractShardingStrategy) ss).setIndexPK(Boolean.parseBoolean(ps.getProperty(INDEX_PK)));
		((AbstractShardingStrategy) ss).setIDSequence(Boolean.parseBoolean(ps.getProperty(ID_SEQUENCE)));

		// The value is trimmed, so " fid " becomes "fid"; a blank or missing pk_field leaves the
		// strategy's own PK field unchanged.
		String pkField = ps.getProperty(PK_FIELD, "").trim();
		if (pkField.length() > 0) {
			((AbstractShardingStrategy) ss).setPKField(pkField);
		}

		return ss;
	}

	/**
	 * Maps the type name to a constructor call. Most branches read only their own keys from ps,
	 * while HashModStrategy, MapStrategy and the custom branch copy every parsed entry into a new
	 * map. params is used only in the error message, and a null type throws NullPointerException
	 * from the string switch.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ShardingStrategy doCreate(String type, String params, Properties ps) {
		Map<String, String> paramMap;
		switch (type) {
		// date value
		case "DateDayStrategy":
			return new DateDayStrategy();
		case "DateMonthStrategy":
			return new DateMonthSrategy();
		case "DateYearStrategy":
			return new DateYearStrategy();

		// mod
		case "PKModStrategy":
			// mod defaults to 3; a non-numeric value throws NumberFormatException from
			// Integer.parseInt.
			return new PKModStrategy(Integer.parseInt(ps.getProperty("mod", "3")));
		case "DateModStrategy": {
			// A missing or blank pattern falls back to yyyy-MM-dd, so " " and an absent key behave
			// the same.
			String pattern = ps.getProperty("pattern", "").trim();
			if (pattern.length() == 0) {
				pattern = "yyyy-MM-dd";
			}
			return new DateModStrategy(pattern, Integer.parseInt(ps.getProperty("mod", "3")));
		}
		// Both names build the same DateHashModStrategy.
		case "DateHashStrategy":
		case "DateHashModStrategy": {
			String pattern = ps.getProperty("pattern", "").trim();
			if (pattern.length() == 0) {
				pattern = "yyyy-MM-dd";
			}
			return new DateHashModStrategy(pattern, Integer.parseInt(ps.getProperty("mod", "3")));
		}

		// number
		case "LongValueStrategy":
			return new LongValueStrategy();

		// ID sequence
		case "IDSequenceStrategy": {
			// Here the default pattern is yyyy-MM, not the yyyy-MM-dd used by the date hash
			// branches.
			String pattern = ps.getProperty("pattern", "").trim();
			if (pattern.length() == 0) {
				pattern = "yyyy-MM";
			}
			return new IDSequenceStrategy(pattern);
		}

		case "ModHashStrategy": {
			// A blank pattern selects the one-argument constructor and leaves the pattern to
			// ModHashStrategy; otherwise the trimmed pattern is passed along with mod.
			String pattern = ps.getProperty("pattern", "").trim();
			if (pattern.length() == 0) {
				return new ModHashStrategy(Integer.parseInt(ps.getProperty("mod", "3")));
			} else {
				return new ModHashStrategy(Integer.parseInt(ps.getProperty("mod", "3")), pattern);
			}
		}
		case "HashModStrategy": {
			// HashModStrategy receives every parsed key, including index_pk and pk_field, rather
			// than selected values.
			paramMap = new HashMap<>((Map) ps);
			return new HashModStrategy(paramMap);
		}

		// Map
		case "MapStrategy": {
			paramMap = new HashMap<>((Map) ps);
			// Because the shared keys are copied too, params holding only index_pk=true passes
			// this check; only a text with no entries at all is rejected.
			if (paramMap.isEmpty()) {
				throw new IllegalArgumentException(BosRes.get("bos-xdb-manager", "ShardingStrategyFactory_0", "创建MapStrategy时，参数为空", new Object[0]));
			}
			return new MapStrategy(paramMap);
		}
		// custom strategy
		case CUSTOM_STRATEGY: {
			// The class name is read from cls, and that entry is not handed on to the strategy.
			String cls = ps.getProperty("cls");

			// check cls
			if (cls == null || cls.length() == 0) {
				throw new IllegalArgumentException(BosRes.get("bos-xdb-manager", "ShardingStrategyFactory_1", "缺少cls参数", new Object[0]));
			}
			ps.remove("cls");
			try {
				// The class needs a constructor that takes a Map, and the instance must be a
				// BaseCustomStrategy. A failed class lookup, a missing constructor, an error
				// during construction and a failed cast are all caught below.
				return (BaseCustomStrategy) Class.forName(cls).getDeclaredConstructor(Map.class)
						.newInstance(new HashMap<>((Map) ps));
			} catch (Exception e) {
				// Every failure becomes an IllegalArgumentException whose message names cls and
				// keeps the cause.
				throw new IllegalArgumentException(BosRes.get("bos-xdb-manager", "ShardingStrategyFactory_2", "创建策略", new Object[0]) + cls
						+ BosRes.get("bos-xdb-manager", "ShardingStrategyFactory_3", "错误", new Object[0]), e);
			}
		}

		// not supported yet
		case "DateValueStrategy":
		case "HashValueStrategy":
		case "LongMaskValueStrategy":
		case "ConsistentHashStrategy":
		case "MapValueStrategy":
		case "RangeValueStrategy":
		default:
			// The listed names share the default branch, so they get the same exception as an
			// unknown type; the message carries both the type and the raw params.
			throw new UnsupportedOperationException(
					BosRes.get("bos-xdb-manager", "ShardingStrategyFactory_4", "不支持分片类型：type=", new Object[0]) + type + ", params=" + params);
		}
	}

	/**
	 * Sample parameter text per type name, held as MultiLangEnumBridge so that entries with a
	 * resource key can be localized.
	 */
	private static final Map<String, MultiLangEnumBridge> sampleParamMap = new HashMap<>();
	static {
		sampleParamMap.put("DateDayStrategy", new MultiLangEnumBridge("index_pk=true\n#无需其它参数"
				, "ShardingStrategyFactory_5", "bos-xdb-manager"));
		sampleParamMap.put("DateMonthStrategy", new MultiLangEnumBridge("index_pk=true\n#无需其它参数"
				, "ShardingStrategyFactory_5", "bos-xdb-manager"));
		sampleParamMap.put("DateYearStrategy", new MultiLangEnumBridge("index_pk=true\n#无需其它参数"
				, "ShardingStrategyFactory_5", "bos-xdb-manager"));

		sampleParamMap.put("PKModStrategy", new MultiLangEnumBridge("index_pk=false\nmod=3"));
		sampleParamMap.put("DateHashStrategy", new MultiLangEnumBridge("index_pk=true\npattern=yyyy-MM-dd\nmod=3"));
		sampleParamMap.put("DateValueStrategy", new MultiLangEnumBridge("index_pk=true\npattern=yyyy-MM-dd"));
		sampleParamMap.put("HashValueStrategy", new MultiLangEnumBridge("index_pk=true\n#无需其它参数"
				, "ShardingStrategyFactory_5", "bos-xdb-manager"));
		sampleParamMap.put("LongMaskValueStrategy", new MultiLangEnumBridge("index_pk=true\nmask=0xFFFFFFF0"));
		sampleParamMap.put("LongValueStrategy", new MultiLangEnumBridge("index_pk=true\n#无需其它参数"
				, "ShardingStrategyFactory_5", "bos-xdb-manager"));
		sampleParamMap.put("ModHashStrategy", new MultiLangEnumBridge("index_pk=true\nmod=3"));
		// Samples are also kept for types that doCreate rejects, such as this one.
		sampleParamMap.put("ConsistentHashStrategy", new MultiLangEnumBridge("index_pk=true\n#暂不支持\nseg=100000000,200000000,300000000,400000000,500000000,600000000,700000000,800000000,900000000,1000000000,1100000000,1200000000"
				, "ShardingStrategyFactory_6", "bos-xdb-manager"));
		sampleParamMap.put("MapValueStrategy", new MultiLangEnumBridge("index_pk=true\n#暂不支持\none2one=false\n1=A,B\n2=C,D,E\n3=*"
				, "ShardingStrategyFactory_7", "bos-xdb-manager"));
		sampleParamMap.put("RangeValueStrategy", new MultiLangEnumBridge("index_pk=true\n#暂不支持\ntype=date\n1=[,2017-01-01)\n2=[2017-01-01,2018-06-01)\n3=[2018-06-01,)"
				, "ShardingStrategyFactory_8", "bos-xdb-manager"));

		// The custom sample shows cls plus strategy-specific keys; create applies its pk_field
		// after construction.
		sampleParamMap.put(CUSTOM_STRATEGY, new MultiLangEnumBridge("index_pk=true\ncls=kd.bos.xdb.biz.strategy.GLVoucherOrgPeriodStrategy\neach_year_period_mod=4\npk_field=fid\n#..."));
	}

	/**
	 * Returns the localized sample for a type, or an empty string when the type has no sample.
	 */
	public static String getSampleParameter(String type) {
		MultiLangEnumBridge code = sampleParamMap.get(type);
		return code == null ? "" : code.loadKDString();
	}

	/**
	 * Returns the key set view of the sample table, so the result holds exactly the types that
	 * have samples.
	 */
	public static Set<String> getStrategys() {
		return sampleParamMap.keySet();
	}
}
