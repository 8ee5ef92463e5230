package es.gallalin.cryptgp;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Abstract class for any generator of new crypto protocols
 */
public abstract class Generator {
	// Informative messages
	protected static final boolean _debug = true;
	
	// Run parameters
	protected int sessions = 1;
	/**
	 * Default file name, replaced by the constructor value.
	 */
	private String output = "output.ser";
	
	/**
	 * Constructor
	 * 
	 * @param _sessions
	 * @param _output
	 */
	public Generator(final int _sessions, final String _output) {
		sessions= _sessions;
		output = _output;
	}
	
	/**
	 * Execute the generation of protocols
	 */
	public abstract void simulateProtocol();
	
	/**
	 * Executes the given session repeatedly and serializes every run to the
	 * output file, following the parameters provided at creation time
	 * 
	 * @param session
	 */
	public void simulateProtocol(Session session) {
		// Any I/O failure is printed and ends the program with status -1.
		// The object stream is closed before the file stream it wraps, also on failure.
		try (FileOutputStream fileOut =
				new FileOutputStream(output);
			ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
			// Every round runs on the same session instance, so state carried between rounds
			// chains from one record to the next.
			for(int i=0; i<sessions; i++) {
				session.run();
				out.writeObject(session);
				// Without reset, later writes of the same object emit only a back-reference, and
				// every record would read back as the first round.
				out.reset();				// To force to write new objects
				System.out.println(session.toString() + "\n");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
	}
}// class Generator
