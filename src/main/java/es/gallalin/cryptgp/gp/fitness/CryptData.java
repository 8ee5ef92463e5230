package es.gallalin.cryptgp.gp.fitness;

import ec.gp.GPData;

import java.math.BigInteger;

/**
 * Data structuring the input for encrypting task
 */
public class CryptData extends GPData {
	// The value to encrypt
	public BigInteger data;
	
	/** Copies one CryptData into another, without new'ing any new objects in
	 * the process. 
	 * 
	 * @param gpd 
	 */
	public GPData copyTo(GPData gpd)
    {
    	((CryptData)gpd).data = data;
        // Shares the reference; BigInteger is immutable, so no copy is needed.
        return gpd;
    }
}// class CryptData
