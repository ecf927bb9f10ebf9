/*
 * Keeps one index snapshot as strings: the name, level and change, the high and low with their
 * changes, the market volume and the value. A copy constructor duplicates a row.
 */
package com.rensatra.nxgjsgcl.Beans;

public class IndicesBean {
	String IndexName, Index, IndexChange, High, HighChange, Low, LowChange, MarketVolume, Value;

	/**
	 * Leaves every field null.
	 */
	public IndicesBean() {
		super();
	}

	/**
	 * Arguments follow field order; because all nine are strings, swapping two of them still
	 * compiles.
	 */
	public IndicesBean(String indexName, String index, String indexChange, String high, String highChange,
			String low, String lowChange, String marketVolume, String value) {
		super();
		IndexName = indexName;
		Index = index;
		IndexChange = indexChange;
		High = high;
		HighChange = highChange;
		Low = low;
		LowChange = lowChange;
		MarketVolume = marketVolume;
		Value = value;
	}

	/**
	 * Copies each field through the source's getters into a new object. Strings are immutable, so
	 * later setter calls on either bean don't affect the other. A null argument throws
	 * NullPointerException.
	 */
	public IndicesBean(IndicesBean bean) {
		super();
		IndexName = bean.getIndexName();
		Index = bean.getIndex();
		IndexChange = bean.getIndexChange();
		High = bean.getHigh();
		HighChange = bean.getHighChange();
		Low = bean.getLow();
		LowChange = bean.getLowChange();
		MarketVolume = bean.getMarketVolume();
		Value = bean.getValue();
	}

	public String getIndexName() {
		return IndexName;
	}

	public void setIndexName(String indexName) {
		IndexName = indexName;
	}

	public String getIndex() {
		return Index;
	}

	public void setIndex(String index) {
		Index = index;
	}

	public String getIndexChange() {
		return IndexChange;
	}

	public void setIndexChange(String indexChange) {
		IndexChange = indexChange;
	}

	public String getHigh() {
		return High;
	}

	public void setHigh(String high) {
		High = high;
	}

	public String getHighChange() {
		return HighChange;
	}

	public void setHighChange(String highChange) {
		HighChange = highChange;
	}

	public String getLow() {
		return Low;
	}

	public void setLow(String low) {
		Low = low;
	}

	public String getLowChange() {
		return LowChange;
	}

	public void setLowChange(String lowChange) {
		LowChange = lowChange;
	}

	public String getMarketVolume() {
		return MarketVolume;
	}

	public void setMarketVolume(String marketVolume) {
		MarketVolume = marketVolume;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

}
