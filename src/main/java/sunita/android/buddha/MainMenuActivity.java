/*
 * Acts as the app's hub. Each button sets the shared reading state in Vars where needed, starts
 * the target screen, and finishes this menu. The other screens start the menu again on home or
 * back. The two language buttons reset the position to 0 and set the language code and last index
 * that ReadShlokActivity pages through. Share sends a text message through the system chooser and
 * keeps the menu open. Back asks for confirmation before closing the app's last screen.
 */
package sunita.android.buddha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import sunita.android.buddha.global.Vars;

public class MainMenuActivity extends Activity implements OnClickListener {
	private Button _marathi, _english, _aboutBudha, _bookmarks, _share;
	ImageView _about;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.activity_mainmenu);
		getComponents();
		
	}
	
	@SuppressWarnings("deprecation")
	private void getComponents() {
		
		_marathi		= (Button)findViewById(R.id.btn_marathi);
		_english		= (Button)findViewById(R.id.btn_english);
		_about			= (ImageView)findViewById(R.id.btn_aboutus);
		_bookmarks		= (Button)findViewById(R.id.btn_bookmarks);
		_share			= (Button)findViewById(R.id.btn_share);
		_aboutBudha		= (Button)findViewById(R.id.btn_budha);
		
		_marathi.setOnClickListener(this);
		_english.setOnClickListener(this);
		_about.setOnClickListener(this);
		_bookmarks.setOnClickListener(this);
		_share.setOnClickListener(this);
		_aboutBudha.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Every navigation case finishes the menu after starting its target, so at most one screen
		// of this app stays on the back stack.
		case R.id.btn_aboutus:
			Intent intent_about = new Intent(this,AboutUsActivity.class);
			startActivity(intent_about);
			finish();
			break;
		case R.id.btn_marathi:
			// Language 1 uses indexes 0 to 33 and language 2 uses 0 to 182. ReadShlokActivity
			// treats total_count as the highest allowed counter, so 34 and 183 entries are
			// reachable.
			Vars.read_counter = 0;
			Vars.read_language = 1;
			Vars.total_count = 33;
			Intent intent_marathi = new Intent(this,ReadShlokActivity.class);
			startActivity(intent_marathi);
			finish();
			break;
		case R.id.btn_english:
			Vars.read_counter = 0;
			Vars.read_language = 2;
			Vars.total_count = 182;
			Intent i = new Intent(this,ReadShlokActivity.class);
			startActivity(i);
			finish();
			break;
		case R.id.btn_budha:
			Intent intent_abt_budha = new Intent(this,AboutUsBudhaActivity.class);
			startActivity(intent_abt_budha);
			finish();
			break;
		case R.id.btn_bookmarks:
			Intent intent_bookmark = new Intent(this,BookmarksActivity.class);
			startActivity(intent_bookmark);
			finish();
			break;
		// No finish here: the chooser appears over the menu, and the menu is still there when the
		// user returns.
		case R.id.btn_share:
			String message = "Buddha on android Market :\n https://play.google.com/store/apps/details?id=sunita.android.buddha";
		    Intent share = new Intent(android.content.Intent.ACTION_SEND);
		    share.setType("text/plain");
		    share.putExtra(android.content.Intent.EXTRA_TEXT, message);
		    startActivity(Intent.createChooser(share, "Share the link of application..."));
			break;
		}
		
	}
	@Override
	public void onBackPressed() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog is not cancelable, so the user must tap Yes, which finishes the menu, or No,
		// which closes only the dialog.
		builder.setMessage("Are you sure you want to exit?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(final DialogInterface dialog, final int id) {
		                MainMenuActivity.this.finish();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(final DialogInterface dialog, final int id) {
		                dialog.cancel();
		           }
		       });
		final AlertDialog alert = builder.create();
		alert.show();
		
	}

	
}
