/*
 * Feeds a list view from a list of DetailsItem. Each row layout holds two frames: an image frame
 * (photo, name, place, select) and a details frame (small photo, name, place, profile id, age,
 * religion, job). The row's select value decides which frame is visible. Child views are looked up
 * once per inflated row and cached as tags keyed by their own ids, so recycled rows skip
 * findViewById. updateResults swaps the backing list and redraws.
 */
package zenvezo.nscript.MatchingProfiles;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vellavio.sg.R;

import com.androidquery.AQuery;

import java.util.List;

public class MyAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Item> items;
	private List<DetailsItem> itemDetails;
	private Context context;
	/**
	 * Created once in the constructor and reused by getView to load each item's drawableid into
	 * both image views.
	 */
	AQuery aq;

	public MyAdapter(Context context, List<DetailsItem> itemsdetails) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);
		// The list is stored as given; getCount and getItem read it directly.
		this.itemDetails = itemsdetails;
		this.aq = new AQuery(context);
	}

	@Override
	public int getCount() {
		return itemDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return itemDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * notifyDataSetChanged makes the list view call getCount and getView again against the new
	 * list.
	 */
	public void updateResults(List<DetailsItem> results) {
		itemDetails = results;
		// Triggers the list update
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only freshly inflated rows need their views cached. A recycled convertView already
		// carries these tags, and setTag(int, Object) requires resource ids as keys, which is why
		// the view ids themselves are used.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.squareimage_layout, parent, false);
			convertView.setTag(R.id.userImage, convertView.findViewById(R.id.userImage));
			convertView.setTag(R.id.userDetails, convertView.findViewById(R.id.userDetails));
			convertView.setTag(R.id.squareImage, convertView.findViewById(R.id.squareImage));
			convertView.setTag(R.id.textimgName, convertView.findViewById(R.id.textimgName));
			convertView.setTag(R.id.textimgPlace, convertView.findViewById(R.id.textimgPlace));
			convertView.setTag(R.id.select, convertView.findViewById(R.id.select));

			convertView.setTag(R.id.imageDetailsSmall, convertView.findViewById(R.id.imageDetailsSmall));
			convertView.setTag(R.id.txtdetailsname, convertView.findViewById(R.id.txtdetailsname));
			convertView.setTag(R.id.txtdetailsplace, convertView.findViewById(R.id.txtdetailsplace));

			convertView.setTag(R.id.txtProfileid, convertView.findViewById(R.id.txtProfileid));
			convertView.setTag(R.id.txtAge, convertView.findViewById(R.id.txtAge));
			convertView.setTag(R.id.txtReligion, convertView.findViewById(R.id.txtReligion));
			convertView.setTag(R.id.txtJob, convertView.findViewById(R.id.txtJob));
			convertView.setTag(R.id.kownmoreLayout, convertView.findViewById(R.id.kownmoreLayout));
		}

		FrameLayout Imagelayout = (FrameLayout) convertView.getTag(R.id.userImage);
		FrameLayout Detailslayout = (FrameLayout) convertView.getTag(R.id.userDetails);

		ImageView userimg = (ImageView) convertView.getTag(R.id.squareImage);
		TextView username = (TextView) convertView.getTag(R.id.textimgName);
		TextView userplace = (TextView) convertView.getTag(R.id.textimgPlace);
		TextView select = (TextView) convertView.getTag(R.id.select);

		ImageView smalluserimg = (ImageView) convertView.getTag(R.id.imageDetailsSmall);
		TextView detailname = (TextView) convertView.getTag(R.id.txtdetailsname);
		TextView detailplace = (TextView) convertView.getTag(R.id.txtdetailsplace);

		TextView profileid = (TextView) convertView.getTag(R.id.txtProfileid);
		TextView age = (TextView) convertView.getTag(R.id.txtAge);
		TextView religion = (TextView) convertView.getTag(R.id.txtReligion);
		TextView job = (TextView) convertView.getTag(R.id.txtJob);
		LinearLayout knowmoreBut = (LinearLayout) convertView.getTag(R.id.kownmoreLayout);

		DetailsItem ditem = (DetailsItem) getItem(position);

		Log.e("Adapter", "calling(" + ditem.select + ");");

		// The same image source is loaded into both the large and the small image view.
		aq.id(smalluserimg).image(ditem.drawableid);
		aq.id(userimg).image(ditem.drawableid);

		username.setText(ditem.name);
		userplace.setText(ditem.place);
		select.setText(ditem.select);

		detailname.setText(ditem.name);
		detailplace.setText(ditem.place);

		profileid.setText(ditem.profileid);
		age.setText(ditem.age);
		religion.setText(ditem.religion);
		job.setText(ditem.job);

		// The value is read back from the select view after setText. "1" shows the image frame and
		// "0" shows the details frame. Any other value leaves whatever visibility a recycled row
		// already had. INVISIBLE keeps the hidden frame's space in the layout.
		String str = select.getText().toString();
		if (str.equalsIgnoreCase("1")) {
			Log.v("ifloop", "flase(" + str + ");");
			Imagelayout.setVisibility(View.VISIBLE);
			Detailslayout.setVisibility(View.INVISIBLE);
		}
		if (str.equalsIgnoreCase("0")) {
			Log.v("ifloop", "true(" + str + ");");
			Imagelayout.setVisibility(View.INVISIBLE);
			Detailslayout.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
