/*
 * Shows a grid of matching profiles fetched from a server and lets the user narrow them with a
 * filter panel. On creation it builds an email and password parameter list from SharedPreference
 * and runs MathchingProf, which posts that list and, when the status is "true", fills itemsdetails
 * and puts a new MyAdapter on the grid. The first tap on the filter icon runs BasicSearchFilter,
 * which loads value-to-label maps and fills the spinners. The spinner listeners turn the chosen
 * label back into its server value. The OK button rebuilds loginparam with those values and runs
 * MathchingProf again, so loginparam must be set before each task starts.
 */
package zenvezo.nscript.MatchingProfiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.vellavio.sg.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zenvezo.nscript.Operations.CommonUtilitiesMatrimoney;
import zenvezo.nscript.Operations.GreenToast;
import zenvezo.nscript.Operations.JSONfunctions;
import zenvezo.nscript.Operations.SharedPreference;
import zenvezo.nscript.Profiledetails.ProfiledetailsActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all screen state in fields shared by the listeners and the two AsyncTask inner classes;
 * every listener and onPostExecute runs on the UI thread, so they touch these fields one at a
 * time.
 */
public class MatchingprofileActivity extends Activity {

	String TAG = "zenvezo.nscript.HomeAct";
	private GridView gridView;
	private List<Item> initalitems;
	private List<DetailsItem> updateitems;
	/**
	 * Shared by both tasks: each onPreExecute stores its own dialog here and its onPostExecute
	 * dismisses whatever this field holds at that moment.
	 */
	private ProgressDialog progressdialog;
	private Context context;
	/**
	 * Backs the grid: the grid click handler reads entries by cell position, so this list and the
	 * adapter's list must stay index-aligned.
	 */
	private List<DetailsItem> itemsdetails;
	private MyAdapter myadapter;
	private ImageView imageFilter;
	private LinearLayout FilterLayout;
	private RelativeLayout okBut;
	/**
	 * Request parameters read by MathchingProf.doInBackground; it is replaced, not appended to,
	 * before each run so filters from an earlier search never pile up.
	 */
	private List<NameValuePair> loginparam;
	/**
	 * Each Str...value field holds the server key for the current spinner label and stays null
	 * until that spinner reports a selection.
	 */
	private Spinner spinMaritalstatus;private String StrMatritalstatusvalue;
	private Spinner spinReligion;private String StrReligionvalue;
	private Spinner spinMothertongue;private String StrMothertonguevalue;private String tmpMothertonguevalue="0";
	private MultiSelectionSpinner multispinCountry;private String StrCountryvalues;
	/**
	 * Maps server value to display label; LinkedHashMap keeps the server's order, so spinner
	 * positions follow the order of the JSON arrays.
	 */
	private LinkedHashMap<String, String> MaritalStatus = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> Religion = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> Mothertongue = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> Caste = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> Countries = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> Education = new LinkedHashMap<String, String>();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_matchingprofile);

		// Lifts StrictMode thread checks, so disk or network work on the UI thread is not flagged
		// on newer platform levels.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		context = MatchingprofileActivity.this;

		// The first search sends only the login credentials, with no filter fields.
		loginparam = new ArrayList<NameValuePair>();
		loginparam.add(new BasicNameValuePair("email",SharedPreference.getEmail(context)));	
		loginparam.add(new BasicNameValuePair("password",SharedPreference.getPwd(context)));

		MathchingProf matchprof=new MathchingProf();

		// From HONEYCOMB on, plain execute() runs tasks one after another, so the thread pool
		// executor is used to let this task run alongside BasicSearchFilter.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			matchprof.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			matchprof.execute();
		}

		gridView=(GridView) findViewById(R.id.gridview);		
		imageFilter = (ImageView) findViewById(R.id.imageFilter);
		FilterLayout = (LinearLayout) findViewById(R.id.FilterLayout);
		okBut = (RelativeLayout) findViewById(R.id.relativeOkbut);
		spinMaritalstatus=(Spinner) findViewById(R.id.spinMarital_status);spinReligion=(Spinner) findViewById(R.id.spinReligion);spinMothertongue=(Spinner) findViewById(R.id.spinMother_tongue);multispinCountry=(MultiSelectionSpinner) findViewById(R.id.multiSelectionSpinCountry);

		spinMaritalstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The spinner's adapter list is copied from MaritalStatus.values(), so the
				// selected item is the same String object stored in the map, and the reference
				// comparison below finds its key. For example, with entries {"1"="Single"},
				// picking "Single" sets the value to "1".
				String StrMatritalstatus = (String)spinMaritalstatus.getSelectedItem();
				Log.e(TAG, "MaritalStatus SpinLabel"+StrMatritalstatus);
				for (Object key : MaritalStatus.keySet()) {
					if(MaritalStatus.containsValue(StrMatritalstatus)){ 
						if (MaritalStatus.get(key) == StrMatritalstatus) {
							StrMatritalstatusvalue = key.toString();   }
					}
				} 

				Log.e(TAG, "MaritalStatus Spinvalue"+StrMatritalstatusvalue);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Same label-to-key lookup as the marital status listener, against the Religion
				// map.
				String StrReligionlabel = (String)spinReligion.getSelectedItem();
				Log.e(TAG, "Religion SpinLabel"+StrReligionlabel);
				for (Object key : Religion.keySet()) {
					if(Religion.containsValue(StrReligionlabel)){ 
						if (Religion.get(key) == StrReligionlabel) {
							StrReligionvalue = key.toString();   }
					}
				} 

				Log.e(TAG, "Religion Spinvalue"+StrReligionvalue);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinMothertongue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			tmpMothertonguevalue=""+position;
			// Same label-to-key lookup against the Mothertongue map; the result becomes the
			// mother_tongue parameter.
			String StrMothertonguelabel = (String)spinMothertongue.getSelectedItem();
			Log.e(TAG, "Mothtongue SpinLabel"+StrMothertonguelabel);
			for (Object key : Mothertongue.keySet()) {
				if(Mothertongue.containsValue(StrMothertonguelabel)){ 
					if (Mothertongue.get(key) == StrMothertonguelabel) {
						StrMothertonguevalue = key.toString();   }
				}
			} 
			Log.e(TAG, "Religion Spinvalue"+StrMothertonguevalue);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	});

		// Touches on the filter panel must not reach the grid below it
		FilterLayout.setOnClickListener(null);
		imageFilter.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Filter options are fetched only while the map is still empty, so later taps just
				// show the panel again without another request.
				if (MaritalStatus.size() == 0) {
					BasicSearchFilter basicfilt=new BasicSearchFilter();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						basicfilt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}else{
						basicfilt.execute();
					}
				}
				FilterLayout.setVisibility(View.VISIBLE);
			}
		});

		// Set Okbut Click Event		
		okBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				
				boolean foundOne = false;
				// Turns the selected country labels back into server keys: each label piece is
				// matched case-insensitively against every map value and its key is appended, with
				// ", " between keys. For example, selections "India,Japan" with keys "5" and "9"
				// give "5, 9". If two keys share a label, both are appended.
				String str = multispinCountry.getSelectedItemsAsString();
				String [] arr = str.split(",");

				for (int i = 0; i < arr.length; i++) {
					if(Countries.containsValue(arr[i])){ 
						for (Object key : Countries.keySet()) {
							String temp = Countries.get(key);
							if ( temp.equalsIgnoreCase(arr[i])) {
								if (foundOne) {
									 sb.append(", ");
								}
								foundOne = true;
								sb.append(key.toString());  									
							}
						}
					}
				}

				StrCountryvalues=sb.toString();
				
				// The index list prints as "[0, 2]"; removing the first and last characters leaves
				// "0, 2", and an empty selection "[]" leaves "", which is replaced by "0".
				List<Integer> cl = multispinCountry.getSelectedIndicies();
				String tmpCountryValue = cl.toString();
				Log.e("before ", "= "+tmpCountryValue+" :"+tmpCountryValue.length());
				// strip the surrounding brackets of the list's string form
				tmpCountryValue=tmpCountryValue.substring(1,tmpCountryValue.length()-1);
				Log.e("after", "= "+tmpCountryValue+" :"+tmpCountryValue.length());
				if(tmpCountryValue.length()==0){
					tmpCountryValue="0";
				}

				Log.e(TAG, "Upload Spinvalue"+StrMatritalstatusvalue+" "+StrReligionvalue+" "+StrMothertonguevalue+" "+tmpCountryValue);

				// Rebuilt from scratch so that only the current credentials and filter choices go
				// into the request that MathchingProf is about to read.
				loginparam = new ArrayList<NameValuePair>();
				loginparam.add(new BasicNameValuePair("email",SharedPreference.getEmail(context)));	
				loginparam.add(new BasicNameValuePair("password",SharedPreference.getPwd(context)));
				loginparam.add(new BasicNameValuePair("marital_status",StrMatritalstatusvalue));
				loginparam.add(new BasicNameValuePair("religion",StrReligionvalue));
				loginparam.add(new BasicNameValuePair("mother_tongue",StrMothertonguevalue));
				loginparam.add(new BasicNameValuePair("countries",StrCountryvalues));

				MathchingProf matchprof=new MathchingProf();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					matchprof.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					matchprof.execute();
				}

				// The panel is hidden right away; the grid is refilled later, when the new task's
				// onPostExecute runs.
				FilterLayout.setVisibility(LinearLayout.INVISIBLE);
			}
		});


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// Rebuilds every entry with a fresh flag and hands the whole list to the adapter,
				// because the flags are stored on the item objects rather than on the views.
				updateitems = new ArrayList<DetailsItem>();

				// These views are read from tags on the tapped cell, keyed by view ids.
				FrameLayout Detailsframe = (FrameLayout) view.getTag(R.id.userDetails);
				LinearLayout  knowmoreBut = (LinearLayout) view.getTag(R.id.kownmoreLayout);

				for (int i=0; i<parent.getCount(); i++) {
					if (i==position){

						// The tapped item toggles: flag "1" if its details frame is showing now,
						// "0" if not, and every other item gets "1". For example, tapping hidden
						// cell 2 of 4 gives flags 1,1,0,1.
						if(Detailsframe.isShown()) { // if current item is already selected and if again clicked then unselect it

							updateitems.add(new DetailsItem(itemsdetails.get(i).id,itemsdetails.get(i).name,itemsdetails.get(i).place, itemsdetails.get(i).drawableid,
									itemsdetails.get(i).profileid, itemsdetails.get(i).age,itemsdetails.get(i).religion,itemsdetails.get(i).job,"1"));  
						}else{

							updateitems.add(new DetailsItem(itemsdetails.get(i).id,itemsdetails.get(i).name,itemsdetails.get(i).place, itemsdetails.get(i).drawableid,
									itemsdetails.get(i).profileid, itemsdetails.get(i).age,itemsdetails.get(i).religion,itemsdetails.get(i).job,"0"));// if current item is already not selected then select it

						}
					} else {
						updateitems.add(new DetailsItem(itemsdetails.get(i).id,itemsdetails.get(i).name,itemsdetails.get(i).place, itemsdetails.get(i).drawableid,
								itemsdetails.get(i).profileid, itemsdetails.get(i).age,itemsdetails.get(i).religion,itemsdetails.get(i).job,"1"));// unselect all other items
						Log.e(TAG, "FORCECLOSE"+itemsdetails.get(i).id);
					}
				}
				myadapter.updateResults(updateitems);

				// The listener is set again on each tap and captures this tap's position, so the
				// button opens the profile of the cell that was last tapped.
				knowmoreBut.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Log.e(TAG, "Profileid"+itemsdetails.get(position).id);

						Intent matchIntent = new Intent(context,ProfiledetailsActivity.class);
						// The profile's server "id" field, not its profile_id, is passed as
						// registerid.
						matchIntent.putExtra("registerid", itemsdetails.get(position).id);
						startActivity(matchIntent);
					}
				});
			}
		});

	}

	// Async class for Basic search filter
	class BasicSearchFilter extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown with an empty title and as indeterminate; it is dismissed in onPostExecute,
			// whether or not parsing succeeds.
			progressdialog = ProgressDialog.show(context, "","Please wait...", true); // to show the progress dialog box
			progressdialog.show();
		}

		@Override
		protected String doInBackground(Void... params) { 

			// Plain GET-style fetch of the filter options: it needs no credentials and no
			// parameters.
			return JSONfunctions
					.getJSONfromURL(CommonUtilitiesMatrimoney.FILTER_DETAILS);// get the JSONString from the response by the JsonHttpclient
		}

		@Override
		protected void onPostExecute(String result) { // executed after a response comes from the server

			super.onPostExecute(result);

			initalitems = new ArrayList<Item>();
			itemsdetails = new ArrayList<DetailsItem>();

			Log.v("BASIC SEARCH SERVICE", "= "+result);

			String result1=result.trim();
			progressdialog.dismiss();      // dismiss the progressdialog

			String status = null,status_msg = null,user_id = null;
			// Only a non-empty reply other than "-1" is parsed; "-1" shows a toast, and an empty
			// reply does nothing.
			if ((!result1.equals(null)) && (result1.length() != 0) && (!result1.isEmpty()) && (!(result1.equalsIgnoreCase("-1")))) {
				try {

					JSONObject jobj = new JSONObject(result1);

					// Each array holds objects with "value" and "label"; the value becomes the map
					// key. A repeated value overwrites its earlier label but keeps its first
					// position.
					JSONArray maritalstatus = jobj.getJSONArray("marital_status");
					for (int z = 0; z < maritalstatus.length(); z++)
					{
						String value = maritalstatus.getJSONObject(z).getString("value");                     
						String label = maritalstatus.getJSONObject(z).getString("label");  

						MaritalStatus.put(value, label);
					}


					JSONArray religion = jobj.getJSONArray("religion");
					for (int z = 0; z < religion.length(); z++)
					{
						String value = religion.getJSONObject(z).getString("value");                     
						String label = religion.getJSONObject(z).getString("label");                       
						Religion.put(value, label);
						Log.d("religion",""+value+ label);
					}

					JSONArray mothertongue = jobj.getJSONArray("mother_tongue");
					for (int z = 0; z < mothertongue.length(); z++)
					{
						String value = mothertongue.getJSONObject(z).getString("value");                     
						String label = mothertongue.getJSONObject(z).getString("label");                       
						Mothertongue.put(value, label);
						Log.d("mothertongue",""+value+ label);
					} 

					JSONArray caste = jobj.getJSONArray("caste");
					for (int z = 0; z < caste.length(); z++)
					{
						String value = caste.getJSONObject(z).getString("value");                     
						String label = caste.getJSONObject(z).getString("label");                       
						Caste.put( value, label);
						Log.d("caste",""+value+ label);
					}

					JSONArray countries = jobj.getJSONArray("countries");
					for (int z = 0; z < countries.length(); z++)
					{
						String value = countries.getJSONObject(z).getString("value");                     
						String label = countries.getJSONObject(z).getString("label");                       
						Countries.put(value, label);
						Log.d("caste",""+value+ label);
					}

					JSONArray education = jobj.getJSONArray("education");
					for (int z = 0; z < education.length(); z++)
					{
						String value = education.getJSONObject(z).getString("value");                     
						String label = education.getJSONObject(z).getString("label");                       
						Education.put(value, label);
						Log.d("caste",""+value+ label);
					}

				} catch (JSONException e) { // print the exception
					e.printStackTrace();
					Log.e("TAG", "EXCEPTION"+e);
				}
				catch (NumberFormatException e) { // print the exception
					Log.e("TAG", "EXCEPTION"+e);
				} 


				// Adapter lists are copied from the map values in map order, which is what lets
				// the selection listeners map a label back to its key.
				List<String> MaritalStatusLables = new ArrayList<String> (MaritalStatus.values());         

				Log.d("Parsing Responce", status+"XXXX"+status_msg+"XXXX"+user_id);

				ArrayAdapter<String> MaritalStatusAdapter = new ArrayAdapter<String>(context,R.layout.spinneritem, MaritalStatusLables );
				MaritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinMaritalstatus.setAdapter(MaritalStatusAdapter);

				List<String> ReligionLables = new ArrayList<String> (Religion.values());         
				ArrayAdapter<String> ReligionAdapter = new ArrayAdapter<String>(context,R.layout.spinneritem, ReligionLables);
				ReligionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinReligion.setAdapter(ReligionAdapter);

				List<String> MothertongueLables = new ArrayList<String> (Mothertongue.values());         
				ArrayAdapter<String> MothertongueAdapter = new ArrayAdapter<String>(context,R.layout.spinneritem, MothertongueLables);
				MothertongueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinMothertongue.setAdapter(MothertongueAdapter);

				List<String> CountryLables = new ArrayList<String> (Countries.values());
				// Country labels go into the multi-select spinner; the OK handler maps the chosen
				// labels back to keys through Countries.
				multispinCountry.setItems(CountryLables);

			} 
			else{
				if(result1.equalsIgnoreCase("-1")){

					new GreenToast(context, "Enter the value properly",Toast.LENGTH_SHORT);

				}

			}
		}    
	}

	// Async class for fetching the matching profiles
	class MathchingProf extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressdialog = ProgressDialog.show(context, "","Please wait...", true); // to show the progress dialog box
			progressdialog.show();
		}

		@Override
		protected String doInBackground(Void... params) { 

			// Posts the current loginparam to the matching-profile endpoint; the list is read here
			// on the background thread, so it must not be replaced while the task runs.
			return JSONfunctions // get the JSONString from the response by the JsonHttpclient
					.getStringfromUrlParam(CommonUtilitiesMatrimoney.MATHCHING_PROFILE,loginparam);
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) { // executed after a response comes from the server

			super.onPostExecute(result);

			initalitems = new ArrayList<Item>();
			itemsdetails = new ArrayList<DetailsItem>();

			Log.v("REGISTER SERVICE", "= "+result);

			String result1=result.trim();
			progressdialog.dismiss();      // dismiss the progressdialog
			String user_id = null;
			String status = null,status_msg = null;
			if ((!result1.equals(null)) && (result1.length() != 0) && (!result1.isEmpty()) && (!(result1.equalsIgnoreCase("-1")))) {
				try {

					JSONObject jobj = new JSONObject(result1);


					// If any of these top-level fields is missing, the JSONException skips the
					// profile loop and status stays null, so the grid is left as it was.
					status = jobj.getString("status");
					status_msg = jobj.getString("status_msg");
					user_id = jobj.getString("user_id"); 

					JSONArray profile = jobj.getJSONArray("profile");   // Getting JSONArray

					// Each profile yields a grid Item and a DetailsItem, both starting with flag
					// "1". The place is state and country joined by a comma, and the age text is
					// built as, for example, age "27" and height "170" giving "27Years,170cms".
					for (int z = 0; z < profile.length(); z++) {     // Looping over the JSONArray
						String image = profile.getJSONObject(z).getString("image");  
						String id = profile.getJSONObject(z).getString("id");  
						String name = profile.getJSONObject(z).getString("name"); 
						String resident_state = profile.getJSONObject(z).getString("resident_state");  
						String living_country = profile.getJSONObject(z).getString("living_country");
						String profile_id = profile.getJSONObject(z).getString("profile_id"); 
						String age = profile.getJSONObject(z).getString("age");    
						String height = profile.getJSONObject(z).getString("height");  
						String religion = profile.getJSONObject(z).getString("religion"); 
						String job = profile.getJSONObject(z).getString("job"); 


						// Add each profile to the lists
						initalitems.add(new Item(name,resident_state+","+living_country, image,"1"));
						itemsdetails.add(new DetailsItem(id,name,resident_state+","+living_country, image,profile_id,age+"Years,"+height+"cms",religion,job,"1"));

						Log.d("initalitems",""+itemsdetails.size());
						Log.d("initalitems",""+itemsdetails.get(z).religion);
					}

				} catch (JSONException e) { // print the exception
					e.printStackTrace();
					Log.e("TAG", "EXCEPTION"+e);
				}
				catch (NumberFormatException e) { // print the exception
					Log.e("TAG", "EXCEPTION"+e);
				} 

				// The grid adapter is replaced only when the status is "true", ignoring case; any
				// other status leaves the old results on screen.
				if ("true".equalsIgnoreCase(status)) {

					Log.d("Parsing Responce", status+"XXXX"+status_msg+"XXXX"+user_id+" six: "+itemsdetails.size());

					myadapter = new MyAdapter(context,itemsdetails);
					gridView.setAdapter(myadapter);
					// A successful reply with an empty profile array still clears the grid, and
					// the toast explains why.
					if (itemsdetails.size()==0) {

						new GreenToast(context, "Sorry no result found", Toast.LENGTH_LONG);
					}
				}
			} 

			else{
				// Same "-1" handling as BasicSearchFilter: it shows a short toast and leaves the
				// grid unchanged.
				if(result1.equalsIgnoreCase("-1")){
					new GreenToast(context, "Enter the value properly",Toast.LENGTH_SHORT);
				}

			}
		}    
	}
}
