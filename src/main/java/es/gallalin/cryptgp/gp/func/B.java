package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: B of the current session
 */
public class B extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.b;
	}
}// class B
