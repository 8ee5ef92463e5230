package es.gallalin.cryptgp.gp.func;

import java.math.BigInteger;

/**
 * Binary XOR of its two children
 */
public class Xor extends BinaryFunction {
	protected BigInteger apply(final BigInteger left, final BigInteger right) {
		return left.xor(right);
	}

	public String toString() {
		return "xor";
	}
}// class Xor
