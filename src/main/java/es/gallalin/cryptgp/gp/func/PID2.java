package es.gallalin.cryptgp.gp.func;

import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal: PID2 of the current session
 */
public class PID2 extends Terminal {
	protected BigInteger value(final CryptProblem problem) {
		return problem.pid2;
	}
}// class PID2
