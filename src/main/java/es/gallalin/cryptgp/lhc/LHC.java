package es.gallalin.cryptgp.lhc;

import es.gallalin.cryptgp.Parameters;
import es.gallalin.cryptgp.Session;
import es.gallalin.cryptgp.utils.BinaryUtils;
import es.gallalin.cryptgp.utils.MTRandom;

import java.math.BigInteger;

/**
 * LHC protocol
 * 
 */

public class LHC extends Session{
	
	// Version ID for this class
	private static final long serialVersionUID = 3894127766052104183L;

	// Tag secrets and pseudonym
	public BigInteger id = BigInteger.ZERO;
	public BigInteger k = BigInteger.ZERO;
	public BigInteger idt = BigInteger.ZERO;

	// Nonces of the last session
	public BigInteger n1 = BigInteger.ZERO;
	public BigInteger n2 = BigInteger.ZERO;

	/**
	 * One protocol session: fresh nonces, the outputs A, B and C, then the
	 * pseudonym for the next session.
	 */
	public void run(){
		n1 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));
		n2 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));
		
		// Tag calculations: A, B and C (outputs)
		a = idt.and(k).xor(n1);
		b = BinaryUtils.inverse(idt, Parameters.k).and(k).xor(n2);
		c = k.and(n1).xor(n2).xor(id);
		
		idt = idt.xor(n1).xor(n2);		// Updating idt
	}// run
	
	public String toString(){
		String result =
			"id: " + id.toString(16) +
			", k: " + k.toString(16) +
			", idt: " + idt.toString(16) +
			", n1: " + n1.toString(16) +
			", n2: " + n2.toString(16) +
			", a: " + a.toString(16) +
			", b: " + b.toString(16) +
			", c: " + c.toString(16) +
			", d: " + d.toString(16) +
			", e: " + e.toString(16) +
			", f: " + f.toString(16);
		return result;
	}// toString
}// class LHC
