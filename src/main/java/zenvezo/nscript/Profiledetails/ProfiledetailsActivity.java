/*
 * Shows one member's profile. The activity takes the register id from the launching intent, sends
 * it with the stored email and password to the profile endpoint on a background task, then parses
 * the JSON reply and fills the image and text views. onCreate must build loginparam before
 * starting the task, because doInBackground reads it. The views are looked up after the task
 * starts, but before onPostExecute can run, since that callback is posted to the main thread,
 * which is still busy in onCreate. A "-1" reply shows a toast, and other failures leave the screen
 * unfilled.
 */
package zenvezo.nscript.Profiledetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vellavio.sg.R;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import zenvezo.nscript.Operations.CommonUtilitiesMatrimoney;
import zenvezo.nscript.Operations.GreenToast;
import zenvezo.nscript.Operations.JSONfunctions;
import zenvezo.nscript.Operations.SharedPreference;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfiledetailsActivity  extends Activity {
	
	private Context context;
	
	private LinearLayout butBack;
	
	AQuery aq;
	
	private List<NameValuePair>loginparam;
	
	private ImageView Profileimage;
	
	private TextView textProfileid, textName,textAge,textReligion,textEducation,textJob,textDescription,textMatritalstatus,textMothertongue,
	                 textAnnualincome,textcitizen,textdob,textPlace;
	
   private ProgressDialog progressdialog;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_profiledetails);
		
		aq = new AQuery(this);
		
		// Requires the launching intent to carry a "registerid" string extra.
		String id=getIntent().getExtras().getString("registerid");

		Log.e("ProfiledetailsActivity","Profileid"+id);

		context=this;
		
		loginparam=new ArrayList<NameValuePair>();
		loginparam.add(new BasicNameValuePair("email", SharedPreference.getEmail(context)));
		loginparam.add(new BasicNameValuePair("password",SharedPreference.getPwd(context)));
		loginparam.add(new BasicNameValuePair("register_id",id));
		
		ProfileDetails profde=new ProfileDetails();
		
		// From Honeycomb on, execute runs tasks one at a time on a single thread, so the pool
		// executor lets this task run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			profde.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			profde.execute();
		}
		
		Profileimage=(ImageView) findViewById(R.id.imageProfile);
		
		textProfileid=(TextView) findViewById(R.id.textProfileid);
		textName=(TextView) findViewById(R.id.textName);
		textAge=(TextView) findViewById(R.id.textAge);
		textReligion=(TextView) findViewById(R.id.textReligion);
		textJob=(TextView) findViewById(R.id.textJob);
		textEducation=(TextView) findViewById(R.id.textEducation);
		textPlace=(TextView) findViewById(R.id.textPlace);
		textDescription=(TextView) findViewById(R.id.textDescription);
		textMatritalstatus=(TextView) findViewById(R.id.textMaritalStatus);
		textMothertongue=(TextView) findViewById(R.id.textMotherTongue);
		textAnnualincome=(TextView) findViewById(R.id.textAnnualIncome);
		textcitizen=(TextView) findViewById(R.id.textCitizenship);
		textdob=(TextView) findViewById(R.id.textDOB);
		
		butBack = (LinearLayout) findViewById(R.id.but_Back);
		
		butBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Closes this screen and returns to the previous activity on the back stack.
				finish();
				
			}
		});
		
	}
	
	
	
	
	
	/**
	 * Formats epoch milliseconds as day-month-year in the device's default time zone; for example,
	 * 86400000 gives 02-01-1970 when that zone is UTC.
	 */
	private String getDate(long time) {
		Calendar cal = Calendar.getInstance(Locale.ENGLISH);
	    cal.setTimeInMillis(time);
	    return DateFormat.format("dd-MM-yyyy", cal).toString();
	}
	
	
	class ProfileDetails extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Indeterminate dialog kept in the activity field so onPostExecute can dismiss it once
			// the reply arrives.
			progressdialog=ProgressDialog.show(context, "","Please wait...",true);
			progressdialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			// Runs off the main thread and returns the raw response text, which onPostExecute
			// trims and parses.
			return JSONfunctions.getStringfromUrlParam(
					CommonUtilitiesMatrimoney.PROFILE_DETAILS, loginparam);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			 Log.v("REGISTER SERVICE", "= " + result);
			 
			  // Trimming keeps surrounding whitespace from breaking the "-1" comparison or the
			  // JSON parse.
			  String result1 = result.trim();
			  
			  
			  progressdialog.dismiss();
			  
			  // All fields start null. If parsing stops at a missing key, the fields not yet
			  // reached stay null, and status may stay null as well.
			  String status=null, user_id=null, image =null,name=null, resident_state=null,living_country=null,profile_id=null,  age=null, height=null,
					    religion=null,  education=null,job=null,description=null, marital_status=null,mother_tongue=null,annual_income=null,citizenship=null,dob=null; 
			 
			  
			  // A "-1" reply goes to the else branch, and any other non-empty text is parsed as
			  // JSON.
			  if (!result1.equals(null) && result1.length() != 0 && !result1.isEmpty() && !result1.equalsIgnoreCase("-1"))
				{
					try {
						JSONObject jobj = new JSONObject(result1);
						// getString throws JSONException when a key is missing, which skips every
						// field after it.
						status = jobj.getString("status");
						jobj.getString("status_msg");
						user_id=jobj.getString("user_id");
						JSONObject jobj_profile = jobj.getJSONObject("profile");
						image=jobj_profile.getString("image");
						name=jobj_profile.getString("name");
						resident_state=jobj_profile.getString("state");
						living_country=jobj_profile.getString("countries");
						profile_id=jobj_profile.getString("profile_id");
						Log.w("img", "= " + profile_id);
						age=jobj_profile.getString("age");
						height=jobj_profile.getString("height");
						religion=jobj_profile.getString("religion");
						education=jobj_profile.getString("education");
						job=jobj_profile.getString("occupation");
						description=jobj_profile.getString("description");
						marital_status=jobj_profile.getString("marital_status");
						mother_tongue=jobj_profile.getString("mother_tongue");
						annual_income=jobj_profile.getString("annual_income");
						citizenship=jobj_profile.getString("citizenship");
						// dob arrives as epoch milliseconds
						dob=getDate(Long.parseLong(jobj_profile.getString("dob")));
						
						
					} catch (JSONException e) {
						e.printStackTrace();
						Log.e("TAG", "EXCEPTION" + e);
					} catch (NumberFormatException e) {
						Log.e("TAG", "EXCEPTION" + e);
					}
					// Views are filled only when status is "true", ignoring case; a null status
					// from an early parse failure counts as false here.
					if ("true".equalsIgnoreCase(status)) {
						
						Log.d("Parsing Responce", status+"XXXX"+image+"XXXX"+user_id);
						
						// AQuery loads the image from the URL held in image and sets it on the
						// view.
						aq.id(Profileimage).image(image);
						textName.setText(name);
						// Example: age 28 and height 170 display as "28Years170cms", with no
						// spaces.
						textAge.setText(age+"Years"+height+"cms");
						textReligion.setText(religion);
						textJob.setText(job);
						textEducation.setText(education);
						// State and country are joined by a comma with no following space.
						textPlace.setText(resident_state+","+living_country);
						textDescription.setText(description);
						textMatritalstatus.setText(marital_status);
						textMothertongue.setText(mother_tongue);
						textAnnualincome.setText(annual_income);
						textcitizen.setText(citizenship);
						textdob.setText(dob);
						textProfileid.setText(profile_id);
					}
				}
				else
				{
					// Only a "-1" reply gets feedback; an empty reply ends here with no message.
					if (result1.equalsIgnoreCase("-1")) {
						new GreenToast(context, "Enter the value properly",
								Toast.LENGTH_SHORT);
						
					}
				}
		}
	}

}
