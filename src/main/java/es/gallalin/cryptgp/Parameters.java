package es.gallalin.cryptgp;

/**
 * Parameters for the crypto analysis
 */
public class Parameters {
	public final static String version = "$Id: David-Person, v 0.1 2005/03/09 12:38:26 builder Exp $";
	/**
	 * Bit length of the protocols' values: tag secrets, pseudonyms and nonces.
	 */
	public final static int k = 96;			// K length, in bits
}
