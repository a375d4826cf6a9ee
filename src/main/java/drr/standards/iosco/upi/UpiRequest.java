/*
 * Holds the header that carries a UPI request's use case.
 */
package drr.standards.iosco.upi;

public class UpiRequest {

	private UpiHeader header;

	public UpiHeader getHeader() {
		return header;
	}

	public UpiRequest setHeader(UpiHeader header) {
		this.header = header;
		return this;
	}
}
