/*
 * Shows a centered toast whose view is inflated from a custom layout holding the given text;
 * constructing the object displays it at once, and the field keeps the Toast for later use.
 */
package zenvezo.nscript.Operations;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.vellavio.sg.R;

public class GreenToast {

	public Toast toast ;

	public GreenToast(Context context,String txt,int duration) {

		toast = new Toast(context);
		toast.setDuration(duration);
		// The cast requires the context to be an Activity; any other Context type throws
		// ClassCastException.
		LayoutInflater li=((Activity) context).getLayoutInflater();
		View v=li.inflate(R.layout.toast_custom, null);
		TextView textView=(TextView)v.findViewById(R.id.textView1);
		textView.setText(txt);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
	}

}
