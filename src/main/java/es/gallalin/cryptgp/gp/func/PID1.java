package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: PID1 of the current session
 */
public class PID1 extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.pid1;
	}
}// class PID1
