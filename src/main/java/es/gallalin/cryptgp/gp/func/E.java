package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: E of the current session
 */
public class E extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.e;
	}
}// class E
