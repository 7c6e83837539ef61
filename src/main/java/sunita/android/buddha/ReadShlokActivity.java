/*
 * Shows one entry at a time in the language chosen in Vars and lets the user page through it.
 * Paging works by buttons, by swipe gestures, or by picking a number from a dialog.
 * Vars.read_counter is the shared position, kept between 0 and Vars.total_count. Every change ends
 * in Read_Shlok, which reloads the text, the counter label and the bookmark icon. The bookmark
 * icon toggles the current entry in DatabaseCommons. A banner ad is shown only when a network
 * connection is present.
 */
package sunita.android.buddha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureOverlayView.OnGesturePerformedListener;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import sunita.android.buddha.db.DatabaseCommons;
import sunita.android.buddha.global.Vars;

public class ReadShlokActivity extends Activity implements OnClickListener,OnGesturePerformedListener{
	
	private TextView  _counter,_read;
	ImageView _next, _prev,_home,_bookmark;
	private LinearLayout main,lly_ads;
	private Button share;
	private TranslateAnimation  slide1;
	private GestureLibrary gestureLib;

	/**
	 * Caches the last DatabaseCommons.selectShlokID result: 0 or more means bookmarked, -99 means
	 * not.
	 */
	private int _isBookmark;
	private android.graphics.Typeface tf;
	  Context mContext = this;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_readshlok);
		// registerGesture replaces the content view set just above with a gesture overlay wrapping
		// a fresh copy of the layout. Its views must be looked up afterwards, so getComponents
		// comes after this call and the ad lookup.
		registerGesture(R.layout.activity_readshlok);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		getComponents();
		transitions(1);
        Read_Shlok();
        lly_ads = (LinearLayout)findViewById(R.id.lly_ads);
        // The ad container is hidden only when there is no connected network. The ad load above
        // has already been started either way.
        if(!isNetworkAvailable()){
        	lly_ads.setVisibility(View.GONE);
        }
        else{
        	
        	lly_ads.setVisibility(View.VISIBLE);
        }

	}

	public boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager)
	        mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	    // if no network is available networkInfo will be null
	    // otherwise check if we are connected
	    if (networkInfo != null && networkInfo.isConnected()) {
	        Log.e("Network Testing", "***Available***");
	        return true;
	    }
	    Log.e("Network Testing", "***Not Available***");
	    return false;
	}
	

	void getComponents() {

		_read			= (TextView)findViewById(R.id.test);
		_counter		= (TextView)findViewById(R.id.txt_counter);
		main			= (LinearLayout)findViewById(R.id.main_shlok);
		_next			= (ImageView)findViewById(R.id.btn_next);
		_prev			= (ImageView)findViewById(R.id.btn_prev);
		_home			= (ImageView)findViewById(R.id.btn_home);
		_bookmark		= (ImageView)findViewById(R.id.btn_bookmark);
		share			= (Button)findViewById(R.id.read_share);
		share.setOnClickListener(this);
		_next.setOnClickListener(this);
		_prev.setOnClickListener(this);
		_home.setOnClickListener(this);
		_bookmark.setOnClickListener(this);
		_counter.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_home:
			// The home button resets the position to 0; the back key keeps it.
			Vars.read_counter = 0;
			finish();
			Intent intent = new Intent(this,MainMenuActivity.class);
			startActivity(intent);
			
			break;
			case R.id.btn_bookmark:
				// An id of 0 or more means the current shlok is bookmarked, -99 that it is not. The tap
				// toggles that state and swaps the icon to match Read_Shlok's use of the two icons.
				_isBookmark=DatabaseCommons.selectShlokID(this);
				if(_isBookmark>=0)
				{
					DatabaseCommons.deleteBookmark(this);
					_bookmark.setBackgroundResource(R.drawable.bookmark_over);
				}
				else{
					DatabaseCommons.insertBookmark(this);
					_bookmark.setBackgroundResource(R.drawable.bookmark);
				}
				
				break;
			case R.id.read_share:
				// Shares whatever text is currently shown, prefixed with a label, through the
				// system chooser.
				String message = "Buddha : \n" + _read.getText().toString();
			    Intent share = new Intent(android.content.Intent.ACTION_SEND);
			    share.setType("text/plain");
			    share.putExtra(android.content.Intent.EXTRA_TEXT, message);
			    startActivity(Intent.createChooser(share, "Share this lines with other....."));
				break;
		case R.id.btn_prev:
			// Steps back and undoes the step if it goes below 0. For example, at 0 the counter
			// becomes -1, fails the check and returns to 0 with no animation or reload.
			Vars.read_counter--;
			
			if(Vars.read_counter >= 0)
				transitions(2);
			else
				{ Vars.read_counter++;
				
				}
			break;
		case R.id.txt_counter:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Shlok");

			// Language 1 uses Vars.items and any other language uses Vars.items1. The tapped label
			// is parsed as an integer and becomes the new position, so every label must be a
			// numeric string. The jump reloads without an animation.
			if(Vars.read_language == 1){
				
		    builder.setItems(Vars.items, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	 Vars.read_counter = Integer.parseInt(Vars.items[item].toString()); 
		           Read_Shlok();
		        }
		    });
			}else{
				  builder.setItems(Vars.items1, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int item) {
			        	 Vars.read_counter = Integer.parseInt(Vars.items1[item].toString()); 
			           Read_Shlok();
			        }
			    });
			}
		    AlertDialog alert = builder.create();
		    // The dialog window takes the full screen height so long number lists can scroll.
		    alert.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		    alert.show();
			break;
		case R.id.btn_next:
			Vars.read_counter++;
			if(Vars.read_counter <= Vars.total_count)
				transitions(1);
			else
				{ Vars.read_counter--;
				
				}
			
		}
	}

	/**
	 * Called after every change of position or language. It first sets the bookmark icon from the
	 * database, then the "counter/total" label, then the text.
	 */
	private void Read_Shlok() {
		
		_isBookmark=DatabaseCommons.selectShlokID(this);
		if(_isBookmark>=0){
			_bookmark.setBackgroundResource(R.drawable.bookmark);
		}
		else{
			_bookmark.setBackgroundResource(R.drawable.bookmark_over);
		}
		
		_counter.setText(Vars.read_counter + "/" + Vars.total_count);
		if(Vars.read_language == 1 ){
		
			// The resource name is a letter prefix plus the counter. For example, counter 5 in
			// language 1 looks up string "s5" and shows it in the font from assets. Language 2
			// would look up "e5" in the default font.
			String current = "s" + Vars.read_counter;
			tf = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
			_read.setTypeface(tf);
			int textid = getResources().getIdentifier(current, "string",
					getPackageName());
			_read.setText(textid);
		}
		else if(Vars.read_language == 2){
			String current = "e" + Vars.read_counter;
			int textid = getResources().getIdentifier(current, "string",
					getPackageName());
			_read.setText(textid);
		
		}
	}

	/**
	 * Value 1 slides the content in from 200 pixels to the right, for forward moves. Value 2
	 * slides it in from the left, for backward moves. Both run for 200 ms. Any other value does
	 * nothing, including no reload.
	 */
	private void transitions(int i) {

		switch (i) {

		case 1:
			slide1 = new TranslateAnimation(200, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			main.setAnimation(slide1);
			Read_Shlok();
			break;
		case 2:
			slide1 = new TranslateAnimation(-200, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			main.setAnimation(slide1);
			Read_Shlok();
			break;
		}
	}
	public void registerGesture(int id) {
		// The inflated layout becomes the overlay's only child, so touches on the whole screen can
		// be read as gestures.
		GestureOverlayView gestureoverlayview = new GestureOverlayView(this);
		View v = getLayoutInflater().inflate(id, null);
		gestureoverlayview.addView(v);
		gestureoverlayview.addOnGesturePerformedListener(this);
		gestureLib = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// If the gesture file from raw resources cannot load, the activity is asked to finish. The
		// rest of this method still runs.
		if (!gestureLib.load()) {
			finish();
		}
		gestureoverlayview.setGestureColor(Color.TRANSPARENT);
		gestureoverlayview.setUncertainGestureColor(Color.TRANSPARENT);
		setContentView(gestureoverlayview);
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		ArrayList<Prediction> predictions = gestureLib.recognize(gesture);
		// Only the top prediction counts, and only when its score is above 1.0. "Next" and "Prev"
		// then move exactly like the arrow buttons, with the same bounds checks and undo.
		if (predictions.size() > 0 && predictions.get(0).score > 1.0) {
			String action = predictions.get(0).name;
			 if ("Next".equals(action)){
				 
				 	Vars.read_counter++;
					if(Vars.read_counter <= Vars.total_count)
						transitions(1);
					else
						{ Vars.read_counter--;
						
						}
			 }
			  else if ("Prev".equals(action))
			  {
				  Vars.read_counter--;
					
					if(Vars.read_counter >= 0)
						transitions(2);
					else
						{ Vars.read_counter++;
						
						}
			  }
			}
	}
	
	
	/**
	 * Like the other screens, back closes this reader and starts the menu again instead of relying
	 * on the back stack.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent intent= new Intent(this,MainMenuActivity.class);
		startActivity(intent);
		}
}
