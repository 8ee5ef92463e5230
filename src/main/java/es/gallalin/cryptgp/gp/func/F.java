package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: F of the current session
 */
public class F extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.f;
	}
}// class F
