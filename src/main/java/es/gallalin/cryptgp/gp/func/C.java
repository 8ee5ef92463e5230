package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: C of the current session
 */
public class C extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.c;
	}
}// class C
