/*
 * Holds the use case, reached via NonReportable, PreUpiData and UpiRequest.
 */
package drr.standards.iosco.upi;

public class UpiHeader {

	private AnnaDsbUseCaseEnum useCase;

	public AnnaDsbUseCaseEnum getUseCase() {
		return useCase;
	}

	public UpiHeader setUseCase(AnnaDsbUseCaseEnum useCase) {
		this.useCase = useCase;
		return this;
	}
}
