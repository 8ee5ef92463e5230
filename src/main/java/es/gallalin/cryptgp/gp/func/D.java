package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: D of the current session
 */
public class D extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.d;
	}
}// class D
