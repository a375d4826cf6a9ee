/*
 * Validates one UK EMIR transaction report: when the action type passes IsVRAllowedForActionType
 * and leg2 carries a direction2, that value must differ from leg1's direction2, so the two legs
 * cannot report the same direction. executeDataRule evaluates the nested condition and
 * getValidationResults maps its ComparisonResult to a single success or failure ValidationResult
 * labelled with NAME and DEFINITION. A rule that does not apply gives an empty result, counted as
 * success, while NoOp gives no results at all.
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
import drr.regulation.fca.ukemir.refit.trade.FCAUKEMIRTransactionReport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RosettaDataRule("FCAUKEMIRTransactionReportUKEMIR_VR_1019_03")
@ImplementedBy(FCAUKEMIRTransactionReportUKEMIR_VR_1019_03.Default.class)
public interface FCAUKEMIRTransactionReportUKEMIR_VR_1019_03 extends Validator<FCAUKEMIRTransactionReport> {
	

	public static final String NAME = "FCAUKEMIRTransactionReportUKEMIR_VR_1019_03";
	public static final String DEFINITION = "if IsVRAllowedForActionType(actionType) then if leg2 -> direction2 exists then leg2 -> direction2 <> leg1 -> direction2";
	

	class Default implements FCAUKEMIRTransactionReportUKEMIR_VR_1019_03 {

		@Inject protected IsVRAllowedForActionType isVRAllowedForActionType;
		
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, FCAUKEMIRTransactionReport report){
			
			ComparisonResult comparisonResult = executeDataRule(report);
			// Empty results pass through getOrDefault(true); for example a report with no leg2
			// direction2 is reported as success.
			if (comparisonResult.getOrDefault(true)) {
				return Arrays.asList(ValidationResult.success(NAME, ValidationResult.ValidationType.DATA_RULE, "FCAUKEMIRTransactionReport", path, DEFINITION));
			}
			else {
				
				String failureMessage;
				
				failureMessage = comparisonResult.getError() ;
				
				// A missing error text, or one mentioning "Null", falls back to the generic
				// "Condition has failed." message.
				if (failureMessage == null || failureMessage.contains("Null") || failureMessage == ""){
					failureMessage = "Condition has failed.";
				}
				
				return Arrays.asList(ValidationResult.failure(NAME, ValidationResult.ValidationType.DATA_RULE, "FCAUKEMIRTransactionReport", path, DEFINITION, failureMessage));
			}
		}
		
		private ComparisonResult executeDataRule(FCAUKEMIRTransactionReport report){
			
			try {
				Boolean allowed = isVRAllowedForActionType.evaluate(MapperS.of(report).map("getActionType", o->o.getActionType()).get());
				
				// A null answer from the action-type check counts as not allowed, so the rule is
				// skipped.
				if (allowed != null && allowed) { 
					
					ComparisonResult condition = ExpressionOperatorsNullSafe.exists(MapperS.of(report).map("getLeg2", o->o.getLeg2()).map("getDirection2", o->o.getDirection2()));
					// Only a present leg2 direction2 triggers the comparison; otherwise the rule
					// does not apply and returns empty.
					if (condition.getOrDefault(false)) {
					
						// notEqual with CardinalityOperator.Any compares leg2's direction2 against
						// leg1's: leg2 MAKE against leg1 TAKE passes, while MAKE against MAKE
						// fails the rule.
						return 
							ExpressionOperatorsNullSafe.notEqual(MapperS.of(report).map("getLeg2", o->o.getLeg2()).map("getDirection2", o->o.getDirection2()), MapperS.of(report).map("getLeg1", o->o.getLeg1()).map("getDirection2", o->o.getDirection2()), CardinalityOperator.Any);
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
				
				// Exceptions raised during evaluation are reported as a failure with their message
				// rather than thrown to the caller.
				return ComparisonResult.failure(e.getMessage());
			}
		}
	}
	
	class NoOp implements FCAUKEMIRTransactionReportUKEMIR_VR_1019_03 {
	
		@Override
		public List<ValidationResult<?>> getValidationResults(RosettaPath path, FCAUKEMIRTransactionReport report) {
			return Collections.emptyList();
		}
	}
}
