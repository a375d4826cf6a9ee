/*
 * Test helper that runs one rule class on one report and returns whether it passed. Rules come
 * from a single shared Guice injector and the root path is always "report". The call fails the
 * test unless the rule returns exactly one result.
 */
package drr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.rosetta.model.lib.path.RosettaPath;
import com.rosetta.model.lib.validation.ValidationResult;
import com.rosetta.model.lib.validation.Validator;

import java.util.List;

public final class RuleRunner {

	private static final Injector INJECTOR = Guice.createInjector();

	private RuleRunner() {
	}

	public static <T> boolean passes(Class<? extends Validator<T>> rule, T report) {
		List<ValidationResult<?>> results = INJECTOR.getInstance(rule).getValidationResults(RosettaPath.valueOf("report"), report);
		assertEquals(1, results.size());
		return results.get(0).isSuccess();
	}
}
