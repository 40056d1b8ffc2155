/*
 * Endpoint URLs for the remote API, each one base address plus a path ending in '?'.
 */
package zenvezo.nscript.Operations;

public class CommonUtilitiesMatrimoney {
	
	/**
	 * Read once at class load from a system property, with a built-in fallback; every endpoint
	 * below starts with it.
	 */
	public static final String domain = System.getProperty("matrimony.domain", "http://matchsite.example/");
	
	public static final String FILTER_DETAILS=domain+"api/basic_search_criteria.php?";
	
	public static final String LOGIN = domain+"api/login.php?";
	
	public static final String PROFILE_DETAILS = domain+"api/user_profile.php?";
	
	public static final String MATHCHING_PROFILE = domain+"api/profile_match.php?";

}
