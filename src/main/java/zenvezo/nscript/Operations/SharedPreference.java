/*
 * Stores and reads the login email and password in one private preferences file;
 * ProfiledetailsActivity reads both back to build its request parameters.
 */
package zenvezo.nscript.Operations;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
	
	static final String shName="matrimonyapp.nscript.in";
	
	public static boolean setEmail(Context context,String data){

		SharedPreferences sh=context.getSharedPreferences(shName,Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=sh.edit();
		edit.putString("EMAIL", data);

		// commit writes synchronously and returns whether the write succeeded, which the setter
		// passes back to the caller.
		return edit.commit();

	}

	public static String getEmail(Context context){
		SharedPreferences sh=context.getSharedPreferences(shName,Context.MODE_PRIVATE);
		// Gives an empty string when no email has been stored yet.
		return sh.getString("EMAIL","");
	}
	
	
	public static boolean setPwd(Context context,String data){

		SharedPreferences sh=context.getSharedPreferences(shName,Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=sh.edit();
		edit.putString("PASSWORD", data);

		return edit.commit();

	}

	public static String getPwd(Context context){
		SharedPreferences sh=context.getSharedPreferences(shName,Context.MODE_PRIVATE);
		// Gives an empty string when no password has been stored yet.
		return sh.getString("PASSWORD","");
	}

}
