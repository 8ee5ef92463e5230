// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Parameters read from a "key = value" file
 */
public class ParameterDatabase extends Properties {
	private static final long serialVersionUID = 1L;

	public ParameterDatabase() {
	}

	public ParameterDatabase(final File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			load(reader);
		}
	}

	/**
	 * @return the value of parameter, else of defaultParameter, else null
	 */
	public String getString(final Parameter parameter, final Parameter defaultParameter) {
		String value = getProperty(parameter.toString());
		if (value == null && defaultParameter != null) value = getProperty(defaultParameter.toString());
		return value == null ? null : value.trim();
	}

	public int getIntWithDefault(final Parameter parameter, final Parameter defaultParameter, final int value) {
		String s = getString(parameter, defaultParameter);
		return s == null ? value : Integer.parseInt(s);
	}

	/**
	 * @return the value, or -1 when it is missing, not a number or out of [min, max]
	 */
	public int getIntWithMax(final Parameter parameter, final Parameter defaultParameter, final int min, final int max) {
		try {
			int value = Integer.parseInt(getString(parameter, defaultParameter));
			return value < min || value > max ? -1 : value;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * @return a new instance of the class that the parameter names, which must be a mustCastTo
	 */
	public Object getInstanceForParameterEq(final Parameter parameter, final Parameter defaultParameter, final Class<?> mustCastTo) {
		String name = getString(parameter, defaultParameter);
		try {
			return Class.forName(name).asSubclass(mustCastTo).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot make a " + mustCastTo.getName() + " from " + parameter + " = " + name, e);
		}
	}
}// class ParameterDatabase
