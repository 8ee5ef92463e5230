package es.gallalin.cryptgp.gp.func;

import java.math.BigInteger;

/**
 * Binary AND of its two children
 */
public class And extends BinaryFunction {
	protected BigInteger apply(final BigInteger left, final BigInteger right) {
		return left.and(right);
	}

	public String toString() {
		return "and";
	}
}// class And
