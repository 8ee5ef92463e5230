package es.gallalin.cryptgp.utils;

import java.math.BigInteger;

/**
 * Bit operations on the protocols' values
 */
public class BinaryUtils {
	/**
	 * Binary NOT over a fixed length
	 * 
	 * @param x
	 * @param bits length in bits
	 * @return x with its lowest bits flipped
	 */
	public static BigInteger inverse(final BigInteger x, final int bits) {
		return x.xor(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE));
	}// inverse

	/**
	 * Hamming distance
	 * 
	 * @param x
	 * @param y
	 * @return number of bits in which x and y differ
	 */
	public static int hammingDistance(final BigInteger x, final BigInteger y) {
		return x.xor(y).bitCount();
	}// hammingDistance
}// class BinaryUtils
