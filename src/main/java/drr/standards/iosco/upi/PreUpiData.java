/*
 * Holds the UPI request, the step between a report and its header.
 */
package drr.standards.iosco.upi;

public class PreUpiData {

	private UpiRequest request;

	public UpiRequest getRequest() {
		return request;
	}

	public PreUpiData setRequest(UpiRequest request) {
		this.request = request;
		return this;
	}
}
