package air.mpy.midnighthunter;

/**
 * Prints a fixed version string to standard output when run as a standalone program.
 */
public class GetVersionCode
{
	public static void main( String[] args )
	{
		String version = "1.1.1";
		
		// output the version code
		System.out.println( version );
	}
}
