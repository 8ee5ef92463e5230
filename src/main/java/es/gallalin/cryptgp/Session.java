package es.gallalin.cryptgp;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Data for one session between two tags
 */
public abstract class Session implements Serializable{
	// Version ID for this class
	private static final long serialVersionUID = -7720505304811399743L;

	// Outputs
	public BigInteger a = BigInteger.ZERO;
	public BigInteger b = BigInteger.ZERO;
	public BigInteger c = BigInteger.ZERO;
	public BigInteger d = BigInteger.ZERO;
	public BigInteger e = BigInteger.ZERO;
	public BigInteger f = BigInteger.ZERO;
	
	/**
	 * Run a session
	 */
	public void run(){
		// Default round does nothing, so the outputs keep their previous values; zero until some
		// subclass sets them.
		return;
	}// ---
}// class Session
