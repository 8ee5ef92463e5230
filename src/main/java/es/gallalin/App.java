package es.gallalin;

public class App {
	/**
	 * Console starting point. 
	 */
    public static void main( String[] args ) {

        // Prints a fixed greeting and reads no arguments.
        System.out.println( "Hello World!" );
    }// main
}// class App
