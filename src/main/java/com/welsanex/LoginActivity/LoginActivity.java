/*
 * Shows a login screen whose top is a three-page image walkthrough in a ViewPager, tracked by a
 * CirclePageIndicator. Tapping signin validates the trimmed email and password, saves both through
 * SharedPreference, fills the shared loginparam list and starts LoginUser. LoginUser reads that
 * list on a worker thread and sends it with JSONfunctions to CommonUtilitiesMatrimoney.LOGIN. Back
 * on the UI thread it parses the JSON reply and opens MatchingprofileActivity when status is true,
 * or otherwise toasts the server's or a default message. A second text view opens a fixed web
 * address in the browser.
 */
package com.welsanex.LoginActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vellavio.sg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zenvezo.nscript.MatchingProfiles.MatchingprofileActivity;
import zenvezo.nscript.Operations.CommonUtilitiesMatrimoney;
import zenvezo.nscript.Operations.GreenToast;
import zenvezo.nscript.Operations.JSONfunctions;
import zenvezo.nscript.Operations.SharedPreference;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	private Context context;
	ViewPager mViewPager;
	/**
	 * Page count returned by WalkthroughPagerAdapter.getCount, matching the three cases in
	 * instantiateItem.
	 */
	private static final int MAX_VIEWS = 3;
	private RelativeLayout signin;
	private EditText edtEmail, edtpwd;
	private ProgressDialog progressdialog;
	/**
	 * Rebuilt on every valid signin tap and read by LoginUser.doInBackground, so it must be
	 * assigned before the task is started.
	 */
	private List<NameValuePair> loginparam;
	private TextView textView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		context = this;
		mViewPager = (ViewPager) findViewById(R.id.pager);
		signin = (RelativeLayout) findViewById(R.id.signin);

		edtEmail = (EditText) findViewById(R.id.edtEmailid);
		edtpwd = (EditText) findViewById(R.id.edtPassword);
		textView2 = (TextView) findViewById(R.id.textView2);

		mViewPager.setAdapter(new WalkthroughPagerAdapter());
		mViewPager.setOnPageChangeListener(new WalkthroughPageChangeListener());

		CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mViewPager);

		signin.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				String strEmailid = edtEmail.getText().toString().trim();
				String strPwd = edtpwd.getText().toString().trim();

				// Checks run in order (empty email, malformed email, empty password) and the first
				// failure shows its toast and stops; trimming makes whitespace-only input count as
				// empty.
				if (strEmailid.equalsIgnoreCase("")) {
					new GreenToast(context, "Enter your Email", Toast.LENGTH_SHORT);
				} else if (!isValidEmail(strEmailid)) {
					new GreenToast(context, "Enter a valid Email", Toast.LENGTH_SHORT);
				} else if (strPwd.equalsIgnoreCase("")) {
					new GreenToast(context, "Enter your password", Toast.LENGTH_SHORT);
				} else {
					loginparam = new ArrayList<NameValuePair>();
					loginparam.add(new BasicNameValuePair("email", strEmailid));
					loginparam.add(new BasicNameValuePair("password", strPwd));
					// Credentials are stored before the request is sent, so they are saved even
					// when the login later fails.
					SharedPreference.setEmail(context, strEmailid);
					SharedPreference.setPwd(context, strPwd);
					LoginUser loginuser = new LoginUser();

					// From Honeycomb on, plain execute() runs tasks one at a time on a serial
					// executor, so the thread pool is chosen to run this task without waiting
					// behind others.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						loginuser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						loginuser.execute();
					}

				}

			}
		});

		// Opens a fixed address through ACTION_VIEW, which hands it to whatever app handles web
		// links.
		textView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tobrowser = new Intent();
				tobrowser.setData(Uri.parse("http://matrimony.example/"));
				tobrowser.setAction(Intent.ACTION_VIEW);
				startActivity(tobrowser);
			}
		});

	}

	/**
	 * Shows a progress dialog, performs the network call off the UI thread, then parses the reply
	 * and navigates or toasts on the UI thread.
	 */
	class LoginUser extends AsyncTask<Void, Void, String> {

		protected void onPreExecute() {
			super.onPreExecute();

			// ProgressDialog.show already displays the dialog; the field is kept so onPostExecute
			// can dismiss it.
			progressdialog = ProgressDialog.show(context, "", "Please wait...", true);
			progressdialog.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			return JSONfunctions.getStringfromUrlParam(CommonUtilitiesMatrimoney.LOGIN, loginparam);
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.v("REGISTER SERVICE", "= " + result);
			String result1 = result.trim();

			progressdialog.dismiss();
			// Defaults mean that any reply not parsed into status true ends at the final toast.
			// For example, {"status":false,"status_msg":"Wrong password"} leaves status false and
			// toasts "Wrong password".
			boolean status = false;
			String status_msg = "Unable to sign in, please try again";
			String user_id = null;

			if (!result1.equals(null) && !(result1.length() == 0) && !result1.isEmpty() && !result1.equalsIgnoreCase("-1")) {

				try {
					JSONObject jobj = new JSONObject(result1);
					status = jobj.getBoolean("status");
					status_msg = jobj.getString("status_msg");
					user_id = jobj.getString("user_id");

				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("TAG", "EXCEPTION" + e);
				} catch (NumberFormatException e) {
					Log.e("TAG", "EXCEPTION" + e);
				}

				if (status) {
					Log.d("Parsing Responce", status + "XXXX" + status_msg + "XXXX" + user_id);
					startActivity(new Intent(context, MatchingprofileActivity.class));
				}

			} else if (result1.equalsIgnoreCase("-1")) {
				new GreenToast(context, "Enter the value properly", Toast.LENGTH_SHORT);

			}
			if (!status) {
				Log.e("status***", "= " + status);
				new GreenToast(context, status_msg, Toast.LENGTH_SHORT);
			}

		}

	}

	private boolean isValidEmail(String email) {
		String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * Supplies three pages, each inflated from image_layout with the same background drawable.
	 */
	class WalkthroughPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return MAX_VIEWS;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Uses the older overload that takes a View; the container is cast to ViewPager, and the
		 * returned view is the key later passed to destroyItem.
		 */
		@Override
		public Object instantiateItem(View container, int position) {

			Log.e("walkthrough", "instantiateItem(" + position + ");");

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			View imageViewContainer = inflater.inflate(R.layout.image_layout, null);
			ImageView imageView = (ImageView) imageViewContainer.findViewById(R.id.imageView1);

			switch (position) {
			case 0:
				imageView.setBackgroundResource(R.drawable.background);
				break;
			case 1:
				imageView.setBackgroundResource(R.drawable.background);
				break;
			case 2:
				imageView.setBackgroundResource(R.drawable.background);
				break;

			default:
				break;
			}

			((ViewPager) container).addView(imageViewContainer, 0);
			return imageViewContainer;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * All callbacks are empty, so selecting a page has no effect in this activity.
	 */
	class WalkthroughPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

		}
	}
}
