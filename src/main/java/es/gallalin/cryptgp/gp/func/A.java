package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: A of the current session
 */
public class A extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.a;
	}
}// class A
