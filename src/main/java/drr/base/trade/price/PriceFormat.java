/*
 * Holds one decimal price; HKMA reports use it for their strike price and their price.
 */
package drr.base.trade.price;

import java.math.BigDecimal;

public class PriceFormat {

	private BigDecimal value;

	public BigDecimal getValue() {
		return value;
	}

	public PriceFormat setValue(BigDecimal value) {
		this.value = value;
		return this;
	}
}
