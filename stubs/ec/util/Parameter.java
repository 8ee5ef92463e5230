// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.util;

/**
 * A parameter name, made of dot-separated parts
 */
public class Parameter {
	private final String name;

	public Parameter(final String name) {
		this.name = name;
	}

	/**
	 * @return this parameter with one more part
	 */
	public Parameter push(final String part) {
		return new Parameter(name + "." + part);
	}

	public String toString() {
		return name;
	}
}// class Parameter
