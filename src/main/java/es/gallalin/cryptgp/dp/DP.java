/*
 * Models one run of a tag protocol over BigInteger values of Parameters.k bits. The inputs id,
 * pid1, pid2, k1 and k2 are set by the caller. Each call to run picks fresh nonces, or steps them
 * by one in testing mode. It then derives the outputs a, b, d, e and f with AND and XOR, and
 * shifts the pseudonyms so the next run starts from the updated pair.
 */
package es.gallalin.cryptgp.dp;

import es.gallalin.cryptgp.Parameters;
import es.gallalin.cryptgp.Session;
import es.gallalin.cryptgp.utils.BinaryUtils;
import es.gallalin.cryptgp.utils.MTRandom;

import java.math.BigInteger;

/**
 * David-Person protocol 
 * 
 */

public class DP extends Session{
	
	// Version ID for this class
	private static final long serialVersionUID = -573620812527509277L;

	// Inputs
	public BigInteger id = BigInteger.ZERO;
	public BigInteger pid1 = BigInteger.ZERO;
	public BigInteger pid2 = BigInteger.ZERO;
	public BigInteger k1 = BigInteger.ZERO;
	public BigInteger k2 = BigInteger.ZERO;

	// Value for n1 and n2
	public BigInteger n1 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));
	/**
	 * Both nonces get values at construction; in testing mode these values are used unchanged on
	 * round 0.
	 */
	public BigInteger n2 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));

	// Informative messages
	public boolean _debug = false;
	/**
	 * When set, nonces are deterministic: round 0 keeps the construction values, later rounds add
	 * one to each, so 0x10 becomes 0x11.
	 */
	public boolean _testing = false;
	
	// Round indicator
	public int round;		// How many runs has presided already
	
	public void run(){
		if(_debug){
			System.out.println("------\nRound: " + round);
			System.out.println("id="+id.toString(16));
			System.out.println("pid1="+pid1.toString(16) + ", pid2="+pid2.toString(16));
			System.out.println("k1=" + k1.toString(16) + ", k2=" + k2.toString(16));
		}
		
		if(_debug) System.out.println("n1=" + n1.toString(16) + ", n2=" + n2.toString(16));
		if(_testing) {
			if (round == 0) System.out.println("Warning, TESTING activated");
			else {
				n1=n1.add(BigInteger.ONE);
				n2=n2.add(BigInteger.ONE);
			}
		} else {
			n1 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));
			n2 = new BigInteger(Parameters.k, new MTRandom(System.nanoTime()));
		}
		round++;
		
		if(_debug) System.out.println("n1=" + n1.toString(16) + ", n2=" + n2.toString(16));
		
		// Tag calculations: A, B and D (outputs)
		a = pid2.and(k1).and(k2);
		a = a.xor(n1);
		b = BinaryUtils.inverse(pid2, Parameters.k);
		b = b.and(k2).and(k1);
		b = b.xor(n2);
		d = k1.and(n2).xor(k2.and(n1));
		if(_debug) System.out.println("A=" + a.toString(16) + ", B="+ b.toString(16)
				+ ", D=" + d.toString(16));
		
		if(_debug) System.out.println("ID="+id);
		if(_debug) System.out.println("K1="+k1.toString(16)+", K2="+k2.toString(16));
		if(_debug) System.out.println("n1=" + n1.toString(16) + ", n2=" + n2.toString(16));
		e = k1.xor(n1).xor(id).xor(k2.and(n2));
		f = k1.and(n1).xor(k2.and(n2));
		if(_debug) System.out.println("E=" + e.toString(16) + ", F="+ f.toString(16));
		
		// pid1 must take the old pid2 before pid2 is overwritten; swapping these two lines would
		// make both equal the new value.
		pid1 = pid2;							// Updating pid1-pid2
		// The new pid2 is the old pid2 XOR n1 XOR n2, so the next run's a and b mask this value.
		pid2 = pid2.xor(n1).xor(n2);	// Updating pid1-pid2
		
		if(_debug) System.out.println("Updated pid1=" + pid1.toString(16) + ", pid2="+pid2.toString(16));
	}// run
	
	/**
	 * All values are printed in hex; c is shown as set on the instance, since run does not assign
	 * it.
	 */
	public String toString(){
		String result =
			"id: " + id.toString(16) +
			", pid1: " + pid1.toString(16) +
			", pid2: " + pid2.toString(16) +
			", k1: " + k1.toString(16) +
			", k2: " + k2.toString(16) +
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
}// class DP
