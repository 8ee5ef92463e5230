package es.gallalin.cryptgp.utils;

import org.apache.commons.math3.random.MersenneTwister;
import org.apache.commons.math3.random.RandomAdaptor;

/**
 * Mersenne Twister random generator, usable wherever a java.util.Random is
 */
public class MTRandom extends RandomAdaptor {
	// Version ID for this class
	private static final long serialVersionUID = 6418239117325716592L;

	/**
	 * Constructor
	 * 
	 * @param seed
	 */
	public MTRandom(final long seed) {
		super(new MersenneTwister(seed));
	}
}// class MTRandom
