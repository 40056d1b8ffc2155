package zenvezo.nscript.Operations;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
	
	static final String shName="matrimonyapp.nscript.in";
	
	public static boolean setEmail(Context mac,String data){

		SharedPreferences sh=mac.getSharedPreferences(shName,Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=sh.edit();
		edit.putString("EMAIL", data);

		return edit.commit();

	}

	public static String getEmail(Context mac){
		SharedPreferences sh=mac.getSharedPreferences(shName,Context.MODE_PRIVATE);
		return sh.getString("EMAIL","");
	}
	
	
	public static boolean setPwd(Context mac,String data){

		SharedPreferences sh=mac.getSharedPreferences(shName,Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=sh.edit();
		edit.putString("PASSWORD", data);

		return edit.commit();

	}

	public static String getPwd(Context mac){
		SharedPreferences sh=mac.getSharedPreferences(shName,Context.MODE_PRIVATE);
		return sh.getString("PASSWORD","");
	}

}
