/*
 * Validates one UK EMIR transaction report: when the action type passes IsVRAllowedForActionType,
 * the trade has a venue of execution whose MIC data gives country code GB, IsEmirTradingVenue
 * accepts that MIC data, and the report level is TCTN, a report tracking number must be present.
 * The MIC data comes from GetOrFetchMicData, given the MIC data list under nonReportable
 * enrichment and the venue of execution. executeDataRule builds the combined condition and
 * getValidationResults turns its ComparisonResult into one success or failure ValidationResult
 * with NAME and DEFINITION. Reports outside the condition give an empty result, which counts as
 * success, and NoOp gives none.
 */
package drr.regulation.fca.ukemir.refit.trade.validation.datarule;

import com.google.inject.ImplementedBy;
import com.rosetta.model.lib.annotations.RosettaDataRule;
import com.rosetta.model.lib.expression.CardinalityOperator;
import com.rosetta.model.lib.expression.ComparisonResult;
import com.rosetta.model.lib.expression.ExpressionOperatorsNullSafe;
import com.rosetta.model.lib.mapper.MapperS;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.Validator;

import drr.base.qualification.event.functions.IsVRAllowedForActionType;
import drr.regulation.common.emir.contract.functions.IsEmirTradingVenue;
import drr.regulation.fca.ukemir.refit.trade.FCAUKEMIRTransactionReport;
import drr.standards.iso.ReportLevelEnum;
import drr.standards.iso.functions.GetOrFetchMicData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("FCAUKEMIRTransactionReportUKEMIR_VR_2002_01")
@ImplementedBy(FCAUKEMIRTransactionReportUKEMIR_VR_2002_01.Default.class)
public interface FCAUKEMIRTransactionReportUKEMIR_VR_2002_01 extends Validator<FCAUKEMIRTransactionReport> {
	

	public static final String NAME = "FCAUKEMIRTransactionReportUKEMIR_VR_2002_01";
	public static final String DEFINITION = "if IsVRAllowedForActionType(actionType) then if venueOfExecution exists and GetOrFetchMicData( nonReportable -> enrichment -> micData, venueOfExecution ) -> countryCode = \"GB\" and emir.contract.IsEmirTradingVenue( GetOrFetchMicData( nonReportable -> enrichment -> micData, venueOfExecution ) ) and level = TCTN then reportTrackingNumber exists";
	

	class Default implements FCAUKEMIRTransactionReportUKEMIR_VR_2002_01 {

		/**
		 * Resolves MIC data from the enrichment MIC list and the venue code; it is evaluated twice
		 * per report with the same arguments, once for the country code and once for the
		 * trading-venue test.
		 */
		@Inject protected GetOrFetchMicData getOrFetchMicData;
		@Inject protected IsEmirTradingVenue isEmirTradingVenue;
		@Inject protected IsVRAllowedForActionType isVRAllowedForActionType;
		
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, FCAUKEMIRTransactionReport report){
			
			ComparisonResult comparisonResult = executeDataRule(report);
			// getOrDefault(true) turns an empty result into success, for example for a report
			// whose level is not TCTN.
			if (comparisonResult.getOrDefault(true)) {
				return Arrays.asList(ValidationResult.success(NAME, ValidationResult.ValidationType.DATA_RULE, "FCAUKEMIRTransactionReport", path, DEFINITION));
			}
			else {
				
				String failureMessage;
				
				failureMessage = comparisonResult.getError() ;
				
				// A null error text, or one containing "Null", is swapped for a generic failure
				// message.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == ""){
					failureMessage = "Condition has failed.";
				}
				
				return Arrays.asList(ValidationResult.failure(NAME, ValidationResult.ValidationType.DATA_RULE, "FCAUKEMIRTransactionReport", path, DEFINITION, failureMessage));
			}
		}
		
		private ComparisonResult executeDataRule(FCAUKEMIRTransactionReport report){
			
			try {
				Boolean allowed = isVRAllowedForActionType.evaluate(MapperS.of(report).map("getActionType", o->o.getActionType()).get());
				
				// A null answer from the action-type check counts as false, so the whole rule is
				// skipped.
				if (allowed != null && allowed) { 
					
					// The four parts are chained with andNullSafe: a venue must exist, its country
					// code must be GB, IsEmirTradingVenue must accept it, and the level must be
					// TCTN.
					ComparisonResult condition = ExpressionOperatorsNullSafe.exists(MapperS.of(report).map("getVenueOfExecution", o->o.getVenueOfExecution()))
						
						.andNullSafe(
						
							ExpressionOperatorsNullSafe.areEqual(MapperS.of(getOrFetchMicData.evaluate(
								MapperS.of(report).map("getNonReportable", o->o.getNonReportable()).map("getEnrichment", o->o.getEnrichment()).mapC("getMicData", o->o.getMicData()).getMulti(), 								MapperS.of(report).map("getVenueOfExecution", o->o.getVenueOfExecution()).get()
							)).map("getCountryCode", o->o.getCountryCode()), MapperS.of("GB"), CardinalityOperator.All)
						)
												
						.andNullSafe(
							ComparisonResult.ofNullSafe(
								MapperS.of(isEmirTradingVenue.evaluate(
									getOrFetchMicData.evaluate(
										MapperS.of(report).map("getNonReportable", o->o.getNonReportable()).map("getEnrichment", o->o.getEnrichment()).mapC("getMicData", o->o.getMicData()).getMulti(), 
										MapperS.of(report).map("getVenueOfExecution", o->o.getVenueOfExecution()).get()
									)
								))
							) 
						)
						
						.andNullSafe(
							ExpressionOperatorsNullSafe.areEqual(MapperS.of(report).map("getLevel", o->o.getLevel()), MapperS.of(ReportLevelEnum.TCTN), CardinalityOperator.All)
						);
						
					// An undetermined condition counts as false here, so the tracking-number check
					// runs only when the combined condition is true.
					if (condition.getOrDefault(false)) {	
			
						// With the condition met, the report fails when reportTrackingNumber is
						// absent, for example a TCTN report executed on a GB trading venue that
						// carries no tracking number.
						return 
							ExpressionOperatorsNullSafe.exists(MapperS.of(report).map("getReportTrackingNumber", o->o.getReportTrackingNumber()));
					}
					else {
					
						return ComparisonResult.ofEmpty();
					}
				}
				else {
					
					return ComparisonResult.ofEmpty();
				}
			}
			catch (Exception e){
				
				// Any exception, including one from the MIC lookup or venue test, is turned into a
				// failure carrying its message instead of propagating.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
	
	/**
	 * Returns an empty list, so this rule contributes no entry at all, not even a success.
	 */
	class NoOp implements FCAUKEMIRTransactionReportUKEMIR_VR_2002_01 {
	
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, FCAUKEMIRTransactionReport report) {
			return Collections.emptyList();
		}
	}
}
