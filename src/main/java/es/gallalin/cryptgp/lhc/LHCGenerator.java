package es.gallalin.cryptgp.lhc;

import es.gallalin.cryptgp.Generator;
import es.gallalin.cryptgp.Parameters;
import es.gallalin.cryptgp.utils.MTRandom;

import gnu.getopt.Getopt;
import gnu.getopt.LongOpt;

import java.math.BigInteger;
import java.util.Random;

/**
 * Executable for simulation of LHC protocol
 */

public class LHCGenerator extends Generator {
	/**
	 * Constructor
	 * 
	 * @param _sessions
	 * @param _output
	 */
	public LHCGenerator(final int _sessions, final String _output) {
		super(_sessions, _output);
	}
	
	/**
	 * Executes the generation of data for LHC protocol, following the
	 * parameters provided at creation time
	 */
	public void simulateProtocol() {
		// Values for the tag
		Random random = new MTRandom(System.nanoTime());
		LHC lhc = new LHC();
		lhc.id = new BigInteger(Parameters.k, random);
		lhc.k = new BigInteger(Parameters.k, random);
		lhc.idt = new BigInteger(Parameters.k, random);
		
		simulateProtocol(lhc);
	}
	
	/**
	 * 
	 * Executable
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		int sessions = 1;
		String output = "output.ser";
		LongOpt[] longopts = {
			new LongOpt("output", LongOpt.REQUIRED_ARGUMENT, null, 'o'),
			new LongOpt("sessions", LongOpt.REQUIRED_ARGUMENT, null, 's') };
		Getopt g = new Getopt(LHCGenerator.class.toString(), args, "o:s:", longopts);
		int c;
		while ((c = g.getopt()) != -1) {
			if (c == 'o') output = g.getOptarg();
			else if (c == 's') sessions = Integer.parseInt(g.getOptarg());
		}// while
		new LHCGenerator(sessions, output).simulateProtocol();
	}// main
}// class LHCGenerator
