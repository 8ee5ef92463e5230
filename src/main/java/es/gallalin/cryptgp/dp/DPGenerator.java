package es.gallalin.cryptgp.dp;

import es.gallalin.cryptgp.Generator;
import es.gallalin.cryptgp.Parameters;
import es.gallalin.cryptgp.utils.MTRandom;

import gnu.getopt.Getopt;
import gnu.getopt.LongOpt;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Random;

/**
 * Executable for simulation of David-Person protocol
 */

public class DPGenerator extends Generator {
	// Informative messages
	private static final boolean _debug = true;
	
	// Run parameters
	private int sessions = 1;
	private String output = "output.ser";
	
	/**
	 * Constructor
	 * 
	 * @param _sessions
	 * @param _output
	 */
	public DPGenerator(final int _sessions, final String _output) {
		super(_sessions, _output);
		sessions= _sessions;
		output = _output;
	}
	
	/**
	 * Executes the generation of data for David-Person protocol, following the
	 * parameters provided at creation time
	 */
	public void simulateProtocol() {
		// Get the input data
		// Values for the tag
		Random random = new MTRandom(System.nanoTime());
		// All secrets come from one generator; BigInteger(96, rnd) yields values from 0 to 2^96-1.
		BigInteger id = new BigInteger(Parameters.k, random);
		BigInteger k1 = new BigInteger(Parameters.k, random);
		BigInteger k2 = new BigInteger(Parameters.k, random);
		BigInteger pid1 = new BigInteger(Parameters.k, random);
		BigInteger pid2 = new BigInteger(Parameters.k, random);

		// Setup the protocol
		DP dp = new DP();
		// Not testing, so each run() draws fresh nonces.
		dp._testing = false;
		dp.id = id;
		dp.pid1 = pid1;
		dp.pid2 = pid2;
		dp.k1 = k1;
		dp.k2 = k2;
		
		// Every round updates pid1 and pid2 on this same instance, so the written rounds form one
		// chained sequence.
		super.simulateProtocol(dp);
	}
	
	/**
	 * Executes the generation of data for David-Person protocol, following the
	 * parameters provided at creation time
	 * 
	 * @param dp
	 */
	public void simulateProtocol(DP dp) {
		try (FileOutputStream fileOut =
				new FileOutputStream(output);
			ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
			for(int i=0; i<sessions; i++) {
				dp.run();
				out.writeObject(dp);
				// Without reset, repeated writes of dp would only point back at the first
				// snapshot.
				out.reset();				// To force to write new objects
				System.out.println(dp.toString() + "\n");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
	}
	
	/**
	 * 
	 * Executable
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		// Default parameters
		int sessions = -1;					// How long is the simulation
		// The -1 above means "not given"; only then is this default applied.
		final int DEFAULT_SESSIONS = 1;
		String output = "output.ser";
		
		// Command-line processing
		LongOpt[] longopts = new LongOpt[4];
		int c;
		String arg;
		final String help = 
			"A simulation of David-Person protocol\n\n" +
			"Usage: Controller  -h, --help\t\t\t This help message\n" +
			"  -v, --version\t\t\t It shows program's version\n\n" +
			"  -s, --sessions\t\t\t Number of sessions\n\n" +
			"  -o, --output=FILE\t\t Output file, default to output.ser\n";

		longopts[0] = new LongOpt("help", LongOpt.NO_ARGUMENT, null,
				'h');
		longopts[1] = new LongOpt("version", LongOpt.NO_ARGUMENT, null,
				'v');
		longopts[2] = new LongOpt("output", LongOpt.REQUIRED_ARGUMENT,
                null, 'o');
		longopts[3] = new LongOpt("sessions", LongOpt.REQUIRED_ARGUMENT,
                null, 's');
		// The short option string also accepts -t with an argument, which reaches the default case
		// and is ignored.
		Getopt g = new Getopt(DPGenerator.class.toString(), args,
				"vo:ht:s:", longopts);
		// Unknown options come back as '?' with no message from getopt.
		g.setOpterr(false);

		while ((c = g.getopt()) != -1) {
			switch (c) {
			case 'o': // Set FILE as the output for logging save
				arg = g.getOptarg();
				if (arg == null) {
					System.out.print(help);
					System.exit(-1);
				}
				output = arg;
				break;
			case 's':
				// A non-numeric value throws NumberFormatException and ends the program.
				sessions = Integer.parseInt(g.getOptarg());
				break;
			case 'v':
				System.out.println(Parameters.version);
				// Exiting here keeps control from falling through into the help case.
				System.exit(0);
			case 'h': // Shows your-program help message
				System.out.println(help);
				System.exit(0);
			default: // Unknown options are ignored
				break;
			}// switch

		}// while

		// Set default value for the variables
		if (sessions == -1) {
			sessions = DEFAULT_SESSIONS;
			System.out.println("Sessions set to default: " + sessions + ".");
		}
		// Report the remaining non-option arguments
		for (int i = g.getOptind(); i < args.length; i++) {
			System.out.println("Option " + args[i] + " not recognized\n");
		}
		DPGenerator generator = new DPGenerator(sessions, output);
		generator.simulateProtocol();
	}// main
}// class DPGenerator
