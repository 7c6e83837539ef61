/*
 * Shows a text page built from the HTML in the about string resource, with a banner ad and a home
 * image. It returns to MainMenuActivity the same way as the other info screens: finish first, then
 * start the menu, from both the home button and the back key.
 */
package sunita.android.buddha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import sunita.android.buddha.global.Vars;

public class AboutUsBudhaActivity extends Activity implements OnClickListener {
	private ImageView _home;
	TextView myTextView ;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_budha);
		// The ad request is built with default settings and loaded as soon as the layout exists.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		_home			= (ImageView)findViewById(R.id.btn_home);
		_home.setOnClickListener(this);
		  myTextView = (TextView)findViewById(R.id.abt_budha);
	        // Html.fromHtml turns the markup in the string resource into styled text, so tags in
	        // that resource show as formatting, not as literal text.
	        myTextView.setText(Html.fromHtml(getString(R.string.about)));

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_home:
			Vars.read_counter = 1;
			finish();
			Intent intent= new Intent(this,MainMenuActivity.class);
			startActivity(intent);
		}
		
	}
	@Override
	public void onBackPressed() {
		finish();
		Intent intent= new Intent(this,MainMenuActivity.class);
		startActivity(intent);
		}

}
