package es.gallalin.cryptgp.gp.fitness;

import ec.EvolutionState;
import ec.gp.GPProblem;
import ec.simple.SimpleProblemForm;
import ec.util.Parameter;

import es.gallalin.cryptgp.Session;

import java.math.BigInteger;

/**
 * Generic problem for encryption evolution
 */
public abstract class CryptProblem extends GPProblem implements SimpleProblemForm{
	// Informative messages
	private static final boolean _debug = false;
	
	// Mandatory variables
	public Session session = null;

	// GP parameters
	public final static String P_TAGS = "tags";						// Number of tags to use for evolution
	public final static String P_SESSIONS = "sessions";			// Number of sessions to evaluate
	public final static String P_DATASET = "dataset";				// Location of dataset
	public final static String P_TARGET = "target";					// Target to evolve (e.g K1 for DP, ID for LH-C, etc)
	public final static String P_BITS = "bits";
	
	// Parameters
	public BigInteger a, b, c, d, e, f, id, pid1, pid2, target;
	/**
	 * The dataset string is a path prefix; files are named prefix + tag index + ".ser".
	 */
	public String dataset, targetString = null;
	public int bits = 0;
	public int nSessions = -1;
	public int nTags = -1;
	
	// Needed data for GP evaluation
	public CryptData input;
	
	/** We clone all our arguments as well as ourselves. */
    public Object clone()
    {
    	// Each clone needs its own input, because eval writes its result into input.data.
    	CryptProblem myobj = (CryptProblem) super.clone();
                                                   
        // must clone the Data objects
        myobj.input = (CryptData) (input.clone());
        
        // Done
        return myobj;
    }
    
	/**
	 * Initializes the evaluation.
	 */
	public void setup(final EvolutionState state, final Parameter base) {
		super.setup(state, base);

		// Get the input
		input = (CryptData) state.parameters.getInstanceForParameterEq(
                base.push("data"), null, CryptData.class);
        input.setup(state, base.push("data"));
        
        // Prepare the other parameters
		bits = state.parameters.getIntWithMax(
            base.push(P_BITS), null, 2, 31);
		if (bits < 2)
	        System.out.println(base.push(P_BITS) + " has not been provided");

		// Accepted range is 2 to 31.
		nTags = state.parameters.getIntWithMax(
	            base.push(P_TAGS), null, 2, 31);
		if ( nTags == -1) {
			System.out.println(base.push(P_TAGS) +
					" has not been provided, setting n=1");
			nTags = 1;
		}
		
		// A missing parameter yields 1, so -1 arrives only when it is set explicitly.
		nSessions = state.parameters.getIntWithDefault(
	            base.push(P_SESSIONS), null, 1);
		if(nSessions == -1) {
			System.out.println("Using all the sessions in the datasets");
			// MAX_VALUE makes the loaders read until the end of each file.
			nSessions = Integer.MAX_VALUE;
		}

		// Subclasses match this against their own target names during evaluation; if it is
		// missing, the run ends here.
		targetString = state.parameters.getString(base.push(P_TARGET), null); 
		if (targetString == null) {
			System.out.println("Target not found. Check parameter " +
					base.push(P_TARGET));
			System.exit(-1);
		}

		dataset = state.parameters.getString(base.push(P_DATASET), null);
		if(dataset == null) {
			System.out.println(base.push(P_DATASET) +
					" has not been provided, setting dataset=dataset/run-");
			// With this prefix, tag 0 reads dataset/run-0.ser.
			dataset = "dataset/run-";
		}
	}//setup
}// class CryptProblem
